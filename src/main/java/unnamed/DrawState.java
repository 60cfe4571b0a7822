package unnamed;

/**
 * The drawing editor's start document: the one that is current while no drawing is open. The
 * editor shows its start controls while this is current (ChatPanel2), and closing a drawing makes
 * it current again. It has no title and no translation link.
 */
public final class DrawState extends SystemInfoBase {

	public DrawState(ActionHandler handler) {
		super(handler);
	}

	@Override
	public final String getTitle() {
		return null;
	}

	@Override
	public final String translate(String text) {
		return null;
	}
}
