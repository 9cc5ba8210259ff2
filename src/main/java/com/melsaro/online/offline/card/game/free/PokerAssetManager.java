/*
 * Holds one lazily created AssetManager and a shared animation array. load queues a texture atlas
 * by path, waits until it is loaded and returns it. Its first call also decodes the numbered GIF
 * animations into anim. Instances come only from getInstance, as the constructor is private.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.gameplay.AnimationPlayer;

import java.io.InputStream;

public final class PokerAssetManager
{
	public static  String MAIN_SCREEN = "graphics/mainscreen.atlas";
	public AssetManager assetManager;
	public Animation[] anim;
	private static PokerAssetManager instance;
	
	private PokerAssetManager(){
		assetManager = new AssetManager();
	}
	
	public final TextureAtlas load(String texture) {
		// Filled only on the first load call: anim[i] comes from data/(i+1).gif, so index 0 holds
		// 1.gif and index 25 holds 26.gif.
		if(anim == null) {
			anim = new Animation[26];
			for(int i=0 ; i<26 ; i++){
				anim[i] = getAnimation(i+1);
			}
		}
		assetManager.load(texture, TextureAtlas.class);
		// blocks until every queued asset has finished loading
		while(!assetManager.update());
		return	assetManager.get(texture);
	}

	public static PokerAssetManager getInstance(){
		if(instance == null) {
			instance = new PokerAssetManager();
		}
		return instance;
	}
	
	private Animation getAnimation(int num){
		Files files = Gdx.files;
		InputStream input = new AndroidFileHandle(files.assets, "data/" + num + ".gif", Files.FileType.Internal).read();
		AnimationPlayer player = new AnimationPlayer();
		player.read(input);
		return player.getAnimation();
	}
	
	
}
