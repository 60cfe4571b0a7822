package unnamed;

/**
 * Keeps one overlay that the platform releases when it is disposed.
 */
public final class OverlayHolder {
	public Overlay overlay;
}
