package unnamed;

/**
 * A panel that holds one child and is placed in the middle of the screen's width: its offset
 * provider (OffsetCalculator kinds 1 and 5) takes half of what the screen leaves beside the
 * panel's width (y), and 0 when the panel is wider than the screen.
 */
public class CenteredPanel extends ComponentHandle {

	public CenteredPanel(Content content) {
		super(EmptyLayout.INSTANCE, content);
	}
}
