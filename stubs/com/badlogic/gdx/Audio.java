// Stand-in for libGDX Audio (no rendering, no sound); implemented by AndroidApplication.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    AndroidMusic newMusic(FileHandle file);
    AndroidSound newSound(FileHandle file);
}
