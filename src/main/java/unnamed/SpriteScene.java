package unnamed;

/**
 * A row (kind 1; kind 2 a column, as the pattern panels take it) of an image preview and the
 * panels beside it: the preview, first, takes the space left over. The preview's picture (sprite)
 * changes size as the options are applied again, so on each update the row lays itself out anew
 * when the picture's size differs from the one it was last laid out for.
 */
public final class SpriteScene extends BoxLayoutPanel {
    public final Drawable sprite;
    public final byte kind;
    public int lastWidth = -1;
    public int lastHeight = -1;

    public SpriteScene(Content[] children, Drawable sprite, byte kind) {
        super(kind == 2 ? Orientation.VERTICAL : Orientation.HORIZONTAL, children.length);
        this.sprite = sprite;
        this.kind = kind;
        for (int i = 0; i < children.length; i++) {
            addChild(children[i], i == 0);
        }
    }

    @Override
    public void onUpdate(Canvas event) {
        int width = this.sprite.getWidth();
        int height = this.sprite.getHeight();
        if (width != this.lastWidth || height != this.lastHeight) {
            this.lastWidth = width;
            this.lastHeight = height;
            requestLayout();
        }
        super.onUpdate(event);
    }
}
