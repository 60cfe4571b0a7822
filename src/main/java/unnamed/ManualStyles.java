package unnamed;

/**
 * The styles a manual is built with (JsonWriter2 builds the editor's user manual with the default
 * one). The default style is the app's own info, which the further-information section of a manual
 * reads (LayoutBase.appendClosingSection), as the game manual and guides read
 * GdxUtils.assetManager; the platform sets it at start, before any manual is built.
 */
public final class ManualStyles {
    public static final SoftwareInfoBuilder defaultStyle = GdxUtils.assetManager;

    private ManualStyles() {
    }
}
