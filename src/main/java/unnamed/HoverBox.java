package unnamed;

/**
 * One section of the streaming page (its membership text, its public games row and its all games
 * row): the content drawn on the theme's section box (ThemeFactory.getPanelStyle), as
 * DecoratedContainer draws it; the same framed box as HandlerBox and LabeledPanel.
 */
public final class HoverBox extends DecoratedContainer {

    public HoverBox(PaintableBox frame, Content content, byte kind) {
        super(frame, content, kind);
    }
}
