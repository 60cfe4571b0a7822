package unnamed;

/**
 * The content a popup shows (PopupOwner.content), handed on to PopupScreen.showPopup: a panel
 * shown on top of the window, with the size (width, height) that the popup layout reads of its
 * content. What it holds is the concrete popup's own (createContent).
 */
public abstract class PopupContent extends ModalPanel {

    protected PopupContent(ScreenContext context) {
        super(context);
    }
}
