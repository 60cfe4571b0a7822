/*
 * Adapts a FilmImage to BlitForwarder by forwarding drawing, size queries and release to it.
 * refresh reloads the image against the game context's current atlas.
 */
package unnamed;

public final class ForwardingView extends BlitForwarder {
    public final FilmImage target;

    public ForwardingView(FilmImage view) {
        this.target = view;
    }

    @Override
    public final void refresh() {
        PlatformBase context = GameContext.getInstance();
        TagInfo tag = context.currentAtlas;
        // The atlas is read at each refresh, so a changed current atlas reaches the image on its
        // next refresh; the first argument is always null.
        target.load(null, tag);
    }

    @Override
    public final void drawPiece(Canvas3 canvas, int rectX, int rectY, int rectW, int rectH, int drawX, int drawY, int canvasW, int canvasH, long flags) {
        target.drawRegion(canvas, rectX, rectY, rectW, rectH, drawX, drawY, canvasW, canvasH, flags);
    }

    @Override
    public final void release() {
        target.release();
    }

    @Override
    public final int getWidth() {
        return target.width;
    }

    @Override
    public final int getHeight() {
        return target.height;
    }

    @Override
    public final int widthFor(int boundsH) {
        return target.widthFor(boundsH);
    }

    @Override
    public final int heightFor(int boundsW) {
        return target.heightFor(boundsW);
    }
}
