/*
 * Adds one image layer to the document's movie as an edit and, when asked, places a first
 * full-size frame on it. apply turns an image document into a movie first, since the layer list is
 * reached through movieSource.metadata.
 */
package unnamed;

public final class NewLayerAction extends FormattedMessage {
    public final int layerIndex;
    public final String layerName;
    public final BitmapBase settings;
    public final boolean transparent, visible, selectAfterCreate;

    public NewLayerAction(final int layerIndex, final String layerName, final BitmapBase settings, final boolean transparent, final boolean visible, final boolean selectAfterCreate) {
        super("NewLayer[i18n]: New Layer");
        this.layerIndex = layerIndex;
        this.layerName = layerName;
        this.settings = settings;
        this.transparent = transparent;
        this.visible = visible;
        this.selectAfterCreate = selectAfterCreate;
    }

    public NewLayerAction(final int layerIndex, final String layerName, final BitmapBase settings, final boolean transparent) {
        // The short form makes the layer visible and adds its first frame.
        this(layerIndex, layerName, settings, transparent, true, true);
    }

    @Override
    public final void apply(final CanvasDocument state, final Consumer2 handle) {
        // Change the state to handle layers
        if (state.kind == WorkStatus.IMAGE) {
            state.setKind(WorkStatus.MOVIE);
        }

        final LayerManager layers = state.movieSource.metadata;

        final Pair pair = layers.addImageLayer(layerIndex, settings, transparent, visible);
        final InnerRecord result = (InnerRecord) pair.first;
        result.name = layerName;

        // The frame starts at 0 and lasts one zoom step of the layer's timeline. It sits at the
        // offset addImageLayer returned, has the layer's frame size and is tinted 0xffffffff. Only
        // this frame is reported to handle.
        if (selectAfterCreate) {
            final Point2i offset = (Point2i) pair.second;

            final TintedSprite elem = result.addFrame(0, result.timeline.zoom,
                offset.x, offset.y, result.frameWidth, result.frameHeight, 0xffffffff);

            if (handle != null) {
                handle.addItem(elem);
            }

        }

    }
}
