package unnamed;

/**
 * The look of a step button of a page navigator (RollController), drawn from the navigator's
 * style (ChartLayout): the button's position in the bar (its mode, LL, LC, LR, RL, RC, RR) picks
 * its padding, least size, alignment and views; its state (normal, rollover, pressed, each with
 * and without focus, or disabled) picks the view, the text colour and the text offset.
 */
public final class BoxRenderer implements IntPairPredicate {
    public final ChartLayout owner;
    public RollController button;

    public BoxRenderer(ChartLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void layout(TextLayout2 host) {
        this.button = (RollController) host;
    }

    /** The state index of ChartLayout's colours and offsets: normal 0, rollover 2, pressed 4, one more with focus; disabled 6. */
    public final int stateIndex() {
        if (button.enabledState == Enabled.DISABLED) {
            return 6;
        }
        int index = button.state.ordinal() * 2;
        return button.focused ? index + 1 : index;
    }

    /** The view of the button's position in the given state. */
    public final Drawable viewFor(int position, int state) {
        if (state < 3) {
            return owner.viewGrid[position][state];
        }
        if (state < 6) {
            return owner.altViewGrid[position][state - 3];
        }
        return owner.labelViews[position];
    }

    public final CharSequence text() {
        String label = this.button.label;
        return label != null ? label : "";
    }

    /** Preferred width: the text and the position's padding, at least the normal view and the position's least width. */
    @Override
    public final int columnCount() {
        int position = this.button.mode;
        Insets2 padding = owner.paddings[position];
        int result = owner.buttonFont.textWidth(text()) + padding.left + padding.right;
        Drawable view = viewFor(position, 0);
        if (view != null && view.getWidth() > result) {
            result = view.getWidth();
        }
        return Math.max(result, owner.minimums[position].width);
    }

    @Override
    public final int rowCount() {
        int position = this.button.mode;
        Insets2 padding = owner.paddings[position];
        int result = owner.buttonFont.textHeight(text()) + padding.top + padding.bottom;
        Drawable view = viewFor(position, 0);
        if (view != null && view.getHeight() > result) {
            result = view.getHeight();
        }
        return Math.max(result, owner.minimums[position].height);
    }

    /** The size does not depend on the space offered. */
    @Override
    public final int columnWidth(int height) {
        return columnCount();
    }

    @Override
    public final int rowHeight(int width) {
        return rowCount();
    }

    @Override
    public final boolean test(int x, int y) {
        return x >= 0 && y >= 0 && x < button.width && y < button.height;
    }

    @Override
    public final void paint(DrawSurface surface) {
        RollController b = this.button;
        int position = b.mode;
        int state = stateIndex();
        long time = surface.currentTime();
        Drawable view = viewFor(position, state);
        if (view != null) {
            view.draw(surface, 0, 0, b.width, b.height, time);
        }
        Insets2 padding = owner.paddings[position];
        BoxSize offset = owner.offsets[state];
        int x = padding.left + offset.width;
        int y = padding.top + offset.height;
        int w = b.width - padding.left - padding.right;
        int h = b.height - padding.top - padding.bottom;
        FitMode justifyX;
        // Text at the left for the L positions' alignments, at the right for the R ones, else centred.
        switch (owner.alignments[position].ordinal()) {
            case 0:
            case 3:
                justifyX = FitMode.POPULAR;
                break;
            case 2:
            case 5:
                justifyX = FitMode.POPULAR_OPPOSITE;
                break;
            default:
                justifyX = FitMode.CENTRED;
                break;
        }
        owner.buttonFont.drawText(surface, text(), owner.fontColors[state], x, y, w, h, justifyX, FitMode.CENTRED);
    }

    /** The button draws everything in the first pass. */
    @Override
    public final void layoutCell(DrawSurface surface) {
    }
}
