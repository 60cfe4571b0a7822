package unnamed;

/**
 * A picture view drawn under a tint: the game outcome page's banner (OutcomeView) takes the
 * victory or defeat colour as its tint, as its backdrop does (Backdrop.tint); the production panel shows an
 * invention's icon in one. setImage (from ImageTarget) swaps the picture.
 */
public class IconImage extends ImageTarget {
    /** The tint, ARGB; -1 draws the picture as it is. */
    public int tint;

    public IconImage(ImageResource picture) {
        super(picture);
        this.tint = -1;
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        canvas.pushColor(this.tint);
        super.applyOverlay(canvas);
        canvas.popColor();
    }
}
