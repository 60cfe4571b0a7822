package unnamed;

/**
 * Combines LayoutMetrics and Renderable; setOwner is layout under the name that widgets call.
 */
public interface ComponentSource extends LayoutMetrics, Renderable {

	/** Tells the source which widget it lays out for; null lets it go. */
	default void setOwner(TextLayout2 owner) {
		layout(owner);
	}
}
