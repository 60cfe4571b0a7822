/*
 * Measures and paints one option cell for its TileMap owner. layout must run first to bind cell,
 * because test, both size methods and paint all read it. Each size starts from the first normal
 * tile's size, grows to fit the icon and text plus the owner's padding, and then rises to the
 * owner's minimum if that is larger. paint picks a background tile and per-state offsets from the
 * cell's mode, pressed flag and enabled state. It restarts its animation clock whenever any of
 * those three change, then places the icon and text according to the owner's alignment.
 */
package unnamed;

public final class CellLayout2 implements IntPairPredicate {

    /**
     * The owner supplies the font, the alignment, the padding, the gap, the minimum size and the
     * tile arrays that every measurement and paint reads.
     */
    public final TileMap owner;

    public CellLayout2(TileMap owner) {
        super();
        this.owner = owner;
    }

    /**
     * Bound by layout and null until then, so every other method fails if it is called before
     * layout.
     */
    public CellState cell;

    /**
     * The mode, pressed flag and style last seen by paint. When any of them differs from the
     * cell's current value, paint resets lastTime.
     */
    public ActionMode lastState;
    public boolean lastHighlighted;
    public Enabled lastStyle;
    /**
     * The time of the last state change. paint passes g.getTime() - lastTime as the animation
     * time, so tile animations restart from 0 after each change.
     */
    public long lastTime;

    @Override
    public boolean test(int x, int y) {
        // Hit test in the cell's own coordinates. It accepts x in 0..width-1 and y in 0..height-1;
        // for example, with width 10, x = 10 is rejected.
        if (x < 0 || y < 0 || x >= cell.width || y >= cell.height) {
            return false;
        }
        return true;
    }

    @Override
    public int columnWidth(int constraint) {
        // The constraint is ignored; the width never depends on it.
        return columnCount();
    }

    @Override
    public int rowCount() {
        TileMap owner = this.owner;
        TextMeasurer font = owner.font;
        LabelPosition pos = owner.align;
        Insets2 border = owner.optionPadding;
        // The height of the first normal tile is the floor. Content height is the larger of icon
        // and label height, plus the top and bottom insets. Example: icon 16, label 20, insets 2
        // and 2 give 24. owner.optionMinimum.y can still raise the result.
        int sx = owner.views[0].getHeight();
        int height = sx;
        CellState cell = this.cell;
        Drawable icon = cell.icon;
        CharSequence text = cell.text;
        if (icon != null) {
            if (text != null) {
                // Ordinals 0 to 5 place the icon beside the text, so the content height is the
                // taller of the two. Ordinals 6, 7 and any other value report an error through
                // Errors.throwMessage and return 0, even though paint can draw 6 and 7.
                switch (pos.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        int iconHeight = icon.getHeight();
                        // measureLength gives the text's height here, while columnCount uses
                        // countWords for the text's width.
                        int labelHeight = font.measureLength(text);
                        int inner = iconHeight <= labelHeight ? labelHeight : iconHeight;
                        int total = border.top + inner + border.bottom;
                        if (total > height) {
                            height = total;
                        }
                        break;
                    case 6:
                    case 7:
                        Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", pos));
                        return 0;
                    default:
                        Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", pos));
                        return 0;
                }
            } else {
                // Icon only: the height is top + icon + bottom, for example 2 + 16 + 2 = 20.
                // Against a 24-high tile, the result stays 24.
                int iconOnly = border.top + icon.getHeight() + border.bottom;
                if (iconOnly > height) {
                    height = iconOnly;
                }
            }
        } else if (text != null) {
            // Text only: the height is the padding plus the measured text, with no icon and no
            // gap.
            int textOnly = border.top + font.measureLength(text) + border.bottom;
            if (textOnly > height) {
                height = textOnly;
            }
        }
        // The minimum is applied last, so it overrides every content size. For example, a content
        // height of 24 with a minimum of 30 returns 30.
        int minH = owner.optionMinimum.y;
        if (minH > height) {
            return minH;
        }
        return height;
    }

    @Override
    public int rowHeight(int width) {
        // The width is ignored, so the height never wraps or changes with the space offered.
        return rowCount();
    }

    @Override
    public int columnCount() {
        TileMap owner = this.owner;
        TextMeasurer font = owner.font;
        LabelPosition pos = owner.align;
        Insets2 border = owner.optionPadding;
        // The width of the first normal tile is the floor. Icon plus text width is left + icon +
        // spacing + text width + right. Example: 2+16+4+50+2 = 74. owner.optionMinimum.x can still raise
        // the result.
        int sx = owner.views[0].getWidth();
        int width = sx;
        CellState cell = this.cell;
        Drawable icon = cell.icon;
        CharSequence text = cell.text;
        if (icon != null) {
            if (text != null) {
                // The same alignment split as rowCount: ordinals 0 to 5 are side by side, and the
                // rest report an error and return 0.
                switch (pos.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // textW is the x where the text begins, after the left padding, the icon
                        // and the gap. total then adds the text width and the right padding.
                        int textW = border.left + icon.getWidth() + owner.optionGapping.value;
                        int total = textW + font.countWords(text) + border.right;
                        if (total > width) {
                            width = total;
                        }
                        break;
                    case 6:
                    case 7:
                        Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", pos));
                        return 0;
                    default:
                        Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", pos));
                        return 0;
                }
            } else {
                // With no text, no gap is added. For example, padding 2 on each side with a
                // 16-wide icon gives 20.
                int iconOnly = border.left + icon.getWidth() + border.right;
                if (iconOnly > width) {
                    width = iconOnly;
                }
            }
        } else if (text != null) {
            int textOnly = border.left + font.countWords(text) + border.right;
            if (textOnly > width) {
                width = textOnly;
            }
        }
        // As in rowCount, the owner's minimum width overrides the measured width.
        int minW = owner.optionMinimum.x;
        if (minW > width) {
            return minW;
        }
        return width;
    }

    @Override
    public void paint(DrawSurface g) {
        TileMap owner = this.owner;
        // sizes and offsets hold two entries per state: index stateIdx*2 for a normal cell and
        // stateIdx*2+1 for a highlighted one. Slots 12 and 13 serve the disabled cell.
        BoxSize[] sizes = owner.offsets;
        int[] offsets = owner.colors;
        LabelPosition pos = owner.align;
        IntOption gap = owner.optionGapping;
        Insets2 border = owner.optionPadding;
        ActionMode cellMode = cell.mode;
        // Each of the three checks stamps lastTime when its value changes, so a change in the
        // mode, the pressed flag or the style restarts dt at 0.
        if (cellMode != lastState) {
            lastState = cellMode;
            lastTime = g.getTime();
        }
        boolean cellPressed = cell.pressed;
        if (cellPressed != lastHighlighted) {
            lastHighlighted = cellPressed;
            lastTime = g.getTime();
        }
        Enabled cellStyle = cell.state;
        if (cellStyle != lastStyle) {
            lastStyle = cellStyle;
            lastTime = g.getTime();
        }
        int pressedOffset = 0;
        if (lastHighlighted) {
            // A pressed cell uses a second block of states, offset by the number of modes in
            // ScrollMode3.ALL_MODES. For example, with 3 modes, a pressed cell in mode ordinal 1
            // gets stateIdx 4.
            pressedOffset = ScrollMode3.ALL_MODES.length;
        }
        int stateIdx = pressedOffset;
        stateIdx += lastState.ordinal();
        int w = cell.width;
        int h = cell.height;
        long dt = g.getTime() - lastTime;
        int bgOffset;
        int bgX;
        int bgY;
        // lastStyle was just synced to cell.state, so the disabled test and the highlighted test
        // below read the same value.
        if (lastStyle != Enabled.DISABLED) {
            if (cell.state == Enabled.ENABLED_HIGHLIGHTED) {
                owner.altViews[stateIdx].drawTiled(g, 0, 0, w, h, dt);
                bgOffset = offsets[stateIdx * 2 + 1];
                bgX = sizes[stateIdx * 2 + 1].x;
                bgY = sizes[stateIdx * 2 + 1].y;
            } else {
                owner.views[stateIdx].drawTiled(g, 0, 0, w, h, dt);
                bgOffset = offsets[stateIdx * 2];
                bgX = sizes[stateIdx * 2].x;
                bgY = sizes[stateIdx * 2].y;
            }
        } else {
            // A disabled cell ignores its mode. It draws defaultViews[1] and uses slot 13 when
            // pressed, and defaultViews[0] with slot 12 otherwise.
            owner.defaultViews[lastHighlighted ? 1 : 0].drawTiled(g, 0, 0, w, h, dt);
            int disabledSlot;
            if (lastHighlighted) {
                disabledSlot = 13;
            } else {
                disabledSlot = 12;
            }
            bgOffset = offsets[disabledSlot];
            bgX = sizes[disabledSlot].x;
            bgY = sizes[disabledSlot].y;
        }
        Drawable icon;
        // For an enabled cell, PUSH mode swaps the icons when a pressedIcon exists. A pressed cell
        // shows the normal icon, and an unpressed cell shows pressedIcon. A disabled cell always
        // takes pressedIcon; if that is null, the cell is painted as text only.
        if (lastStyle != Enabled.DISABLED) {
            CellState state = cell;
            if (state.pressed && state.pressedIcon != null) {
                icon = state.pressedIcon;
                if (lastState == ActionMode.PUSH) {
                    icon = state.icon;
                }
            } else if (lastState == ActionMode.PUSH && state.pressedIcon != null) {
                icon = state.pressedIcon;
            } else {
                icon = state.icon;
            }
        } else {
            icon = cell.pressedIcon;
        }
        CharSequence text = cell.text;
        int availX = border.left;
        int availY = border.top;
        // This is the area inside the padding. For example, w 74 with left and right padding of 2
        // gives availW 70 starting at x 2; bgX and bgY then shift both the icon and the text.
        int availW = w - (border.right + border.left);
        int availH = h - (border.top + border.bottom);
        if (icon != null) {
            if (text != null) {
                switch (pos.ordinal()) {
                    case 0: {
                        // Ordinals 0 to 2 put the icon at the left edge. The text starts after the
                        // icon and the gap, and its width shrinks by the same amount. Its
                        // horizontal fit is POPULAR, CENTRED or POPULAR_OPPOSITE for 0, 1 and 2.
                        icon.paintAtTime(g, bgX + availX, UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        TextMeasurer font = owner.font;
                        int textX = availX + bgX;
                        font.drawPlainLine(g, text, bgOffset, textX + icon.getWidth() + gap.value, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.POPULAR, FitMode.CENTRED);
                    }
                    break;
                    case 1: {
                        icon.paintAtTime(g, bgX + availX, UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, availX + bgX + icon.getWidth() + gap.value, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.CENTRED, FitMode.CENTRED);
                    }
                    break;
                    case 2: {
                        icon.paintAtTime(g, bgX + availX, UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, availX + bgX + icon.getWidth() + gap.value, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
                    }
                    break;
                    case 3: {
                        // Ordinals 3 to 5 put the icon at the right edge, at left + availW - icon
                        // width. The text starts at the left padding, with the icon and gap taken
                        // off its width.
                        icon.paintAtTime(g, border.left + bgX + availW - icon.getWidth(), UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, bgX + border.left, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.POPULAR, FitMode.CENTRED);
                    }
                    break;
                    case 4: {
                        icon.paintAtTime(g, border.left + bgX + availW - icon.getWidth(), UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, bgX + border.left, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.CENTRED, FitMode.CENTRED);
                    }
                    break;
                    case 5: {
                        icon.paintAtTime(g, border.left + bgX + availW - icon.getWidth(), UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, bgX + border.left, bgY + availY, availW - icon.getWidth() - gap.value, availH, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
                    }
                    break;
                    case 6: {
                        // Ordinal 6 centres the icon horizontally at the top and places the text
                        // below the icon and the gap. For example, availW 70 with a 16-wide icon
                        // puts the icon 27 in from availX.
                        int iconX = availX + bgX;
                        iconX += (availW - icon.getWidth()) / 2;
                        icon.paintAtTime(g, iconX, availY + bgY, dt);
                        owner.font.drawPlainLine(g, text, bgOffset, availX + bgX, availY + bgY + icon.getHeight() + gap.value, availW, availH - icon.getHeight() - gap.value, FitMode.CENTRED, FitMode.CENTRED);
                    }
                    break;
                    case 7: {
                        int iconX = availX + bgX;
                        iconX += (availW - icon.getWidth()) / 2;
                        // Ordinal 7 puts the icon at the bottom of the inner area and the text in
                        // the space above it.
                        icon.paintAtTime(g, iconX, availY + bgY + availH - icon.getHeight(), dt);
                        owner.font.drawPlainLine(g, text, bgOffset, availX + bgX, availY + bgY, availW, availH - icon.getHeight() - gap.value, FitMode.CENTRED, FitMode.CENTRED);
                    }
                    break;
                    default: {
                        // An unknown alignment only logs a warning here, so the background is
                        // drawn but no icon or text.
                        UiFactory.logWarning("Alignment not implemented: " + pos);
                    }
                    break;
                }
            } else {
                // An icon with no text is centred horizontally in the inner area.
                int iconX = availX + bgX;
                iconX += (availW - icon.getWidth()) / 2;
                icon.paintAtTime(g, iconX, UiUtils.offsetDivide(icon, availH, 2, availY + bgY), dt);
            }
        } else if (text != null) {
            // Text alone uses POPULAR for 0 and 3, POPULAR_OPPOSITE for 2 and 5, and CENTRED for
            // 1, 4, 6 and 7.
            switch (pos.ordinal()) {
                case 0:
                case 3: {
                    owner.font.drawPlainLine(g, text, bgOffset, availX + bgX, availY + bgY, availW, availH, FitMode.POPULAR, FitMode.CENTRED);
                }
                break;
                case 1:
                case 4:
                case 6:
                case 7: {
                    owner.font.drawPlainLine(g, text, bgOffset, availX + bgX, availY + bgY, availW, availH, FitMode.CENTRED, FitMode.CENTRED);
                }
                break;
                case 2:
                case 5: {
                    owner.font.drawPlainLine(g, text, bgOffset, availX + bgX, bgY + availY, availW, availH, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
                }
                break;
                default: {
                    UiFactory.logWarning("Alignment not implemented: " + pos);
                }
                break;
            }
        }
    }

    @Override
    public void layoutCell(DrawSurface g) {
    }

    @Override
    public void layout(TextLayout2 view) {
        // A view that is not a CellState throws ClassCastException. The last* fields are not reset
        // here, so after rebinding, the first paint compares the new cell against the previous
        // cell's state.
        cell = (CellState) view;
    }
}
