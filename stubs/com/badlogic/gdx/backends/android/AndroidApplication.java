// Stand-in for libGDX AndroidApplication (no rendering): the activity is app, graphics, input, audio and net; render() every 16 ms.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Audio, Net {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private InputProcessor processor;
    private long lastFrame;
    private float deltaTime;
    private int touchX, touchY;
    private boolean touched;
    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            deltaTime = (now - lastFrame) / 1000f;
            lastFrame = now;
            Batch.startFrame();
            listener.render();
            handler.postDelayed(this, 16);
        }
    };

    public void initialize(ApplicationListener listener) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = this;
        Gdx.input = this;
        Gdx.files = new Files(this);
        Gdx.audio = this;
        Gdx.net = this;
        Gdx.gl = new GL20() { };
        listener.create();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        int action = event.getActionMasked();
        touched = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (processor == null) return true;
        if (action == MotionEvent.ACTION_DOWN) processor.touchDown(touchX, touchY, 0, 0);
        else if (action == MotionEvent.ACTION_MOVE) processor.touchDragged(touchX, touchY, 0);
        else if (action == MotionEvent.ACTION_UP) processor.touchUp(touchX, touchY, 0, 0);
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (processor == null) return true;
        if (event.getAction() == KeyEvent.ACTION_DOWN) processor.keyDown(event.getKeyCode());
        else if (event.getAction() == KeyEvent.ACTION_UP) processor.keyUp(event.getKeyCode());
        return true;
    }

    // Application
    public Preferences getPreferences(String name) { return new Preferences(getSharedPreferences(name, MODE_PRIVATE)); }
    public void postRunnable(Runnable runnable) { handler.post(runnable); }

    // Graphics
    public float getDeltaTime() { return deltaTime; }
    public int getWidth() { return getResources().getDisplayMetrics().widthPixels; }
    public int getHeight() { return getResources().getDisplayMetrics().heightPixels; }

    // Input
    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    public void setCatchBackKey(boolean catchBack) { }
    public int getX() { return touchX; }
    public int getY() { return touchY; }
    public boolean isTouched() { return touched; }
    public void getTextInput(final TextInputListener listener, String title, String text, String hint) {
        final EditText edit = new EditText(this);
        edit.setText(text);
        edit.setHint(hint);
        new AlertDialog.Builder(this).setTitle(title).setView(edit)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(edit.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.canceled())
                .setOnCancelListener(dialog -> listener.canceled())
                .show();
    }

    // Audio: nothing is played
    public AndroidMusic newMusic(FileHandle file) { return new AndroidMusic(); }
    public AndroidSound newSound(FileHandle file) { return new AndroidSound(); }

    // Net: the request runs on a worker thread, the listener is called on the main Looper
    public void sendHttpRequest(final HttpRequest request, final HttpResponseListener responseListener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(request.timeOut);
                connection.setReadTimeout(request.timeOut);
                for (Map.Entry<String, String> header : request.headers.entrySet())
                    connection.setRequestProperty(header.getKey(), header.getValue());
                if (request.content != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(request.content.getBytes("UTF-8"));
                }
                HttpResponse response = new HttpResponse(connection);
                handler.post(() -> responseListener.handleHttpResponse(response));
            } catch (Exception e) {
                handler.post(() -> responseListener.failed(e));
            }
        }).start();
    }
}
