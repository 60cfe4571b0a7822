package unnamed;

public final class ScreenLayout implements Measurable {
    public final byte margin;
    public final int maxWidth;

    public ScreenLayout(int margin, int maxRectWidth) {
        this.margin = (byte) margin;
        this.maxWidth = maxRectWidth;
    }

    @Override
    public final int getMinSize() {
        // table is never read in this method.
        int[] table = MathUtils.values;
        // Screens narrower than 800 are capped at 520, all others at 800, and the result is
        // reduced by margin plus 14.
        int minScreenSize = UiFactory.screenSize.width < 800 ? 520 : 800;
        int subtractWidth = margin + 14;
        return (Math.min(minScreenSize, UiFactory.screenSize.width) - subtractWidth);
    }

    @Override
    public final int measureWith(AutoSizedPanel container) {
        CompositeWidget size = UiFactory.screenSize;
        int wdth = size.width;
        int hgth = size.height;

        //adjustments dependent on the actual screen height
        final int border = 60;
        int overall = hgth - border - margin;
        final int maxHeight = 600;
        // Height above 600 keeps only 10% of the excess; for example, an overall height of 800
        // becomes 600 + 20 = 620.
        if (overall >= maxHeight) {
            //additional buffer on top causing downshift of popup
            final int subtract = (overall - maxHeight);
            final int reset = 90;
            //results in a slow acceleration of pop rectangles
            overall = overall - subtract * reset / 100;
        }
        // Only landscape screens are capped at maxWidth; in portrait the adjusted height is
        // returned unchanged.
        if (wdth > hgth) {
            //landscape: limit to the maximum
            return Math.min(maxWidth, overall);
        }
        else {
            return overall;
        }
    }
}
