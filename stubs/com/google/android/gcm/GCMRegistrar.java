// Stand-in for Google Cloud Messaging (GCM), the push service: it gives each device (app) a registration id, and delivers
// a message sent to an id to the device holding it, as the Intent com.google.android.c2dm.intent.RECEIVE (the message's
// data as extras) broadcast on the main thread. The game-server stand-in sends through it.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GCMRegistrar {
	private static final Map<String, Context> devices = new HashMap<>();

	/** This device's registration id; registers it on the first call. */
	public static synchronized String getRegistrationId(Context context) {
		for (Map.Entry<String, Context> d : devices.entrySet())
			if (d.getValue() == context.getApplicationContext())
				return d.getKey();
		String id = "gcm" + (devices.size() + 1);
		devices.put(id, context.getApplicationContext());
		return id;
	}

	/** Delivers data to the device holding regId; false if none holds it. */
	public static synchronized boolean send(String regId, Map<String, String> data) {
		Context device = devices.get(regId);
		if (device == null)
			return false;
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(device.getPackageName());
		data.forEach(message::putExtra);
		new Handler(Looper.getMainLooper()).post(() -> device.sendBroadcast(message));
		return true;
	}
}
