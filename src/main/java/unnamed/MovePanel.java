/*
 * Asks whether to move a selected stack along a path and shows the costs. build lays out the
 * message, the amount control with four percentage buttons, the sea toggle row, the cost rows and
 * Move and Cancel, and keeps them in fields. refreshMoveOptions, reached from onShow with no
 * selection or from updateCost, reads the stack and path to set the message, the cost title, the
 * amount and which controls are enabled. build has to run before refreshMoveOptions gets a stack,
 * because the refresh uses the amount control, the sea row and the message bar without null
 * checks.
 */
package unnamed;

public final class MovePanel extends SizedDialog {
    /**
     * Last selection given to refreshMoveOptions. A call with the same object, compared by
     * reference, changes nothing, even with a new path.
     */
    public Effect selectedStack;
    public Province[] selectedPath;
    /**
     * Set by the path scan in refreshMoveOptions; at most one of the two ends true.
     */
    public boolean hasEmbarkCosts;
    public boolean hasDebarkCosts;
    /**
     * canMoveAll and canMoveOne test canEnter on the owner's tile, and canEmbarkSelected and
     * canDebarkSelected test it on the path's last tile. The first of each pair passes true as the
     * third argument and also needs commandoEnabled.
     */
    public boolean canMoveAll;
    public boolean canMoveOne;
    public boolean canEmbarkSelected;
    public boolean canDebarkSelected;
    public TextLabel6 messageBar;
    public StyledButton costTitle;
    public ListContainer unitIcon;
    public ActionPointsPanel statusLabel;
    public ListContainer targetIcon;
    public AmountPanel costLabel;
    public ListContainer[] iconArray;
    public AmountPanel[] labelArray;
    public EmptyOverlay toolbar;
    public ColumnLayout listView;
    public boolean ready;
    public ValueControl sideButton;
    public Button panelA;
    public Button panelB;
    public Button panelC;
    public Button panelD;
    public HighlightButton dataSource;
    /** The player's own toggle choice, kept while the amount at zero or full locks the toggle. */
    public boolean savedChecked;
    /** Whether the panel manages the toggle itself at a zero or full amount (with the auto setting on). */
    public boolean autoToggle;
    /**
     * The auto setting that autoToggle goes with (TaggedHandler kind 14 asks isOn): a settings level,
     * as the game settings' render level is asked (ShowMode.isOn); nothing sets it yet.
     */
    public ShowMode autoToggleSetting;

    @Override
    public final void onShow() {
        this.refreshMoveOptions(null, null);
    }

    public MovePanel(ViewHost context, SoundMarker e, String title, int a, int b) {
        super(context, e, title, a, b);
    }

    /**
     * Builds the panel's rows for the play screen: the question, the amount to move (with its 0, 25,
     * 50 and 100 % buttons), the sea toggle, the costs (action points, the main resource, each
     * resource) and Move (SessionTask 0) and Cancel (SessionTask 1) for the state's controller.
     */
    public final void build(PanelController state) {
        GameWorld world = (GameWorld) this.world.getWorld();
        BoxLayoutPanel content = UiFactory.createVerticalBox();
        this.setBody(content);
        content.addChild(this.messageBar = new TextLabel6(""), false);
        BoxLayoutView amount = new BoxLayoutView(new ChartLayout(AppContext.theme));
        amount.insertItemBefore(-1, "<");
        amount.insertItemAfter(1, ">");
        amount.setModel(new TaggedHandler(this, (byte) 14));
        this.sideButton = amount;
        content.addChild(amount, false);
        BoxLayoutPanel steps = UiFactory.createHorizontalBox();
        content.addChild(steps, false);
        String[] labels = {"0%", "25%", "50%", "100%"};
        Button[] buttons = new Button[labels.length];
        for (int i = 0; i < labels.length; i++) {
            buttons[i] = new Button(labels[i]);
            // Button i gets ScaleTask kind i, so kinds 0 to 3 match the labels in order.
            buttons[i].action = new ScaleTask(this, (byte) i);
            steps.addChild(buttons[i], true);
        }
        // Kept in label order; refreshMoveOptions shows or hides all four together.
        this.panelA = buttons[0];
        this.panelB = buttons[1];
        this.panelC = buttons[2];
        this.panelD = buttons[3];
        this.toolbar = new EmptyOverlay();
        // The toggle sits beside the sea label in one row. refreshMoveOptions shows or hides that
        // row through listView and sets the toggle through toolbar.
        this.listView = new ColumnLayout("..", new Content[] {this.toolbar, new TextLabel6(Localizer.logger.translate("ViaSea[i18n]: Via the sea"))}, (byte) 1);
        content.addChild(this.listView, false);
        BoxLayoutPanel costs = UiFactory.createVerticalBox();
        this.costTitle = new StyledButton(costs, Localizer.logger.translate("Costs[i18n]: Costs"));
        content.addChild(this.costTitle, false);
        // The cost rows are action points, then the main resource, then one row per resource;
        // iconArray[i] and labelArray[i] belong to world.getResource(i).
        this.unitIcon = costRow(costs, this.statusLabel = new ActionPointsPanel());
        this.targetIcon = costRow(costs, this.costLabel = new AmountPanel(this.world, world.getMainResource()));
        this.iconArray = new ListContainer[world.getResourceCount()];
        this.labelArray = new AmountPanel[world.getResourceCount()];
        for (int i = 0; i < this.iconArray.length; i++) {
            this.iconArray[i] = costRow(costs, this.labelArray[i] = new AmountPanel(this.world, world.getResource(i)));
        }
        this.autoToggleSetting = NavigationController.getSession().getRenderCandy();
        BoxLayoutPanel confirm = UiFactory.createHorizontalBox();
        content.addChild(confirm, false);
        this.dataSource = new HighlightButton(Localizer.logger.translate("Move[i18n]: Move"), null, true);
        this.dataSource.action = new SessionTask(this, state, (byte) 0);
        confirm.addChild(this.dataSource, true);
        HighlightButton cancel = new HighlightButton(Localizer.logger.translate("Cancel[i18n]: Cancel"));
        cancel.action = new SessionTask(this, state, (byte) 1);
        confirm.addChild(cancel, true);
    }

    /**
     * Puts the label in its own row, adds the row to the costs box and returns the row.
     */
    private static ListContainer costRow(BoxLayoutPanel costs, Content label) {
        ListContainer row = new ListContainer();
        row.addChild(label, false);
        costs.addChild(row, false);
        return row;
    }

    /** refreshMoveOptions under the name the map click calls before it shows this panel. */
    public final void updateCost(Effect sel, Province[] path) {
        this.refreshMoveOptions(sel, path);
    }

    public final void refreshMoveOptions(Effect sel, Province[] path) {
        // Only a new selection object redraws the panel; a null selection clears the message and
        // hides the cost title.
        if (sel != this.selectedStack) {
            this.selectedStack = sel;
            this.selectedPath = path;
            ViewComponent c12 = this.panelD;
            ViewComponent c11 = this.panelC;
            ViewComponent c10 = this.panelB;
            ViewComponent c9 = this.panelA;
            TextLabel6 zw = this.messageBar;
            StyledButton ev = this.costTitle;
            BaseWidget j = this.listView;
            EmptyOverlay kv = this.toolbar;
            ValueControl b0 = this.sideButton;
            if (sel != null) {
                this.hasEmbarkCosts = false;
                this.hasDebarkCosts = false;
                // The path must have at least one tile. If the start tile's type has roadAccess,
                // the first later tile that isRoadAccessible sets hasEmbarkCosts. Otherwise the
                // first later tile with roadAccess sets hasDebarkCosts. The scan stops at the
                // first match.
                boolean embarked = path[0].type.roadAccess;
                int n;
                int nn;
                if (embarked) {
                    for (n = 1; n < this.selectedPath.length; ++n) {
                        Province nst = this.selectedPath[n];
                        if (nst.type.isRoadAccessible()) {
                            this.hasEmbarkCosts = true;
                            break;
                        }
                    }
                } else {
                    for (nn = 1; nn < this.selectedPath.length; ++nn) {
                        Province nst = this.selectedPath[nn];
                        if (nst.type.roadAccess) {
                            this.hasDebarkCosts = true;
                            break;
                        }
                    }
                }

                zw.setText(GdxUtils.formatText("MoveX[i18n]: Move the {0}?", this.selectedStack.unitType.toString()));
                // With neither flag set, the cost title keeps its earlier label.
                if (this.hasEmbarkCosts) {
                    ev.setLabel(Localizer.logger.g("EmbarkCosts[i18n]: Embark Costs"));
                } else if (this.hasDebarkCosts) {
                    ev.setLabel(Localizer.logger.g("DebarkCosts[i18n]: Debark Costs"));
                }

                this.canMoveAll = this.selectedStack.focusState.commandoEnabled && this.selectedStack.owner.canEnter((GameWorld) this.world.getWorld(), true, true, this.selectedStack.owner.getTile());
                this.canMoveOne = this.selectedStack.owner.canEnter((GameWorld) this.world.getWorld(), true, false, this.selectedStack.owner.getTile());
                this.canEmbarkSelected = this.selectedStack.focusState.commandoEnabled && this.selectedStack.owner.canEnter((GameWorld) this.world.getWorld(), true, true, this.selectedPath[this.selectedPath.length - 1]);
                this.canDebarkSelected = this.selectedStack.owner.canEnter((GameWorld) this.world.getWorld(), true, false, this.selectedPath[this.selectedPath.length - 1]);
                this.ready = false;
                // The controls are live only when the owner is placeable, canMoveAll holds only
                // together with canMoveOne, and canEmbarkSelected holds only together with
                // canDebarkSelected. Example: canMoveAll true with canMoveOne false takes the
                // disabled branch.
                if (this.selectedStack.owner.isPlaceable((GameWorld) this.world.getWorld()) && (!this.canMoveAll || this.canMoveOne) && (!this.canEmbarkSelected || this.canDebarkSelected)) {
                    Visibility visible = Visibility.VISIBLE;
                    if (c9 != null) {
                        c9.setVisibility(visible);
                        c10.setVisibility(visible);
                        c11.setVisibility(visible);
                        c12.setVisibility(visible);
                    }

                    // In every case below, the sea toggle itself is disabled; only its value and
                    // its row's visibility differ. When both checks pass, the amount starts at the
                    // border level, the row is shown and the toggle is off; with embark only, the
                    // toggle is on.
                    if (this.canEmbarkSelected && this.canDebarkSelected) {
                        b0.setValue(this.selectedStack.border.level);
                        b0.setStep(0);
                        b0.setEnabledState(Enabled.ENABLED);
                        j.setVisibility(Visibility.VISIBLE);
                        kv.setEnabledState(Enabled.DISABLED);
                        kv.toggled = false;
                    } else if (this.canEmbarkSelected) {
                        b0.setValue(this.selectedStack.border.level);
                        b0.setStep(0);
                        b0.setEnabledState(Enabled.ENABLED);
                        j.setVisibility(Visibility.VISIBLE);
                        kv.setEnabledState(Enabled.DISABLED);
                        kv.toggled = true;
                    } else if (this.canDebarkSelected) {
                        // With only the debark check, the amount starts one below the border level
                        // when commandoEnabled (level 10 gives 9), and the sea row is hidden.
                        b0.setValue(this.selectedStack.border.level - (this.selectedStack.focusState.commandoEnabled ? 1 : 0));
                        b0.setStep(0);
                        b0.setEnabledState(Enabled.ENABLED);
                        j.setVisibility(Visibility.INVISIBLE_GONE);
                        kv.setEnabledState(Enabled.DISABLED);
                        kv.toggled = false;
                    } else {
                        // Neither check passed. The amount shows the border level but is disabled.
                        UiFactory.logWarning("Invalid selection: r=" + this.canEmbarkSelected + ", t=" + this.canDebarkSelected + ", c=" + this.selectedStack.focusState.commandoEnabled);
                        b0.setValue(this.selectedStack.border.level);
                        b0.setStep(0);
                        b0.setEnabledState(Enabled.DISABLED);
                        j.setVisibility(Visibility.INVISIBLE_GONE);
                        kv.setEnabledState(Enabled.DISABLED);
                        kv.toggled = false;
                    }
                } else {
                    Visibility hidden = Visibility.INVISIBLE_GONE;
                    if (c9 != null) {
                        c9.setVisibility(hidden);
                        c10.setVisibility(hidden);
                        c11.setVisibility(hidden);
                        c12.setVisibility(hidden);
                    }

                    // Value and step both equal the border level. The sea row shows, toggled on,
                    // only for a focusable stack with commandoEnabled.
                    b0.setValue(this.selectedStack.border.level);
                    b0.setStep(this.selectedStack.border.level);
                    b0.setEnabledState(Enabled.DISABLED);
                    if (this.selectedStack.focusable && this.selectedStack.focusState.commandoEnabled) {
                        j.setVisibility(Visibility.VISIBLE);
                        kv.toggled = true;
                    } else {
                        j.setVisibility(Visibility.INVISIBLE_GONE);
                        kv.toggled = false;
                    }

                    kv.setEnabledState(Enabled.DISABLED);
                }

                // Runs the amount model's action once, after the value, step and state above are
                // set.
                b0.getModel().execute2();
            } else {
                zw.setText(null);
                ev.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
    }

}
