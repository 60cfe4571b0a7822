/*
 * A dialog for choosing what to create on a selected province. build lays out one filter row per
 * front, a details area, an amount control and a Create button, and must run before the other
 * methods because they use those views. updateSelection resets the filter for selectedProvince and
 * re-triggers the first visible row. showRelation hides every detail row, then shows only those
 * the chosen value's flags ask for. onShow drops any selected province and refreshes through
 * updateSelection.
 */
package unnamed;

public final class RelationPanel extends SizedDialog {
    public Province selectedProvince;
    public MapFilterPanel filterPanel;
    public Value currentValue;
    public DefaultPanel panelTop;
    public BoxLayoutPanel detailsPanel;
    public LabeledTextPanel titleLabel;
    public TextLabel6 descriptionLabel;
    public GroupLayout colorView;
    public DefaultPanel colorRow;
    public BallotPanel2 fontView;
    public DefaultPanel fontRow;
    public PillagePanel gravityView;
    public DefaultPanel gravityRow;
    public UnitInfoPanel paddingView;
    public DefaultPanel paddingRow;
    public Content content;
    public Content entry;
    public HighlightButton highlightButton;
    public AbortResearchDialog abortDialog;
    /**
     * The dialog that names the selected building or unit (UiActionTask kind 11 fills its header and
     * name field and shows it; a value that cannot be renamed completes its listener at once).
     */
    public AlterDialog alterDialog;
    public ValueControl valueControl;

    public final void updateSelection() {
        MapFilterPanel b = filterPanel;
        // With no province, the filter is cleared and showRelation(null) brings back the
        // empty-information panel.
        if (selectedProvince == null) {
            b.clearFilter(null);
            b.setFilter(null);
            showRelation(null);
        } else {
            b.clearFilter(null);
            b.setFilter(selectedProvince);
            // Re-trigger the first overlay that applies to the province (the first one shown).
            for (int i = 0, s = b.overlays.size; i < s; ++i) {
                // buttons and overlays share indices because build adds a front's button and
                // overlay together, so index i of one matches index i of the other.
                if (((ComponentHandle) b.overlays.get(i)).isVisible()) {
                    ((HighlightButton) b.buttons.get(i)).action.setState(false, false);
                    break;
                }
            }
        }
    }

    /** Shows the details of the given value, or the empty panel when it is null. */
    public final void showRelation(Value value) {
        currentValue = value;
        DefaultPanel a = panelTop;
        // Everything is hidden and emptied first so nothing from the previous value stays on
        // screen; only the value's flags below turn rows back on.
        a.setVisibility(Visibility.INVISIBLE_GONE);
        detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
        titleLabel.setText(null);
        descriptionLabel.setContent(null);
        // Resets colorView to no selection for the current province; the writes are skipped when
        // both already match.
        if (colorView.selected != null || selectedProvince != colorView.province) {
            colorView.selected = null;
            colorView.province = selectedProvince;
        }
        colorRow.setVisibility(Visibility.INVISIBLE_GONE);
        fontView.setSelection(null);
        fontRow.setVisibility(Visibility.INVISIBLE_GONE);
        gravityView.setState(null);
        gravityRow.setVisibility(Visibility.INVISIBLE_GONE);
        paddingView.setUnit(null);
        paddingRow.setVisibility(Visibility.INVISIBLE_GONE);
        if (value != null) {
            detailsPanel.setVisibility(Visibility.VISIBLE);
            titleLabel.setText(value.toString());
            // The value's tag is a translation key, and its translated text becomes the
            // description.
            descriptionLabel.setContent(LogSettings.logger.translate(value.tag));
            // bold shows the cost view for value.color on the selected province; locked, align and
            // visible each show one more row with its own field.
            if (value.bold) {
                if (value.color != colorView.selected || selectedProvince != colorView.province) {
                    colorView.selected = value.color;
                    colorView.province = selectedProvince;
                }
                colorRow.setVisibility(Visibility.VISIBLE);
            }
            if (value.locked) { fontView.setSelection(value.font); fontRow.setVisibility(Visibility.VISIBLE); }
            if (value.align) { gravityView.setState(value.gravity); gravityRow.setVisibility(Visibility.VISIBLE); }
            if (value.visible) { paddingView.setUnit(value.padding); paddingRow.setVisibility(Visibility.VISIBLE); }
        } else {
            // Reached only when value is null, showing the panel built with the no-information
            // text.
            a.setVisibility(Visibility.VISIBLE);
        }
    }

    @Override
    public final void onShow() {
        // Only a non-null selection is reset, so opening with nothing selected skips the filter
        // refresh.
        if (selectedProvince != null) { selectedProvince = null; updateSelection(); }
    }

    public RelationPanel(ViewHost owner, SoundMarker audio, String title, int width, int height) { super(owner, audio, title, width, height); }

    /**
     * Builds the build dialog's rows for the play screen: a button for each kind (FrameUpdateTask),
     * shown when the kind's rule applies to the province (filterPanel); the kind's name,
     * description, costs, troops and details (showRelation, DetailsUpdater); the amount; and Create
     * (UiActionTask 11), which completes the create action, the name dialog's listener, at once for
     * a kind whose pieces take no name.
     */
    public final void build(TileCreateAction create) {
        // build assumes the host's world is a GameWorld.
        GameWorld world = (GameWorld) this.world.getWorld();
        BoxLayoutPanel body = UiFactory.createVerticalBox();
        this.setBody(body);
        DetailsUpdater updater = new DetailsUpdater(this, this.world);
        this.filterPanel = new MapFilterPanel();
        this.filterPanel.context = this.world;
        // The three lists stay parallel by front index: each front's button, marker and overlay
        // are added in the same pass, and updateSelection relies on that.
        this.filterPanel.buttons = new ObjectList(8, 0);
        this.filterPanel.markers = new ObjectList(8, 0);
        this.filterPanel.overlays = new ObjectList(8, 0);
        for (int i = 0; i < world.getFrontTotal(); i++) {
            HighlightButton button = new HighlightButton(world.getFront(i).toString());
            // Each button's action is a FrameUpdateTask for front i, sharing the one
            // DetailsUpdater with the amount control.
            button.action = new FrameUpdateTask(this.filterPanel, i, updater, world.getFront(i));
            PanelTransition marker = new PanelTransition(SlideTransition.create(500L, StatePlay.POPPER_LIMIT, 270));
            BoxLayoutPanel row = AppHelpers.createHorizontalBox();
            row.addChild(marker, false);
            row.addChild(button, true);
            ComponentHandle overlay = new ComponentHandle(EmptyLayout.INSTANCE, row);
            this.filterPanel.buttons.add(button);
            this.filterPanel.markers.add(marker);
            this.filterPanel.overlays.add(overlay);
            this.filterPanel.add(overlay);
        }
        body.addChild(this.filterPanel, false);
        body.addChild(this.panelTop = new DefaultPanel(new TextLabel6(Localizer.logger.translate("noinformation[i18n]: no information"))), false);
        body.addChild(this.detailsPanel = UiFactory.createVerticalBox(), false);
        this.detailsPanel.addChild(this.titleLabel = new LabeledTextPanel(this.world), false);
        this.detailsPanel.addChild(this.descriptionLabel = new TextLabel6(""), false);
        GroupLayout costs = this.colorView = new GroupLayout(Orientation.VERTICAL);
        costs.client = this.world;
        costs.addChild(costs.distributionRow = AppHelpers.createHorizontalBox(), false);
        costs.distributionRow.addChild(costs.actionPoints = new ActionPointsPanel(), false);
        costs.addChild(costs.costRow = AppHelpers.createHorizontalBox(), false);
        costs.costRow.addChild(costs.costPanel = new AmountPanel(this.world, world.getCurrentKey()), false);
        // Adds one cost row and amount panel per ruler, in getRuler order, after the row for the
        // current key.
        costs.rows = new BoxLayoutPanel[world.getRulerCount()];
        costs.amountPanels = new AmountPanel[world.getRulerCount()];
        for (int i = 0; i < costs.rows.length; i++) {
            costs.addChild(costs.rows[i] = AppHelpers.createHorizontalBox(), false);
            costs.rows[i].addChild(costs.amountPanels[i] = new AmountPanel(this.world, world.getRuler(i)), false);
        }
        costs.addChild(costs.crowdRow = AppHelpers.createHorizontalBox(), false);
        costs.crowdRow.addChild(costs.populationLabel = new TextLabel6(""), false);
        this.detailsPanel.addChild(this.colorRow = new DefaultPanel(costs), false);
        this.detailsPanel.addChild(this.fontRow = new DefaultPanel(this.fontView = new BallotPanel2(this.world)), false);
        this.detailsPanel.addChild(this.gravityRow = new DefaultPanel(this.gravityView = new PillagePanel(this.world)), false);
        this.detailsPanel.addChild(this.paddingRow = new DefaultPanel(this.paddingView = new UnitInfoPanel(this.world)), false);
        BoxLayoutView amount = new BoxLayoutView(new ChartLayout(AppContext.theme));
        // Step items labelled "<" to "<<<" before and ">" to ">>>" after pass -10, -100, -1000 and
        // 10, 100, 1000, with updater as the model they drive.
        amount.insertItemBefore(-10, "<");
        amount.insertItemBefore(-100, "<<");
        amount.insertItemBefore(-1000, "<<<");
        amount.insertItemAfter(10, ">");
        amount.insertItemAfter(100, ">>");
        amount.insertItemAfter(1000, ">>>");
        amount.setModel(updater);
        // valueControl and content both refer to the same amount control.
        this.valueControl = amount;
        body.addChild(this.content = amount, false);
        this.highlightButton = new HighlightButton(Localizer.logger.translate("Create[i18n]: Create"), null, true);
        this.highlightButton.action = new UiActionTask(this, (byte) 11);
        body.addChild(this.highlightButton, false);
        this.alterDialog = new AlterDialog(this, (byte) 0);
        // The create action passed in becomes the name dialog's listener.
        this.alterDialog.listener = create;
        // Starts in the empty state, with panelTop shown and the details hidden.
        this.showRelation(null);
    }
}
