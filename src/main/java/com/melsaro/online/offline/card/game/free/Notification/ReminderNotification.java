/*
 * When this broadcast receiver fires, it posts a status-bar notification whose title is the app
 * name and whose text is a fixed bonus-chips message. Tapping the notification opens MainActivity
 * through a PendingIntent. The builder sets the text fields. The built Notification then gets its
 * icon, tap intent, default notification sound and vibration pattern set directly before it is
 * posted with id 1.
 */
package com.melsaro.online.offline.card.game.free.Notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.melsaro.online.offline.card.game.free.MainActivity;
import com.melsaro.online.offline.card.game.free.R;

public class ReminderNotification extends BroadcastReceiver 
{
	private NotificationManager notifyManager;
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		System.out.println("ReminderNotification.onReceive()");
		 
		// The manager is fetched again on every broadcast, so the field only ever holds the one
		// from the latest receive.
		notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		//	new Link for Notification
		Intent notificationIntent = new Intent(context, MainActivity.class);
		// Request code 0 and flags 0 make every broadcast resolve to the same PendingIntent for
		// this MainActivity intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,notificationIntent, 0);	
		
		android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle(context.getString(R.string.app_name));
		builder.setContentText("Your Bonus Chips are now Available. Claim now.");
	
		Notification notif = builder.getNotification();
		
		notif.icon = R.drawable.ic_launcher;
		notif.contentIntent = pendingIntent;
		notif.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Android reads this pattern as delay, vibrate, pause, in milliseconds: wait 1000, buzz
		// 1000, then wait 1000.
		notif.vibrate = new long[] { 1000, 1000, 1000 };
		
		// A fixed id of 1 means a newer reminder replaces any earlier one still shown, rather than
		// stacking beside it.
		notifyManager.notify(1, notif);
		System.out.println("ReminderNotification.onReceive()");
	}
}
