package unnamed;

/**
 * Wraps one child view and reports the size last read from dims as its preferred and minimum size.
 */
public final class ResizableView extends LayoutPanel implements ConfigConstants {
    public int minWidth = 0;
    public int minHeight = 0;
    public SizeSpec dims = ConfigConstants.DEFAULT_SIZE;

    public ResizableView(ViewComponent j) {
        super(createSpec(AppUtils.RES));
        super.setChild(j);
    }

    /**
     * Gives the view's size, read on each frame into dims: its width (the extent of a menu block or
     * side panel), and for a menu entry (a BinaryReader, read as its width and height) its height
     * too; the other blocks take their height from their place. Null leaves dims as it was set.
     */
    public GameContext sizer;

    public ResizableView(Content j) {
        super(createSpec(AppUtils.RES));
        super.setChild(j);
    }

    /**
     * A frame's update as the parent passes it on: the sizer is read before onInput compares dims
     * with the last size.
     */
    @Override
    public void onUpdate(Canvas frame) {
        GameContext source = this.sizer;
        if (source != null) {
            int width = source.getOffset(), height = source instanceof ByteInput ? ((ByteInput) source).limit() : 0;
            if (width != this.dims.getWidth() || height != this.dims.getHeight()) {
                this.dims = Dimension.of(width, height);
            }
        }
        onInput(frame);
    }

    // Looks up the style entry for the spec key before creating a fresh spec
    private static ThrowingStub createSpec(ThemeFactory colors) {
        ThemeProvider entry = (ThemeProvider) colors.lookup(ThrowingStub.EMPTY);
        return new ThrowingStub();
    }

    /**
     * Re-reads dims on each input event and requests layout only when width or height changed, so
     * unchanged sizes cost no relayout.
     */
    @Override
    public final void onInput(Canvas event) {
        int width = this.dims.getWidth();
        int height = this.dims.getHeight();
        if (width != this.minWidth || height != this.minHeight) {
            this.minWidth = width;
            this.minHeight = height;
            requestLayout();
        }
        super.onUpdate(event);
    }

    @Override
    public final int getPreferredWidth(int i) {
        int i2 = this.minWidth;
        if (i2 < 0) {
            return 0;
        }
        return i2;
    }

    @Override
    public final int getMinWidth() {
        int i = this.minWidth;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final int getPreferredHeight(int i) {
        int i2 = this.minHeight;
        if (i2 < 0) {
            return 0;
        }
        return i2;
    }

    @Override
    public final int getMinHeight() {
        int i = this.minHeight;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final void setSize(int i, int i2) {
        this.y = i;
        this.z = i2;
        this.width = i;
        this.height = i2;
        Content content = this.child;
        if (content != null) {
            content.setBounds(0, 0, i, i2);
        }
    }

    @Override
    public final Content getContent() {
        return this.child;
    }

    @Override
    public final ThrowingStub getLayoutRoot() {
        return (ThrowingStub) this.tree;
    }

    @Override
    public final void onLayout(ThemeFactory colors) {
        ThemeProvider entry = (ThemeProvider) colors.lookup(ThrowingStub.EMPTY);
        applyLayout(colors, new ThrowingStub());
    }
}
