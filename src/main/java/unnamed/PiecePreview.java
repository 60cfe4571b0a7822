package unnamed;

/**
 * The picture of a piece on a card of the nation overview (EffectRow.preview): the piece's figure
 * as the map draws it, standing still and facing south-west (the frame that MapSelectionOverlay
 * draws for a selected piece), stretched into the box it is given. With no piece, or a piece type
 * without sprites, it draws nothing and measures 0 by 0.
 */
public final class PiecePreview extends SizedElement {

    /** The game whose map holds the piece types' sprite sets. */
    public final MapActions actions;

    /** The piece shown, or null while the card is unused. */
    public Effect piece;

    public PiecePreview(MapActions actions) {
        this.actions = actions;
    }

    /** Shows another piece (null: none); the card binds its piece so. */
    public final void setPiece(Effect piece) {
        this.piece = piece;
    }

    /** The frame of the piece's figure, or null when there is nothing to show. */
    private ImageResource figure() {
        Effect shown = this.piece;
        if (shown == null) {
            return null;
        }
        FrameSelector sprites = actions.getMap().provinceMap.get(shown.config.source);
        if (sprites == null) {
            return null;
        }
        SlotGroup frames = sprites.resolveIndex(shown, MoveMode2.STATIC, CompassDirection2.DEG_225, shown.owner.getProvince());
        if (frames == null || frames.body == null) {
            return null;
        }
        return frames.body.region;
    }

    @Override
    public final int getWidth() {
        ImageResource image = figure();
        return image != null ? image.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        ImageResource image = figure();
        return image != null ? image.getHeight() : 0;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        ImageResource image = figure();
        if (image != null) {
            image.draw(canvas, x, y, width, height, time);
        }
    }
}
