package unnamed;

/**
 * Button that offers a file under the name it shows (the product panel's "invoices.csv"): a
 * release hands that name to the listener, which builds and exports the file.
 */
public final class DownloadButton extends Button implements Callback5 {
    public final String fileName;
    public MessageListener2 listener;

    public DownloadButton(Resources style, String fileName, Drawable icon) {
        super(style, fileName, icon, null);
        this.fileName = fileName;
        // The button is its own action, so a press comes back to setState below.
        this.action = this;
    }

    @Override
    public final void update() {
    }

    /** A release starts the download; a press alone does nothing. */
    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed && this.listener != null) {
            this.listener.onMessage(this.fileName);
        }
    }
}
