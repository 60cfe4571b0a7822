package unnamed;

/**
 * Style spec holding seven slots A to G, each an index, a size and a pool, on top of the base
 * style.
 */
public final class TableRowLayout extends AbstractStyleSpec {

    public final Pool slotAPool;
    public final int slotAIndex;
    public final BoxSize slotASize;
    public final Pool slotBPool;
    public final int slotBIndex;
    public final BoxSize slotBSize;
    public final Pool slotCPool;
    public final int slotCIndex;
    public final BoxSize slotCSize;
    public final Pool slotDPool;
    public final int slotDIndex;
    public final BoxSize slotDSize;
    public final Pool slotEPool;
    public final int slotEIndex;
    public final BoxSize slotESize;
    public final Pool slotFPool;
    public final int slotFIndex;
    public final BoxSize slotFSize;
    public final Pool slotGPool;
    public final int slotGIndex;
    public final BoxSize slotGSize;
    public final IntOption tableStyle;
    public final CellPlacement labelStyle;
    public final Font2 primaryFont;
    public final Font2 secondaryFont;
    public final Insets2 owner;
    public final BoxSize bounds;

    public TableRowLayout(ImageAtlas pool, ImageAtlas state, Pool regex, Insets2 paddingHorizontal, BoxSize minSize, BoxSize maxSize,
                          Pool radiusX, FontSpec paddingVertical, CellPlacement indent, Pool direction, Pool axisIndex,
                          Pool lineSpacing, Pool textVerticalOffset, CellPlacement baselineAnchor, CellPlacement baselineOffset,
                          int initialCapacity, Font2 transition, int textAreaRows, CellPlacement textAreaSlot, Pool gridStyle, Pool baselineSlot,
                          Pool baselineSpacing, Pool display, Pool rowOffset, Insets2 innerPadding, BoxSize tableOffset, CellPlacement option, IntOption baseline,
                          Font2 labelFont, Font2 slotACellFont, int slotACellStyle, BoxSize slotACellPosition, Pool slotACellPlacement,
                          int slotBCellStyle, BoxSize slotBCellPosition, Pool slotBCellPlacement,
                          int slotCCellStyle, BoxSize slotCCellPosition, Pool slotCCellPlacement,
                          int slotDCellStyle, BoxSize slotDCellPosition, Pool slotDCellPlacement,
                          int slotECellStyle, BoxSize slotECellPosition, Pool slotECellPlacement,
                          int slotFCellStyle, BoxSize slotFCellPosition, Pool slotFCellPlacement,
                          int slotGCellStyle, BoxSize slotGCellPosition, Pool slotGCellPlacement) {
        // The first 24 arguments go unchanged to the superclass; only the rest are kept here.
        super(pool, state, regex, paddingHorizontal, minSize, maxSize, radiusX, paddingVertical,
                indent, direction, axisIndex, lineSpacing, textVerticalOffset, baselineAnchor,
                baselineOffset, initialCapacity, transition, textAreaRows, textAreaSlot, gridStyle,
                baselineSlot, baselineSpacing, display, rowOffset);
        // Fields are named differently from the parameters: innerPadding is stored as owner and
        // tableOffset as bounds.
        this.owner = innerPadding;
        this.bounds = tableOffset;
        // option becomes labelStyle and baseline becomes tableStyle.
        this.labelStyle = option;
        this.tableStyle = baseline;
        this.primaryFont = labelFont;
        this.secondaryFont = slotACellFont;

        // Each slot's CellStyle value goes to its Index field, its CellPosition to Size, and its
        // CellPlacement to Pool.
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
        // Every instance reports the same layout type as DialogNode.
        return DialogNode.LAYOUT_TYPE;
    }
}
