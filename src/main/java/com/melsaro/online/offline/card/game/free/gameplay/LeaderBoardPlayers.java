/*
 * Holds one leaderboard player: id, name, rank, balance and points as short display strings, a
 * level worked out from the points, and an optional picture. The string constructor fills the
 * fields, and setImage downloads the picture, with the listener marking imageSet when the download
 * ends.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.FbBmpData;
import com.melsaro.online.offline.card.game.free.Poker;

import java.text.DecimalFormat;

public final class LeaderBoardPlayers
{
	public int level;
	String name,balance,pointStr,id;
	int rank;
	Sprite fbPic;
	boolean imageSet;
	public boolean settingImage;

	public LeaderBoardPlayers() {
	}

	// One leaderboard2.php entry as PlayWithFriends reads it: id'name'balance'points'rank
	public LeaderBoardPlayers(String entry) {
		// Fewer than five fields or a non-numeric balance, points or rank make this throw.
		String[] fields = entry.split("'");
		id = fields[0];
		name = fields[1];
		balance = getInKorMorB(Long.parseLong(fields[2]));
		setPoints(Double.parseDouble(fields[3]));
		rank = Integer.parseInt(fields[4]);
	}

	public void setImage(Poker game)
	{
		if(id==null)
		return;
		
		// An id containing "b" is treated as having no picture to download.
		if(id.contains("b")) {
			imageSet = true;	// no picture to fetch: counts as done
			return;
		}
	
		settingImage=true;
		System.out.println("OtherPlayers.setFbImage()"+id);
		game.downloadSprite("http://graph.facebook.com/" + id + "/picture?type=normal", imageListener);
		
	}

	private FbBmpData imageListener=new FbBmpData()
	{
		@Override
		public void onComplete(Sprite photo)
		{
			if (photo != null)	// a failed download answers null: keep no picture
				fbPic = CasinoStore.clip(photo);
			imageSet = true;
		}
	};

	public void setPoints(double points)
	{
		this.points = points;
		double k = 10;
		int lvl = 130;
		// The threshold starts at 10 and grows by 1.5 each step; the level is how many thresholds
		// the points reach. For 20 points: 10 and 15 are reached, 22.5 is not, so the level is 2;
		// below 10 it is 0, and the cap is 130.
		for(int i = 1; i <= 130; i++)
		{
			if(k > points)
			{
				lvl = i-1;
				break;
			}
			k = k * 1.5d;
		}
		this.level = lvl;
		pointStr = getInKorMorB((int)points);
	}
	
	private double points;
	
	private DecimalFormat dcf;
	public String getInKorMorB(long n)
	{
		if(n < 0)
		n = -n;
		
		String value = "";
		
		if(dcf == null)
		dcf = new DecimalFormat("#.#");

		// Shows at most one decimal, with a trailing zero dropped: 1500 gives "1.5K", 2000 gives
		// "2K", 1230000 gives "1.2M", and 999 stays "999".
		if(n >= 1000000000000L) value = dcf.format(n/1000000000000f)+"T";
		else if(n>=1000000000) value = dcf.format(n/1000000000f)+"B";
		else if(n >= 1000000) value = dcf.format(n/1000000f)+"M";
		else if(n >= 1000) value = dcf.format(n/1000f)+"K";
		else value=String.valueOf(n);
		
		return value;
	}
}
