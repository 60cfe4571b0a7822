/*
 * Paints a VectorData drawing scaled to a requested size and tints each path named by a data
 * session by that session's first number. The content size is the node's width and height as whole
 * numbers, at least 1, or 0 without a node; scaleCoordinate and unscaleCoordinate pass a length
 * with that size pair to LayoutBase to convert between the two axes. renderContent scans the
 * sessions once for the value range, then colors each matching path.
 */
package unnamed;

public final class ScaledFrameRenderer extends DelegatingWrapper {
    public final VectorData node;

    public ScaledFrameRenderer(VectorData node) {
        super((byte) 7);
        this.node = node;
    }

    public final int scaleCoordinate(int y, DownloadQueue data) {
        int H = getContentWidth();
        // getContentHeight never reads its argument, so the DownloadQueue passed here makes no
        // difference and null works the same.
        int MIN_REQUIRED_HEIGHT = getContentHeight(data);
        return LayoutBase.scaleProportionally(y, H, MIN_REQUIRED_HEIGHT);
    }

    public final int getContentHeight(DownloadQueue sumCount) {
        int result;
        if (this.node != null) {
            VectorData MIN_REQUIRED_WIDTH = this.node;
            float STEP = MIN_REQUIRED_WIDTH.getHeight();
            result = MathUtils.toInt(STEP);
            int MIN_REQUIRED_HEIGHT = 1;
            // Any converted height of 1 or less, such as 0 or -3, becomes 1, so renderContent's
            // ratios never divide by 0 while a node is set.
            if (MIN_REQUIRED_HEIGHT >= result) {
                result = 1;
            }
        } else {
            result = 0;
        }
        return result;
    }

    public final int getContentWidth() {
        int result;
        if (this.node != null) {
            VectorData STEP = this.node;
            float MIN_REQUIRED_WIDTH = STEP.getWidth();
            result = MathUtils.toInt(MIN_REQUIRED_WIDTH);
            int MIN_REQUIRED_HEIGHT = 1;
            if (MIN_REQUIRED_HEIGHT >= result) {
                result = 1;
            }
        } else {
            result = 0;
        }
        return result;
    }

    public final int unscaleCoordinate(int x, DownloadQueue data) {
        int H = getContentWidth();
        int MIN_REQUIRED_HEIGHT = getContentHeight(data);
        return LayoutBase.inverseProportion(x, H, MIN_REQUIRED_HEIGHT);
    }

    public final void renderContent(DownloadQueue data, Canvas3 g, int width, int height) {
        // Example: width 200 over a content width of 50 gives a ratio of 4.0.
        float xRatio = (float) width / (float) getContentWidth();
        float yRatio = (float) height / (float) getContentHeight(null);
        Canvas3 g3 = g;
        float f = xRatio;
        float f2 = yRatio;
        // Shifts by the scaled minimum corner so that corner lands on the origin: minX 10 at ratio
        // 4 shifts by -40.
        g3.translate(-(this.node.getMinX() * f), -(this.node.getMinY() * f2));
        g3.moveTo(f, f2);
        // The maximum starts at the most negative value, so negative values set it too.
        float minVal = Float.MAX_VALUE;
        float maxVal = -Float.MAX_VALUE;
        int MIN_REQUIRED_HEIGHT = 0;
        while (MIN_REQUIRED_HEIGHT < ((ObjectList) data.sessions).size) {
            DataTable series = data.getSession(MIN_REQUIRED_HEIGHT);
            // Sessions with null text are skipped in both passes, and only the first number of
            // each session counts.
            if (series.text != null) {
                float val = series.numberAt(0).floatValue();
                if (val < minVal) {
                    minVal = series.numberAt(0).floatValue();
                }
                float val2 = series.numberAt(0).floatValue();
                if (val2 > maxVal) {
                    maxVal = series.numberAt(0).floatValue();
                }
            }
            MIN_REQUIRED_HEIGHT = MIN_REQUIRED_HEIGHT + 1;
        }
        int baseColor = data.getEntry(0).color;
        // Visibility comes from the game options once, before any path is drawn.
        g.setVisible(GameContext.getInstance().getOptions().isVisible());
        for (int MIN_REQUIRED_HEIGHT2 = 0; MIN_REQUIRED_HEIGHT2 < ((ObjectList) data.sessions).size; MIN_REQUIRED_HEIGHT2++) {
            DataTable series2 = data.getSession(MIN_REQUIRED_HEIGHT2);
            if (series2.text != null) {
                AbstractLayoutSpec pattern = (AbstractLayoutSpec) this.node.paths.get(series2.text);
                if (pattern != null) {
                    // Normalizes to a fraction from 0 to 1: min 10, max 30 and value 20 give 0.5.
                    // The square root then lifts low fractions, 0.25 becoming 0.5, before blending
                    // between the fixed color and the first entry's color.
                    float h = (series2.numberAt(0).floatValue() - minVal) / (maxVal - minVal);
                    int[] iArray = MathUtils.TABLE;
                    g.setAlpha(GameUtils.blendColors((float) Math.sqrt((double) h), -10987432, baseColor));
                    g.setPaint(pattern);
                    g.popState();
                }
            }
        }
        Canvas3 g4 = g;
        g4.reset();
        g4.flush2();
        g4.pause();
    }

    // The chart painter methods that ChainedRenderer calls, in terms of the content size above:
    // height for a width, width for a height, the content width and height, and the drawing.
    @Override
    public final int computeSize(int width, DownloadQueue data) {
        return scaleCoordinate(width, data);
    }

    @Override
    public final int getPreferredWidth(int height, DownloadQueue data) {
        return unscaleCoordinate(height, data);
    }

    @Override
    public final int computeTotalSize(DownloadQueue data) {
        return getContentWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return getContentHeight(null);
    }

    @Override
    public final void drawChart(DownloadQueue data, Canvas3 g, int width, int height) {
        renderContent(data, g, width, height);
    }
}
