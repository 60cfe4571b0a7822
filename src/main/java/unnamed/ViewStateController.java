package unnamed;

/**
 * The selection panel of the settlement screen. With nothing selected it shows only its header;
 * with a piece selected it shows one row of buttons per feature that the piece has: the
 * settlement row (manage and the three festivals) for a piece with a settlement state, the
 * troop row (repair, offense, defense, disband) for a piece with a defense state and the
 * improvement row (enhance, pillage) for a piece with an icon state. The dialogs behind the
 * buttons are kept here so that each is built once; ViewActionHandler opens them for the
 * current item.
 */
public final class ViewStateController extends BoxLayoutPanel {
    /** The game that the dialogs act on. */
    public ViewHost session;
    /** The kind of piece that the screen lists. */
    public PieceCategory displayMode;
    /** The selected piece, or null. */
    public Effect currentItem;

    /** The "Select" hint shown while nothing is selected. */
    public Content headerView;
    /** The settlement row, the troop row and the improvement row. */
    public ColumnLayout footerView;
    public ColumnLayout detailView;
    public ColumnLayout extraView;

    // Settlement row: manage dialog, festival dialog, defense dialog, information.
    public GameController gameController;
    public EnactSettlementPanel controller;
    public CombatStancePanel prevButton;
    public ProvinceDetailPanel titleLabel;
    public HighlightButton ratingToggle;
    public HighlightButton commentToggle;
    public HighlightButton shareToggle;

    // Troop row: restore dialog, offense and defense dialogs, disband dialog, information.
    public RepairUpgradePanel repairRowButton;
    public CombatStancePanel favToggle;
    public CombatStancePanel closeButton;
    public DiplomacyDialog layout;
    public ProvinceDetailPanel subtitleLabel;
    public HighlightButton viewToggle;
    public HighlightButton repairIconToggle;
    public HighlightButton flagToggle;

    // Improvement row: enhance dialog, pillage dialog, information.
    public RepairUpgradePanel tagRow;
    public PillageWindow menuRef;
    public ProvinceDetailPanel summaryLabel;
    public HighlightButton saveToggle;
    public HighlightButton deleteToggle;

    public ViewStateController(Orientation orientation, int spacing) {
        super(orientation, spacing);
    }

    /** Selects item (from the settlement list) and shows the rows that fit it. */
    public final void bind(Effect item) {
        this.updateVisibility(item);
    }

    /**
     * Makes item the current item and shows the header or the rows for it. The rows are null
     * until the screen has built them, so each is checked.
     */
    public final void updateVisibility(Effect item) {
        this.currentItem = item;
        Visibility gone = Visibility.INVISIBLE_GONE;
        if (this.headerView != null) {
            this.headerView.setVisibility(item == null ? Visibility.VISIBLE : gone);
        }
        if (this.footerView != null) {
            this.footerView.setVisibility(item != null && item.titleEnabled ? Visibility.VISIBLE : gone);
        }
        if (this.detailView != null) {
            this.detailView.setVisibility(item != null && item.clipEnabled ? Visibility.VISIBLE : gone);
        }
        if (this.extraView != null) {
            this.extraView.setVisibility(item != null && item.iconEnabled ? Visibility.VISIBLE : gone);
        }
    }

    /**
     * Opens the festival dialog for the current settlement with the given festival (inauguration,
     * money distribution or fertility). Nothing happens while no settlement is selected.
     */
    public final void applyAction(ResourceEntry2 festival) {
        Effect item = this.currentItem;
        if (item == null || !item.titleEnabled || festival == null) {
            return;
        }
        this.controller.updateSelection(item, festival);
        UiFactory.screens.show(this.controller);
    }
}
