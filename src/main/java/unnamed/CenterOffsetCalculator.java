/*
 * Computes a horizontal offset for a dialog from the root layout's width and the size source's
 * height and width, with mode choosing between two formulas. On large screens the free space is
 * root width minus that height and width. Mode 0 adds the height back onto its result. Other modes
 * return the clamped space itself. On small screens every mode centres the dialog by halving root
 * width minus dialog width.
 */
package unnamed;

public final class CenterOffsetCalculator extends GameContext {

    public final byte mode;
    public final DialogController sizeSource;
    public final MainMenuState layout;

    public CenterOffsetCalculator(MainMenuState layout, DialogController sizeSource, byte mode) {
        this.mode = mode;
        this.sizeSource = sizeSource;
        this.layout = layout;
    }

    @Override
    public int getOffset() {
        switch (mode) {
            default: {
                int offset = 310;
                if (sizeSource.isLargeScreen()) {
                    int topBound = sizeSource.getHeight();
                    // space is the room below topBound that the dialog does not use. For example,
                    // root.width 1000, height 200 and width 300 give space 500 and half 250.
                    int space = layout.root.width - topBound - sizeSource.getWidth();
                    int half = space / 2;
                    // Three cases decide the result. A half of 310 or more is used as is.
                    // Otherwise a space under 310 is used whole, and a larger space keeps 310.
                    // With space 500, half is 250 and the space is not under 310, so the result is
                    // 310.
                    if (half < 310) {
                        if (space < 310) {
                            offset = space;
                        }
                    } else {
                        offset = half;
                    }
                } else {
                    // Centring case: root width 1000 and dialog width 300 give (1000 - 300) / 2 =
                    // 350.
                    offset = (layout.root.width - sizeSource.getWidth()) / 2;
                }
                return offset;
            }
            case 0: {
                int offset;
                if (sizeSource.isLargeScreen()) {
                    int topBound = sizeSource.getHeight();
                    int space = layout.root.width - topBound - sizeSource.getWidth();
                    int half = space / 2;
                    // These are the same three cases as the default mode, each shifted by
                    // topBound. With topBound 200 and space 500 the result is 200 + 310 = 510.
                    offset = half < 310 ? (space < 310 ? topBound + space : topBound + 310) : topBound + half;
                } else {
                    offset = (layout.root.width - sizeSource.getWidth()) / 2;
                }
                return offset;
            }
        }
    }
}
