package unnamed;

/**
 * A picture view drawn under a tint: the game outcome page's banner (OutcomeView) takes the
 * victory or defeat colour in c, as its backdrop does (Backdrop.tint); the production panel shows an
 * invention's icon in one. setImage (from ImageTarget) swaps the picture.
 */
public class IconImage extends ImageTarget {
    /** The tint, ARGB; -1 draws the picture as it is. */
    public int c;

    public IconImage(ImageResource picture) {
        super(picture);
        this.c = -1;
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        canvas.pushColor(this.c);
        super.applyOverlay(canvas);
        canvas.popColor();
    }
}
