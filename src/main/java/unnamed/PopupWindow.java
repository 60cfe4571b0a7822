package unnamed;

/**
 * A plain window in the app's window frame: the caller sets its title and content and opens it
 * on the application layer, as the settings popup does.
 */
public class PopupWindow extends OptionPanel {

    public PopupWindow() {
        super(AppContext.skin.windowStyle(), null, null, null);
    }
}
