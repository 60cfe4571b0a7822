/*
 * Undo step that holds a kind and an index and changes the given CanvasDocument in apply. Kind 0
 * deletes the balloon at the index, kind 1 removes a layer, kind 2 sets the movie depth, and any
 * other kind sets the zoom. Each constructor passes a localized title key to FormattedMessage.
 */
package unnamed;

public final class UndoableEdit
extends FormattedMessage {
    public final byte kind;
    public final int index;

    public UndoableEdit(InnerRecord record) {
        super("DeleteLayer[i18n]: Delete Layer");
        this.kind = 1;
        // The layer index is taken from the record's frame count.
        this.index = record.getFrameCount();
    }

    public UndoableEdit(SceneGroup map, BalloonPopup child) {
        super("DeleteBalloon[i18n]: Delete Balloon");
        this.kind = 0;
        this.index = map.indexOfChild(child);
    }

    public UndoableEdit(int index, byte kind) {
        // Kind 3 is titled Step and every other kind from this constructor Loops. apply has no
        // case 3, so for example new UndoableEdit(5, (byte)3) calls setZoom(5).
        super(kind == 3 ? "Step[i18n]: Step" : "Loops[i18n]: Loops");
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final void apply(CanvasDocument animation, Consumer2 renderer) {
        byte kind = this.kind;
        int n = this.index;
        switch (kind) {
            case 0: {
                SceneGroup sparseMap = animation.comicSource;
                BalloonPopup child = (BalloonPopup)sparseMap.children.get(n);
                // Before the balloon is removed, other balloons whose parent is it lose that
                // parent and have their cache cleared.
                for (int i = 0; i < sparseMap.children.size; ++i) {
                    BalloonPopup child2 = (BalloonPopup)sparseMap.children.get(i);
                    if (child == child2 || child2.parent != child || child2.parent == null) continue;
                    child2.parent = null;
                    child2.clearCache();
                }
                sparseMap.children.removeAt(n);
                // release runs once per unit of the map's depth, not the child's.
                for (int i = 0; i < sparseMap.depth; ++i) {
                    child.release();
                }
                return;
            }
            case 1: {
                LayerManager layers = animation.movieSource.metadata;
                layers.removeLayer(layers.getLayer(n));
                return;
            }
            case 2: {
                animation.movieSource.setDepth(n);
                // Only the Integer.MAX_VALUE depth also resets startOffset, both on this frame and on
                // its backing frame.
                if (n != Integer.MAX_VALUE) return;
                animation.movieSource.startOffset = 0;
                if (animation.movieSource.backingFrame != null) {
                    animation.movieSource.backingFrame.startOffset = 0;
                }
                return;
            }
        }
        animation.movieSource.metadata.setZoom(n);
    }
}
