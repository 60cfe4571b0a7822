/*
 * An immutable style spec. Its first 24 constructor arguments go to AbstractStyleSpec, and it
 * stores the rest: an Insets2, a BoxSize, a CellPlacement, an IntOption, two fonts, and seven slot
 * triples, A to G, of int, BoxSize and Drawable. Both type getters return DialogNode.LAYOUT_TYPE.
 */
package unnamed;

public final class TableRowLayout extends AbstractStyleSpec {

    /**
     * Each slot keeps a Drawable, an int and a BoxSize; their names differ from the constructor
     * parameters that fill them, so the mapping is listed in the constructor.
     */
    public final Drawable slotAPool;
    public final int slotAIndex;
    public final BoxSize slotASize;
    public final Drawable slotBPool;
    public final int slotBIndex;
    public final BoxSize slotBSize;
    public final Drawable slotCPool;
    public final int slotCIndex;
    public final BoxSize slotCSize;
    public final Drawable slotDPool;
    public final int slotDIndex;
    public final BoxSize slotDSize;
    public final Drawable slotEPool;
    public final int slotEIndex;
    public final BoxSize slotESize;
    public final Drawable slotFPool;
    public final int slotFIndex;
    public final BoxSize slotFSize;
    public final Drawable slotGPool;
    public final int slotGIndex;
    public final BoxSize slotGSize;
    public final IntOption tableStyle;
    public final CellPlacement labelStyle;
    public final TextMeasurer primaryFont;
    public final TextMeasurer secondaryFont;
    public final Insets2 owner;
    public final BoxSize bounds;

    /**
     * Fifty-one arguments that are matched only by position, so callers must keep this exact
     * order; one swapped Drawable or BoxSize still compiles.
     */
    public TableRowLayout(AbstractEffect pool, AbstractEffect state, Drawable regex, Insets2 paddingHorizontal, BoxSize minSize, BoxSize maxSize,
                          Drawable radiusX, SoundPlayer paddingVertical, CellPlacement indent, Drawable direction, Drawable axisIndex,
                          Drawable lineSpacing, Drawable textVerticalOffset, CellPlacement baselineAnchor, CellPlacement baselineOffset,
                          int initialCapacity, TextMeasurer transition, int textAreaRows, CellPlacement textAreaSlot, Drawable gridStyle, Drawable baselineSlot,
                          Drawable baselineSpacing, Drawable display, Drawable rowOffset, Insets2 innerPadding, BoxSize tableOffset, CellPlacement option, IntOption baseline,
                          TextMeasurer labelFont, TextMeasurer slotACellFont, int slotACellStyle, BoxSize slotACellPosition, Drawable slotACellPlacement,
                          int slotBCellStyle, BoxSize slotBCellPosition, Drawable slotBCellPlacement,
                          int slotCCellStyle, BoxSize slotCCellPosition, Drawable slotCCellPlacement,
                          int slotDCellStyle, BoxSize slotDCellPosition, Drawable slotDCellPlacement,
                          int slotECellStyle, BoxSize slotECellPosition, Drawable slotECellPlacement,
                          int slotFCellStyle, BoxSize slotFCellPosition, Drawable slotFCellPlacement,
                          int slotGCellStyle, BoxSize slotGCellPosition, Drawable slotGCellPlacement) {
        super(pool, state, regex, paddingHorizontal, minSize, maxSize, radiusX, paddingVertical,
                indent, direction, axisIndex, lineSpacing, textVerticalOffset, baselineAnchor,
                baselineOffset, initialCapacity, transition, textAreaRows, textAreaSlot, gridStyle,
                baselineSlot, baselineSpacing, display, rowOffset);
        // The parameter names differ from the fields: innerPadding becomes owner, tableOffset
        // becomes bounds, option becomes labelStyle, baseline becomes tableStyle, labelFont
        // becomes primaryFont and slotACellFont becomes secondaryFont.
        this.owner = innerPadding;
        this.bounds = tableOffset;
        this.labelStyle = option;
        this.tableStyle = baseline;
        this.primaryFont = labelFont;
        this.secondaryFont = slotACellFont;

        // For each slot X, slotXCellStyle becomes slotXIndex, slotXCellPosition becomes slotXSize
        // and slotXCellPlacement becomes slotXPool; the same pattern repeats for B through G.
        this.slotAIndex = slotACellStyle;
        this.slotASize = slotACellPosition;
        this.slotAPool = slotACellPlacement;

        this.slotBIndex = slotBCellStyle;
        this.slotBSize = slotBCellPosition;
        this.slotBPool = slotBCellPlacement;

        this.slotCIndex = slotCCellStyle;
        this.slotCSize = slotCCellPosition;
        this.slotCPool = slotCCellPlacement;

        this.slotDIndex = slotDCellStyle;
        this.slotDSize = slotDCellPosition;
        this.slotDPool = slotDCellPlacement;

        this.slotEIndex = slotECellStyle;
        this.slotESize = slotECellPosition;
        this.slotEPool = slotECellPlacement;

        this.slotFIndex = slotFCellStyle;
        this.slotFSize = slotFCellPosition;
        this.slotFPool = slotFCellPlacement;

        this.slotGIndex = slotGCellStyle;
        this.slotGSize = slotGCellPosition;
        this.slotGPool = slotGCellPlacement;
    }

    @Override
    public final ModeDispatcher2 getLayoutType() {
        // The layout type and the style type are the same key, so a lookup by either finds this
        // spec under DialogNode.LAYOUT_TYPE.
        return DialogNode.LAYOUT_TYPE;
    }

    /** The key the theme registers this style under: the same layout type. */
    @Override
    public final ModeDispatcher2 getStyleType() {
        return DialogNode.LAYOUT_TYPE;
    }
}
