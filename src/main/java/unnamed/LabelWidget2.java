/*
 * Container widget holding optional wrapped content plus label text, a wrapping flag, an alignment
 * (north by default) and padding. LabelMetrics computes child placement, and the layout root is a
 * TooltipLayout.
 */
package unnamed;

public class LabelWidget2 extends ContainerWrapper {

    public boolean wrapping;
    public CharSequence text;
    public CompassDirection alignment;
    public int paddingX, paddingY;

    public LabelWidget2(TooltipLayout layout, ViewComponent wrapped, String text) {
        super(layout);
        this.wrapping = true;
        this.text = text;
        this.alignment = CompassDirection.NORTH;
        this.paddingX = this.paddingY = 0;
        if (wrapped != null) setContent(wrapped);
    }

    @Override
    public final int getChildX(Content width, int img, int h) {
        return LabelMetrics.childX(this, img, h);
    }

    @Override
    public final int getChildY(Content width, int img, int h) {
        return LabelMetrics.childY(this, img, h);
    }

    @Override
    public final ContentHandler getContentHandler() {
        // Both accessors cast the node marker to TooltipLayout, so any other root makes them throw
        // ClassCastException.
        return (TooltipLayout) super.getNodeMarker();
    }

    @Override
    public final NodeMarker getNodeMarker() {
        return (TooltipLayout) super.getNodeMarker();
    }

    public final void setWrapping(boolean wrapping) {
        // Only a real change calls requestLayout, so setting the same value again does no layout
        // work.
        if (wrapping != this.wrapping) {
            this.wrapping = wrapping;
            requestLayout();
        }
    }

    @Override
    public final void applyTheme(ThemeFactory mp) {
        // getClass() makes a null theme fail with NullPointerException before any layout root is
        // built.
        mp.getClass();
        installLayoutRoot(mp, new TooltipLayout(mp));
    }
}
