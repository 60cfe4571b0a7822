package unnamed;

/**
 * The root box of a screen that shows nothing of its own yet (CameraController): a framed box on
 * the theme's box style with no content, as DecoratedContainer makes one (the login panel's empty
 * status box is made the same way, on the theme's section box, kind 1).
 */
public final class RootContent extends DecoratedContainer {

    public RootContent(PaintableBox frame, byte kind) {
        super(frame, kind);
    }
}
