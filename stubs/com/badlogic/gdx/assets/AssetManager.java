// Stand-in for libGDX AssetManager (no rendering): no art ships, every asset is a placeholder TextureAtlas
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetManager {
    private final Map<String, Object> loaded = new HashMap<>();
    private final List<String> queue = new ArrayList<>();
    public AssetManager() { }
    public <T> void load(String fileName, Class<T> type) { queue.add(fileName); }
    /** Loads everything queued; true when nothing is left. */
    public boolean update() {
        for (String fileName : queue)
            loaded.put(fileName, new TextureAtlas());
        queue.clear();
        return true;
    }
    public boolean isLoaded(String fileName) { return loaded.containsKey(fileName); }
    @SuppressWarnings("unchecked")
    public <T> T get(String fileName) { return (T) loaded.computeIfAbsent(fileName, name -> new TextureAtlas()); }
    public <T> T get(String fileName, Class<T> type) { return get(fileName); }
}
