// Stand-in for Google Play Games' PlayGames entry point (no Play Games artifact is served). It hands
// out one achievements client kept in this process, so unlocks and steps survive between calls.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {

    private static final AchievementsClient ACHIEVEMENTS = new AchievementsClient();

    private PlayGames() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return ACHIEVEMENTS;
    }
}
