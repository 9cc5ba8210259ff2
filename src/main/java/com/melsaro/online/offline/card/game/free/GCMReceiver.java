package com.melsaro.online.offline.card.game.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/** Receives a push (GCM) message: an invitation to a private table, kept in MessageStore and in address.txt. */
public class GCMReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {
		GameInvitation invitation = new GameInvitation();
		invitation.id = intent.getStringExtra("id");
		invitation.name = intent.getStringExtra("name");
		invitation.title = intent.getStringExtra("title");
		invitation.tableId = intent.getStringExtra("tableId");
		invitation.tableAmount = intent.getStringExtra("tableAmount");
		if (Gdx.files == null) // the game is not running: its local files are the app's files dir
			Gdx.files = new Files(ctx);
		MessageStore.getInstance().storeMsg(invitation);
		try {
			ObjectOutputStream out = new ObjectOutputStream(
					new FileOutputStream((new AndroidFileHandle(null, "address.txt", Files.FileType.Local)).file()));
			out.writeObject(MessageStore.getInstance());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
