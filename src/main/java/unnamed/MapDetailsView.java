package unnamed;

/**
 * The map details view of a MultiplayerSetupScreen in mode 6: the name of the shown map, its tag
 * line, the panels of its images and dominant pixel colours, and two bindings (overlay and
 * stats) that follow the shown map. The owning screen fills them for a MapSizeInfo
 * (MultiplayerSetupScreen(MapDetailsView, MapSizeInfo)): the tags one per line, a tag whose last
 * character is no digit shortened to "prefix.*", and the image and colour panels shown only when
 * the map has no access rules or they are ENABLED_ROOT.
 */
public final class MapDetailsView extends CoinsScreenBase {

    /** The map shown, or null when none is. */
    public MapSizeInfo mapInfo;

    /** The name of the shown map; empty when none is shown. */
    public final Label nameLabel;

    /** The tag line of the shown map. */
    public TextWidget2 tagsView;

    /** The panel of the map's dominant pixel colours. */
    public ViewPanel colorPanel;

    /** The panel of the map's images. */
    public ViewPanel imagePanel;

    /** The binding that the overlay follows the shown map through. */
    public MultiplayerSetupScreen overlayBinding;

    /** The binding that the map statistics follow the shown map through. */
    public MultiplayerSetupScreen statsBinding;

    private BoxLayoutPanel root;

    public MapDetailsView(Object context, byte kind) {
        super(context, kind);
        this.nameLabel = new Label((CharSequence) null);
    }

    /**
     * The name over the two bindings that are set, in a vertical box built on the first call and
     * kept after.
     */
    @Override
    public final Content getContent() {
        if (this.root == null) {
            BoxLayoutPanel box = AppHelpers.createVerticalBoxSpaced(8);
            box.addChild(this.nameLabel, true);
            if (this.overlayBinding != null) {
                box.addChild(this.overlayBinding, true);
            }
            if (this.statsBinding != null) {
                box.addChild(this.statsBinding, true);
            }
            this.root = box;
        }
        return this.root;
    }
}
