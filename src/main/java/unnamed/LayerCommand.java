/*
 * Command that either copies a layer of the document's movie sheet or renames and reshapes an
 * existing one. Layers are addressed by indexes taken from getFrameCount of the records given at
 * construction. The copy path switches an image document to movie and inserts a new layer at
 * sourceIndex with the geometry of the layer at targetIndex. It then fills the copy with that
 * layer's frames or a single centred frame, and reports every frame to the consumer. The modify
 * path renames the layer at sourceIndex and gives it the origin, size and hidden state of the
 * layer at targetIndex.
 */
package unnamed;

public final class LayerCommand extends FormattedMessage {
    /**
     * 0 copies; any other value modifies.
     */
    public final byte kind;
    public final String name;
    public final int sourceIndex;
    public final int targetIndex;
    public final boolean visible;

    /**
     * A command that copy layer.
     */
    public LayerCommand(int sourceIndex, String name, InnerRecord target, boolean visible) {
        super("CopyLayer[i18n]: Copy Layer");
        this.kind = 0;
        this.sourceIndex = sourceIndex;
        this.name = name;
        this.targetIndex = target.getFrameCount();
        this.visible = visible;
    }

    /**
     * A command that modify layer.
     */
    public LayerCommand(InnerRecord source, String name, InnerRecord target, boolean visible) {
        super("ModifyLayer[i18n]: Modify Layer");
        this.kind = 1;
        this.sourceIndex = source.getFrameCount();
        this.name = name;
        this.targetIndex = target.getFrameCount();
        this.visible = visible;
    }

    @Override
    public void apply(CanvasDocument doc, Consumer2 target) {
        boolean hidden;
        short originX, originY, frameWidth, frameHeight;
        LayerManager sheet;
        InnerRecord layer;
        String name;
        InnerRecord insertedCopy;
        switch (this.kind) {
            case 0:
                // Only an image document changes kind; a document of any other kind keeps its
                // kind.
                if (doc.kind == Quantity.IMAGE) {
                    doc.setKind(Quantity.MOVIE);
                }

                sheet = doc.movieSource.metadata;
                layer = sheet.getLayer(this.targetIndex);

                hidden = layer.hidden;
                originX = layer.originX;
                originY = layer.originY;
                frameWidth = layer.frameWidth;
                frameHeight = layer.frameHeight;

                // The geometry and hidden state are read from the layer at targetIndex; the copy
                // is placed at sourceIndex.
                insertedCopy = sheet.addLayer(this.sourceIndex, originX, originY, frameWidth, frameHeight, hidden);
                insertedCopy.name = this.name;
                // When visible is true, each frame of the target layer is copied with all its
                // attributes. When it is false, one new frame is added instead.
                if (this.visible) {
                    int cursor = 0;

                    while (cursor < layer.frames.size) {
                        TintedSprite frame = layer.getFrame(cursor);
                        insertedCopy.insertFrame(frame.layer, frame.order, frame.left, frame.top, frame.width, frame.height,
                                frame.color, frame.alpha, frame.flags);
                        cursor++;
                    }
                } else {
                    sheet = insertedCopy.timeline;
                    int zoom = sheet.zoom;
                    int docWidth = sheet.document.width;
                    int docHeight = sheet.document.height;
                    frameWidth = insertedCopy.frameWidth;
                    // Centres the frame: a document width of 800 and a frame width of 200 give x =
                    // 300.
                    int midX = (docWidth - frameWidth) / 2;
                    frameHeight = insertedCopy.frameHeight;
                    int midY = (docHeight - frameHeight) / 2;
                    // The new frame takes the sheet's zoom along with the centred position and the
                    // copy's frame size.
                    insertedCopy.addFrame(0, zoom, midX, midY, frameWidth, frameHeight, -1);
                }

                // The consumer receives every frame of the copy, whichever branch created them; a
                // null consumer skips this step.
                if (target != null) {
                    int cursor = 0;

                    while (cursor < insertedCopy.frames.size) {
                        target.addItem(insertedCopy.getFrame(cursor));
                        cursor++;
                    }
                }
                break;
            default:
                sheet = doc.movieSource.metadata;
                layer = sheet.getLayer(this.sourceIndex);
                name = this.name;
                layer.name = name;
                insertedCopy = sheet.getLayer(this.targetIndex);

                hidden = insertedCopy.hidden;
                // In this path visible is passed as the last reshape argument.
                layer.reshape(insertedCopy.originX, insertedCopy.originY, insertedCopy.frameWidth, insertedCopy.frameHeight, hidden, this.visible);
        }
    }
}
