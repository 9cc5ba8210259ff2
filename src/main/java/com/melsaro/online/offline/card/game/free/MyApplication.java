/*
 * Application subclass whose startup runs only the framework's default onCreate.
 */
package com.melsaro.online.offline.card.game.free;

import android.app.Application;

public class  MyApplication  extends Application{

	@Override
	public void onCreate() {
		super.onCreate();


	}
}
