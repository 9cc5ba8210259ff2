package com.melsaro.online.offline.card.game.free;

import java.io.Serializable;

public final class GameInvitation implements Serializable {
	public String id, name, title, tableId, tableAmount;
	public int msgId;

	public GameInvitation() {
	}

	public GameInvitation(GameInvitation invitation) {
		id = invitation.id;
		name = invitation.name;
		title = invitation.title;
		tableId = invitation.tableId;
		tableAmount = invitation.tableAmount;
		msgId = invitation.msgId;
	}
}
