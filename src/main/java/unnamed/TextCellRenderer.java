/*
 * Renders the text of an ExpandableText cell, which layout() binds and which must be set first.
 * The size methods measure the model's text with the TextMeasurer and add the margins. paint keeps
 * the palette cursor in step with the press state and re-fits single-line text to the width
 * through a cache. It then picks one of seven state colours and draws the text through the
 * callback sequence. lastText, lastWidth and lastHeight skip the fitting step when nothing has
 * changed.
 */
package unnamed;

public final class TextCellRenderer implements IntPairPredicate {
    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);
    public final Insets2 margins;
    public final Position palette;
    public final TextMeasurer painter;
    public final FitMode background;
    public final FitMode border;
    public final NullEffect sizeCache;
    public final SwitchableCharSequence callback;
    public final int[] stateColors;
    public ExpandableText model;
    public ActionMode lastState;
    public MouseInput lastHolder;
    public CharSequence lastText;
    public int lastWidth;
    public int lastHeight;
    public CharSequence wrappedText;
    public BinaryReader wrapCache;

    public TextCellRenderer(final FooterBlockProvider builder) {
        this.sizeCache = new NullEffect();
        this.callback = new SwitchableCharSequence(this, (byte) 1);
        // Slots 0 to 5 hold a plain and a highlighted colour for each of the three ActionMode
        // ordinals (normal, hover, pressed); slot 6 holds the disabled colour.
        this.stateColors = new int[7];
        this.lastHolder = null;
        // These MIN_VALUE sentinels make the first paint always see a changed size and compute
        // wrappedText.
        this.lastWidth = Integer.MIN_VALUE;
        this.lastHeight = Integer.MIN_VALUE;
        this.margins = builder.margins;
        this.palette = builder.palette;
        this.painter = builder.painter;
        (this.stateColors)[0] = builder.normalColor;
        (this.stateColors)[1] = builder.normalHighlightColor;
        (this.stateColors)[2] = builder.hoverColor;
        (this.stateColors)[3] = builder.hoverHighlightColor;
        (this.stateColors)[4] = builder.pressedColor;
        (this.stateColors)[5] = builder.pressedHighlightColor;
        (this.stateColors)[6] = builder.disabledColor;
        this.background = builder.background;
        this.border = builder.border;
    }

    /**
     * Only slots 0 and 2 change; the highlighted, pressed and disabled colours keep the builder's
     * values. For example, 1.2 times a channel of 100 gives 120 for hover.
     */
    public final TextCellRenderer setAccentColor(final int color) {
        this.stateColors[0] = color;
        this.stateColors[2] = GameUtils.scaleColor(1.2f, 1.2f, 1.2f, 1.0f, color);
        // Returned so that a new block can be tinted where it is passed on.
        return this;
    }

    /** Same as {@link #setAccentColor}: normal color and its brightened hover color. */
    public final void setColor(final int color) {
        this.setAccentColor(color);
    }

    /**
     * The hit area is the model's bounds, from 0 up to width and height exclusive.
     */
    @Override
    public final boolean test(final int x, final int y) {
        return x >= 0 && y >= 0 && x < this.model.width && y < this.model.height;
    }

    /**
     * Width for a given height: the top and bottom margins are removed from parent, the measurer's
     * widthForHeight is asked, and the left and right margins are added; null text gives 0.
     */
    @Override
    public final int columnWidth(final int parent) {
        final CharSequence text = this.model.text;
        if (text != null) {
            final Insets2 margins = this.margins;
            final TextMeasurer painter = this.painter;
            final int left = margins.left;
            final int inner = parent - this.margins.top;
            final Insets2 margins2 = this.margins;
            return painter.widthForHeight(inner - margins2.bottom, text) + left + margins2.right;
        } else
            return 0;
    }

    /**
     * The preferred height is the text height plus the top and bottom margins; null text gives 0,
     * as in each size method here.
     */
    @Override
    public final int rowCount() {
        final CharSequence text = this.model.text;
        if (text != null) {
            final Insets2 margins = this.margins;
            final TextMeasurer painter = this.painter;
            final int top = margins.top;
            final Insets2 margins2 = this.margins;
            return painter.preferredHeight(text) + top + margins2.bottom;
        } else
            return 0;
    }

    /**
     * Height for a given width: the left and right margins are removed from parent, the measurer's
     * indexOfFromOffset result for that width is taken, and the top and bottom margins are added.
     */
    @Override
    public final int rowHeight(final int parent) {
        final CharSequence text = this.model.text;
        if (text != null) {
            final Insets2 margins = this.margins;
            final TextMeasurer painter = this.painter;
            final int top = margins.top;
            final int inner = parent - this.margins.left;
            final Insets2 margins2 = this.margins;
            return painter.indexOfFromOffset(inner - margins2.right, text) + top + margins2.bottom;
        } else
            return 0;
    }

    @Override
    public final int columnCount() {
        final CharSequence text = this.model.text;
        if (text != null) {
            final Insets2 margins = this.margins;
            final TextMeasurer painter = this.painter;
            final int left = margins.left;
            final Insets2 margins2 = this.margins;
            return painter.preferredWidth(text) + left + margins2.right;
        } else
            return 0;
    }

    @Override
    public final void paint(final DrawSurface batch) {
        final ExpandableText model = this.model;
        final int width = model.width;
        final int height = model.height;
        final ActionMode state = model.state;
        final ActionMode lastState = this.lastState;
        // The first paint (lastState null) only records the state. Entering NORM pops the cursor
        // if one was pushed, and leaving NORM pushes it once; lastHolder keeps each push matched
        // by at most one pop.
        if (state != lastState) {
            if (lastState != null) {
                final MouseInput mouse = model.getHost().mouseInput;
                if (mouse != null) {
                    if (this.model.state == PressState.NORM) {
                        if (this.lastHolder != null) {
                            mouse.popCursor(this.palette);
                            this.lastHolder = null;
                        }
                    } else if (this.lastState == PressState.NORM) {
                        if (this.lastHolder == null) {
                            mouse.pushCursor2(this.palette);
                            this.lastHolder = mouse;
                        }
                    }
                }
            }
            this.lastState = this.model.state;
        }
        final CharSequence text = this.model.text;
        // Text is compared by reference, so a new CharSequence with the same characters still
        // triggers a re-fit.
        if (text != this.lastText || width != this.lastWidth || height != this.lastHeight) {
            this.lastText = text;
            this.lastWidth = width;
            this.lastHeight = height;
            final TextMeasurer painter = this.painter;
            // a single line is fitted to the width, the result is cached
            if (height <= painter.lineHeight()) {
                BinaryReader wrapCache;
                if ((wrapCache = this.wrapCache) == null) {
                    wrapCache = (this.wrapCache = new BinaryReader());
                }
                if (text != null) {
                    // The cache holds one entry keyed by text reference and width, so fitToWidth
                    // runs again only when either of them changes.
                    if (text != wrapCache.key || width != wrapCache.intKey) {
                        wrapCache.key = text;
                        wrapCache.value = TextLayoutUtils.fitToWidth(painter, text, width);
                        wrapCache.intKey = width;
                    }
                    this.wrappedText = (CharSequence)(this.wrapCache.value);
                } else {
                    this.wrappedText = null;
                }
            } else {
                // Cells taller than one line use the text as it is, without fitting.
                this.wrappedText = text;
            }
        }
        if (text != null) {
            final Enabled enabledState = this.model.enabledState;
            int color;
            if (enabledState != Enabled.DISABLED) {
                final Enabled enabled_HIGHLIGHTED = Enabled.ENABLED_HIGHLIGHTED;
                final int ordinal = this.model.state.ordinal();
                final int[] stateColors = this.stateColors;
                int index;
                // For example, hover has ordinal 1, so a highlighted hover uses index 3
                // (hoverHighlightColor) and a plain hover uses index 2; disabled always uses index
                // 6.
                if (enabledState == enabled_HIGHLIGHTED) {
                    index = ordinal * 2 + 1;
                } else {
                    index = ordinal * 2;
                }
                color = stateColors[index];
            } else {
                color = this.stateColors[6];
            }
            final TextMeasurer painter2 = this.painter;
            final SwitchableCharSequence callback = this.callback;
            final Insets2 margins = this.margins;
            final int left = margins.left;
            final int innerWidth = width - this.margins.left;
            final Insets2 margins2 = this.margins;
            // The text rectangle is inset by the margins: a width of 100 with left and right
            // margins of 4 leaves 92, and the height is reduced by top and bottom in the same way.
            painter2.drawPlainLine(batch, callback, color, left, margins.top, innerWidth - margins2.right, height - margins2.top - margins2.bottom, this.background, this.border);
        }
    }

    @Override
    public final void layoutCell(final DrawSurface batch) {
    }

    @Override
    public final void layout(final TextLayout2 buildListener) {
        this.model = (ExpandableText) buildListener;
    }
}
