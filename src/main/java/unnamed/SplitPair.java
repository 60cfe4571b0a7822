/*
 * Cuts a texture into left and right halves of equal width; both type branches compute the same
 * regions, and avatarImage is the left half.
 */
package unnamed;

public final class SplitPair {

    public SplitPair(Texture texture, byte type) {
        if (type == 1) {
            // Integer halving drops an odd column: width 101 gives halves 50 wide at x 0 and x 50,
            // leaving column 100 out.
            int halfWidth = ((RefCountedBitmap) texture).width / 2;
            int h = ((RefCountedBitmap) texture).height;
            this.first = new ImageDrawable(0, 0, halfWidth, h, texture);
            this.second = new ImageDrawable(halfWidth, 0, halfWidth, h, texture);
        } else {
            int multi = ((RefCountedBitmap) texture).width / 2;
            int h = ((RefCountedBitmap) texture).height;
            this.first = new ImageDrawable(0, 0, multi, h, texture);
            this.second = new ImageDrawable(multi, 0, multi, h, texture);
        }
        this.avatarImage = this.first;
    }

    /** The icon of the profile screen's change-picture button: the first half. */
    public final ImageDrawable avatarImage;

    public final ImageDrawable first;
    public final ImageDrawable second;
}
