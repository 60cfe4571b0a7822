/*
 * Formatted message that records new padding for one balloon in a scene group and applies it to a
 * document. The balloon is stored by its child index at construction, and apply looks it up again
 * in the document's group, so the index must still point at the same balloon. apply replaces the
 * padding only when it differs, clears the balloon's cache, recomputes its bounds from the
 * differences between new and old padding, and can report the balloon to a callback.
 */
package unnamed;

public final class Padding extends FormattedMessage {
    /**
     * Index of the balloon within its group, captured once at construction.
     */
    public final int targetIndex;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding(SceneGroup group, BalloonPopup balloon, int left, int top, int right, int bottom) {
        super("Padding[i18n]: Padding");
        this.targetIndex = group.indexOfChild(balloon);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void apply(CanvasDocument context, Consumer2 callback) {
        SceneGroup group = context.comicSource;
        BalloonPopup balloon = group.getChild(this.targetIndex);
        Rect2 oldPadding = balloon.padding;
        int oldLeft = oldPadding.x;
        // Each difference is new minus old; for example, old left 4 and new left 10 gives 6.
        int leftDiff = this.left - oldLeft;
        int oldTop = oldPadding.y;
        int topDiff = this.top - oldTop;
        int oldRight = oldPadding.width;
        int rightDiff = this.right - oldRight;
        int oldBottom = oldPadding.height;
        int bottomDiff = this.bottom - oldBottom;

        // The Rect2 fields carry the four padding sides: x is left, y is top, width is right and
        // height is bottom.
        Rect2 newPadding = new Rect2();
        newPadding.x = this.left;
        newPadding.y = this.top;
        newPadding.width = this.right;
        newPadding.height = this.bottom;
        // Equal padding leaves the existing object and its cache untouched.
        if (!newPadding.equals(oldPadding)) {
            balloon.padding = newPadding;
            balloon.clearCache();
        }

        // Bounds are set even when the padding did not change; in that case every difference is
        // zero.
        Region region = balloon.layout;
        
        Point2i oldOrigin = region.origin;
        int newX = oldOrigin.x - leftDiff;
        int newY = oldOrigin.y - rightDiff;

        IntSize size = region.size;
        int newWidth = size.width + leftDiff + topDiff;
        int newHeight = size.height + rightDiff + bottomDiff;
        balloon.setBounds(newX, newY, newWidth, newHeight);

        // A null callback skips the tool update.
        if (callback != null) {
            callback.setTool(balloon);
        }
    }
}
