package unnamed;

/**
 * The texture atlases that a mod's map and animation images are packed into, kept apart from the
 * default GUI atlas; each is queued on the platform like the GUI atlas at the primary init.
 */
public final class MarkerTypes {
	public static final TagInfo MAP_FILTER;
	public static final TagInfo ANIM_FILTER;

	static {
		PlatformBase platform = GameContext.platform();
		MAP_FILTER = platform.newAtlas("Map (mod)", 2048, true);
		platform.atlasQueue.add(MAP_FILTER);
		ANIM_FILTER = platform.newAtlas("Animation (mod)", 2048, true);
		platform.atlasQueue.add(ANIM_FILTER);
	}

	private MarkerTypes() {
	}
}
