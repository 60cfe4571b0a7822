package unnamed;

/**
 * One cell of the troops row of the province panel (ProvinceDetailPanel.refresh): a nation with
 * units in the province, with their strength and the word for them ("troops", or "ships" on a
 * naval province). The panel keeps the cells in a pool, binds each to a nation with setNation
 * (null unbinds it) and writes the strength into the cell's view. Pressing the nation's name hands
 * that nation to the panel's handler (handleTarget), as the owner row does.
 */
public final class Unit2 extends Adapter {
    public final ViewHost world;
    public final CompositeHandler owner;
    /** The nation the cell shows, or null while it sits unused in the pool. */
    public PlayerState nation;

    public Unit2(ViewHost world, CompositeHandler owner) {
        super(new CellView());
        this.world = world;
        this.owner = owner;
        ((CellView) this.view).nationButton.action = new SelectAction(this);
    }

    public final void setNation(PlayerState nation) {
        if (nation != this.nation) {
            this.nation = nation;
            ((CellView) this.view).nationButton.setText(nation != null ? nation.toString() : null);
        }
    }

    /** The cell's body: the nation's name as a button, then the strength and its unit word. */
    public static final class CellView extends CoinsScreenBase {
        public final HighlightButton nationButton;
        public final ZoneField valueText;
        public final ZoneField suffixText;
        public final BoxLayoutPanel root;

        public CellView() {
            super(MarkupText.dictionary, (byte) 9);
            this.root = AppHelpers.labelRow();
            this.nationButton = new HighlightButton((String) null);
            this.valueText = new ZoneField();
            this.suffixText = new ZoneField();
            this.root.addChild(this.nationButton, false);
            this.root.addChild(this.valueText, false);
            this.root.addChild(this.suffixText, false);
        }

        @Override
        public final Content getContent() {
            return this.root;
        }
    }

    /** The press on the nation's name: the cell's nation goes to the handler, if the cell has one. */
    static final class SelectAction extends BaseAction {
        private final Unit2 cell;

        SelectAction(Unit2 cell) {
            this.cell = cell;
        }

        @Override
        public final void perform() {
            if (this.cell.nation != null) {
                this.cell.owner.handleTarget(this.cell.nation);
            }
        }
    }
}
