/*
 * Render panel that exposes its renderer's content and presents its host, cast to ContentView, as
 * the settings listener, the content host and the host.
 */
package unnamed;

public class SpriteBackedWidget extends AbstractRenderPanel {

    public SpriteBackedWidget(StateSource parent) {
        super(parent);
    }

    @Override
    public final Content getContent() {
        return renderer.content;
    }

    @Override
    public final SettingsListener getSettingsListener() {
        // A host that is not a ContentView makes all three accessors throw ClassCastException.
        ContentView cv = (ContentView) super.getHost();
        return cv;
    }

    @Override
    public final StateSource getContentHost() {
        ContentView cv = (ContentView) super.getHost();
        return cv;
    }

    @Override
    public final StateSource getHost() {
        ContentView cv = (ContentView) super.getHost();
        return cv;
    }

    /** Closes the panel, under the name that its task closes it by. */
    public final void dismiss() {
        close();
    }
}
