/*
 * Sizes and paints a toggle-like box for the ButtonDragTracker that layout supplies, using the
 * per-phase drawables, paddings, minimum sizes, alignments and font of its PopupStyles owner. Each
 * size is the largest of the base drawable, the label plus padding, and the phase minimum. paint
 * watches drag mode, the blocked flag and the enabled state, and restarts an animation clock when
 * any of them changes. It then picks a background and text piece, re-wraps the label only when the
 * text or inner width changes, and draws the label justified by the phase's alignment. layout must
 * run first, since every other method reads model.
 */
package unnamed;

public final class ToggleBoxRenderer implements IntPairPredicate {
    public final PopupStyles owner;
    public ButtonDragTracker model; // set in layout(); may be null until then.
    /**
     * previousState, lastFlag and pendingState hold the values seen at the last paint; stateTime
     * is the frame time of the latest change among them.
     */
    public TransitionMode previousState;
    public CharSequence cachedText;
    public CharSequence lastText;
    public int lastWidth;
    public boolean lastFlag;
    public Enabled pendingState;
    public long stateTime;

    public ToggleBoxRenderer(PopupStyles owner) {
        super();
        this.owner = owner;
        cachedText = null;
        lastText = null;
        // 0x8000_0000 is Integer.MIN_VALUE, so the first paint wraps even when the label is null
        // and already equals lastText.
        lastWidth = 0x8000_0000;
    }

    @Override
    public final boolean test(int x, int y) {
        // hit test: inside the current measured box
        if (x < 0 || y < 0) return false;
        // The test is half-open: x must lie in 0 to width - 1 and y in 0 to height - 1.
        return x < model.width && y < model.height;
    }

    @Override
    public final int columnWidth(int index) {
        return columnCount();
    }

    @Override
    public final int rowCount() {
        byte phase = model.phase;
        Drawable[][] variants = owner.viewGrid;
        Insets2[] paddings = owner.paddings;
        Drawable base = variants[phase][0];
        int height = base.getHeight();
        ButtonDragTracker m = model;
        CharSequence label = m.label;
        if (label != null) {
            int padH = paddings[phase].top + paddings[phase].bottom;
            // For example, a base height of 20 with a label measured at 14 plus 8 of padding gives
            // 22, and a minimum of 18 leaves 22.
            int labelH = owner.font.measureLength(label) + padH;
            if (labelH > height) height = labelH;
        }
        int minH = owner.sizes[phase].height;
        return (minH > height) ? minH : height;
    }

    @Override
    public final int columnCount() {
        byte phase = model.phase;
        Drawable[][] variants = owner.viewGrid;
        Insets2[] paddings = owner.paddings;
        Drawable base = variants[phase][0];
        int width = base.getWidth();
        ButtonDragTracker m = model;
        CharSequence label = m.label;
        if (label != null) {
            int padW = paddings[phase].left + paddings[phase].right;
            int labelW = owner.font.getWidth(label) + padW;
            if (labelW > width) width = labelW;
        }
        int minW = owner.sizes[phase].width;
        // The phase minimum can only enlarge the result; a minimum of 40 over a computed 30 gives
        // 40.
        return (minW > width) ? minW : width;
    }

    @Override
    public final int rowHeight(int index) {
        return rowCount();
    }

    @Override
    public final void paint(DrawSurface surface) {
        // 1) Restart the transition clock whenever drag mode, flag or enabled state changes.
        final TransitionMode mode = model.dragMode;
        if (mode != previousState) {
            previousState = mode;
            stateTime = surface.frameTime();
        }

        boolean flag = model.blocked;
        if (flag != lastFlag) {
            lastFlag = flag;
            stateTime = surface.frameTime();
        }

        Enabled enabled = model.enabledState;
        if (enabled != pendingState) {
            pendingState = enabled;
            stateTime = surface.frameTime();
        }

        // 2) Compute the variant index; flagged variants follow the unflagged ones.
        byte phase = model.phase;
        // Flagged variants follow all the unflagged ones; with 4 modes, a set flag and ordinal 1,
        // the index is 5.
        int variantIndex = (lastFlag ? ScrollMode3.ALL_MODES.length : 0) + previousState.ordinal();

        // 3) Paint background based on enabled state.
        ViewComponent myModelRef = model;
        final int boxW = myModelRef.width;
        final int boxH = myModelRef.height;

        long elapsed = surface.frameTime() - stateTime;
        final int CHECK_PIECE;
        final int boxX;
        final int boxY;

        // Disabled ignores the variant index: the background is iconGrid column 0 or 1 by flag,
        // and the text piece is slot 8 or slot 9.
        if (pendingState == Enabled.DISABLED) {
            // Disabled: background piece selected by flag
            owner.iconGrid
                    [phase]
                    [lastFlag ? 1 : 0]
                    .draw
                            (surface, 0, 0, boxW, boxH, elapsed);

            int checkVariant = (lastFlag ? 9 : 8);
            CHECK_PIECE = owner.lengths[checkVariant];
            int sizesA = owner.sizeRanges[checkVariant].offsetX;
            int sizesB = owner.sizeRanges[checkVariant].offsetY;
            boxX = sizesA;
            boxY = sizesB;

        } else if (pendingState == Enabled.ENABLED_HIGHLIGHTED) {
            // Enabled + highlighted: highlight set, odd slots
            owner.overlayGrid[phase][variantIndex].draw
                    (surface, 0, 0, boxW, boxH, elapsed);
            // Each variant owns two text slots, standard at 2 × index and highlighted at 2 × index
            // + 1; variant 5 uses slots 10 and 11.
            int overlaySlot = variantIndex << 1;
            CHECK_PIECE = owner.lengths[overlaySlot + 1];
            int sizesA = owner.sizeRanges[overlaySlot + 1].offsetX;
            int sizesB = owner.sizeRanges[overlaySlot + 1].offsetY;
            boxX = sizesA;
            boxY = sizesB;

        } else {
            // Enabled: standard set, even slots
            owner.viewGrid[phase][variantIndex].draw
                    (surface, 0, 0, boxW, boxH, elapsed);
            int overlaySlot = variantIndex << 1;
            CHECK_PIECE = owner.lengths[overlaySlot];
            int sizesA = owner.sizeRanges[overlaySlot].offsetX;
            int sizesB = owner.sizeRanges[overlaySlot].offsetY;
            boxX = sizesA;
            boxY = sizesB;
        }

        Insets2[] padsA = owner.paddings;
        LabelPosition[] aligns = owner.alignments;
        Insets2[] padsB = owner.paddings;

        // 4) Compute text area inside label padding.
        Insets2 pad = padsA[phase];
        final int innerW = boxW - (pad.left + pad.right);
        final int innerH = boxH - (pad.top + pad.bottom);

        // 5) Re-wrap text if label/width changed.
        CharSequence labelSeq = model.label;
        // The label is compared by reference, so a new CharSequence with the same characters still
        // triggers a re-wrap.
        if (lastText != labelSeq || lastWidth != innerW) {
            lastText = labelSeq;
            lastWidth = innerW;
            cachedText = TextLayoutUtils.wrap(owner.font, labelSeq, innerW);
        }

        // With no wrapped text, only the background is painted.
        if (cachedText == null) {
            return;
        }

        // 6) Alignment-specific draw.
        switch (aligns[phase].ordinal()) {
            case 0, 3 -> {
                TextMeasurer font = owner.font;
                CharSequence seq = cachedText;
                Insets2 lpad = padsB[phase];
                // Text starts at the piece's offset plus the left and top padding and fills the
                // inner area.
                font.drawText(surface, seq, CHECK_PIECE, boxX + lpad.left, boxY + lpad.top, innerW, innerH, Justification.POPULAR, Justification.CENTRED);
            }
            case 1, 4, 6, 7 -> {
                TextMeasurer font = owner.font;
                CharSequence seq = cachedText;
                Insets2 lpad = padsB[phase];
                font.drawText(surface, seq, CHECK_PIECE, boxX + lpad.left, boxY + lpad.top, innerW, innerH, Justification.CENTRED, Justification.CENTRED);
            }
            case 2, 5 -> {
                TextMeasurer font = owner.font;
                CharSequence seq = cachedText;
                Insets2 lpad = padsB[phase];
                font.drawText(surface, seq, CHECK_PIECE, boxX + lpad.left, boxY + lpad.top, innerW, innerH, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
            }
            default -> {
                AppHelpers.logError("Alignment not implemented: " + aligns[phase]);
                return;
            }
        }
    }

    @Override
    public final void layoutCell(DrawSurface surface) {
    }

    @Override
    public final void layout(TextLayout2 layout) {
        model = (ButtonDragTracker) layout;
    }

}
