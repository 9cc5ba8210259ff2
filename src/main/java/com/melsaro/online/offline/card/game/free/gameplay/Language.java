/*
 * Translates English UI text into the language chosen in shared preferences, loading a spreadsheet
 * into shared vectors on first lookup and caching answers per language; preference 0 returns text
 * unchanged.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.CasinoStore;

import java.util.HashMap;
import java.util.Vector;

import jxl.Sheet;

public final class Language
{
	/**
	 * Holds results for lastLang only.
	 */
	private static final HashMap<String, String> lastSearched = new HashMap<String, String>();
	private static int lastLang = -1;
	public static String getString(String text)
	{
		if(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("lang", 0)==0)
		{
			return text;
		}
		int lang = PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("lang", 0);
		// A language change clears the cache so translations from the previous language are not
		// returned.
		if(lang!=lastLang)
		{
			lastSearched.clear();
			lastLang = lang;
		}
		if(lastSearched.containsKey(text))
			return lastSearched.get(text);
		
		if(CasinoStore.englishStrings==null || CasinoStore.englishStrings.size()==0)
		{
			CasinoStore.englishStrings = new Vector<String>();
			Sheet sheet = CasinoStore.sheet;
			CasinoStore.languageStrings = new Vector<Vector<String>>();
			for(int i = 0; i<3; i++)
				CasinoStore.languageStrings.add(new Vector<String>());
			
			// Rows 1 to 284 follow header row 0; column 0 is English, columns 1 to 3 the
			// translations.
			for(int r=1; r<285; r++)
			{
				CasinoStore.englishStrings.add(sheet.getCell(0, r).getContents());
				CasinoStore.languageStrings.get(0).add(sheet.getCell(1, r).getContents());
				CasinoStore.languageStrings.get(1).add(sheet.getCell(2, r).getContents());
				CasinoStore.languageStrings.get(2).add(sheet.getCell(3, r).getContents());
			}
		}
		
		if(CasinoStore.englishStrings.contains(text) && PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("lang", 0)>0)
		{
			// Preference n selects list n-1, so lang 2 reads sheet column 2 at the English text's
			// index.
			lastSearched.put(text, CasinoStore.languageStrings.get(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("lang", 0)-1).get(CasinoStore.englishStrings.indexOf(text)));
			
			return CasinoStore.languageStrings.get(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("lang", 0)-1).get(CasinoStore.englishStrings.indexOf(text));
		}
		System.out.println("Not Translated----->"+text+"<-");
		// Caching the miss stops it being logged again.
		lastSearched.put(text, text);
		return text;
	}
}
