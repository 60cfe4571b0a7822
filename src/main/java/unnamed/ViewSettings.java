package unnamed;

/**
 * The settings an image picker is opened with (PanelState), under the name that the event
 * settings panel makes them by.
 */
public final class ViewSettings {

    private ViewSettings() {
    }

    /** The same as PanelState.of: the picture's size and the preview's size. */
    public static PanelState create(int width, int height, int previewWidth, int previewHeight) {
        return PanelState.of(width, height, previewWidth, previewHeight);
    }
}
