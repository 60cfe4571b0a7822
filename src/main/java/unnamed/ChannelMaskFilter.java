/*
 * Combines two ARGB pixels through a delegate operation. Then, for each 8-bit channel whose keep
 * flag is false, it puts back that channel from the second pixel, so only kept channels carry the
 * delegate's result.
 */
package unnamed;

public final class ChannelMaskFilter implements BinaryIntOp {
    public final boolean keepBlue;
    public final boolean keepGreen;
    public final boolean keepRed;
    public final boolean keepAlpha;
    public final DiscoveryCashierAdapter delegate;

    public ChannelMaskFilter(DiscoveryCashierAdapter delegate, boolean keepAlpha, boolean keepRed, boolean keepGreen, boolean keepBlue) {
        this.delegate = delegate;
        this.keepAlpha = keepAlpha;
        this.keepRed = keepRed;
        this.keepGreen = keepGreen;
        this.keepBlue = keepBlue;
    }

    @Override
    public final int apply(int pixel1, int pixel2) {
        int res = delegate.apply(pixel1, pixel2);
        // Example: with keepAlpha false, res 0x80112233 and pixel2 0xFF000000 give 0xFF112233.
        // Each line clears one byte of res and copies the same byte from pixel2.
        if (!keepAlpha) res = (res & 16777215) | (pixel2 & 0xff000000);
        if (!keepRed) res = (res & 0xff00ffff) | (pixel2 & 16711680);
        if (!keepGreen) res = (res & 0xffff00ff) | (pixel2 & 65280);
        if (!keepBlue) res = (res & 0xffffff00) | (pixel2 & 255);
        return res;
    }
}
