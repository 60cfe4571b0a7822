/*
 * Lays out and paints the contents of a GroupLayoutItem for a DialogNode or ChildWidget source.
 * Every method switches on mode and repeats the same steps for each source type. layout must run
 * first: it stores the group in node, which the four measuring methods and paint read with no null
 * check. Each measure starts from the source's insets, adds one size per child while skipping
 * children of excluded types, and passes the total to MathUtil.clamp with the source's min and max
 * size. paint draws the message icon, rewraps the title only when its text or the node width
 * changes, and draws the cached result.
 */
package unnamed;

/**
 * Measures and paints a message (an optional icon plus wrapped text) inside a group node. The mode
 * byte picks the source type: 0 casts the source to DialogNode, and any other value casts it to
 * ChildWidget (an option panel's node, mode 1). The cast fails if the source does not match the mode.
 */
public final class TextBlockPainter implements Stoppable {
    /**
     * Wrapped title from TextLayoutUtils.fitToWidth, built in paint. It is null before the first
     * paint and whenever fitToWidth returns null, and paint then draws no text.
     */
    public CharSequence layoutText;
    /**
     * The title instance layoutText was built from. It is compared by reference, so an equal but
     * distinct CharSequence still triggers a rewrap.
     */
    public CharSequence lastText;
    /**
     * The node width layoutText was built for. It starts at Integer.MIN_VALUE, so the first paint
     * rewraps for any ordinary width.
     */
    public int lastWidth;
    /**
     * Set only by layout. Every measuring method and paint dereference it, so calling them before
     * layout throws NullPointerException.
     */
    public GroupLayoutItem node;
    /**
     * Read at the start of every method and never changed, so one painter always takes the same
     * branch.
     */
    public final byte mode;
    /**
     * Cast anew in each call according to mode; the constructor does not check that its type
     * matches.
     */
    public final AbstractBuilderNode source;

    /**
     * Starts with no cached layout, so the first paint computes one.
     */
    public TextBlockPainter(AbstractBuilderNode abstractBuilderNode, byte b) {
        this.mode = b;
        this.source = abstractBuilderNode;
        this.layoutText = null;
        this.lastText = null;
        this.lastWidth = Integer.MIN_VALUE;
    }

    /**
     * The painter of a builder node given under its base type (InteractiveWidget.painter); every
     * such node is an AbstractBuilderNode, the one class that extends InteractiveWidget.
     */
    public TextBlockPainter(InteractiveWidget node, byte b) {
        this((AbstractBuilderNode) node, b);
    }

    private final void prepareDraw(DrawSurface g2) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void finishDraw(DrawSurface g2) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Sums measureWidth(size) of the counted children onto the left and right insets. For example,
     * insets 4 and 6 with children measuring 30 and 50 give 90, which goes to MathUtil.clamp with
     * minSize.width and maxSize.width. An empty group yields just the insets, 10 here.
     */
    @Override
    public final int columnWidth(int size) {
        byte b = this.mode;
        AbstractBuilderNode source = this.source;
        int index = 0;
        switch (b) {
            case 0: {
                // In the DialogNode branch, both NoOpTextView and NoLayoutTextRun children are
                // left out of the sum.
                DialogNode dialog = (DialogNode) source;
                Insets2 insets = dialog.font;
                int total = insets.left + insets.right;
                while (true) {
                    GuiGroup group = this.node;
                    // The return inside this check is the loop's only exit; it comes once index
                    // reaches children.size.
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, dialog.minSize.width, dialog.maxSize.width);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView) && !(child instanceof NoLayoutTextRun)) {
                        total += child.measureWidth(size);
                    }
                    index++;
                }
            }
            default: {
                // The ChildWidget branch leaves out only NoOpTextView, so a NoLayoutTextRun child
                // is counted here, unlike in mode 0.
                ChildWidget popup = (ChildWidget) source;
                Insets2 insets = popup.font;
                int total = insets.left + insets.right;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, popup.minSize.width, popup.maxSize.width);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView)) {
                        total += child.measureWidth(size);
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Same pattern as columnWidth but vertical: top plus bottom insets plus each counted child's
     * preferredHeight(), which takes no size argument. The total is clamped against minSize.height
     * and maxSize.height.
     */
    @Override
    public final int rowCount() {
        byte b = this.mode;
        AbstractBuilderNode source = this.source;
        int index = 0;
        switch (b) {
            case 0: {
                DialogNode dialog = (DialogNode) source;
                Insets2 insets = dialog.font;
                int total = insets.top + insets.bottom;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, dialog.minSize.height, dialog.maxSize.height);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView) && !(child instanceof NoLayoutTextRun)) {
                        total = child.preferredHeight() + total;
                    }
                    index++;
                }
            }
            default: {
                ChildWidget popup = (ChildWidget) source;
                Insets2 insets = popup.font;
                int total = insets.top + insets.bottom;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, popup.minSize.height, popup.maxSize.height);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView)) {
                        total = child.preferredHeight() + total;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Vertical measure that takes a size: it adds measureHeight(size) for each counted child to
     * the top and bottom insets. For example, insets 2 and 2 with children of 12 and 18 give 34
     * before clamping.
     */
    @Override
    public final int rowHeight(int size) {
        byte b = this.mode;
        AbstractBuilderNode source = this.source;
        int index = 0;
        switch (b) {
            case 0: {
                DialogNode dialog = (DialogNode) source;
                Insets2 insets = dialog.font;
                int total = insets.top + insets.bottom;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, dialog.minSize.height, dialog.maxSize.height);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView) && !(child instanceof NoLayoutTextRun)) {
                        total += child.measureHeight(size);
                    }
                    index++;
                }
            }
            default: {
                ChildWidget popup = (ChildWidget) source;
                Insets2 insets = popup.font;
                int total = insets.top + insets.bottom;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, popup.minSize.height, popup.maxSize.height);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView)) {
                        total += child.measureHeight(size);
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Horizontal sum that uses preferredWidth() rather than measureWidth(size). It skips the same
     * child types as the other three measures for each mode.
     */
    @Override
    public final int columnCount() {
        byte b = this.mode;
        AbstractBuilderNode source = this.source;
        int index = 0;
        switch (b) {
            case 0: {
                DialogNode dialog = (DialogNode) source;
                Insets2 insets = dialog.font;
                int total = insets.left + insets.right;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, dialog.minSize.width, dialog.maxSize.width);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView) && !(child instanceof NoLayoutTextRun)) {
                        total = child.preferredWidth() + total;
                    }
                    index++;
                }
            }
            default: {
                ChildWidget popup = (ChildWidget) source;
                Insets2 insets = popup.font;
                int total = insets.left + insets.right;
                while (true) {
                    GuiGroup group = this.node;
                    if (index >= group.children.size) {
                        return MathUtil.clamp(total, popup.minSize.width, popup.maxSize.width);
                    }
                    Content child = group.getChild(index);
                    if (!(child instanceof NoOpTextView)) {
                        total = child.preferredWidth() + total;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Draws in two stages: the icon for the view's messageType when one is set, then the wrapped
     * title. An alignment ordinal outside 0 to 3 goes to ThrowHelper and returns, so nothing after
     * it is drawn, including the title when the icon placement is not handled.
     */
    @Override
    public final void paint(DrawSurface surface) {
        byte b = this.mode;
        AbstractBuilderNode source = this.source;
        switch (b) {
            case 0: {
                DialogNode dialog = (DialogNode) source;
                TextMeasurer measurer = dialog.measurer;
                CellPlacement placement = dialog.iconPlacement;
                MessageType messageType = dialog.view.messageType;
                if (messageType != null) {
                    // The messageType ordinal indexes dialog.icons, so that array needs an entry
                    // for each MessageType constant that can appear.
                    Drawable icon = dialog.icons[messageType.ordinal()];
                    long time = surface.getTime();
                    int iconWidth = icon.getWidth();
                    int iconHeight = icon.getHeight();
                    // Horizontal ordinal 0 offsets from the left by gapX, 1 centres then shifts by
                    // gapX, 2 aligns right and moves in by gapX, and 3 pins x to 0. Example with
                    // node width 200, icon width 40 and gapX 5: 5, then (200 - 40) / 2 + 5 = 85,
                    // then 200 - 40 - 5 = 155.
                    int horizontal = ((Alignment2) placement.horizontal).ordinal();
                    int iconX;
                    if (horizontal != 0) {
                        if (horizontal == 1) {
                            iconX = ((this.node.width - iconWidth) / 2) + placement.gapX;
                        } else if (horizontal == 2) {
                            iconX = (this.node.width - iconWidth) - placement.gapX;
                        } else if (horizontal != 3) {
                            ThrowHelper.throwWithPrefix((Alignment2) placement.horizontal, "Positioning not implemented: ");
                            return;
                        } else {
                            this.node.getClass();
                            iconX = 0;
                        }
                    } else {
                        iconX = placement.gapX;
                    }
                    // Vertical ordinals follow the same scheme with node height, icon height and
                    // gapY. For example, height 60, icon 20 and gapY 4 centre to (60 - 20) / 2 + 4
                    // = 24.
                    int vertical = ((VerticalAlign) placement.vertical).ordinal();
                    int iconY;
                    if (vertical != 0) {
                        if (vertical == 1) {
                            iconY = ((this.node.height - iconHeight) / 2) + placement.gapY;
                        } else if (vertical == 2) {
                            iconY = (this.node.height - iconHeight) - placement.gapY;
                        } else if (vertical != 3) {
                            ThrowHelper.throwWithPrefix((VerticalAlign) placement.vertical, "Positioning not implemented: ");
                            return;
                        } else {
                            this.node.getClass();
                            iconY = 0;
                        }
                    } else {
                        iconY = placement.gapY;
                    }
                    icon.draw(surface, iconX, iconY, time);
                }
                CharSequence previousText = this.lastText;
                CharSequence text = dialog.view.title;
                // Rewraps only when the title is a different instance or the node width changed;
                // otherwise each paint reuses layoutText. fitToWidth gets the node width minus
                // textMargin, for example 200 - 16 = 184.
                if (previousText != text || this.lastWidth != this.node.width) {
                    this.lastText = text;
                    this.lastWidth = this.node.width;
                    this.layoutText = TextLayoutUtils.fitToWidth(measurer, text, this.lastWidth - dialog.textMargin);
                }
                if (this.layoutText != null) {
                    // Text uses textPlacement when no icon is drawn and iconTextPlacement when one
                    // is.
                    if (messageType == null) {
                        placement = dialog.textPlacement;
                    } else {
                        placement = dialog.iconTextPlacement;
                    }
                    int textX = 0;
                    int textY = 0;
                    // The countWords result serves as the text box width, and getLineCount, read
                    // from the same measurer right after it, serves as the box height. Both feed
                    // the alignment below and drawPlainLine.
                    int countWords = measurer.countWords(this.layoutText);
                    int lineCount = measurer.getLineCount();
                    Alignment2 textHorizontal = (Alignment2) placement.horizontal;
                    VerticalAlign textVertical = (VerticalAlign) placement.vertical;
                    int gapY = placement.gapY;
                    int gapX = placement.gapX;
                    // Horizontal text alignment: 0 uses gapX, 1 uses Formatter.center, and 2
                    // right-aligns as node width minus box width minus gapX (200 - 120 - 5 = 75).
                    // Ordinal 3 keeps x at 0 but widens the box to the full node width.
                    int ordinal = textHorizontal.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            textX = Formatter.center(this.node.width, countWords, 2, gapX);
                        } else if (ordinal == 2) {
                            textX = (this.node.width - countWords) - gapX;
                        } else if (ordinal != 3) {
                            ThrowHelper.throwWithPrefix((Alignment2) placement.horizontal, "Positioning not implemented: ");
                            return;
                        } else {
                            countWords = this.node.width;
                        }
                    } else {
                        textX = gapX;
                    }
                    // Vertical alignment mirrors this with the node height, the line count value
                    // and gapY. Ordinal 3 keeps y at 0 and stretches the box to the node height.
                    int ordinal2 = textVertical.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            textY = Formatter.center(this.node.height, lineCount, 2, gapY);
                        } else if (ordinal2 == 2) {
                            textY = (this.node.height - lineCount) - gapY;
                        } else if (ordinal2 != 3) {
                            ThrowHelper.throwWithMessage(textVertical, "Positioning not implemented: ");
                            return;
                        } else {
                            lineCount = this.node.height;
                        }
                    } else {
                        textY = gapY;
                    }
                    // Draws the cached layout, not the raw title, in the computed box using
                    // dialog.textStyle.
                    dialog.measurer.drawPlainLine(surface, this.layoutText, dialog.textStyle, textX, textY, countWords, lineCount, FitMode.POPULAR, FitMode.POPULAR);
                    return;
                }
                return;
            }
            default: {
                // The ChildWidget branch takes the same steps but reads the message type and title
                // from popup.value instead of dialog.view.
                ChildWidget popup = (ChildWidget) source;
                TextMeasurer measurer = popup.measurer;
                CellPlacement placement = popup.iconPlacement;
                MessageType messageType = popup.value.messageType;
                if (messageType != null) {
                    Drawable icon = popup.icons[messageType.ordinal()];
                    long time = surface.getTime();
                    int iconWidth = icon.getWidth();
                    int iconHeight = icon.getHeight();
                    int horizontal = ((Alignment2) placement.horizontal).ordinal();
                    int iconX;
                    if (horizontal != 0) {
                        if (horizontal == 1) {
                            iconX = ((this.node.width - iconWidth) / 2) + placement.gapX;
                        } else if (horizontal == 2) {
                            iconX = (this.node.width - iconWidth) - placement.gapX;
                        } else if (horizontal != 3) {
                            ThrowHelper.throwWithPrefix((Alignment2) placement.horizontal, "Positioning not implemented: ");
                            return;
                        } else {
                            this.node.getClass();
                            iconX = 0;
                        }
                    } else {
                        iconX = placement.gapX;
                    }
                    int vertical = ((VerticalAlign) placement.vertical).ordinal();
                    int iconY;
                    if (vertical != 0) {
                        if (vertical == 1) {
                            iconY = ((this.node.height - iconHeight) / 2) + placement.gapY;
                        } else if (vertical == 2) {
                            iconY = (this.node.height - iconHeight) - placement.gapY;
                        } else if (vertical != 3) {
                            ThrowHelper.throwWithPrefix((VerticalAlign) placement.vertical, "Positioning not implemented: ");
                            return;
                        } else {
                            this.node.getClass();
                            iconY = 0;
                        }
                    } else {
                        iconY = placement.gapY;
                    }
                    icon.draw(surface, iconX, iconY, time);
                }
                CharSequence previousText = this.lastText;
                CharSequence text = popup.value.title;
                // The cache fields are shared by both branches, but a painter never changes mode,
                // so they only ever hold this branch's layout.
                if (previousText != text || this.lastWidth != this.node.width) {
                    this.lastText = text;
                    this.lastWidth = this.node.width;
                    this.layoutText = TextLayoutUtils.fitToWidth(measurer, text, this.lastWidth - popup.textMargin);
                }
                if (this.layoutText != null) {
                    if (messageType == null) {
                        placement = popup.textPlacement;
                    } else {
                        placement = popup.iconTextPlacement;
                    }
                    int textX = 0;
                    int textY = 0;
                    int countWords = measurer.countWords(this.layoutText);
                    int lineCount = measurer.getLineCount();
                    Alignment2 textHorizontal = (Alignment2) placement.horizontal;
                    VerticalAlign textVertical = (VerticalAlign) placement.vertical;
                    int gapY = placement.gapY;
                    int gapX = placement.gapX;
                    int ordinal = textHorizontal.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            textX = Formatter.center(this.node.width, countWords, 2, gapX);
                        } else if (ordinal == 2) {
                            textX = (this.node.width - countWords) - gapX;
                        } else if (ordinal != 3) {
                            ThrowHelper.throwWithPrefix((Alignment2) placement.horizontal, "Positioning not implemented: ");
                            return;
                        } else {
                            countWords = this.node.width;
                        }
                    } else {
                        textX = gapX;
                    }
                    int ordinal2 = textVertical.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            textY = Formatter.center(this.node.height, lineCount, 2, gapY);
                        } else if (ordinal2 == 2) {
                            textY = (this.node.height - lineCount) - gapY;
                        } else if (ordinal2 != 3) {
                            ThrowHelper.throwWithMessage(textVertical, "Positioning not implemented: ");
                            return;
                        } else {
                            lineCount = this.node.height;
                        }
                    } else {
                        textY = gapY;
                    }
                    popup.measurer.drawPlainLine(surface, this.layoutText, popup.textStyle, textX, textY, countWords, lineCount, FitMode.POPULAR, FitMode.POPULAR);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Has no effect in either mode; both switch arms return at once.
     */
    @Override
    public final void layoutCell(DrawSurface surface) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Both modes store g as the node. A TextLayout2 that is not a GroupLayoutItem throws
     * ClassCastException here. Calling layout again replaces the node but keeps layoutText, which
     * the next paint rebuilds only if the width or the title instance differs.
     */
    @Override
    public final void layout(TextLayout2 g) {
        switch (this.mode) {
            case 0:
                this.node = (GroupLayoutItem) g;
                return;
            default:
                this.node = (GroupLayoutItem) g;
                return;
        }
    }
}
