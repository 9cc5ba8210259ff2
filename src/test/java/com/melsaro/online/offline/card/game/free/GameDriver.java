package com.melsaro.online.offline.card.game.free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import pokerserver.GameServer;

/** Drives the game as a player would: touches in screen pixels (y down), BACK, text dialogs, real-time waits. */
public class GameDriver {
	private static String server;
	public final MainActivity activity;

	public GameDriver() {
		if (server == null) server = GameServer.start();
		// the game's stores are singletons that outlive a test's application: start each run with fresh ones
		try {
			Field store = PokerNewDataStore.class.getDeclaredField("instance");
			store.setAccessible(true);
			store.set(null, null);
		} catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		CasinoStore.storeInstance = null;
		MessageStore.msgInstance = null;
		System.setProperty("poker.server", server);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitMs(50);
	}

	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		touch(t, MotionEvent.ACTION_DOWN, x, y);
		touch(t, MotionEvent.ACTION_UP, x, y);
		waitMs(50);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		touch(t, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitMs(16);
			touch(t, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(t, MotionEvent.ACTION_UP, x2, y2);
		waitMs(50);
	}

	private void touch(long downTime, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(50);
	}

	/** Answers the open text dialog: fills its EditText and clicks its positive button. */
	public void type(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()) throw new IllegalStateException("no open text dialog");
		editText(dialog.getWindow().getDecorView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitMs(50);
	}

	private static EditText editText(View v) {
		if (v instanceof EditText) return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) return e;
		}
		return null;
	}

	/** Lets the game run for ms of wall-clock time (its Timer reads the real clock), a frame every 16 ms. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			try { Thread.sleep(16); } catch (InterruptedException e) { throw new RuntimeException(e); }
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** The current Screen's simple name, then the last frame's lines. */
	public String screen() {
		Screen s = listener().screen;
		return (s == null ? "none" : s.getClass().getSimpleName()) + "\n" + String.join("\n", Batch.lastFrame());
	}

	public ApplicationListener listener() {
		try {
			for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (ApplicationListener.class.isAssignableFrom(f.getType())) {
						f.setAccessible(true);
						return (ApplicationListener) f.get(activity);
					}
		} catch (IllegalAccessException e) { throw new RuntimeException(e); }
		throw new IllegalStateException("no ApplicationListener in " + activity);
	}

	/** A field of o, or of what it holds along a dotted path ("pop.table"), found in o's class or its superclasses. */
	public static Object field(Object o, String path) {
		try {
			for (String name : path.split("\\.")) {
				Field f = null;
				for (Class<?> c = o.getClass(); f == null && c != null; c = c.getSuperclass())
					try { f = c.getDeclaredField(name); } catch (NoSuchFieldException e) { }
				if (f == null) throw new IllegalArgumentException(name);
				f.setAccessible(true);
				o = f.get(o);
			}
			return o;
		} catch (IllegalAccessException e) { throw new RuntimeException(e); }
	}

	/** Runs one start-command line; returns what to print, or null for quit. */
	public String run(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "tap": tap(f(w[1]), f(w[2])); break;
			case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
			case "back": back(); break;
			case "type": type(line.trim().substring(4).trim()); break;
			case "wait": waitMs(Long.parseLong(w[1])); break;
			case "screen": return screen();
			case "quit": return null;
			case "": return "";
			default: return "unknown command: " + line;
		}
		return "ok";
	}

	private static float f(String s) { return Float.parseFloat(s); }
}
