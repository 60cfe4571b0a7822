package unnamed;

public enum AiDifficulty {
    /**
     * Each profile key is built from a fixed long, and findByKey relies on these keys being
     * distinct.
     */
    STATIC("PlaceholderOnly[i18n]: Placeholder *only*", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725400000L),
            "AIPlaceholder",
            "AIPlaceholder[i18n]: AI (Placeholder)",
            new AiFactory(0)
    )),

    CASUAL("Casual[i18n]: Casual", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725460000L),
            "AICasual",
            "AICasual[i18n]: AI (Casual)",
            new AiFactory(1)
    )),

    NORMAL_EASY("NormalEasy[i18n]: Normal (on Easy)", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725520000L),
            "AINormalEasy",
            "AINormalonEasy[i18n]: AI (Normal on Easy)",
            new AiFactory(2)
    )),

    NORMAL("Normal[i18n]: Normal", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725580000L),
            "AINormal",
            "AINormal[i18n]: AI (Normal)",
            new AiFactory(3)
    )),

    NORMAL_HARD("NormalHard[i18n]: Normal (on Hard)", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725640000L),
            "AINormalHard",
            "AINormalOnHard[i18n]: AI (Normal on Hard)",
            new AiFactory(4)
    )),

    SAVAGE("Inhuman[i18n]: Inhuman", SessionState2.create(MapTexture.create(UserType.UNIT, 1422725700000L),
            "AIInhuman",
            "AIInhuman[i18n]: AI (Inhuman)",
            new AiFactory(5)
    ));

    public static final TaggedValueCodec FACTORY;
    public static final AiDifficulty[] VALUES;
    /** The same array as VALUES, under the name the setup panels read. */
    public static final AiDifficulty[] LEVELS;

    static {
        FACTORY = new TaggedValueCodec((byte) 0);
        // Cached once so that lookups can loop over it without copying values() on every call.
        VALUES = values();
        LEVELS = VALUES;
    }

    public final SessionState2 aiProfile;
    /** The same profile as aiProfile, under the name the game's account lookup reads. */
    public final SessionState2 state;
    public final String label;
    /** The same profile as aiProfile, under the name an AI nation's row takes its player record by (Utils.get). */
    public final SessionState2 node;

    AiDifficulty(String label, SessionState2 aiProfile) {
        this.label = label;
        this.aiProfile = aiProfile;
        this.state = aiProfile;
        this.node = aiProfile;
    }

    /** The level whose AI profile the session plays, or null for any other profile. */
    public static AiDifficulty of(Session session) {
        return findByKey(session.getProfile());
    }

    /** The level whose AI profile the player key names, or null for any other key. */
    public static AiDifficulty of(MapTexture key) {
        return findByKey(key);
    }

    public static boolean isKnown(Session session) {
        return isKnownKey(session.getProfile());
    }

    /** Whether the player key is an AI's, under the name the player filter asks by. */
    public static boolean isKnown(MapTexture key) {
        return isKnownKey(key);
    }

    /**
     * Linear scan over the six levels; a null key or a key that matches no level returns null.
     */
    public static AiDifficulty findByKey(MapTexture key) {
        if (key != null) {
            for (int i = 0; i < VALUES.length; i++) {
                if (VALUES[i].aiProfile.key.equals(key)) {
                    return VALUES[i];
                }
            }
        }
        return null;
    }

    public static boolean isKnownKey(MapTexture key) {
        // A key also counts as AI when AppContext says so, even if no level here matches it.
        return findByKey(key) != null || AppContext.isAiKey(key);
    }

    /**
     * This works on declaration order, so reordering the constants changes every comparison.
     */
    public final boolean isAtMost(AiDifficulty level) {
        return ordinal() <= level.ordinal();
    }

    @Override
    public final String toString() {
        // Translated for the current locale on each call, so the result follows locale changes.
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), label);
    }
}
