package unnamed;

/**
 * A panel that holds one child and stands beside a 350 px column: its offset provider
 * (OffsetCalculator kind 2) shares what the screen's width leaves beside both in thirds, so the
 * gaps before, between and after them are equal, and gives 0 when nothing is left.
 */
public class ColumnPanel extends ComponentHandle {

	public ColumnPanel(Content content) {
		super(EmptyLayout.INSTANCE, content);
	}
}
