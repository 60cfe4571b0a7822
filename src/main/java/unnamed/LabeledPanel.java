package unnamed;

/**
 * One section of a game's detail panel: its content drawn on the theme's section box
 * (ThemeFactory.getPanelStyle), as DecoratedContainer draws it.
 */
public final class LabeledPanel extends DecoratedContainer {

    public LabeledPanel(ExtendedFsView frame, Content content, byte kind) {
        super(frame, content, kind);
    }
}
