/*
 * Box layout panel built straight from layout parameters and an orientation.
 */
package unnamed;

public final class ContainerPanel extends BoxLayoutPanel {
	public ContainerPanel(final Marker2 layoutParams, final Orientation orientation) {
		super(layoutParams, orientation);
	}
}
