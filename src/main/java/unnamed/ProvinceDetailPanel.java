/*
 * A 460x450 dialog that shows either a province (selectedGroup) or a single map effect (selected).
 * The constructor builds a fixed layout: an owner section, an Information section with one wrapper
 * per kind of detail, and a troops section. refresh hides everything, puts shown unit cells back
 * in the pool, then reveals what applies: for a province its information and one cell per owning
 * player, for an effect its state, details, foreground and crew panels or a "no information" line,
 * and in both cases the owner panel or "no owner". setSelected, apply and clearSelection feed
 * these fields and trigger refresh.
 */
package unnamed;

public final class ProvinceDetailPanel extends SizedDialog {

    /**
     * refresh checks selectedGroup first, so when both fields are set only the province is shown.
     */
    public Effect selected;
    public Province selectedGroup;
    public final CompositeHandler owner;
    public final TurnInfoPanel2 ownerPanel;
    public final DefaultPanel noOwnerWrap;

    /**
     * Each label sits inside a DefaultPanel wrapper, and refresh toggles the wrapper's visibility
     * rather than the label's.
     */
    public final TileInfoPanel informationLabel;
    public final DefaultPanel informationWrap;
    public final DefaultPanel noInformationWrap;
    public final TileInfoPanel armyLabel;
    public final DefaultPanel armyWrap;
    public final LabeledTextPanel provinceLabel;
    public final DefaultPanel provinceWrap;
    public final UnitInfoPanel shipsLabel;
    public final DefaultPanel shipsWrap;
    public final UnitDetailPanel navyLabel;
    public final DefaultPanel navyWrap;
    public final BoxLayoutPanel unitList;
    /**
     * Pool of Unit2 cells not on screen; refresh moves shown cells here and takes reused cells
     * from the end.
     */
    public final ObjectArrayList unitCells;
    public final BoxLayoutPanel unitRow;
    public final TextLabel4 notApplicableLabel;

    public ProvinceDetailPanel(ViewHost host, CompositeHandler handler, boolean actionable) {
        super(
                host,
                new TaggedHandler(handler, (byte) 7),
                null,
                460, 450
        );
        this.owner = handler;

        BoxLayoutPanel root = AppHelpers.newList();
        this.setContent(root);

        BoxLayoutPanel body = AppHelpers.newList();
        {
            root.addChild(new DefaultPanel(body), true);
        }

        BoxLayoutPanel ownerBox = AppHelpers.newList();
        {
            body.addChild(AppHelpers.pad(ownerBox, 40, 40, 10, 10), false);
            {
                this.ownerPanel = new TurnInfoPanel2(host, handler, false);
                // The actionable flag affects only the owner panel.
                this.ownerPanel.actionable = actionable;
                ownerBox.addChild(this.ownerPanel, false);
            }
            {
                String s = Localizer.INSTANCE.translate("NoOwner[i18n]: no owner");

                ComponentHandle label = AppHelpers.pad(
                        AppHelpers.centered(new TextLabel6(-6776680, s, false)),
                        12, 12, 10, 10);

                this.noOwnerWrap = new DefaultPanel(label);
                ownerBox.addChild(this.noOwnerWrap, false);
            }
        }

        BoxLayoutPanel infoBox = AppHelpers.newSpacedList(8);
        {
            final String s = Localizer.INSTANCE.translate("Information[i18n]: Information");
            // The translated title and an INFO-tagged header wrapping infoBox make up the
            // Information section.
            final Content header = AppContext
                    .iconHeader(Tags.INFO, infoBox);
            body.addChild(new StyledButton(header, s), false);
        }
        {
            this.informationLabel = new TileInfoPanel(host, false);
            this.informationWrap = new DefaultPanel(this.informationLabel);
            infoBox.addChild(this.informationWrap, false);
        }
        {
            BoxLayoutPanel noInfoBox = new BoxLayoutPanel(Orientation.VERTICAL);

            {
                String s = Localizer.INSTANCE.translate("noinformation[i18n]: no information");
                noInfoBox.addChild(new TextLabel6(-3092272, s, false), false);
            }

            this.noInformationWrap = new DefaultPanel(noInfoBox);
            infoBox.addChild(this.noInformationWrap, false);
        }
        {
            this.armyLabel = new TileInfoPanel(false);
            this.armyWrap = new DefaultPanel(this.armyLabel);
            infoBox.addChild(this.armyWrap, false);
        }
        {
            this.provinceLabel = new LabeledTextPanel(host);
            this.provinceWrap = new DefaultPanel(this.provinceLabel);
            infoBox.addChild(this.provinceWrap, false);
        }
        {
            this.shipsLabel = new UnitInfoPanel(host);
            this.shipsWrap = new DefaultPanel(this.shipsLabel);
            infoBox.addChild(this.shipsWrap, false);
        }
        {
            this.navyLabel = new UnitDetailPanel(host);
            this.navyWrap = new DefaultPanel(this.navyLabel);
            infoBox.addChild(this.navyWrap, false);
        }
        {
            this.unitList = AppHelpers.newSpacedList(16);
            // The pool is presized to the world's nation count, and refresh shows at most one cell
            // per owning player.
            int capacity = ((GameWorld) host.getWorld()).getNationCount();
            this.unitCells = new ObjectList(capacity, 0);

            ComponentHandle padded = AppHelpers.pad(this.unitList, 24, 0, 12, 12);
            this.unitRow = new BoxLayoutPanel(Orientation.VERTICAL);
            this.unitRow.addChild(padded, false);
            {
                this.notApplicableLabel = new TextLabel4(Localizer.INSTANCE.translate("NA[i18n]: N/A"));
            }
            final String s = Localizer.INSTANCE.translate("TroopsOnProvince[i18n]: Troops in Province");
            final Content[] rows = {this.unitRow, this.notApplicableLabel};
            // The unit rows and the N/A label share one column, and refresh shows at most one of
            // them.
            final ColumnLayout stack = new ColumnLayout("--", rows, (byte) 1);
            body.addChild(new StyledButton(stack, s), true);
        }

        // Nothing is selected yet, so this first refresh leaves every section hidden and shows "no
        // owner".
        this.refresh();
    }

    public final void setSelected(Effect effect) {
        // Compares by identity, so passing the current effect again does nothing. Clearing
        // selectedGroup makes the effect the one refresh shows.
        if (effect != this.selected) {
            this.selected = effect;
            this.selectedGroup = null;

            this.refresh();
        }
    }

    public final void refresh() {
        // Reset step: every label is unbound and every wrapper hidden first, so nothing from the
        // previous selection stays visible.
        this.informationLabel.bindProvince(null);
        this.informationWrap.setVisibility(Visibility.INVISIBLE_GONE);
        this.noInformationWrap.setVisibility(Visibility.INVISIBLE_GONE);

        this.armyLabel.bindState(null);
        this.armyWrap.setVisibility(Visibility.INVISIBLE_GONE);

        this.provinceLabel.bind((Object) null);
        this.provinceWrap.setVisibility(Visibility.INVISIBLE_GONE);

        this.shipsLabel.bind((Object) null);
        this.shipsWrap.setVisibility(Visibility.INVISIBLE_GONE);

        this.navyLabel.bind((Object) null);
        this.navyWrap.setVisibility(Visibility.INVISIBLE_GONE);

        this.unitRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.notApplicableLabel.setVisibility(Visibility.INVISIBLE_GONE);

        int i;

        // return the shown cells to the pool
        for (i = 0; i < this.unitList.children.size; ++i) {
            this.unitCells.add((Unit2) this.unitList.getChild(i));
            ((Unit2) this.unitCells.get(this.unitCells.size - 1)).setNation(null);
        }

        this.unitList.clearChildren();

        PlayerState nation = null;

        if (this.selectedGroup != null) {
            nation = this.selectedGroup.owner;

            // The dialog title is the province's own string form.
            this.setTitle(this.selectedGroup.toString());

            this.informationLabel.bindProvince(this.selectedGroup);
            this.informationWrap.setVisibility(Visibility.VISIBLE);

            // A province with no units shows the N/A label instead of the unit list.
            if (this.selectedGroup.units.size > 0) {
                // one cell per nation that owns units here
                this.unitRow.setVisibility(Visibility.VISIBLE);

                for (i = 0; i < this.selectedGroup.units.size; ++i) {
                    Effect unit = this.selectedGroup.getUnit(i);
                    // Only owned units whose owner is present get a cell; all other units are
                    // skipped.
                    if (unit.owned) {
                        if (unit.ownerRef.isPresent()) {
                            PlayerState player = unit.ownerRef.get();

                            boolean found = false;
                            // Searches the shown cells for this player so each player gets only
                            // one cell, and the player's first unit decides its text; two units of
                            // A and one of B give two cells, A's text taken from A's first unit.
                            for (int j = 0; j < this.unitList.children.size; ++j) {
                                Unit2 shown = (Unit2) this.unitList.getChild(j);
                                if (player.equals(shown.nation)) {
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                Unit2 cell;
                                // Reuses a pooled cell from the end when one exists and creates a
                                // new Unit2 only when the pool is empty.
                                if (this.unitCells.size > 0) {
                                    cell = (Unit2) this.unitCells.removeIndex(this.unitCells.size - 1);
                                } else {
                                    cell = new Unit2(this.world, this.owner);
                                }

                                cell.setNation(player);

                                CoinsScreenBase view = cell.view;
                                // The suffix follows the province kind: naval provinces say ships,
                                // all others troops.
                                String suffix = this.selectedGroup.kind.isNaval()
                                        ? "ships[i18n]: ships"
                                        : "troops[i18n]: troops";

                                String s = Localizer.INSTANCE.translate(suffix);

                                // An unknown strength shows the translated "n/a" instead of a
                                // number; the colours are the same in both branches.
                                if (unit.strengthKnown) {
                                    String value = unit.strength.format();
                                    Unit2.CellView widget = ((Unit2.CellView) view);
                                    {
                                        ZoneField valueText = widget.valueText;

                                        valueText.setText(value);

                                        ZoneField suffixText = widget.suffixText;
                                        suffixText.setText(s);

                                        valueText.setColor(-4671304);
                                        suffixText.setColor(-16777216);
                                    }
                                } else {
                                    String value = Localizer.INSTANCE.translate("na[i18n]: n/a");
                                    Unit2.CellView widget = ((Unit2.CellView) view);
                                    {
                                        ZoneField valueText = widget.valueText;

                                        valueText.setText(value);

                                        ZoneField suffixText = widget.suffixText;
                                        suffixText.setText(s);

                                        valueText.setColor(-4671304);
                                        suffixText.setColor(-16777216);
                                    }
                                }

                                this.unitList.addChild(cell, false);
                            }
                        }
                    }
                }
            } else {
                this.notApplicableLabel.setVisibility(Visibility.VISIBLE);
            }
        } else if (this.selected != null) {
            boolean any = false;

            // An owned effect takes its owner reference, or null when absent; an unowned one takes
            // the owner of its province.
            nation = this.selected.owned
                    ? (this.selected.ownerRef.isPresent() ? this.selected.ownerRef.get() : null)
                    : this.selected.provinceRef.getProvince().owner;

            this.setTitle(Localizer.INSTANCE.translate(this.selected.type.toString()));

            // Each flag reveals its own panel, and any records whether at least one was shown.
            if (this.selected.hasState) {
                this.armyLabel.bindState(this.selected.state);
                this.armyWrap.setVisibility(Visibility.VISIBLE);
                any = true;
            }

            if (this.selected.hasDetails) {
                this.provinceLabel.bind(this.selected.details);
                this.provinceWrap.setVisibility(Visibility.VISIBLE);
                any = true;
            }

            if (this.selected.clipEnabled) {
                this.shipsLabel.bind(this.selected.foreground);
                this.shipsWrap.setVisibility(Visibility.VISIBLE);
                any = true;
            }

            if (this.selected.hasCrew) {
                this.navyLabel.bind(this.selected.crew);
                this.navyWrap.setVisibility(Visibility.VISIBLE);
                any = true;
            }

            // If the effect has none of the four kinds of detail, the "no information" line is
            // shown instead.
            if (!any) {
                this.noInformationWrap.setVisibility(Visibility.VISIBLE);
            }
        }

        // The owner section always ends with exactly one of ownerPanel and noOwnerWrap visible.
        if (nation != null) {
            this.ownerPanel.setNation(nation);

            this.ownerPanel.setVisibility(Visibility.VISIBLE);
            this.noOwnerWrap.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            this.ownerPanel.setVisibility(Visibility.INVISIBLE_GONE);
            this.noOwnerWrap.setVisibility(Visibility.VISIBLE);
        }
    }

    @Override
    public final void clearSelection() {
        // With an effect set, setSelected(null) clears both fields and refreshes, and the check
        // below then skips. With only a province set, setSelected does nothing and the branch
        // below clears and refreshes. Either way one refresh runs, and none when nothing was
        // selected.
        this.setSelected(null);
        if (this.selectedGroup != null) {
            this.selected = null;
            this.selectedGroup = null;

            this.refresh();
        }
    }

    /** The piece picked on the map, under the name that the map selection applies it by. */
    @Override
    public final void apply(Effect selection) {
        setSelected(selection);
    }
}
