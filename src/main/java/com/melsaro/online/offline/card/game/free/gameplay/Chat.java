/*
 * Draws one seat's chat bubble after a random delay and reports when it should be removed. The
 * caller passes in a shared bubble, arrow and font on every draw. Two timers drive it: the first
 * delays the bubble, and the second, started on the first frame the bubble shows, limits how long
 * it stays.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.Timer;

public final class Chat {
	/**
	 * Delay before showing; the constructor gives each chat a random limit from 0 to 999.
	 */
	private Timer timer = new Timer(2, true);
	Timer removeTimer = new Timer(5,true);
	private String msg;
	int seatNo;

	public Chat(int seatNo, String message) {
		this.seatNo = seatNo;
		this.msg = message;
		timer.timelimit = MathUtils.random.nextInt(1000);
	}

	/**
	 * Returns false until removeTimer runs out, then true; the first call only starts the delay
	 * timer and draws nothing.
	 */
	final boolean draw(Batch batch, Sprite bg, Sprite arrowSprite, BitmapFont font, PokerView view) {
		if (!timer.isStarted) {
			timer.start();
		} else if (timer.isTimeOver()){
			// Seat 6 puts the bubble left of the avatar with the arrow turned 90 degrees, seat 0
			// puts it right with 270, and other seats put it above; the bubble is 1.5 times the
			// text width.
			if (seatNo == 6) {
				arrowSprite.setRotation(90);
				bg.setSize(font.getBounds(msg).width * 1.5f, bg.getHeight());
				bg.setPosition(view.avtarPosition[seatNo].x - arrowSprite.getWidth() / 2 - 45 - bg.getWidth(), view.avtarPosition[seatNo].y + 20 - bg.getHeight() / 2);
				arrowSprite.setPosition(bg.getX() + bg.getWidth() - 5, bg.getY() + bg.getHeight() / 2 - arrowSprite.getHeight() / 2);
				arrowSprite.draw(batch);
				bg.draw(batch);
				font.draw(batch, msg, bg.getX() + bg.getWidth() / 2 - font.getBounds(msg).width / 2, bg.getY() + bg.getHeight() / 2 + 7);
				// arrowSprite is shared, so its rotation is reset for the next chat drawn.
				arrowSprite.setRotation(0);
			} else if (seatNo == 0) {
				arrowSprite.setRotation(270);
				bg.setSize(font.getBounds(msg).width * 1.5f, bg.getHeight());
				bg.setPosition(view.avtarPosition[seatNo].x + arrowSprite.getWidth() / 2 + 45, view.avtarPosition[seatNo].y + 20 - bg.getHeight() / 2);
				arrowSprite.setPosition(view.avtarPosition[seatNo].x + 50, bg.getY() + bg.getHeight() / 2 - arrowSprite.getHeight() / 2);
				arrowSprite.draw(batch);
				bg.draw(batch);
				font.draw(batch, msg, bg.getX() + bg.getWidth() / 2 - font.getBounds(msg).width / 2, bg.getY() + bg.getHeight() / 2 + 7);
				arrowSprite.setRotation(0);
			} else {
				bg.setSize(font.getBounds(msg).width * 1.5f, bg.getHeight());
				bg.setPosition(view.avtarPosition[seatNo].x - bg.getWidth() / 2, view.avtarPosition[seatNo].y + arrowSprite.getHeight() + 50);
				arrowSprite.setPosition(view.avtarPosition[seatNo].x - arrowSprite.getWidth() / 2, view.avtarPosition[seatNo].y + 50);
				arrowSprite.draw(batch);
				bg.draw(batch);
				font.draw(batch, msg, view.avtarPosition[seatNo].x - font.getBounds(msg).width / 2, view.avtarPosition[seatNo].y + bg.getHeight() / 2 + 15 + 50);
			}
			if(!removeTimer.isStarted) {
				removeTimer.start();
			} else if(removeTimer.isTimeOver()) {
				return true;
			}
		}
		return false;
	}
}
