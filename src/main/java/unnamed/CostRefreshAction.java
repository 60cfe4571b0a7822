/*
 * Both branches follow the same steps before showing their dialog. Each re-enables the party
 * button and shows an action-point row only when the world's settings enable action points. Each
 * shows a money row only when the computed cost is positive. The button is disabled whenever
 * either cost is more than the player holds. Finally each sets the population range and makes the
 * party and effect rows visible. Kind 0 uses a fixed 30 points, TransportAction's cost and range
 * 10; any other kind uses 50 points, ReinforceAction's cost and range 20.
 */
package unnamed;

/**
 * Refreshes one of the owner's two festival dialogs and shows it: kind 0 the first (money) dialog,
 * any other kind the second (fertility) one.
 */
public final class CostRefreshAction extends BaseAction {
    public final byte kind;
    public final ResearchSpendingPanel owner;

    public CostRefreshAction(ResearchSpendingPanel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void perform() {
        switch (kind) {
            case 0:
                FestivalDialog window0 = (FestivalDialog) owner.exportButton;
                AmountPanel display = window0.costPanel;
                ActionPointsPanel points0 = window0.actionPointsPanel;
                HighlightButton button = window0.partyButton;
                // The button is enabled first because every later check can only disable it.
                // Without this step, a button disabled on an earlier refresh would stay disabled
                // after the player could pay.
                button.setEnabledState(Enabled.ENABLED);

                ViewHost client = window0.world;

                boolean isCostToDistinguishVariants = ((GameWorld) client.getWorld()).settings.actionPointsEnabled;
                BaseWidget panel0 = window0.actionPointsRow;
                if (isCostToDistinguishVariants) {
                    panel0.setVisibility(Visibility.VISIBLE);
                    // The fixed cost is passed as a negative amount, so 30 points becomes -30.
                    points0.setActionPoints(-30);
                    // Points are checked against pendingGold, not money. With pendingGold 25 the
                    // cost of 30 is too high, so the button is disabled and -40960 is used; with
                    // 30 or more, -3092272 is used.
                    if (30 > client.getPlayer().pendingGold) {
                        button.setEnabledState(Enabled.DISABLED);
                        points0.setPointsDisplay(-40960);
                    } else {
                        points0.setPointsDisplay(-3092272);
                    }
                } else {
                    panel0.setVisibility(Visibility.INVISIBLE_GONE);
                }

                // The cost is computed with a null third argument. A result of zero or less hides
                // the whole row with INVISIBLE_GONE.
                int price0 = TransportAction.computeCarrierLoad((GameWorld) client.getWorld(), client.getPlayer(), null);
                BaseWidget panel1 = window0.costRow;
                if (price0 > 0) {
                    panel1.setVisibility(Visibility.VISIBLE);
                    display.setAmount(-price0);
                    // Only a cost strictly above the player's money disables the button. A price
                    // of 100 with money 100 keeps it enabled.
                    if (price0 > client.getPlayer().money) {
                        button.setEnabledState(Enabled.DISABLED);
                        display.setColor(-40960);
                    } else {
                        display.setColor(-3092272);
                    }
                } else {
                    panel1.setVisibility(Visibility.INVISIBLE_GONE);
                }

                window0.populationRange.setValue(10L);

                BaseWidget panel2 = window0.populationBox;
                panel2.setVisibility(Visibility.VISIBLE);
                BaseWidget panel3 = window0.effectItem;
                panel3.setVisibility(Visibility.VISIBLE);
                // The dialog is shown after all visibility changes, so hidden rows take no space.
                AppHelpers.app.showPanel(window0);
                break;
            default:
                // This branch handles every kind other than 0 and works on importButton instead of
                // exportButton.
                FestivalDialog window = (FestivalDialog) owner.importButton;
                AmountPanel display2 = window.costPanel;
                ActionPointsPanel points = window.actionPointsPanel;
                HighlightButton button2 = window.partyButton;
                button2.setEnabledState(Enabled.ENABLED);

                ViewHost client2 = window.world;

                boolean isCostToDistinguishVariants2 = ((GameWorld) client2.getWorld()).settings.actionPointsEnabled;
                BaseWidget panel4 = window.actionPointsRow;
                if (isCostToDistinguishVariants2) {
                    panel4.setVisibility(Visibility.VISIBLE);
                    // Same as kind 0 but with a fixed 50 points. For example, pendingGold 40
                    // disables the button here while it would pass the 30-point check.
                    points.setActionPoints(-50);
                    if (50 > client2.getPlayer().pendingGold) {
                        button2.setEnabledState(Enabled.DISABLED);
                        points.setPointsDisplay(-40960);
                    } else {
                        points.setPointsDisplay(-3092272);
                    }
                } else {
                    panel4.setVisibility(Visibility.INVISIBLE_GONE);
                }

                int price = ReinforceAction.computeCost((GameWorld) client2.getWorld(), client2.getPlayer(), null);
                BaseWidget panel5 = window.costRow;
                if (price > 0) {
                    panel5.setVisibility(Visibility.VISIBLE);
                    display2.setAmount(-price);
                    if (price > client2.getPlayer().money) {
                        button2.setEnabledState(Enabled.DISABLED);
                        display2.setColor(-40960);
                    } else {
                        display2.setColor(-3092272);
                    }
                } else {
                    panel5.setVisibility(Visibility.INVISIBLE_GONE);
                }

                window.populationRange.setValue(20L);

                BaseWidget panel6 = window.populationBox;
                panel6.setVisibility(Visibility.VISIBLE);
                BaseWidget panel7 = window.effectItem;
                panel7.setVisibility(Visibility.VISIBLE);
                AppHelpers.app.showPanel(window);
                break;
        }
    }
}
