package unnamed;

/**
 * Where a label (LabelWidget2) places its one content: the points of the content on the screen.
 */
public final class LabelMetrics {

    private LabelMetrics() {
    }

    // No placement of its own is shown for the label: plainest. The content sits at its own
    // place in the label, as in any panel (BaseWidget.getScaledWidth/Height); the tooltip box
    // that TooltipLayout draws at the padding anchor is drawn over it and does not move it.

    public static int childX(LabelWidget2 label, int x, int y) {
        return label.getScaledWidth(label.child, x, y);
    }

    public static int childY(LabelWidget2 label, int x, int y) {
        return label.getScaledHeight(label.child, x, y);
    }
}
