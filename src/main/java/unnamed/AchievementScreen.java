package unnamed;

/**
 * The screen type of TypeProvider2 kind 25. No factory of that kind and no key family hands one
 * out yet, so only its key is known, and nothing sets it.
 */
public final class AchievementScreen {
	public static GameUtil DEFAULT_ACHIEVEMENT;
}
