/*
 * Holds a LayerConfig plus the option-list settings around it: sizes, insets, sound, a text
 * measurer, and per-axis counts with their sizes and drawables. All values are fixed at
 * construction, and getMode always returns the shared StyledTextConfig.DEFAULT_MODE.
 */
package unnamed;

public final class LayoutRegion extends LayerConfig {
    public final SoundPlayer soundPlayer;
    public final BoxSize innerSize;
    public final Insets2 innerInsets;
    public final BoxSize outerSize;
    public final IntOption option;
    public final LabelPosition labelPosition;
    public final TextMeasurer measurer;
    public final int columns;
    public final BoxSize columnSize;
    public final Drawable columnDrawable;
    public final int rows;
    public final BoxSize rowSize;
    public final Drawable rowDrawable;
    public final int spacing;
    public final BoxSize spacingSize;
    public final Drawable spacingDrawable;

    public LayoutRegion(final AbstractEffect backgroundSource, final AbstractEffect bodySource, final Drawable skin,
                        final Insets2 spacing, final BoxSize size, final BoxSize size1, final SoundPlayer audioSource,
                        final BoxSize boxSize, final Insets2 paddingWrapper, final BoxSize boxSize1,
                        final IntOption integerWrapper, final LabelPosition labelPosition,
                        final TextMeasurer metrics, final int bitWidth, final BoxSize size2, final Drawable skin1,
                        final int bitHeight, final BoxSize size3, final Drawable skin2, final int directionId,
                        final BoxSize size4, final Drawable skin3) {
        // The first six arguments go to LayerConfig; the Insets2 named spacing here is not the int
        // field spacing, which comes from directionId.
        super(backgroundSource, bodySource, skin, spacing, size, size1);
        this.soundPlayer = audioSource;
        this.innerSize = boxSize;
        this.innerInsets = paddingWrapper;
        this.outerSize = boxSize1;
        this.option = integerWrapper;
        this.labelPosition = labelPosition;
        this.measurer = metrics;
        // Parameter names differ from the fields: bitWidth fills columns, bitHeight fills rows and
        // audioSource fills soundPlayer, so match arguments by position when adding new ones.
        this.columns = bitWidth;
        this.columnSize = size2;
        this.columnDrawable = skin1;
        this.rows = bitHeight;
        this.rowSize = size3;
        this.rowDrawable = skin2;
        this.spacing = directionId;
        this.spacingSize = size4;
        this.spacingDrawable = skin3;
    }

    @Override
    public final ModeDispatcher2 getMode() {
        return StyledTextConfig.DEFAULT_MODE;
    }

}
