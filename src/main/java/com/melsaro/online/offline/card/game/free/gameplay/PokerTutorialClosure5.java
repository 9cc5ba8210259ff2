/*
 * Parses a JSON reply and copies each of six players' online id, name and avatar into the
 * tutorial's players list. When the player at position i holds seat 3, the write index moves one
 * entry past it. Any failure, from parsing, a missing list entry or a non-numeric avatar, sets
 * connectionError instead of throwing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.OnResponseListener;

	final class PokerTutorialClosure5 implements OnResponseListener {
		private PokerTutorial tutorial;
		PokerTutorialClosure5(final PokerTutorial tutorial) {
			this.tutorial = tutorial;
		}

		@Override
		public final void onResponse(String response) {

			try{
				JsonReader jReader = new JsonReader();						
				char[] charArray = response.toCharArray();
				final JsonValue jValue = jReader.parse(charArray, 0, charArray.length);
				// Write index into players. It runs ahead of i by one for each seat-3 skip, so the
				// list needs up to seven entries.
				int get = 0;

				for (int i = 0; i < 6; i++) {
					// the player in seat 3 is skipped
					if(tutorial.players.get(i).seatNo==3){
						get++;
					}
					tutorial.players.get(get).onlineId=jValue.getString("player "+i+" id","");
					String temp = jValue.getString("player "+i+" name","player");
					// Long names containing a space are cut to their first word, then to 10
					// characters: "Alexander Smith" becomes "Alexander". A long name with no space
					// is kept whole.
					if(temp.length()>10 && temp.contains(" ")){
						temp = temp.substring(0, temp.indexOf(" "));
						if(temp.length()>10){
							temp = temp.substring(0, 10);
						}
					}
					tutorial.players.get(get).name=temp;
					tutorial.players.get(get).avtarIndex=Integer.parseInt(jValue.getString("player "+i+" avtar","1"));
					// Avatar 12 is stored as 11; every other parsed value passes through
					// unchanged.
					if(tutorial.players.get(get).avtarIndex==12){
						tutorial.players.get(get).avtarIndex--;
					}
					get++;
				}
			} catch(Exception e) {
				tutorial.connectionError = true;
			}
		}
	}
