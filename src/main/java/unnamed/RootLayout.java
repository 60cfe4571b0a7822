package unnamed;

/**
 * The province panel's frame (NationPanel.rootPanel): its background holder with one content put
 * in later, and the title label that the panel clears when it resets.
 */
public final class RootLayout extends DecoratedContainer {

    public Label label;

    public RootLayout(ResourceHolder background) {
        super(background, (byte) 0);
    }

    /** Puts the content in as the frame's single child. */
    public final void addContentView(Content content) {
        setChild(content);
    }
}
