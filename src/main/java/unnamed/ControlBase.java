package unnamed;

/**
 * A framed single-child container, like HandlerBox and LabeledPanel: the frame is a section view of
 * the theme, and the byte tells the kinds of framed boxes apart.
 */
public class ControlBase extends DecoratedContainer {
	public ControlBase(ExtendedFsView frame, Content content, byte kind) {
		super(frame, content, kind);
	}

	/** Framed with the theme's own section view, as the screens that build these pass it. */
	public ControlBase(Content content) {
		this(AppContext.THEME.newSectionBlock(), content, (byte) 1);
	}
}
