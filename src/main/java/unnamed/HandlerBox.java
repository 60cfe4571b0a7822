package unnamed;

/**
 * One section of the game detail screens: its content drawn on the theme's section box
 * (ThemeFactory.getPanelStyle), as DecoratedContainer draws it.
 */
public final class HandlerBox extends DecoratedContainer {

    public HandlerBox(ExtendedFsView frame, Content content, byte kind) {
        super(frame, content, kind);
    }
}
