/*
 * Lays out and paints an advice-style tooltip for a LabelWidget2, using frames, insets and offsets
 * copied from a themed style at construction. layout must run first, because every other method
 * reads the bound owner. The measuring methods give zero size when the owner has an alignment
 * edge, the layout box size when it has no text, and the framed text size otherwise. layoutCell
 * does all the drawing: it tracks visibility time, may pulse, then draws an edge image or a
 * positioned frame, background, base, text and an animated pointer.
 */
package unnamed;

public final class TooltipLayout implements NodeMarker {
    /**
     * Key used to look up the AdviceStyle resources from the theme.
     */
    public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);
    /**
     * Passed as the third argument to drawWrapped when the text is rendered.
     */
    public final int offsetX;
    /**
     * Drawn as the tooltip when there is neither text nor edge, and its size is the cell size
     * whenever there is no text.
     */
    public final TileLayer layoutBox;
    /**
     * Base wrap width before the base image's reserved room is subtracted; it also sets the
     * widening target (150%) and the shrink floor (50%).
     */
    public final int maxWidth;
    public final Drawable topBox;
    public final Insets2 topInsets;
    public final Drawable leftBox;
    public final Insets2 leftInsets;
    public final BoxSize leftOffset;
    public final Drawable rightBox;
    public final Insets2 rightInsets;
    public final BoxSize rightOffset;
    public final Drawable slBox;
    public final Insets2 slInsets;
    public final BoxSize slOffset;
    public final Drawable srBox;
    public final Insets2 srInsets;
    public final BoxSize srOffset;
    public final Drawable etBox;
    public final Insets2 etInsets;
    public final BoxSize etOffset;
    public final Drawable ebBox;
    public final Insets2 ebInsets;
    public final BoxSize ebOffset;
    public final Drawable wtBox;
    public final Insets2 wtInsets;
    public final BoxSize wtOffset;
    public final Drawable wbBox;
    public final Insets2 wbInsets;
    public final BoxSize wbOffset;
    public final Drawable bgBox;
    public final Insets2 bgInsets;
    /**
     * Its width minus 10 is the room reserved left of the text, and it is drawn 14 to the left of
     * the inner origin.
     */
    public final Drawable baseBox;
    public final TextMeasurer textRenderer;
    /**
     * Pre-rotated images drawn in place of the box when there is no text, chosen by edge ordinal 0
     * to 3.
     */
    public final RotatedView arrowRot90;
    public final RotatedView arrowRot180;
    public final RotatedView arrowRot270;
    /**
     * When true, text uses a non-snapping cached layout and layoutCell scales the whole tooltip in
     * a 2000 ms pulse.
     */
    public final boolean shadowEnabled;
    public final RotatedView arrowRot0;
    /**
     * Edge that arrowDrawable was built for; arrowDrawable is rebuilt only when the edge changes.
     */
    public CompassDirection lastDirection = null;
    public AbstractTileLayer arrowDrawable = null;
    /**
     * Previous wrapping state of the owner; a change resets visibleSince, the zero point for
     * elapsed animation time.
     */
    public boolean lastVisible;
    public long visibleSince;
    /**
     * Enables the blinking glyph arrow drawn at the anchor point.
     */
    public final boolean edgeArrows;
    public LabelWidget2 owner;
    /**
     * Reads the style once and copies every drawable, inset and offset into final fields that all
     * later layout and drawing use.
     */
    public TooltipLayout(final ThemeFactory theme) {
        final AdviceStyle resources =
                (AdviceStyle) theme.lookupProvider(STYLE_KEY);
        this.shadowEnabled = resources.pulsating;
        final TextMeasurer textRenderer =
                resources.font;
        // With pulsing on, the font is wrapped in a CachedTextLayout whose settings turn off
        // pixelSnap; otherwise the style font is used directly.
        if (this.shadowEnabled) {
            final TextStyle settings =
                    TextStyle.create();
            settings.pixelSnap = false;
            this.textRenderer = CachedTextLayout.wrap(textRenderer, settings);
        }
        else {
            this.textRenderer = textRenderer;
        }
        this.edgeArrows =
                resources.flashing;
        this.offsetX =
                resources.fontColor;
        this.maxWidth =
                resources.width;
        this.topBox =
                resources.adviceView;
        this.topInsets =
                resources.adviceViewPad;
        this.leftBox =
                resources.adviceViewNl;
        this.leftInsets =
                resources.adviceViewNlPad;
        this.leftOffset =
                resources.adviceViewNlOffset;
        this.rightBox =
                resources.adviceViewNr;
        this.rightInsets =
                resources.adviceViewNrPad;
        this.rightOffset =
                resources.adviceViewNrOffset;
        this.slBox =
                resources.adviceViewSl;
        this.slInsets =
                resources.adviceViewSlPad;
        this.slOffset =
                resources.adviceViewSlOffset;
        this.srBox =
                resources.adviceViewSr;
        this.srInsets =
                resources.adviceViewSrPad;
        this.srOffset =
                resources.adviceViewSrOffset;
        this.etBox =
                resources.adviceViewEt;
        this.etInsets =
                resources.adviceViewEtPad;
        this.etOffset =
                resources.adviceViewEtOffset;
        this.ebBox =
                resources.adviceViewEb;
        this.ebInsets =
                resources.adviceViewEbPad;
        this.ebOffset =
                resources.adviceViewEbOffset;
        this.wtBox =
                resources.adviceViewWt;
        this.wtInsets =
                resources.adviceViewWtPad;
        this.wtOffset =
                resources.adviceViewWtOffset;
        this.wbBox =
                resources.adviceViewWb;
        this.wbInsets =
                resources.adviceViewWbPad;
        this.wbOffset =
                resources.adviceViewWbOffset;
        this.bgBox =
                resources.adviceViewBg;
        this.bgInsets =
                resources.adviceViewBgPad;
        this.baseBox =
                resources.baseView;
        this.layoutBox =
                resources.layout;
        this.arrowRot0 =
                resources.arrowRot0;
        this.arrowRot90 =
                resources.arrowRot90;
        this.arrowRot180 =
                resources.arrowRot180;
        this.arrowRot270 =
                resources.arrowRot270;
    }
    /**
     * Must be called before measuring or painting, since the other methods dereference owner.
     */
    @Override
    public final void layout(final TextLayout2 owner) {
        this.owner = ((LabelWidget2) owner);
    }
    /**
     * Measures the text wrapped to maxWidth minus the base image's reserved room and returns that
     * measure, never below 39, or 0 with no text. rowCount and layoutCell add insets to it as a
     * height. Example: base width 40 reserves 30, so maxWidth 200 wraps at 170.
     */
    public final int textWidth() {
        final CharSequence tooltipText =
                this.owner.text;
        if (tooltipText != null) {
            final int anchorOffset =
                    this.baseBox.getWidth() - 10;
            final int contentWidth =
                    this.maxWidth - anchorOffset;
            return Math.max(39,
                    this.textRenderer.indexOfFromOffset(contentWidth, tooltipText));
        }
        else {
            return 0;
        }
    }
    /**
     * An owner with an alignment edge reports 0; with no text the layout box width is used;
     * otherwise the width is maxWidth plus the top frame's left and right insets.
     */
    @Override
    public final int columnCount() {
        final LabelWidget2 owner = this.owner;
        if (owner.alignment != null) {
            return 0;
        }
        if (owner.text == null) {
            return this.layoutBox.width;
        }
        else {
            return this.topInsets.left +
                    this.maxWidth + topInsets.right;
        }
    }
    /**
     * Mirrors columnCount vertically, using textWidth plus the top frame's top and bottom insets
     * as the text height.
     */
    @Override
    public final int rowCount() {
        final LabelWidget2 owner = this.owner;
        if (owner.alignment != null) {
            return 0;
        }
        if (owner.text == null) {
            return this.layoutBox.height;
        }
        else {
            return this.topInsets.top +
                    this.textWidth() + topInsets.bottom;
        }
    }
    /**
     * Returns the same value as columnCount for every column index.
     */
    @Override
    public final int columnWidth(final int column) {
        final LabelWidget2 owner = this.owner;
        if (owner.alignment != null) {
            return 0;
        }
        if (owner.text == null) {
            return this.layoutBox.width;
        }
        else {
            return this.topInsets.left +
                    this.maxWidth + topInsets.right;
        }
    }
    /**
     * Returns the same value as rowCount for every index.
     */
    @Override
    public final int rowHeight(final int column) {
        final LabelWidget2 owner = this.owner;
        if (owner.alignment != null) {
            return 0;
        }
        if (owner.text == null) {
            return this.layoutBox.height;
        }
        else {
            return this.topInsets.top +
                    this.textWidth() + topInsets.bottom;
        }
    }
    /**
     * Does nothing; all tooltip drawing happens in layoutCell.
     */
    @Override
    public final void paint(
            final DrawSurface g2d
    ) {
    }
    /**
     * Draws the tooltip for the current frame. Everything is placed relative to the owner's
     * paddingX/paddingY, and screen bounds are used only in the edge-anchored cases to keep the
     * box visible.
     */
    @Override
    public final void layoutCell(
            final DrawSurface g2d
    ) {
        // The left, sr and sl insets and offsets are unpacked here for the placement branches.
        // sideInsets and boxInsets are reassigned below and end up naming the insets of the frame
        // that is drawn.
        Insets2 sideInsets = this.leftInsets;
        final int leftBottom = sideInsets.bottom;
        final int leftTop = sideInsets.top;
        final int leftRight = sideInsets.right;
        final int leftLeft = sideInsets.left;
        final BoxSize srOffset = this.srOffset;
        final int srOffsetY = srOffset.y;
        final int srOffsetX = srOffset.x;
        final Insets2 srInsets = this.srInsets;
        final int srBottom = srInsets.bottom;
        final int srTop = srInsets.top;
        final int srRight = srInsets.right;
        final int srLeft = srInsets.left;
        final BoxSize slOffset = this.slOffset;
        final int slOffsetY = slOffset.y;
        final int slOffsetX = slOffset.x;
        Insets2 boxInsets = this.slInsets;
        final int slBottom = boxInsets.bottom;
        final int slTop = boxInsets.top;
        final int slRight = boxInsets.right;
        final int slLeft = boxInsets.left;
        final boolean visible =
                this.owner.wrapping;
        if (visible != this.lastVisible) {
            this.lastVisible = visible;
            this.visibleSince = g2d.time();
        }
        // Nothing is drawn while the owner is not wrapping.
        if (this.lastVisible) {
            final long elapsed = g2d.time() - this.visibleSince;
            final CharSequence text = this.owner.text;
            final CompassDirection edge =
                    this.owner.alignment;
            int edgeX = this.owner.paddingX;
            int edgeY = this.owner.paddingY;
            final boolean pulsating = this.shadowEnabled;
            //Pulse the whole tooltip around its anchor
            if (pulsating) {
                // Triangle wave over 2000 ms: elapsed 3500 gives phase 1500, pulse 500 and scale
                // 1.02. The scale runs from 1.0 up to 1.04 and back, and the translate pair
                // centers it on the padding point.
                final long phase = elapsed % 2000L;
                final long pulse = phase >= 1000L ? 2000L - phase : phase;
                g2d.translate(edgeX, edgeY);
                g2d.scale(pulse / 1000.0F * 0.04F + 1.0F);
                g2d.translate(-edgeX, -edgeY);
            }
            //If we have no content, render the edge arrow
            if (text == null) {
                // With no edge the layout box itself is drawn; otherwise one of the four
                // pre-rotated images is chosen by edge ordinal.
                final Drawable arrowBase;
                if (edge == null) {
                    arrowBase = this.layoutBox;
                }
                else {
                    switch (edge.ordinal()) {
                        case 0:
                            arrowBase = this.arrowRot0;
                            break;
                        case 1:
                            arrowBase = this.arrowRot90;
                            break;
                        case 2:
                            arrowBase = this.arrowRot180;
                            break;
                        case 3:
                            arrowBase = this.arrowRot270;
                            break;
                        default:
                            ThrowHelper.throwWithMessage(edge, "Direction not implemented: ");
                            return;
                    }
                }
                final int baseWidth =
                        arrowBase.getWidth();
                final int baseHeight =
                        arrowBase.getHeight();
                // Ordinal 0 centers the image on the owner horizontally and puts it just above; 1
                // places it past the right side, centered vertically; 2 below, centered; 3 before
                // the left side. Example: owner width 100, padding 0 and image width 20 give x =
                // 50 + 0 - 10 = 40.
                if (edge != null) {
                    switch (edge.ordinal()) {
                        case 0:
                            edgeX = this.owner.width / 2 + edgeX - baseWidth / 2;
                            edgeY -= baseHeight;
                            break;
                        case 1:
                            edgeX += this.owner.width;
                            edgeY = this.owner.height / 2 + edgeY - baseHeight / 2;
                            break;
                        case 2:
                            edgeX = this.owner.width / 2 + edgeX - baseWidth / 2;
                            edgeY += this.owner.height;
                            break;
                        case 3:
                            edgeX -= baseWidth;
                            edgeY = this.owner.height / 2 + edgeY - baseHeight / 2;
                            break;
                        default:
                            ThrowHelper.throwWithMessage(edge, "Direction not implemented: ");
                            return;
                    }
                }
                arrowBase.draw(g2d, edgeX, edgeY, elapsed);
            }
            else {
                // baseBox width minus 10 is the room reserved left of the text, and it is
                // subtracted from maxWidth to get the wrap width; both locals hold the same value.
                final Drawable baseBox = this.baseBox;
                final int textLeft =
                        baseBox.getWidth() - 10;
                final int baseInset =
                        baseBox.getWidth() - 10;
                final int maxWidth = this.maxWidth;
                int wrapWidth =
                        maxWidth - baseInset;
                // Starts from textWidth's height; the later recomputations through
                // indexOfFromOffset are not clamped to 39.
                int wrapHeight =
                        textWidth();
                //Calculate the text box position, size and frame
                int boxWidth;
                int anchorX;
                int boxHeight;
                int boxX;
                int boxY;
                Drawable frame;
                // An owner without an edge gets the top frame with its corner at the padding point
                // and no screen fitting.
                if (edge == null) {
                    boxInsets = this.topInsets;
                    boxWidth = boxInsets.left + wrapWidth + boxInsets.right + textLeft;
                    boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                    frame = this.topBox;
                    anchorX = edgeX;
                    boxX = edgeX;
                    boxY = edgeY;
                }
                else {
                    // The screen size and the owner's screen origin let the branches below test
                    // the box against screen edges and screen halves.
                    final CompositeWidget screen =
                            this.owner.getBounds();
                    final int screenX = this.owner.toScreenX(0, 0);
                    final int screenY = this.owner.toScreenY(0, 0);
                    final int screenWidth = screen.width;
                    final int screenHeight = screen.height;
                    final int ordinal = edge.ordinal();
                    anchorX = edgeX;
                    final BoxSize rightOffset = this.rightOffset;
                    final Insets2 rightInsets = this.rightInsets;
                    final Drawable rightBox = this.rightBox;
                    final BoxSize leftOffset = this.leftOffset;
                    frame = this.leftBox;
                    Drawable lowerBox = this.srBox;
                    final Drawable slBox = this.slBox;
                    final TextMeasurer measurer = this.textRenderer;
                    // Ordinal 0: anchor at the owner's horizontal center, box above it. In the
                    // right half of the screen the left frame grows leftward from the anchor;
                    // otherwise the right frame grows rightward.
                    if (ordinal == 0) {
                        anchorX = this.owner.width / 2 + anchorX;
                        final boolean rightHalf;
                        if (screenX + anchorX > screenWidth / 2) {
                            boxWidth = wrapWidth + leftLeft + leftRight + textLeft;
                            boxHeight = wrapHeight + leftTop + leftBottom;
                            boxX = leftOffset.x + anchorX - boxWidth;
                            boxY = edgeY + leftOffset.y - boxHeight;
                            rightHalf = true;
                        }
                        else {
                            boxWidth = wrapWidth + rightInsets.left + rightInsets.right + textLeft;
                            boxHeight = wrapHeight + rightInsets.top + rightInsets.bottom;
                            boxX = rightOffset.x + anchorX;
                            boxY = edgeY + rightOffset.y - boxHeight;
                            sideInsets = rightInsets;
                            frame = rightBox;
                            rightHalf = false;
                        }
                        //Widen the box when it leaves the top of the screen, else flip it below
                        if (screenY + boxY < 0) {
                            // Widens to 150% of maxWidth less textLeft (maxWidth 200 with textLeft
                            // 30 gives 270 instead of 170) and rewraps. In the right half the box
                            // moves left by the extra width so its right edge stays put, and it
                            // moves down by the height saved so its bottom stays put.
                            final int widerWidth = maxWidth * 150 / 100 - textLeft;
                            final int widerHeight = measurer.indexOfFromOffset(widerWidth, text);
                            boxWidth = sideInsets.left + widerWidth + sideInsets.right + textLeft;
                            boxHeight = sideInsets.top + widerHeight + sideInsets.bottom;
                            boxX -= rightHalf ? widerWidth - wrapWidth : 0;
                            boxY = wrapHeight - widerHeight + boxY;
                            // Still off the top: the box drops below the owner, using the sl frame
                            // (right half) or sr frame (left half) at the original wrap size.
                            if (screenY + boxY < 0) {
                                edgeY += this.owner.height;
                                if (rightHalf) {
                                    boxWidth = wrapWidth + slLeft + slRight + textLeft;
                                    boxY = slOffsetY + edgeY;
                                    boxHeight = wrapHeight + slTop + slBottom;
                                    boxX = slOffsetX + anchorX - boxWidth;
                                    frame = slBox;
                                }
                                else {
                                    boxWidth = wrapWidth + srLeft + srRight + textLeft;
                                    boxX = anchorX + srOffsetX;
                                    boxY = edgeY + srOffsetY;
                                    boxInsets = srInsets;
                                    frame = lowerBox;
                                    boxHeight = wrapHeight + srTop + srBottom;
                                }
                            }
                            else {
                                // The widened box fits, so the wider wrap size is kept for
                                // drawing.
                                boxInsets = sideInsets;
                                wrapHeight = widerHeight;
                                wrapWidth = widerWidth;
                            }
                        }
                        else {
                            boxInsets = sideInsets;
                        }
                    }
                    else if (ordinal == 1) {
                        // Ordinal 1: anchor at the owner's right side, vertically centered. Below
                        // the screen's middle the et frame sits above the anchor line; otherwise
                        // the eb frame sits below it. Both grow rightward.
                        anchorX += this.owner.width;
                        edgeY = this.owner.height / 2 + edgeY;
                        if (screenY + edgeY > screenHeight / 2) {
                            boxInsets = this.etInsets;
                            boxWidth = wrapWidth + boxInsets.left + boxInsets.right + textLeft;
                            boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                            final BoxSize offset = this.etOffset;
                            boxX = offset.x + anchorX;
                            boxY = offset.y + edgeY - boxHeight;
                            frame = this.etBox;
                        }
                        else {
                            boxInsets = this.ebInsets;
                            boxWidth = wrapWidth + boxInsets.left + boxInsets.right + textLeft;
                            boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                            final BoxSize offset = this.ebOffset;
                            boxX = offset.x + anchorX;
                            boxY = offset.y + edgeY;
                            frame = this.ebBox;
                        }
                        //Shrink the box when it leaves the right edge of the screen
                        final int rightEnd = screenX + boxX + boxWidth;
                        // Overflow example: screenWidth 800 and a box starting at screen x 700
                        // with width 250 overflow by 150, leaving 100. With maxWidth 200 the floor
                        // is 100, so the text is rewrapped into 100 minus insets and textLeft, and
                        // the height grows to match.
                        if (rightEnd > screenWidth) {
                            boxWidth -= rightEnd - screenWidth;
                            final int minWidth = maxWidth / 2;
                            final int padLeft = boxInsets.left;
                            final int padRight = boxInsets.right;
                            if (boxWidth >= minWidth) {
                                wrapWidth = boxWidth - padLeft - padRight - textLeft;
                                wrapHeight = measurer.indexOfFromOffset(wrapWidth, text);
                                boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                            }
                            else {
                                // Below half width, the box reverts to its unclipped width.
                                boxWidth = wrapWidth + padLeft + padRight + textLeft;
                            }
                        }
                    }
                    else if (ordinal == 2) {
                        // Ordinal 2: anchor at the owner's bottom center. The right half uses the
                        // sl frame growing leftward; the left half uses the sr frame growing
                        // rightward.
                        anchorX = this.owner.width / 2 + anchorX;
                        edgeY += this.owner.height;
                        final boolean rightHalf;
                        if (screenX + anchorX > screenWidth / 2) {
                            boxWidth = wrapWidth + slLeft + slRight + textLeft;
                            boxX = slOffsetX + anchorX - boxWidth;
                            boxY = slOffsetY + edgeY;
                            boxHeight = wrapHeight + slTop + slBottom;
                            lowerBox = slBox;
                            rightHalf = true;
                        }
                        else {
                            boxX = anchorX + srOffsetX;
                            boxWidth = wrapWidth + srLeft + srRight + textLeft;
                            boxY = edgeY + srOffsetY;
                            boxHeight = wrapHeight + srTop + srBottom;
                            boxInsets = srInsets;
                            rightHalf = false;
                        }
                        //Widen the box when it leaves the bottom of the screen, else flip it above
                        final int screenBoxY = screenY + boxY;
                        // Bottom overflow: the box first tries the wider wrap with its top kept
                        // fixed. If it is still too tall, it flips above the owner using the left
                        // or right frame at the original wrap size; in the right-half flip the
                        // frame stays leftBox from its initial value.
                        if (screenBoxY + boxHeight > screenHeight) {
                            final int widerWidth = maxWidth * 150 / 100 - textLeft;
                            final int widerHeight = measurer.indexOfFromOffset(widerWidth, text);
                            boxWidth = boxInsets.left + widerWidth + boxInsets.right + textLeft;
                            boxHeight = boxInsets.top + widerHeight + boxInsets.bottom;
                            boxX -= rightHalf ? widerWidth - wrapWidth : 0;
                            if (screenBoxY + boxHeight > screenHeight) {
                                edgeY -= this.owner.height;
                                if (rightHalf) {
                                    boxWidth = wrapWidth + leftLeft + leftRight + textLeft;
                                    boxHeight = wrapHeight + leftTop + leftBottom;
                                    boxX = leftOffset.x + anchorX - boxWidth;
                                    boxY = leftOffset.y + edgeY - boxHeight;
                                }
                                else {
                                    boxWidth = wrapWidth + rightInsets.left + rightInsets.right + textLeft;
                                    boxHeight = wrapHeight + rightInsets.top + rightInsets.bottom;
                                    boxX = rightOffset.x + anchorX;
                                    boxY = rightOffset.y + edgeY - boxHeight;
                                    sideInsets = rightInsets;
                                    frame = rightBox;
                                }
                            }
                            else {
                                wrapHeight = widerHeight;
                                wrapWidth = widerWidth;
                                sideInsets = boxInsets;
                                frame = lowerBox;
                            }
                            // After either outcome, boxInsets takes the insets that match the
                            // frame chosen above.
                            boxInsets = sideInsets;
                        }
                        else {
                            // The box fits, so it is drawn with the sl or sr frame picked by
                            // screen half.
                            frame = lowerBox;
                        }
                    }
                    else if (ordinal == 3) {
                        // Ordinal 3: anchor at the owner's left side (anchorX unchanged),
                        // vertically centered. wt sits above or wb below by the same half test as
                        // ordinal 1, and both grow leftward from the anchor.
                        edgeY = this.owner.height / 2 + edgeY;
                        if (screenY + edgeY > screenHeight / 2) {
                            boxInsets = this.wtInsets;
                            boxWidth = wrapWidth + boxInsets.left + boxInsets.right + textLeft;
                            boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                            final BoxSize offset = this.wtOffset;
                            boxX = anchorX + offset.x - boxWidth;
                            boxY = offset.y + edgeY - boxHeight;
                            frame = this.wtBox;
                        }
                        else {
                            boxInsets = this.wbInsets;
                            boxWidth = wrapWidth + boxInsets.left + boxInsets.right + textLeft;
                            boxHeight = wrapHeight + boxInsets.top + boxInsets.bottom;
                            final BoxSize offset = this.wbOffset;
                            boxX = anchorX + offset.x - boxWidth;
                            boxY = offset.y + edgeY;
                            frame = this.wbBox;
                        }
                        //Shrink the box when it leaves the left edge of the screen
                        final int padRight = boxInsets.right;
                        final int leftEnd = screenX + boxX;
                        // A left overflow shrinks the width by the overflow amount. When at least
                        // half of maxWidth remains, the text is rewrapped and boxX becomes
                        // -screenX, so the box starts at screen x 0.
                        if (leftEnd < 0) {
                            boxWidth += leftEnd;
                            final int minWidth = maxWidth / 2;
                            final int padLeft = boxInsets.left;
                            if (boxWidth >= minWidth) {
                                wrapWidth = boxWidth - padLeft - padRight - textLeft;
                                wrapHeight = measurer.indexOfFromOffset(wrapWidth, text);
                                boxHeight = boxInsets.bottom + (wrapHeight + boxInsets.top);
                                boxX = -screenX;
                            }
                            else {
                                // Below the floor the unclipped width is restored and boxX keeps
                                // its earlier value.
                                boxWidth = wrapWidth + padLeft + padRight + textLeft;
                            }
                        }
                    }
                    else {
                        ThrowHelper.throwWithMessage(edge, "Direction not implemented: ");
                        return;
                    }
                }
                final int insetLeft = boxInsets.left;
                final int insetTop = boxInsets.top;
                // The frame is stretched over the full box; the inner content origin is the box
                // corner plus the chosen insets.
                frame.drawStretched(g2d, boxX, boxY, boxWidth, boxHeight, elapsed);
                final int innerX = insetLeft + boxX;
                final Insets2 bgPad = this.bgInsets;
                final int bgX = innerX - bgPad.left;
                final int innerY = boxY + insetTop;
                final int bgY = innerY - bgPad.top;
                final Drawable bg = this.bgBox;
                // The background keeps its own image width, spans the inner height plus its own
                // top and bottom padding, and is offset up and left by that padding.
                bg.drawStretched(g2d, bgX, bgY, bg.getWidth(),
                        boxHeight - insetTop - boxInsets.bottom + bgPad.top + bgPad.bottom, elapsed);
                //Draw the base frame anchor
                this.baseBox.draw(g2d, innerX - 14, innerY, elapsed);
                //Render the text
                final FitMode mode = FitMode.POPULAR;
                // Text starts textLeft to the right of the inner origin and fills the wrap size
                // computed above.
                this.textRenderer.drawWrapped(g2d, text, this.offsetX, innerX + textLeft, innerY,
                        wrapWidth, wrapHeight, mode, mode);
                //Animated arrow pointing at the anchor
                if (this.edgeArrows && edge != null) {
                    // The glyph arrow is rebuilt only when the edge changes: a 10x10 '>' glyph,
                    // rotated 90, 180 or 270 degrees for ordinals 0 to 2 and left unrotated for 3.
                    if (this.lastDirection != edge) {
                        this.lastDirection = edge;
                        final AbstractLayoutSpec glyph = UiFactory.glyph('>', 10.0F, 10.0F);
                        this.arrowDrawable = new ScaledImageDrawable(glyph, -1);
                        switch (edge.ordinal()) {
                            case 0:
                                this.arrowDrawable = new RotatedView(this.arrowDrawable, Rotation.DEG_090);
                                break;
                            case 1:
                                this.arrowDrawable = new RotatedView(this.arrowDrawable, Rotation.DEG_180);
                                break;
                            case 2:
                                this.arrowDrawable = new RotatedView(this.arrowDrawable, Rotation.DEG_270);
                                break;
                            case 3:
                                break;
                            default:
                                ThrowHelper.throwWithMessage(edge, "Edge not implemented: ");
                                return;
                        }
                    }
                    // phase is the fraction of the current second. In the first half the arrow
                    // grows from scale 1 to 2.25 around its center while alpha fades from 1 to 0
                    // (phase 0.2 gives scale 1.5 and alpha 0.6); in the second half nothing is
                    // drawn. The pops undo alpha, scale and translate in reverse order.
                    final float phase = (float) (GameContext.getInstance().seconds() % 1.0);
                    if (phase < 0.5F) {
                        final int halfWidth = this.arrowDrawable.getWidth() / 2;
                        final int halfHeight = this.arrowDrawable.getHeight() / 2;
                        g2d.translate(anchorX - halfWidth, edgeY - halfHeight);
                        g2d.scaleAround(2.5F * phase + 1.0F, halfWidth, halfHeight);
                        g2d.alpha((0.5F - phase) * 2.0F);
                        this.arrowDrawable.render(g2d, 0, 0);
                        g2d.popAlpha();
                        g2d.popScale();
                        g2d.popTranslate();
                    }
                }
            }
            // Undoes the pulse's translate, scale and translate in reverse order of pushing.
            if (pulsating) {
                g2d.popTranslate();
                g2d.popScale();
                g2d.popTranslate();
            }
        }
    }
}
