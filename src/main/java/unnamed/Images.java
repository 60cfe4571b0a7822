package unnamed;

/**
 * Image helpers for menu cells.
 */
public final class Images {

	private Images() {
	}

	/**
	 * The image with a tint layer drawn over it: the achievement cells pass a translucent white
	 * box (ModeRenderer) for their roll and push states, which lightens the badge.
	 */
	public static Drawable tint(Drawable image, Drawable tint) {
		return GameUtils.createSpriteList(image, tint);
	}
}
