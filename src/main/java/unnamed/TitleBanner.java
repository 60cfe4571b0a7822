package unnamed;

/**
 * The line over the whole main menu that names the build: the version text, drawn in the title
 * layout (white, with the layout's shadow) along the bottom left of the menu area. It lies
 * behind the menu groups, as the first child of the menu root.
 */
public final class TitleBanner extends BaseNode {
    public final MainMenuState state;
    public final TextLabel3 versionLabel;

    public TitleBanner(MainMenuState state, CachedTextLayout layout, String versionText) {
        super();
        this.state = state;
        // -1 is opaque white; the style's shadow keeps it readable over the background.
        this.versionLabel = new TextLabel3(layout, versionText, -1);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        int lineHeight = this.versionLabel.getHeight();
        this.versionLabel.draw(canvas, 4, this.height - lineHeight - 2, this.width - 8, lineHeight, canvas.getTimestamp());
    }
}
