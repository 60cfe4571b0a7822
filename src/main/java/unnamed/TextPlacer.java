/*
 * Places and draws one text label in a framed box. The constructor copies padding, minimum size,
 * metrics, colour, justify modes, frame drawable and bounds from the theme's placer settings, and
 * layout records the text element to place. layoutCell measures the text and grows the box to at
 * least the minimum size. It then anchors the box on the bounds using the element's alignment and
 * margins, draws the frame, and draws the text centred inside the padding. The grid methods report
 * no rows or columns and paint draws nothing.
 */
package unnamed;

public final class TextPlacer implements NodeMarker {
    public final Insets2 padding;
    public final BoxSize margin;
    public final TextMeasurer metrics;
    public final int color;
    public final FitMode horizontalAlign;
    public final FitMode verticalAlign;
    public final Drawable font;
    public final CellPlacement bounds;
    public TextLayoutElement text;
    public final static ModeDispatcher2 LAYOUT_KEY = new ModeDispatcher2((byte) 16);

    public TextPlacer(ThemeFactory factory) {
        // The theme must supply PlacerSettings under this class's layout key, or the cast fails.
        PlacerSettings data = (PlacerSettings) factory.lookupProvider(LAYOUT_KEY);
        this.padding = data.padding;
        this.margin = data.margin;
        this.metrics = data.metrics;
        this.color = data.color;
        this.horizontalAlign = data.horizontalAlign;
        this.verticalAlign = data.verticalAlign;
        this.font = data.font;
        this.bounds = data.bounds;
    }

    @Override
    public final int columnCount() {
        return 0;
    }

    @Override
    public final int columnWidth(int columnIndex) {
        return 0;
    }

    @Override
    public final int rowCount() {
        return 0;
    }

    @Override
    public final int rowHeight(int rowIndex) {
        return 0;
    }

    @Override
    public final void paint(DrawSurface ctx) {
    }

    @Override
    public final void layoutCell(DrawSurface ctx) {
        FitMode hJustify;
        int yy;
        Insets2 pad = this.padding;
        int bRight = pad.bottom;
        int tPad = pad.top;
        int rPad = pad.right;
        int lPad = pad.left;

        // layout must have run first, since the text is read from the recorded element; a null
        // text draws nothing.
        CharSequence text = this.text.text;
        if (text != null) {
            TextMeasurer measurer = this.metrics;
            int strW = measurer.measureLength(text);
            int strH = measurer.getLineCount();
            BoxSize minSize = this.margin;

            // The box width is the padding plus the text width, but never below the minimum: left
            // 4 + text 50 + right 4 = 58 against a minimum of 80 gives 80.
            int posX = ((lPad + strW) + rPad >= minSize.width)
                    ? ((lPad + strW) + rPad)
                    : minSize.width;

            // Height works the same way, with the measurer's line count standing in for the text
            // height.
            int posY = ((tPad + strH + bRight) >= minSize.height)
                    ? ((tPad + strH + bRight))
                    : minSize.height;

            int hMod;
            // The element's horizontal alignment picks the anchor within its width: ordinal 0
            // gives 0, 1 half the width and 2 the full width, so width 120 at ordinal 1 gives 60.
            // Any other ordinal goes to ThrowHelper.
            switch (this.text.horizontalAlign.ordinal()) {
                case 0:
                    hMod = 0;
                    break;
                case 1:
                    hMod = this.text.width / 2;
                    break;
                case 2:
                    hMod = this.text.width;
                    break;
                default:
                    ThrowHelper.throwWithPrefix((Alignment2) this.bounds.horizontal, "Placing not implemented: ");
                    return;
            }

            // Centres the box on the bounds centre, shifted by the anchor offset and by the
            // element's horizontal margin.
            int bnds_xx = this.bounds.gapX + hMod - posX / 2 + this.text.horizontalMargin;
            // Only justify ordinal 9 is handled on either axis; any other value goes to
            // ThrowHelper with a "not implemented" message.
            hJustify = this.horizontalAlign;
            if (hJustify.ordinal() == 9) {
                switch (this.text.verticalAlign.ordinal()) {
                    case 0:
                        yy = 0;
                        break;
                    case 1:
                        yy = this.text.height / 2;
                        break;
                    case 2:
                        yy = this.text.height;
                        break;
                    default:
                        ThrowHelper.throwWithPrefix((VerticalAlign) this.bounds.vertical, "Placing not implemented: ");
                        return;
                }

                // The vertical position mirrors the horizontal one: gapY 100, anchor 20, box
                // height 40 and margin 0 give 100 + 20 - 20 + 0 = 100.
                int bnds_yy = this.bounds.gapY + yy - posY / 2 + this.text.verticalMargin;
                FitMode vjustify = this.verticalAlign;
                if (vjustify.ordinal() != 9) {
                    ThrowHelper.throwWithMessage(vjustify, "Justify not implemented: ");
                } else {
                    // The frame is drawn first, at the box position and size with the context's
                    // opacity, so the text lands on top of it.
                    this.font.drawFrame(ctx, bnds_xx, bnds_yy, posX, posY, ctx.opacity());
                    // The text is centred in the space inside the padding: box 80, left 4, right 4
                    // and text 50 give box x + 4 + (80 - 50 - 4 - 4) / 2 = box x + 15.
                    int textX = bnds_xx + lPad + (posX - strW - lPad - rPad) / 2;
                    int textY = bnds_yy + tPad + (posY - strH - tPad - bRight) / 2;
                    int col = this.color;
                    // The text is drawn with fixed POPULAR fit modes, not with the placer's own
                    // justify settings.
                    FitMode hJust = FitMode.POPULAR;
                    FitMode vJust = FitMode.POPULAR;
                    this.metrics.drawPlainLine(ctx, text, col, textX, textY, strW, strH, hJust, vJust);
                }
            } else {
                ThrowHelper.throwWithMessage(hJustify, "Justify not implemented: ");
            }
        }

    }

    @Override
    public final void layout(TextLayout2 host) {
        // Stores the host as the text element that layoutCell reads; the host must be a
        // TextLayoutElement.
        text = (TextLayoutElement) host;
    }
}
