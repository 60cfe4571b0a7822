package unnamed;

/** Size source that uses fixed sizes on wide screens and the widget's own position otherwise. */
public final class ScreenOffset implements Measurable {
    public final BaseWidget2 screen;
    public final short modernX, modernY;

    public ScreenOffset(BaseWidget2 screen, int startOffset, int endOffset) {
        this.screen = screen;
        this.modernX = (short) startOffset;
        this.modernY = (short) endOffset;
    }

    @Override
    public int getMinSize() {
        // At widths of 800 or more the fixed start offset is used, otherwise the widget's x; 36 is
        // subtracted either way.
        return (UiFactory.app.width >= 800 ? modernX : screen.x) - 36;
    }

    @Override
    public int measureWith(AutoSizedPanel dc) {
        // Same rule on the vertical axis, with 70 subtracted; for example, an end offset of 500 on
        // a wide screen gives 430.
        int toUpscale = (UiFactory.app.width >= 800 ? modernY : screen.y) - 70;
        return toUpscale;
    }
}
