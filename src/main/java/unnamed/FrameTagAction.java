/*
 * Sets, replaces or clears the tag overlay of one frame. The frame is kept as the single state
 * key. apply fetches the frame from the context's movie, finds the layer that holds it and edits
 * that layer's overlay list.
 */
package unnamed;

public final class FrameTagAction
        extends KeyedStateMatcher {
    public final TileHighlight tag;

    public FrameTagAction(MovieFrame target, TintedSprite anchor, TileHighlight tag) {
        super("Frame[i18n]: Frame", target, new TintedSprite[]{anchor});
        this.tag = tag;
    }

    @Override
    public final void apply(CanvasDocument context, Consumer2 ui) {
        MovieFrame document = context.movieSource;
        LayerManager metadata = document.metadata;

        TintedSprite frame = document.getCell(stateKeys[0]);
        InnerRecord layer = metadata.findLayerContaining(frame);

        TileHighlight tag = this.tag;
        // A non-null tag is written into the frame's existing overlay. If the frame has none, a
        // new overlay is copied from the frame, given the tag and appended.
        if (tag != null) {
            Attribute highlight = layer.findOverlay(frame);
            if (highlight != null)
                highlight.piece = tag;
            else {
                ObjectList overlays = layer.overlays;
                Attribute created = new Attribute();
                created.copyFrom(frame);
                created.piece = tag;
                overlays.add(created);
            }
        } else {
            // A null tag removes the frame's overlay, and does nothing if there is none.
            Attribute highlight = layer.findOverlay(frame);
            if (highlight != null)
                layer.overlays.remove(highlight);
        }

        // The consumer is optional; when it is given, it hears of the changed frame.
        if (ui != null)
            ui.addItem(frame);
    }
}
