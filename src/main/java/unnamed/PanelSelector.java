package unnamed;

/**
 * The separator bar of the translation panel's top-left filter row: an OrientedPanel (a bar drawn
 * in a scroll-style label along its orientation), under the name that panel builds it by.
 */
public final class PanelSelector extends OrientedPanel {
	public PanelSelector(Label provider, Orientation orientation) {
		super(provider, orientation);
	}
}
