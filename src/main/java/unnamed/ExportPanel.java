package unnamed;

/**
 * The export panel of a button bar page (ButtonBarPage.createView): made on the page's map model,
 * the app's data hub and a frame; listener is the page's runnable (TaggedCallback4 kind 11, which
 * runs the page's map selector).
 */
public final class ExportPanel {
    public final MapModel model;
    public final DataHub hub;
    public final PatternRow frame;
    public TaggedCallback4 listener;

    public ExportPanel(MapModel model, DataHub hub, PatternRow frame) {
        this.model = model;
        this.hub = hub;
        this.frame = frame;
    }
}
