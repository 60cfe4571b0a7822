package unnamed;

/**
 * Options of the platform (PlatformBase.getOptions): whether a chart is drawn with its canvas'
 * visible (smoothing) flag set (ScaledFrameRenderer). Nothing here sets it.
 */
public final class PlatformOptions {
	public boolean visible;

	public final boolean isVisible() {
		return this.visible;
	}
}
