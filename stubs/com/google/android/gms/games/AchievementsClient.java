// Stand-in for Google Play Games' AchievementsClient: keeps the player's achievements in memory
// (no Play Games service is reached) and loads them back as an AchievementBuffer.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AchievementsClient {

    private final Map<String, Achievement> achievements = new LinkedHashMap<>();

    AchievementsClient() {
    }

    public synchronized void unlock(String id) {
        Achievement old = achievements.get(id);
        int type = old == null ? Achievement.TYPE_STANDARD : old.getType();
        int steps = old == null ? 0 : old.getCurrentSteps();
        achievements.put(id, new Achievement(id, type, Achievement.STATE_UNLOCKED, steps));
    }

    public synchronized void setSteps(String id, int steps) {
        Achievement old = achievements.get(id);
        // Steps only ever grow; a lower count leaves the stored one as it is.
        int current = old == null ? steps : Math.max(old.getCurrentSteps(), steps);
        achievements.put(id, new Achievement(id, Achievement.TYPE_INCREMENTAL, Achievement.STATE_REVEALED, current));
    }

    public synchronized Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        AchievementBuffer buffer = new AchievementBuffer(new ArrayList<>(achievements.values()));
        return Tasks.forResult(new AnnotatedData<>(buffer));
    }
}
