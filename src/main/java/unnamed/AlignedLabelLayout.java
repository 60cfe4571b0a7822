/*
 * Sizes, draws and hit-tests one cell made of a background frame, an optional icon and an optional
 * label, taking all of its styling from the owning ListModel: alignment, margins, spacing, text
 * measurer, per-state frame boxes and size limits. layout must run first, because it stores the
 * DropdownButton that every sizing, drawing and hit-test method reads. columnCount and rowCount
 * start from the size of the first suffix box, grow it to fit the icon and label plus margins,
 * then clamp it to the owner's minimum and maximum sizes. layoutCell watches for changes in the
 * model's state or enabled state, restarts the elapsed time it hands to the frame and icon on each
 * change, then places the icon and label by alignment.
 */
package unnamed;

public final class AlignedLabelLayout implements IntPairPredicate {

    /**
     * Supplies every style value; it is set once in the constructor and never replaced.
     */
    public final ListModel owner;
    /**
     * Null until layout is called; it is read by every sizing, drawing and hit-test method.
     */
    public DropdownButton model;

    /**
     * Holds view.getTime() from the last change of lastState or lastVisibility; layoutCell
     * subtracts it so the frame and icon get the time since that change.
     */
    public long stateStartTime;
    /**
     * Both fields start null, so the first layoutCell call always counts as a change and sets
     * stateStartTime.
     */
    public ActionMode lastState;
    public Enabled lastVisibility;

    /**
     * The width argument is ignored; the result is always rowCount's height.
     */
    @Override
    public final int rowHeight(int width) {
        return this.rowCount();
    }

    /**
     * model stays null here, so layout must be called before any sizing, drawing or hit test.
     */
    public AlignedLabelLayout(ListModel panel) {
        this.owner = panel;
    }

    /**
     * Plays the owner's borderColor, then sets the owner's limit to the negated horizontal scroll
     * of the model's content, which must be a ScrollContent for the cast; a scrollX of 40 gives
     * setLimit(-40).
     */
    public final void playAndShift() {
        final ListModel widget = this.owner;

        widget.borderColor.play();
        DropdownButton model = this.model;
        {
            widget.setLimit(-((ScrollContent) model.content).scrollX);
        }
    }

    /**
     * The width is margin.right plus margin.bottom around the wider of the icon and the label, and
     * is never below the width of suffixBoxes[0]. Example: a box width of 20, right 4, bottom 4, a
     * 16-wide icon and a label measuring 30 give 4 + max(16, 30) + 4 = 38, which is then clamped
     * between minSize.bonus and maxSize.bonus.
     */
    @Override
    public final int columnCount() {
        final ListModel owner = this.owner;

        final TextMeasurer measurer = owner.textMeasurer;
        final LabelPosition align = owner.alignment;
        final Insets2 m = owner.margin;
        int maxWidth = owner.suffixBoxes[0].getWidth();
        final DropdownButton layoutData = this.model;
        final Drawable icon = layoutData.normalIcon;
        final CharSequence label = layoutData.label;
        if (icon != null) {
            if (label == null) {
                final int minFinalWidth = m.right + icon.getWidth() + m.bottom;
                if (minFinalWidth > maxWidth)
                    maxWidth = minFinalWidth;
            }
            else {
                // With both an icon and a label, only the six TEXT_*_VIEW_* values have a width
                // rule, and that rule uses the larger of the two widths, not their sum.
                switch (align) {
                case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
                    final int width1 = icon.getWidth();
                    final int width2 = measurer.measureLength(label);
                    int maxOfWidths = width1 > width2 ? width1 : width2;
                    final int minFinalWidth = m.right + maxOfWidths + m.bottom;
                    if (minFinalWidth > maxWidth)
                        maxWidth = minFinalWidth;
                    break;
                // TEXT_T, TEXT_B and any other value go to the error call, and 0 is returned if
                // that call comes back.
                case TEXT_T: case TEXT_B:
                default:
                    UiUtils.throwMessageError(LayoutUtils.concat("Alignment not implemented: ", align));
                    return 0;
                }
            }
        }
        else if (label != null) {
            final int minFinalWidth = m.right + measurer.measureLength(label) + m.bottom;
            if (minFinalWidth > maxWidth)
                maxWidth = minFinalWidth;
        }
        // The minimum is applied first and the maximum last, so the maximum wins a conflict: with
        // minCap 50, maxCap 40 and a content width of 38, maxWidth becomes 50 and 40 is returned.
        final int maxCap = owner.maxSize.bonus;
        final int minCap = owner.minSize.bonus;
        if (minCap >= maxWidth)
            maxWidth = minCap;
        if (maxCap <= maxWidth)
            return maxCap;
        return maxWidth;
    }

    /**
     * The height argument is ignored.
     */
    @Override
    public final int columnWidth(int height) {
        return this.columnCount();
    }

    /**
     * The height mirrors columnCount but uses margin.left and margin.top, takes the label's share
     * from measurer.countWords, and clamps with the points fields of minSize and maxSize. Unlike
     * the width, the icon and label heights add up with the spacing between them: a base of 20,
     * left 3, top 3, icon 16, spacing 2 and countWords 12 give 3 + 16 + 2 + 12 + 3 = 36.
     */
    @Override
    public final int rowCount() {
        final ListModel owner = this.owner;

        final TextMeasurer measurer = owner.textMeasurer;
        final LabelPosition align = owner.alignment;
        final Insets2 m = owner.margin;
        int maxHeight = owner.suffixBoxes[0].getHeight();
        final DropdownButton layoutData = this.model;
        final Drawable icon = layoutData.normalIcon;
        final CharSequence label = layoutData.label;
        if (icon != null) {
            if (label == null) {
                final int minFinalHeight = m.left + icon.getHeight() + m.top;
                if (minFinalHeight > maxHeight)
                    maxHeight = minFinalHeight;
            }
            else {
                switch (align) {
                case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
                    final int minFinalHeight = m.left + icon.getHeight() + owner.spacing.value + measurer.countWords(label) + m.top;
                    if (minFinalHeight > maxHeight)
                        maxHeight = minFinalHeight;
                    break;
                // This is the same error path as in columnCount, returning 0 if the call comes
                // back.
                case TEXT_T: case TEXT_B:
                default:
                    UiUtils.throwMessageError(LayoutUtils.concat("Alignment not implemented: ", align));
                    return 0;
                }
            }
        }
        else if (label != null) {
            final int minFinalHeight = m.left + measurer.countWords(label) + m.top;
            if (minFinalHeight > maxHeight)
                maxHeight = minFinalHeight;
        }
        // The order is the same as for width: minimum first and maximum last, so the maximum wins
        // a conflict.
        final int maxCap = owner.maxSize.points;
        final int minCap = owner.minSize.points;
        if (minCap >= maxHeight)
            maxHeight = minCap;
        if (maxCap <= maxHeight)
            return maxCap;
        return maxHeight;
    }

    /**
     * Draws the frame for the current state, then the icon and label; when there is neither an
     * icon nor a label, only the frame is drawn.
     */
    @Override
    public final void layoutCell(DrawSurface view) {
        final ListModel owner = this.owner;

        final BoxSize[] extraSizes = owner.prefixMargins;
        final int[] maxWidth = owner.prefixSizes;
        final LabelPosition align = owner.alignment;
        final IntOption spacing = owner.spacing;
        final Insets2 margins = owner.margin;
        final TextMeasurer measurer = owner.textMeasurer;
        // A change in either the action state or the enabled state resets stateStartTime to now,
        // so the elapsed time passed to the frame and icon restarts at zero.
        final ActionMode currentState = this.model.state;
        if (currentState != lastState) {
            lastState = currentState;
            stateStartTime = view.getTime();
        }
        final Enabled currentVisibilityState = this.model.enabledState;
        if (currentVisibilityState != lastVisibility) {
            lastVisibility = currentVisibilityState;
            stateStartTime = view.getTime();
        }
        // The state ordinal indexes suffixBoxes, prefixSizes and prefixMargins, so these arrays
        // need one entry per ActionMode value.
        final int colorIndex = lastState.ordinal();

        final int width = this.model.width;
        final int height = this.model.height;

        int marginLeft;
        int marginRight;
        int left;
        int tabWidth;

        final long startTime = stateStartTime;
        final long time = view.getTime() - startTime;
        // Disabled cells use leadingBox and the fixed index 3 into prefixSizes and prefixMargins,
        // so those arrays need at least four entries whatever the state. Enabled cells use the
        // state's own suffix box and entries.
        if (lastVisibility == Enabled.DISABLED) {
            owner.leadingBox.drawFrame(view, 0, 0, width, height, time);

            // tabWidth is passed as drawPlainLine's third argument; a BoxSize's points move the
            // content right, and its bonus is added to the vertical offset.
            tabWidth = maxWidth[3];

            final BoxSize extraSize = extraSizes[3];
            marginLeft = extraSize.points;
            marginRight = extraSize.bonus;

            left = margins.left;
        }
        else {
            owner.suffixBoxes[colorIndex].drawFrame(view, 0, 0, width, height, time);

            tabWidth = maxWidth[colorIndex];

            final BoxSize extraSize = extraSizes[colorIndex];
            marginLeft = extraSize.points;
            marginRight = extraSize.bonus;

            left = margins.left;
        }
        // A disabled cell draws hoverIcon, an enabled one normalIcon.
        final Drawable icon = lastVisibility != Enabled.DISABLED ? this.model.normalIcon : this.model.hoverIcon;
        final CharSequence label = this.model.label;
        // Example: width 100 with margins.top 4 and left 4 gives remainingWidth 92; height 30 with
        // margins.right 3 and margins.bottom 3 gives innerHeight 24.
        final int remainingWidth = (width - (margins.top + left));
        final int innerHeight = height - (margins.right + margins.bottom);
        if (icon != null) {
            if (label == null) {
                // Icon only: it is centred across remainingWidth, with the icon's height used as
                // its extent, so remainingWidth 92 and an icon of 16 give x = left + marginLeft +
                // 38. The vertical position comes from offsetDivide on innerHeight with divisor 2
                // and offset marginRight + margins.right.
                icon.drawAt(view, left + marginLeft + (remainingWidth - icon.getHeight()) / 2, LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);
            }
            else {
                // _VIEW_L puts the icon at the left and the text after it plus spacing; _VIEW_R
                // puts the icon at the far right and the text at the left. In both cases the text
                // box is remainingWidth minus icon and spacing, for example 92 - 16 - 4 = 72.
                // TEXT_L, TEXT_C and TEXT_R choose POPULAR, CENTRED and POPULAR_OPPOSITE across,
                // and the vertical justification is always CENTRED.
                switch (align) {
                case TEXT_L_VIEW_L:
                    icon.drawAt(view, marginLeft + left, LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left + icon.getHeight() + spacing.value, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.POPULAR, Justification.CENTRED);
                    return;
                case TEXT_C_VIEW_L:
                    icon.drawAt(view, marginLeft + left, LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left + icon.getHeight() + spacing.value, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.CENTRED, Justification.CENTRED);
                    return;
                case TEXT_R_VIEW_L:
                    icon.drawAt(view, marginLeft + left, LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left + icon.getHeight() + spacing.value, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
                    return;
                case TEXT_L_VIEW_R:
                    // Example: remainingWidth 92 and an icon of 16 put the icon at left +
                    // marginLeft + 76.
                    icon.drawAt(view, left + marginLeft + remainingWidth - icon.getHeight(), LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.POPULAR, Justification.CENTRED);
                    return;
                case TEXT_C_VIEW_R:
                    icon.drawAt(view, left + marginLeft + remainingWidth - icon.getHeight(), LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.CENTRED, Justification.CENTRED);
                    return;
                case TEXT_R_VIEW_R:
                    icon.drawAt(view, left + marginLeft + remainingWidth - icon.getHeight(), LayoutUtils.offsetDivide(icon, innerHeight, 2, marginRight + margins.right), time);

                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth - icon.getHeight() - spacing.value, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
                    return;
                // Goes to the same error call and returns without drawing the icon or label.
                case TEXT_T: case TEXT_B:
                default:
                    UiUtils.throwMessageError(LayoutUtils.concat("Alignment not implemented: ", align));
                    return;
                }
            }
        }
        else {
            // Without an icon the label gets all of remainingWidth, so each _VIEW_L case draws the
            // same as its _VIEW_R counterpart.
            if (label != null) {
                switch (align) {
                case TEXT_L_VIEW_L:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.POPULAR, Justification.CENTRED);
                    return;
                case TEXT_C_VIEW_L:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
                    return;
                case TEXT_R_VIEW_L:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
                    return;
                case TEXT_L_VIEW_R:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.POPULAR, Justification.CENTRED);
                    return;
                case TEXT_C_VIEW_R:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
                    return;
                case TEXT_R_VIEW_R:
                    measurer.drawPlainLine(view, label, tabWidth, marginLeft + left, marginRight + margins.right, remainingWidth, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
                    return;
                // Reports the alignment through ErrorReports and returns, leaving only the frame
                // drawn.
                case TEXT_T: case TEXT_B:
                default:
                    ErrorReports.report(owner.alignment, "Alignment not implemented: ");
                    return;
                }
            }
        }
    }

    /**
     * All drawing for this cell is done in layoutCell.
     */
    @Override
    public final void paint(DrawSurface view) { }

    /**
     * The cast throws ClassCastException for a component that is not a DropdownButton.
     */
    @Override
    public final void layout(TextLayout2 component) {
        this.model = (DropdownButton)component;
    }

    /**
     * Bounds are inclusive at 0 and exclusive at width and height: with width 50, x 49 hits and x
     * 50 misses.
     */
    @Override
    public final boolean test(int x, int y) {
        if (x < 0 || y < 0)
            return false;
        if (x < this.model.width && y < this.model.height)
            return true;
        return false;
    }
}
