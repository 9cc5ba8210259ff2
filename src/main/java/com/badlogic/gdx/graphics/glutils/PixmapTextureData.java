package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;

public final class PixmapTextureData
        implements TextureData {
    private Pixmap pixmap;
    private Pixmap.Format format;
    private boolean useMipMaps;
    private boolean disposePixmap;
    private boolean managed;

    public PixmapTextureData() {
    }

    public static void checkNoOfGamesPlayed(boolean isOnline) {
        int gamesPlayed = PokerNewDataStore.getInstance().getNoOfGamesPlayed(isOnline);
        if (gamesPlayed > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 1,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 1,");
        }
        if (gamesPlayed >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 2,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 2,");
        }
        if (gamesPlayed >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 3,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 3,");
        }
        if (gamesPlayed >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 4,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 4,");
        }
        if (gamesPlayed >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 5,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 5,");
        }
    }

    public PixmapTextureData(Pixmap pixmap, boolean ownsPixmap) {
        this(pixmap, null, ownsPixmap, false);
    }

    public PixmapTextureData(Pixmap pixmap, Pixmap.Format format, boolean disposePixmap, boolean managed) {
        this.pixmap = pixmap;
        this.format = (format == null ? Pixmap.Format.fromGdx2DPixmapFormat(pixmap.pixmap.format) : format);
        this.useMipMaps = false;
        this.disposePixmap = disposePixmap;
        this.managed = managed;
    }

    public final boolean disposePixmap() {
        return disposePixmap;
    }

    public static void checkNoOfGamesWon(boolean isOnline) {
        int gamesWon = PokerNewDataStore.getInstance().getNoOfGamesWon(isOnline);
        if (gamesWon > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 10,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 10,");
        }
        if (gamesWon >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 11,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 11,");
        }
        if (gamesWon >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 12,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 12,");
        }
        if (gamesWon >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 13,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 13,");
        }
        if (gamesWon >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 14,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 14,");
        }
    }

    public final Pixmap consumePixmap() {
        return pixmap;
    }

    public final int getWidth() {
        return pixmap.pixmap.width;
    }

    public final int getHeight() {
        return pixmap.pixmap.height;
    }

    public final Pixmap.Format getFormat() {
        return format;
    }

    public static void checkNoOfGamesLost(boolean isOnline) {
        int gamesLost = PokerNewDataStore.getInstance().getNoOfGamesPlayed(isOnline) - PokerNewDataStore.getInstance().getNoOfGamesWon(isOnline);
        if (gamesLost > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 15,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 15,");
        }
        if (gamesLost >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 16,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 16,");
        }
        if (gamesLost >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 17,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 17,");
        }
        if (gamesLost >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 18,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 18,");
        }
        if (gamesLost >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 19,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 19,");
        }
    }

    public final boolean useMipMaps() {
        return false;
    }

    public final boolean isManaged() {
        return this.managed;
    }

    public final int getType() {
        return 1;
    }

    public final void consumeCustomData(int target) {
        throw new GdxRuntimeException("This TextureData implementation does not upload data itself");
    }

    public final boolean isPrepared() {
        return true;
    }

    public static void checkWinningStreak(boolean isOnline) {
        int streak = PokerNewDataStore.getInstance().getWinStreak(isOnline);
        if (streak >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 20,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 20,");
        }
        if (streak >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 21,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 21,");
        }
        if (streak >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 22,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 22,");
        }
        if (streak >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 23,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 23,");
        }
    }

    public final void prepare() {
        throw new GdxRuntimeException("prepare() must not be called on a PixmapTextureData instance as it is already prepared.");
    }

    public static void checkTournamentWon(boolean isOnline) {
        int no_of_tournaments_won = PokerNewDataStore.getInstance().getNoOfTournamentsWon(isOnline);
        if (no_of_tournaments_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 24,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 24,");
        }
        if (no_of_tournaments_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 25,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 25,");
        }
        if (no_of_tournaments_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 26,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 26,");
        }
        if (no_of_tournaments_won >= 50 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 27,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 27,");
        }
        if (no_of_tournaments_won >= 100 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 28,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 28,");
        }
        if (no_of_tournaments_won >= 200 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 29,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 29,");
        }
        if (no_of_tournaments_won >= 500 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 30,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 30,");
        }
    }

    public static void checkRichness(boolean isOnline) {
        long richness;
        if (isOnline) {
            System.out.println("Achievements.checkRichness()Online");
            richness = PokerNewDataStore.getInstance().onlineBalance;
        } else {
            System.out.println("Achievements.checkRichness()Offline");
            richness = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L);
        }
        System.out.println("Achievements.checkRichness()" + richness);
        if (richness >= 500000L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 31,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 31,");
        }
        if (richness >= 1000000L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 32,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 32,");
        }
        if (richness >= 500000000L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 33,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 33,");
        }
        if (richness >= 1000000000L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 34,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 34,");
        }
    }

    public static void checkLevel(boolean isOnline) {
        double level = PokerNewDataStore.getInstance().getPoints(isOnline);
        int achievedLevel = 0;
        double neededPoints = 10.0D;
        // each level needs 1.5 times the points of the previous one, capped at 130
        for (int i = 1; i <= 130; i++) {
            if (neededPoints > level) {
                achievedLevel = i - 1;
                break;
            }
            neededPoints *= 1.5D;

            if (i == 130) {
                achievedLevel = 130;
            }
        }
        if (achievedLevel >= 2 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 35,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 35,");
        }
        if (achievedLevel >= 3 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 36,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 36,");
        }
        if (achievedLevel >= 6 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 37,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 37,");
        }
        if (achievedLevel >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 38,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 38,");
        }
        if (achievedLevel >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 39,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 39,");
        }
        if (achievedLevel >= 21 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 40,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 40,");
        }
        if (achievedLevel >= 28 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 41,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 41,");
        }
        if (achievedLevel >= 36 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 42,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 42,");
        }
        if (achievedLevel >= 45 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 43,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 43,");
        }
        if (achievedLevel >= 55 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 44,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 44,");
        }
        if (achievedLevel >= 66 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 45,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 45,");
        }
        if (achievedLevel >= 78 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 46,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 46,");
        }
        if (achievedLevel >= 91 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 47,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 47,");
        }
    }

    public static void checkAllinWon(boolean isOnline) {
        long no_of_allins_won = PokerNewDataStore.getInstance().getNoOfAllinWon(isOnline);
        if (no_of_allins_won >= 5L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 48,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 48,");
        }
        if (no_of_allins_won >= 10L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 49,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 49,");
        }
        if (no_of_allins_won >= 25L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 50,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 50,");
        }
    }

    public static void checkAllinLost(boolean isOnline) {
        long no_of_allins_lost = PokerNewDataStore.getInstance().getNoOfAllinLost(isOnline);
        if (no_of_allins_lost >= 1L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 51,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 51,");
        }
        if (no_of_allins_lost >= 5L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 52,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 52,");
        }
        if (no_of_allins_lost >= 10L && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 53,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 53,");
        }
    }

    public static void checkNoOfGamesWonInAtlantic(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInAtlantic(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 54,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 54,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 55,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 55,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 56,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 56,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 57,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 57,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 58,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 58,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 59,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 59,");
        }
    }

    public static void checkNoOfGamesWonInMoscow(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInMoscow(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 60,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 60,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 61,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 61,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 62,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 62,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 63,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 63,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 64,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 64,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 65,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 65,");
        }
    }

    public static void checkNoOfGamesWonInSingapore(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInSingapore(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 66,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 66,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 67,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 67,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 68,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 68,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 69,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 69,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 70,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 70,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 71,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 71,");
        }
    }

    public static void checkNoOfGamesWonInLondon(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInLondon(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 72,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 72,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 73,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 73,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 74,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 74,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 75,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 75,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 76,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 76,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 77,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 77,");
        }
    }

    public static void checkNoOfGamesWonInParis(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInParis(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 78,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 78,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 79,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 79,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 80,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 80,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 81,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 81,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 82,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 82,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 83,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 83,");
        }
    }

    public static void checkNoOfGamesWonInLosAngeles(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInLosAngeles(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 84,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 84,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 85,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 85,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 86,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 86,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 87,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 87,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 88,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 88,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 89,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 89,");
        }
    }

    public static void checkNoOfGamesWonInMonteCarlo(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInMonteCarlo(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 90,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 90,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 91,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 91,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 92,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 92,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 93,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 93,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 94,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 94,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 95,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 95,");
        }
    }

    public static void checkNoOfGamesWonInDubai(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInDubai(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 96,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 96,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 97,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 97,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 98,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 98,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 99,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 99,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 100,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 100,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 101,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 101,");
        }
    }

    public static void checkNoOfGamesWonInLasVegas(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInLasVegas(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 102,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 102,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 103,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 103,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 104,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 104,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 105,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 105,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 106,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 106,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 107,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 107,");
        }
    }

    public static void checkNoOfGamesWonInMacau(boolean isOnline) {
        int no_of_games_won = PokerNewDataStore.getInstance().getNoOfGamesWonInMacau(isOnline);
        if (no_of_games_won > 0 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 108,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 108,");
        }
        if (no_of_games_won >= 5 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 109,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 109,");
        }
        if (no_of_games_won >= 10 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 110,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 110,");
        }
        if (no_of_games_won >= 15 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 111,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 111,");
        }
        if (no_of_games_won >= 20 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 112,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 112,");
        }
        if (no_of_games_won >= 25 && !PokerNewDataStore.getInstance().getAchievements(isOnline).contains(" 113,")) {
            PokerNewDataStore.getInstance().addAchievement(isOnline, " 113,");
        }
    }
}
