package unnamed;

/** Adds frames to a layer of the current clip. */
public final class AddFrame extends FormattedMessage {
    /** Indices of the cells to copy, or null to add a single centered frame. */
    public final int[] cellIndices;

    /** The ID of the layer to add the frame. */
    public final int frameId;

    /** Timeline offset where the first frame is placed. */
    public final int offset;

    /**
     * @param frame The frame to add the new frame to.
     * @param offset Timeline offset where to place the frame.
     * @param cells List of cells to add to the frame.
     */
    public AddFrame(InnerRecord frame, int offset, TintedSprite... cells) {
        // Each cell is stored as its index within the frame, so the action can be reapplied on the
        // clip later without holding references to the cells.
        super("AddFrame[i18n]: Add Frame");

        this.frameId = frame.getId();
        this.offset = offset;

        if(cells != null) {
            cellIndices = new int[cells.length];
            for(int i = 0; i < cells.length; i++) {
                // A cell that is not in the frame gets whatever indexOf returns for it, which
                // apply later passes to getFrame.
                cellIndices[i] = frame.indexOf(cells[i]);
            }
        } else
            this.cellIndices = null;
    }

    @Override
    public void apply(CanvasDocument c, Consumer2 consumer) {
        LayerManager clip = c.movieSource.metadata;
        int zoom = clip.zoom;
        InnerRecord frame = clip.getLayer(this.frameId);
        int start = this.offset;

        // A null cell list adds a single frame of the frame's default size, centered in the
        // timeline source.
        if(cellIndices != null) {
            int len = cellIndices.length;
            TintedSprite[] cells = new TintedSprite[len];

            for(int i = 0; i < cellIndices.length; i++)
                cells[i] = frame.getFrame(cellIndices[i]);

            int layer, order;
            TintedSprite cell0, cell;
            boolean first = false;

            for(int i = 0; i < len; i++) {
                cell0 = cells[0];
                cell = cells[i];

                // The first cell goes at the offset and the others keep their layer distance from
                // the first; for example, cells on layers 3 and 5 with offset 10 go to layers 10
                // and 12.
                layer = i <= 0 ? start : cell.layer - cell0.layer + start;

                // Step back by the zoom until a free position is found.
                for(order = cell.order; order > 0; order -= zoom) {
                    if(!frame.overlaps(layer, order)) {
                        cell = frame.insertFrame(layer, order, cell.left, cell.top, cell.width, cell.height, cell.color, cell.alpha,
                            cell.flags);

                        if(consumer != null) {
                            consumer.addItem(cell);
                            // Only the first inserted cell sets the start time, half a zoom step
                            // past the offset.
                            if(!first) {
                                consumer.host.position = start + clip.zoom / 2;
                                first = true;
                            }
                        }

                        break;
                    }
                }
            }
        } else {
            // Add frame to center
            FilmData size = frame.timeline.document;
            TintedSprite cell = frame.addFrame(start, zoom, (size.width - frame.frameWidth) / 2, (
                size.height - frame.frameHeight) / 2, frame.frameWidth, frame.frameHeight, -1);
            if(consumer != null) {
                consumer.addItem(cell);
                consumer.host.position = start + clip.zoom / 2;
            }
        }
    }
}
