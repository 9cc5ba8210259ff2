/*
 * Broadcast receiver that posts a bonus-chip reminder notification each time it is triggered;
 * tapping it opens MainActivity.
 */
package com.melsaro.online.offline.card.game.free;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

public class ReminderNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {
		System.out.println("ReminderNotification.onReceive()");
		NotificationManager notyMgr = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent mIntent = new Intent(ctx, MainActivity.class);
		
		// Request code 0 and no flags, so the same pending intent is reused for every reminder.
		PendingIntent mPendingIntent = PendingIntent.getActivity(ctx, 0,
				mIntent, 0);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle(ctx.getString(R.string.app_name));
		builder.setContentText("Your Bonus Chips are now Available. Claim now.");
		// The notification fields set after building override what the builder produced for icon
		// and content intent.
		Notification notification = builder.getNotification();
		notification.icon = R.drawable.ic_launcher;
		notification.contentIntent = mPendingIntent;
		notification.sound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Wait 1000 ms, vibrate 1000 ms, then pause 1000 ms.
		long[] vibrate = new long[] { 1000, 1000, 1000 };
		notification.vibrate = vibrate;
		// The fixed id 1 makes each new reminder replace the one still showing.
		notyMgr.notify(1, notification);
		System.out.println("ReminderNotification.onReceive()");
	}
}
