/*
 * Serves as one callback object for many interfaces, choosing each callback's behaviour by the
 * kind byte and casting the shared target to the type that kind needs. The kind-0 constructor
 * keeps a stack of NamedValue nodes that pushName, addText and popName build into a tree below a
 * root. Static helpers draw crosses, labelled crosses and single or doubled connecting lines on a
 * Canvas. refresh recomputes a cost panel, a MovePanel under kind 14 or a DiplomacyDialog
 * otherwise, colouring costs the treasury cannot cover and enabling confirm only when the amount
 * is at least 1 and the costs are covered.
 */
package unnamed;

/**
 * A kind paired with a target of another type fails at the cast in whichever callback runs;
 * callbacks without a switch assume one target type for every kind.
 */
public final class TaggedHandler implements Notifier, Refreshable, Task3, Refreshable5, Callback6, ElementVisitor2, CloseListener, ResultListener, SessionFilter, ResultCallback4, SoundMarker {
    public final byte kind;
    /**
     * Set once in each constructor and never reassigned; every method casts it anew.
     */
    public final Object target;
    /** The target again, under the name that the map editor's world-map check box reads its editor state by (kind 2). */
    public final Object session;

    /**
     * Kind 0: the root is pushed as the first entry, so pushName and addText find a parent until
     * popName removes it.
     */
    public TaggedHandler(StringifiedNode root) {
        this.kind = 0;
        CashLedger stack = new CashLedger((byte) 3, false);
        // The 16-slot backing array and the size are set by hand before the first push.
        stack.data = new Object[16];
        stack.size = 0;
        this.target = stack;
        this.session = stack;
        ((CashLedger) this.target).push(root);
    }

    /**
     * Draws an X of two diagonals reaching 3 pixels each way from the point; for (10, 10) the
     * lines run from (7, 7) to (13, 13) and from (7, 13) to (13, 7).
     */
    public static void drawCross(Canvas canvas, Point2i vector2) {
        int x = vector2.x;
        int y = vector2.y;
        float x0 = x - 3;
        float y0 = y - 3;
        float x1 = x + 3;
        float y1 = y + 3;
        canvas.drawLine(x0, y0, x1, y1, -65536);
        canvas.drawLine(x0, y1, x1, y0, -65536);
    }

    /**
     * Draws the same X with reach 5, then moves the canvas origin to the cross's left edge 7
     * pixels below the point and draws the text there with no width or height limit; for (20, 30)
     * the text origin is (15, 37).
     */
    public static void drawLabel(Canvas canvas, Point2i vector2, String string) {
        int x = vector2.x;
        int y = vector2.y;
        float x0 = x - 5;
        float y0 = y - 5;
        float x1 = x + 5;
        float y1 = y + 5;
        canvas.drawLine(x0, y0, x1, y1, -65536);
        canvas.drawLine(x0, y1, x1, y0, -65536);
        canvas.translate(x0, y + 7);
        canvas.setMiterLimit(1.0F);
        GameUtils.getFontCache().drawText(canvas, string, -65536, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE, Justification.POPULAR, Justification.POPULAR);
        canvas.flush();
        canvas.pause();
    }

    /**
     * Draws a line between two points, as a pair split by gap when doubled allows it, with dots of
     * radius dotRadius at the middle when that radius is positive; every path ends the canvas
     * layer.
     */
    public static void drawBracket(Canvas canvas, boolean doubled, int gap, boolean antialias,
                                   int x1, int y1, int x2, int y2, int color, int dotRadius) {
        canvas.setAntialias(antialias);
        if (doubled) {
            // The absolute span must exceed half the gap, else the single line below is drawn even
            // when doubled is true; with gap 6 a span of 3 still gives one line.
            int dx = x1 - x2;
            // a doubled line is only drawn when the horizontal span leaves room for the gap
            if ((dx < 0 ? -dx : dx) > gap / 2) {
                // Each line keeps one end and moves the other by gap toward the opposite end: for
                // x1 = 100, x2 = 40 and gap 6 the lines run from 94 to 40 and from 100 to 46.
                if (x1 > x2) {
                    canvas.drawLine(x1 - gap, y1, x2, y2, color);
                    canvas.drawLine(x1, y1, x2 + gap, y2, color);
                }
                else {
                    canvas.drawLine(x1 + gap, y1, x2, y2, color);
                    canvas.drawLine(x1, y1, x2 - gap, y2, color);
                }
                if (dotRadius > 0) {
                    // One dot sits at the middle of each shifted line; in that example sumX is
                    // 140, so the dot centres are at 67 and 73 and their left edges are those
                    // values less dotRadius.
                    int sumX = x1 + x2;
                    // The vertical midpoint is computed with integer division before the float
                    // conversion, so an odd sum rounds toward zero.
                    float dotY = (y1 + y2) / 2 - dotRadius;
                    float dotSize = dotRadius << 1;
                    ShapeUtils.drawOval(canvas, (sumX - gap) / 2 - dotRadius, dotY, dotSize, dotSize, color);
                    ShapeUtils.drawOval(canvas, (sumX + gap) / 2 - dotRadius, dotY, dotSize, dotSize, color);
                }
                canvas.endLayer();
                return;
            }
        }
        // Reached when doubled is false or the span was too narrow for the gap.
        canvas.drawLine(x1, y1, x2, y2, color);
        if (dotRadius > 0) {
            float dotSize = dotRadius << 1;
            ShapeUtils.drawOval(canvas, (x1 + x2) / 2 - dotRadius, (y1 + y2) / 2 - dotRadius, dotSize, dotSize, color);
        }
        canvas.endLayer();
    }

    /** The same as drawBracket. */
    public static void drawLink(Canvas canvas, boolean doubled, int gap, boolean antialias,
                                int x1, int y1, int x2, int y2, int color, int dotRadius) {
        drawBracket(canvas, doubled, gap, antialias, x1, y1, x2, y2, color, dotRadius);
    }

    @Override
    public final void notifyTarget() {
        // The target must be a BaseListScreen; when it has no selection listener the change is
        // dropped.
        BaseListScreen screen = (BaseListScreen) this.target;
        ActionHandler listener = screen.selectionListener;
        if (listener != null) {
            listener.selectTab(screen.listView.selectedIndex);
        }
    }

    /** As the tab list's listener (kind 16): a change of the selected tab is passed on to the list screen. */
    @Override
    public final void invoke() {
        notifyTarget();
    }

    @Override
    public final boolean accepts(ComparableValueBox item, MapTexture reader) {
        // item is cast to MapTexture and reader is ignored; no team for it gives false, otherwise
        // the answer is MemberRole2.ACTOR.isAtLeast for that team's leader.
        MapTexture other = (MapTexture) item;
        TeamRoster roster = ((Listener) this.target).findTeam(other);
        return roster != null && MemberRole2.ACTOR.isAtLeast(roster.leader);
    }

    @Override
    public final void accept(Cap refB) {
        if (this.kind == 6) {
            // The research dialog's icon buttons (ProvinceOfferDialog mode 1): the picked invention
            // is shown with its cost and time estimate.
            ((ProvinceOfferDialog) this.target).updateResearch(refB);
            return;
        }
        // Other kinds: the target's owner panel shows its information window with refB as the
        // selection.
        ResearchColumnPanel panel = ((SelectionChangeListener) this.target).owner;
        InformationWindow window = (InformationWindow) panel.infoWindow;
        // The window is refreshed only when the selection changed, but it is added to the panel on
        // every call.
        if (refB != window.selected) {
            window.selected = refB;
            window.refreshContent();
        }
        panel.addWidget(window);
    }

    @Override
    public final void onCancel() {
        // Each listed kind posts its own tag and then runs the target's close step, in that order;
        // kind 4 only clears the selected country and posts nothing, and kind 9 and the default
        // both run a SoundMarker but post different tags.
        switch (this.kind) {
            case 4: {
                ((PropertyBinder) this.target).selectedCountry = null;
                break;
            }
            case 5: {
                AppContext.postTag(Tags.TAG_112, null);
                ((DeferredAction6) this.target).run();
                break;
            }
            case 7: {
                AppContext.postTag(Tags.TAG_94, null);
                ((CompositeHandler) this.target).run();
                break;
            }
            case 9: {
                AppContext.postTag(Tags.TAG_104, null);
                ((SoundMarker) this.target).run();
                break;
            }
            case 10: {
                AppContext.postTag(Tags.TAG_114, null);
                ((SelectionListener2) this.target).run();
                break;
            }
            case 11: {
                AppContext.postTag(Tags.TAG_92, null);
                ((Selectable2) this.target).run();
                break;
            }
            case 12: {
                AppContext.postTag(Tags.TAG_109, null);
                ((ScreenSizeProvider) this.target).finish();
                break;
            }
            default: {
                AppContext.postTag(Tags.TAG_106, null);
                ((SoundMarker) this.target).run();
                break;
            }
        }
    }

    @Override
    public final void handleTarget(PlayerState player) {
        switch (this.kind) {
            case 17: {
                // Kind 17: the HUD is updated with the player before it is shown, and the menu is
                // dismissed before the tag is posted.
                StatePlay state = ((ButtonActionHandler2) this.target).owner;
                state.hud.update(player);
                AppHelpers.app.show(state.hud);
                state.menu.dismiss();
                AppContext.postTag(Tags.TAG_122, null);
                break;
            }
            case 19: {
                ((ButtonActionHandler2) this.target).handleTarget(player);
                break;
            }
            case 27: {
                // The message panel's turn row (MessageDetailPanel): its controller passes the
                // clicked nation on to the screen's handler.
                ((DataHolder) this.target).handleTarget(player);
                break;
            }
            case 25: {
                // The prompt is closed first; its handler is read afterwards and may be null, in
                // which case the player goes nowhere.
                PromptCard source = (PromptCard) this.target;
                source.close();
                ButtonActionHandler2 next = (ButtonActionHandler2) source.handler;
                if (next != null) {
                    next.handleTarget(player);
                }
                break;
            }
            default: {
                ((Triangle) this.target).handle(player);
                break;
            }
        }
    }

    /** As a slider's model it recomputes its panel whenever the value changes. */
    @Override
    public final void execute2() {
        refresh();
    }

    @Override
    public final void refresh() {
        // Kind 8 only delegates; kind 14 fills a MovePanel; every other kind fills a
        // DiplomacyDialog.
        switch (this.kind) {
            case 8: {
                ((ProvinceOfferDialog) this.target).updateOfferEnabled();
                break;
            }
            case 14: {
                MovePanel panel = (MovePanel) this.target;
                Button minButton = panel.panelA;
                EmptyOverlay toggle = panel.toolbar;
                ValueControl amountControl = panel.sideButton;
                // Read once here and used for every cost below; the auto-toggle and quick-set
                // steps read the control again.
                int value = amountControl.getValue();
                HighlightButton confirmButton = panel.dataSource;
                ActionPointsPanel actionPointsLabel = panel.statusLabel;
                ListContainer actionPointsRow = panel.unitIcon;
                ListContainer[] resourceRows = panel.iconArray;
                ListContainer mainRow = panel.targetIcon;
                AmountPanel[] resourceLabels = panel.labelArray;
                AmountPanel mainLabel = panel.costLabel;
                Client client = panel.world;
                boolean affordable;
                boolean anyShown;
                // The action-point row shows only when the stack's maxSize is non-zero and the
                // world uses action points; otherwise affordability starts true and nothing counts
                // as shown yet.
                if (panel.selectedStack.layoutParams.maxSize != 0 && ((GameWorld) client.getWorld()).settings.useActionPoints) {
                    actionPointsRow.setVisibility(Visibility.VISIBLE);
                    actionPointsLabel.setAmount(-panel.selectedStack.layoutParams.maxSize);
                    int color;
                    // A cost beyond pendingGold turns the label to -40960 and clears affordable;
                    // an equal amount, say 5 against 5, is still affordable.
                    if (panel.selectedStack.layoutParams.maxSize > client.getTreasury().pendingGold) {
                        color = -40960;
                        affordable = false;
                    }
                    else {
                        affordable = true;
                        color = -3092272;
                    }
                    actionPointsLabel.setTextColor(color);
                    anyShown = true;
                }
                else {
                    actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
                    affordable = true;
                    anyShown = false;
                }
                // Embark costs take precedence over debark costs: the embark branch uses xRule and
                // scaledX, the debark branch yRule and scaledY, each first for the main resource
                // and then for each world resource by index.
                if (panel.hasEmbarkCosts) {
                    DimensionSpec prices = panel.selectedStack.layoutParams;
                    StateKey mainResource = ((GameWorld) client.getWorld()).getMainResource();
                    if (prices.xRule.resources.contains(mainResource)) {
                        mainRow.setVisibility(Visibility.VISIBLE);
                        mainLabel.setAmount(-panel.selectedStack.layoutParams.scaledX(((GameWorld) client.getWorld()).getMainResource(), value));
                        int color;
                        // Only a positive cost above the holding marks the row short; zero or
                        // negative costs keep the normal colour and leave affordable as it was.
                        if (panel.selectedStack.layoutParams.scaledX(((GameWorld) client.getWorld()).getMainResource(), value) > 0
                                && panel.selectedStack.layoutParams.scaledX(((GameWorld) client.getWorld()).getMainResource(), value) > client.getTreasury().mainAmount) {
                            color = -40960;
                            affordable = false;
                        } else {
                            color = -3092272;
                        }
                        mainLabel.setTextColor(color);
                        anyShown = true;
                    } else {
                        mainRow.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    // Rows and labels are indexed by resource position, so both arrays need at
                    // least getResourceCount entries.
                    for (int i = 0; i < ((GameWorld) client.getWorld()).getResourceCount(); i++) {
                        StateKey resource = ((GameWorld) client.getWorld()).getResource(i);
                        if (panel.selectedStack.layoutParams.xRule.resources.contains(resource)) {
                            resourceRows[i].setVisibility(Visibility.VISIBLE);
                            resourceLabels[i].setAmount(-panel.selectedStack.layoutParams.scaledX(resource, value));
                            int color;
                            if (panel.selectedStack.layoutParams.scaledX(resource, value) > 0
                                    && panel.selectedStack.layoutParams.scaledX(resource, value) > client.getTreasury().getAmount(resource)) {
                                color = -40960;
                                affordable = false;
                            } else {
                                color = -3092272;
                            }
                            resourceLabels[i].setTextColor(color);
                            anyShown = true;
                        } else {
                            resourceRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                        }
                    }
                } else if (panel.hasDebarkCosts) {
                    DimensionSpec prices = panel.selectedStack.layoutParams;
                    StateKey mainResource = ((GameWorld) client.getWorld()).getMainResource();
                    if (prices.yRule.resources.contains(mainResource)) {
                        mainRow.setVisibility(Visibility.VISIBLE);
                        mainLabel.setAmount(-panel.selectedStack.layoutParams.scaledY(((GameWorld) client.getWorld()).getMainResource(), value));
                        int color;
                        if (panel.selectedStack.layoutParams.scaledY(((GameWorld) client.getWorld()).getMainResource(), value) > 0
                                && panel.selectedStack.layoutParams.scaledY(((GameWorld) client.getWorld()).getMainResource(), value) > client.getTreasury().mainAmount) {
                            color = -40960;
                            affordable = false;
                        } else {
                            color = -3092272;
                        }
                        mainLabel.setTextColor(color);
                        anyShown = true;
                    } else {
                        mainRow.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    for (int i = 0; i < ((GameWorld) client.getWorld()).getResourceCount(); i++) {
                        StateKey resource = ((GameWorld) client.getWorld()).getResource(i);
                        if (panel.selectedStack.layoutParams.yRule.resources.contains(resource)) {
                            resourceRows[i].setVisibility(Visibility.VISIBLE);
                            resourceLabels[i].setAmount(-panel.selectedStack.layoutParams.scaledY(resource, value));
                            int color;
                            if (panel.selectedStack.layoutParams.scaledY(resource, value) > 0
                                    && panel.selectedStack.layoutParams.scaledY(resource, value) > client.getTreasury().getAmount(resource)) {
                                color = -40960;
                                affordable = false;
                            } else {
                                color = -3092272;
                            }
                            resourceLabels[i].setTextColor(color);
                            anyShown = true;
                        } else {
                            resourceRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                        }
                    }
                } else {
                    // With neither kind of cost every resource row is hidden, counted by the
                    // array's length, and anyShown keeps what the action-point step set.
                    mainRow.setVisibility(Visibility.INVISIBLE_GONE);
                    for (int i = 0; i < resourceRows.length; i++) {
                        resourceRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }
                StyledButton costRow = panel.costTitle;
                // The cost title appears when any row, the action-point row included, is visible.
                if (anyShown) {
                    costRow.setVisibility(Visibility.VISIBLE);
                }
                else {
                    costRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // An amount of 0 disables confirm even when everything is affordable.
                if (affordable && value >= 1) {
                    confirmButton.setState(Enabled.ENABLED);
                }
                else {
                    confirmButton.setState(Enabled.DISABLED);
                }
                Enabled controlState = ((ViewComponent) amountControl).enabledState;
                Enabled disabled = Enabled.DISABLED;
                // Auto-toggle runs only when the amount control is not disabled, the setting is on
                // and the panel allows it.
                if (controlState != disabled && panel.autoToggleSetting.isOn() && panel.autoToggle) {
                    // Between the ends the toggle is re-enabled with its saved check restored if
                    // it had been disabled; at 0 or the maximum its check is saved while still
                    // enabled, then set to whether the amount is non-zero and disabled. With
                    // maximum 10: 10 gives checked, 0 unchecked, 4 re-enables it with the saved
                    // state.
                    if (amountControl.getValue() != amountControl.getMax() && amountControl.getValue() != 0) {
                        if (toggle.enabledState == disabled) {
                            toggle.toggled = panel.savedChecked;
                            toggle.setState(Enabled.ENABLED);
                        }
                    } else {
                        if (toggle.enabledState != disabled) {
                            panel.savedChecked = toggle.toggled;
                        }
                        toggle.toggled = amountControl.getValue() != 0;
                        toggle.setState(disabled);
                    }
                }
                // Quick-set buttons for 0, 25%, 50% and the maximum are each disabled when the
                // amount already equals that mark, computed with integer division; for maximum 10
                // the marks are 0, 2, 5 and 10.
                if (minButton != null) {
                    int current = amountControl.getValue();
                    int max = amountControl.getMax();
                    minButton.setState(current != 0 ? Enabled.ENABLED : disabled);
                    panel.panelB.setState(current != max * 25 / 100 ? Enabled.ENABLED : disabled);
                    panel.panelC.setState(current != max * 50 / 100 ? Enabled.ENABLED : disabled);
                    panel.panelD.setState(current != max ? Enabled.ENABLED : disabled);
                }
                break;
            }
            // Other kinds: a DiplomacyDialog whose Effect source gives the upkeep and, through
            // gravity, the per-resource costs.
            default: {
                DiplomacyDialog panel = (DiplomacyDialog) this.target;
                int value = ((ValueControl) panel.amountControl).getValue();
                HighlightButton confirmButton = panel.confirmButton;
                AmountPanel[] resourceLabels = (AmountPanel[]) panel.resourceLabels;
                AmountPanel mainLabel = (AmountPanel) panel.mainLabel;
                ActionPointsPanel actionPointsLabel = panel.actionPointsLabel;
                BoxLayoutPanel actionPointsRow = panel.actionPointsPanel;
                Client client = panel.client;
                boolean affordable;
                boolean anyShown;
                // The same action-point rule as kind 14, with the source's upkeep in place of
                // maxSize.
                if (((Effect) panel.source).padding.getUpkeep() != 0 && ((GameWorld) client.getWorld()).settings.useActionPoints) {
                    actionPointsRow.setVisibility(Visibility.VISIBLE);
                    actionPointsLabel.setAmount(-((Effect) panel.source).padding.getUpkeep());
                    int color;
                    if (((Effect) panel.source).padding.getUpkeep() > client.getTreasury().pendingGold) {
                        color = -40960;
                        affordable = false;
                    } else {
                        affordable = true;
                        color = -3092272;
                    }
                    actionPointsLabel.setTextColor(color);
                    anyShown = true;
                } else {
                    actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);
                    affordable = true;
                    anyShown = false;
                }
                ConditionRule prices = ((Effect) panel.source).gravity;
                StateKey mainResource = ((GameWorld) client.getWorld()).getMainResource();
                boolean mainUsed = prices.costTable.resources.contains(mainResource);
                BoxLayoutPanel mainRow = panel.happinessPanel;
                if (mainUsed) {
                    mainRow.setVisibility(Visibility.VISIBLE);
                    mainLabel.setAmount(-((Effect) panel.source).gravity.costFor(((GameWorld) client.getWorld()).getMainResource(), value));
                    // A negated cost below 0 means a positive cost; a positive cost above the main
                    // amount is coloured -40960, but unlike kind 14 affordable is not cleared
                    // here, since canAfford below checks every cost.
                    mainLabel.setTextColor(-((Effect) panel.source).gravity.costFor(((GameWorld) client.getWorld()).getMainResource(), value) < 0
                            && ((Effect) panel.source).gravity.costFor(((GameWorld) client.getWorld()).getMainResource(), value) > client.getTreasury().mainAmount ? -40960 : -3092272);
                    anyShown = true;
                } else {
                    mainRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                for (int i = 0; i < ((GameWorld) client.getWorld()).getResourceCount(); i++) {
                    StateKey resource = ((GameWorld) client.getWorld()).getResource(i);
                    boolean used = ((Effect) panel.source).gravity.costTable.resources.contains(resource);
                    // The row array is cast anew on each pass.
                    BoxLayoutPanel[] resourceRows = (BoxLayoutPanel[]) panel.opponentHappinessPanel;
                    if (used) {
                        resourceRows[i].setVisibility(Visibility.VISIBLE);
                        resourceLabels[i].setAmount(-((Effect) panel.source).gravity.costFor(resource, value));
                        int color = -((Effect) panel.source).gravity.costFor(resource, value) < 0
                                && ((Effect) panel.source).gravity.costFor(resource, value) > client.getTreasury().getAmount(resource)
                                ? -40960 : -3092272;
                        resourceLabels[i].setTextColor(color);
                        anyShown = true;
                    } else {
                        resourceRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }
                StyledButton costRow = panel.effectPanel;
                if (anyShown) {
                    costRow.setVisibility(Visibility.VISIBLE);
                }
                else {
                    costRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // Confirm needs the action-point check, canAfford over the whole cost table and an
                // amount of at least 1.
                if (affordable && canAfford((Effect) panel.source, value, client.getTreasury()) && value >= 1) {
                    confirmButton.setState(Enabled.ENABLED);
                }
                else {
                    confirmButton.setState(Enabled.DISABLED);
                }
                break;
            }
        }
    }

    /**
     * Whether the player holds what disbanding units of the piece charges: the turn step
     * (ItemMoveAction) takes its kind's cost table for the units (ConditionRule.spendResources),
     * and this checks every entry as hasEnoughResources does for one unit.
     */
    private static boolean canAfford(Effect piece, int units, PlayerState player) {
        ConditionRule rule = piece.gravity;
        // Entries are checked in the cost table's order and the first short one returns false; an
        // empty table gives true. With costFor 30 for a key and gold 20 the answer is false.
        for (int i = 0; i < rule.costTable.order.size; ++i) {
            StateKey key = (StateKey) rule.costTable.order.get(i);
            if (player.getGold(key) < rule.costFor(key, units)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onError2(Exception throwable) {
        ((ResultListener3) this.target).onError(throwable);
    }

    public final void popName(String string) {
        CashLedger stack = (CashLedger) this.target;
        // Pops only when the top node's name matches, ignoring case, so a mismatch leaves the
        // stack as it is; a top named "Item" is popped by "item". The vacated slot is cleared.
        if (stack.size > 0 && string.equalsIgnoreCase(((NamedValue) ((Object[]) stack.data)[stack.size - 1]).name)) {
            stack.size = stack.size - 1;
            ((Object[]) stack.data)[stack.size] = null;
        }
    }

    public final void pushName(Object value, String string) {
        // The new node becomes a child of the current top and then the top itself; the stack must
        // not be empty.
        NamedValue child = new NamedValue(string, value);
        CashLedger stack = (CashLedger) this.target;
        ((NamedValue) ((Object[]) stack.data)[stack.size - 1]).children.add(child);
        stack.push(child);
    }

    @Override
    public final void onResult3(TagAwareReader result) {
        // A successful result completes the target; any other is turned into an exception by
        // LocalizedException.CONVERTER and passed to onError.
        if (result.isSuccessful()) {
            ((ResultListener3) this.target).onComplete();
            return;
        }
        ((ResultListener3) this.target).onError((Exception) LocalizedException.CONVERTER.fromTask(result));
    }

    public final void refresh4() {
        PlayerOverviewScreen screen = (PlayerOverviewScreen) this.target;
        // The selection may be null: turn info then gets null and is made INVISIBLE, and the
        // details get null before updating.
        PlayerState player = (PlayerState) screen.playerList.getSelected();
        screen.turnInfo.setTurnInfo(player);
        screen.turnInfo.setVisibility(player != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
        screen.details.player = player;
        screen.details.update();
        // Relayout comes last, after turn info and details have changed.
        screen.relayout();
    }

    /** As the player list's close listener: a change of the selected player updates the overview (refresh4). */
    @Override
    public final void onClose() {
        refresh4();
    }

    /**
     * Run as the dialogs' sound marker (the kinds that the dialogs and panels pass to their close
     * step): every kind cancels as onCancel does, whose default branch covers the kinds it does
     * not list.
     */
    @Override
    public final void run() {
        onCancel();
    }

    /** A change as the tab list's listener (kind 16) passes the tab on; for the other kinds it runs the close step. */
    @Override
    public final void onChanged() {
        if (this.kind == 16) {
            invoke();
        } else {
            onClose();
        }
    }

    public final void addText(String string) {
        // Text is added to the top node without being pushed, so it never becomes a parent; the
        // stack must not be empty.
        NamedValue parent = ((NamedValue) ((Object[]) ((CashLedger) this.target).data)[((CashLedger) this.target).size - 1]);
        TextValue text = new TextValue(string);
        parent.children.add(text);
    }

    public TaggedHandler() {
        // Kind 3: the target is a TextNode built from a character list with code 7.
        this.kind = 3;
        this.target = new TextNode("abcdefghijklmnopqrstuvwxyz0123456789.-_", (byte) 7);
        this.session = this.target;
    }

    public TaggedHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        // As in the other constructors, session holds the same object as target.
        this.session = target;
    }
}
