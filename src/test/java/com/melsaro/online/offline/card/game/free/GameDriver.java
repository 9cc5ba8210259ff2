package com.melsaro.online.offline.card.game.free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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

	/** Answers the open dialog: a text dialog gets TEXT in its EditText and its positive button clicked; a list (the share
	 *  dialog's apps) gets its item labelled TEXT clicked. */
	public void type(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) throw new IllegalStateException("no open dialog");
		View content = dialog.getWindow().getDecorView();
		AdapterView<?> list = find(content, AdapterView.class);
		if (list == null) {
			find(content, EditText.class).setText(text);
			((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		} else
			for (int i = 0; i < list.getCount(); i++)
				if (text.equals(find(list.getAdapter().getView(i, null, list), TextView.class).getText().toString()))
					list.performItemClick(null, i, 0);
		waitMs(50);
	}

	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** Lets the game run for ms on both its clocks, however slow the machine: its Timers read the wall clock, its
	 *  animations the frames' clock (16 ms a frame). A frame is due every 16 ms of wall-clock time; one that is late runs
	 *  at once. */
	public void waitMs(long ms) {
		long start = System.currentTimeMillis();
		for (long frame = 1; frame <= ms / 16 || System.currentTimeMillis() < start + ms; frame++) {
			long early = start + frame * 16 - System.currentTimeMillis();
			if (early > 0)
				try { Thread.sleep(early); } catch (InterruptedException e) { throw new RuntimeException(e); }
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Lets the game run until a frame contains text, for at most 20 s; whether one did. */
	public boolean shows(String text) {
		return until(20000, () -> screen().contains(text));
	}

	/** Waits (popups grow in first) for a frame line starting with prefix ("text \"X\"" or "sprite X"), taps its centre, lets it act. */
	public void tapLine(String prefix) {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; waitMs(100))
			for (String line : screen().split("\n"))
				if (line.startsWith(prefix + " ")) {
					String[] w = line.substring(prefix.length() + 1).split(" ");
					boolean sprite = w.length == 4;
					float x = Float.parseFloat(w[0]) + (sprite ? Float.parseFloat(w[2]) / 2 : 4);
					float y = Float.parseFloat(w[1]) + (sprite ? Float.parseFloat(w[3]) / 2 : -4);
					tap(x, 480 - y);
					waitMs(600);
					return;
				}
		throw new AssertionError("no " + prefix + " in\n" + screen());
	}

	/** Lets the game run until done holds, for at most ms of wall-clock time; whether it held. */
	public boolean until(long ms, BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean(); waitMs(100))
			if (System.currentTimeMillis() > end) return false;
		return true;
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
		return "ok" + handedToAndroid();
	}

	private boolean finished;

	/** A line for each activity the game started since the last command, and "finished" once the activity is finishing. */
	private String handedToAndroid() {
		StringBuilder s = new StringBuilder();
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
			if (i.hasExtra(Intent.EXTRA_INTENT)) i = i.getParcelableExtra(Intent.EXTRA_INTENT);	// a chooser: what it offers
			s.append("\nstarted ").append(i.getAction()).append(' ').append(i.getDataString());
			for (String extra : new String[] { Intent.EXTRA_TEXT, Intent.EXTRA_SUBJECT, Intent.EXTRA_EMAIL })
				if (i.hasExtra(extra)) {
					Object value = i.getExtras().get(extra);
					s.append(' ').append(extra).append('=').append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
				}
		}
		if (activity.isFinishing() && !finished) {
			finished = true;
			s.append("\nfinished");
		}
		return s.toString();
	}

	private static float f(String s) { return Float.parseFloat(s); }
}
