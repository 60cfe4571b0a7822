package unnamed;

/**
 * Wraps a single child inside the insets; the right padding is always held at 0, whatever the
 * insets report.
 */
public final class PaddedContainer extends LayoutPanel {
    public static final ActionRecorder DEFAULT_PADDING;
    public static final ActionRecorder EMPTY_PADDING;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public PaddingSource insets;

    static {
        DEFAULT_PADDING = new ActionRecorder(((byte) 13));
        EMPTY_PADDING = new ActionRecorder(((byte) 14));
    }

    public PaddedContainer(AlignedLayout layout, PaddingSource insets) {
        this(AppContext.theme.paddingStyle(), layout, insets);
    }

    public PaddedContainer(EmptyScrollModel container, Content child) {
        this(container, child, DEFAULT_PADDING);
    }

    /**
     * The form that the settings screen builds its list with, given the screen's panel style. The
     * container draws nothing of its own, as in the other forms (its style is the theme's padding
     * style, which paints nothing): it lies over the whole screen in the screen's stack, so a box
     * drawn over its bounds would cover the game. It keeps the child inside the padding, which
     * starts as the display's safe-area insets (DEFAULT_PADDING) until the screen sets its own
     * source (listener).
     */
    public PaddedContainer(PaintableBox panelStyle, Content child) {
        this(AppContext.theme.paddingStyle(), child);
    }

    public PaddedContainer(EmptyScrollModel container, Content child, PaddingSource insets) {
        super(container);
        this.paddingLeft = insets.getLeft();
        // The right padding is not taken from the insets.
        this.paddingRight = 0;
        this.paddingTop = insets.getTop();
        this.paddingBottom = insets.getBottom();
        this.insets = insets;
        super.setChild(child);
    }

    @Override
    public final EmptyScrollModel getContainer() {
        return (EmptyScrollModel) this.tree;
    }

    @Override
    public final Content getChild() {
        return this.child;
    }

    @Override
    public final int getPreferredWidth() {
        Content child = this.child;
        // A child that is missing or INVISIBLE_GONE takes up no space, so the size is 0.
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            int width = child.getPreferredWidth() + this.paddingLeft + this.paddingRight;
            // A negative result from negative insets is clamped to 0.
            if (width <= 0) {
                return 0;
            }

            return width;
        }

        return 0;
    }

    @Override
    public final int getWidthForHeight(int height) {
        Content child = this.child;
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            // The child is offered the height left after vertical padding, then horizontal padding
            // is added to its width.
            int width = child.getWidthForHeight(height - this.paddingTop - this.paddingBottom) + this.paddingLeft + this.paddingRight;
            if (width <= 0) {
                return 0;
            }

            return width;
        }

        return 0;
    }

    @Override
    public final int getPreferredHeight() {
        Content child = this.child;
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            int height = child.getPreferredHeight() + this.paddingTop + this.paddingBottom;
            if (height <= 0) {
                return 0;
            }

            return height;
        }

        return 0;
    }

    @Override
    public final int getHeightForWidth(int width) {
        Content child = this.child;
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            // The child is offered the width left after horizontal padding; the result is clamped
            // at 0.
            int height = child.getHeightForWidth(width - this.paddingLeft - this.paddingRight) + this.paddingTop + this.paddingBottom;
            if (height <= 0) {
                return 0;
            }

            return height;
        }

        return 0;
    }

    @Override
    public final void render(ThemeFactory theme) {
        this.applyStyle(theme, theme.paddingStyle());
    }

    /**
     * The insets under the name that a screen gives them by when it sets them after building the
     * container (the settings screen's list); update polls them in place of insets from then on.
     */
    public PaddingSource listener;

    /** The size as last set, which setBounds frames the child in. */
    public int boundsWidth;
    public int boundsHeight;

    /** A new size is kept as this panel's size and then frames the child inside the padding. */
    @Override
    public final void setSize(int width, int height) {
        super.setSize(width, height);
        setBounds(width, height);
    }

    @Override
    public final void setBounds(int width, int height) {
        this.boundsWidth = width;
        this.boundsHeight = height;
        Content child = this.child;
        if (child != null) {
            // The child's frame is the bounds minus padding and may come out negative if the
            // padding is larger than the bounds.
            child.setFrame(this.paddingLeft, this.paddingTop, width - this.paddingLeft - this.paddingRight, height - this.paddingTop - this.paddingBottom);
        }
    }

    @Override
    public final void update(Canvas canvas) {
        // Insets given under the listener name (set after the container was built) take the place
        // of the ones it was made with.
        if (this.listener != null) {
            this.insets = this.listener;
        }
        // Insets are polled each frame; layout is requested only when a value actually changed.
        int left = this.insets.getLeft();
        int top = this.insets.getTop();
        int bottom = this.insets.getBottom();
        // The right padding is always zero.
        if (left != this.paddingLeft || 0 != this.paddingRight || top != this.paddingTop || bottom != this.paddingBottom) {
            this.paddingLeft = left;
            this.paddingRight = 0;
            this.paddingTop = top;
            this.paddingBottom = bottom;
            this.requestLayout();
        }

        super.update(canvas);
    }
}
