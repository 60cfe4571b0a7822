package unnamed;

/**
 * Helpers for the content of small popup dialogs.
 */
public final class Popups {

    private Popups() {
    }

    /**
     * The content in a scroll pane that fills a box of the given size, as a multi-line text field
     * in a prompt dialog needs.
     */
    public static Content scroll(final Element2 content, final int width, final int height) {
        return AppHelpers.createFilledBox(new ScrollBar(content), width, height);
    }

    /**
     * Closes the dialog open on top of the app, as the administration panel's download and upload
     * buttons do before the file chooser opens; with none open it does nothing.
     */
    public static void dismiss() {
        ScreenCommand.dismissDialog();
    }
}
