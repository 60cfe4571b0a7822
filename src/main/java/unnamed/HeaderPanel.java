package unnamed;

/**
 * The framed header section of a dialog (its explaining text on the theme's header model), a
 * framed single-child box as ControlBase is.
 */
public class HeaderPanel extends ControlBase {

	public HeaderPanel(ExtendedFsView frame, Content content, byte kind) {
		super(frame, content, kind);
	}
}
