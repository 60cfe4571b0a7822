package unnamed;

/**
 * Base for a small content that is shown over other contents (a value picker, a drop prompt) and
 * that sizes and draws itself: a subclass gives its sizes under the names preferredWidth(int),
 * minWidth(), preferredHeight(int) and minHeight() and draws in draw(DrawSurface). hide() takes it
 * off whatever shows it.
 */
public abstract class Popup extends ConfigProvider {

    public Popup() {
        super();
    }

    /** The width wanted for the given height. */
    public abstract int preferredWidth(int height);

    /** The height wanted for the given width. */
    public abstract int preferredHeight(int width);

    @Override
    public abstract int minWidth();

    @Override
    public abstract int minHeight();

    /** The first drawing pass: the popup draws itself. */
    @Override
    public abstract void draw(DrawSurface surface);

    // The sizes under the names that layouts and the window read them by.

    @Override
    public int getMinWidth() {
        return minWidth();
    }

    @Override
    public int getMinHeight() {
        return minHeight();
    }

    @Override
    public int getPreferredWidth(int height) {
        return preferredWidth(height);
    }

    @Override
    public int getPreferredHeight(int width) {
        return preferredHeight(width);
    }

    @Override
    public int prefWidth(int height) {
        return preferredWidth(height);
    }

    @Override
    public int prefHeight(int width) {
        return preferredHeight(width);
    }

    /** The window's first drawing pass reaches the popup here; it draws itself. */
    @Override
    public void applyOverlay(DrawSurface surface) {
        draw(surface);
    }

    /** Takes the popup off the content that shows it. */
    public void hide() {
        removeFromParent();
    }
}
