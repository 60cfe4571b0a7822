/*
 * Refreshes a relation panel's detail rows from the value control's current amount. For the
 * panel's selected entry it shows or hides the action-point, cost, per-ruler and population rows,
 * and tints each by whether the player can afford it. It then sets the highlight button's enabled
 * state.
 */
package unnamed;

public final class DetailsUpdater implements Task3
{
    public final RelationPanel owner;
    public final ViewHost context;

    public DetailsUpdater(final RelationPanel owner, final ViewHost context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void execute2()
    {
        final HighlightButton detailPanel = this.owner.highlightButton;
        final BallotPanel2 ballotPanel = this.owner.fontView;
        final ValueControl dialog = this.owner.valueControl;
        // This runs even when nothing is selected; only the row updates below need a selection.
        ballotPanel.refreshVisibility(dialog.getValue());
        final GroupLayout subPanel = this.owner.colorView;
        final int amount = dialog.getValue();
        final BaseWidget crowdRow = subPanel.crowdRow;
        final TextLabel6 populationUi = subPanel.populationLabel;
        final BoxLayoutPanel[] rows = subPanel.rows;
        final AmountPanel[] amountPanels = subPanel.amountPanels;
        final BaseWidget costRow = subPanel.costRow;
        final AmountPanel costPanel = subPanel.costPanel;
        final BaseWidget distributionRow = subPanel.distributionRow;
        final ActionPointsPanel actionPoints = subPanel.actionPoints;
        final Client clientAux = subPanel.client;
        if (subPanel.selected != null)
        {
            // The action-point row shows only when the delta is nonzero and action points are on
            // in the game settings. The first display value is picked when the delta exceeds the
            // player's pending gold.
            if (subPanel.selected.delta != 0 && ((GameWorld)clientAux.getGame()).settings.actionPointsEnabled)
            {
                actionPoints.setActionPoints(-subPanel.selected.delta);
                actionPoints.setPointsDisplay((subPanel.selected.delta > clientAux.getPlayer().pendingGold) ? -40960 : -3092272);
                distributionRow.setVisibility(Visibility.VISIBLE);
            }
            else
            {distributionRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
            // The cost row depends on whether the selection's cost table has an entry for the
            // game's current key. The cost is shown negated and compared against the player's
            // gold.
            if (((ProbingObjectMap) subPanel.selected.costTable.store).containsKey(((GameWorld)clientAux.getGame()).getCurrentKey()))
            {
                costPanel.setAmount(-subPanel.selected.costFor(((GameWorld)clientAux.getGame()).getCurrentKey(), amount));
                costPanel.setColor((subPanel.selected.costFor(((GameWorld)clientAux.getGame()).getCurrentKey(), amount) > clientAux.getPlayer().gold) ? -40960 : -3092272);
                costRow.setVisibility(Visibility.VISIBLE);
            }
            else
            {costRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Rows and amount panels are indexed by ruler position, so both arrays need at least
            // as many entries as the game has rulers.
            for (int i = 0; i < ((GameWorld)clientAux.getGame()).getRulerCount(); ++i)
            {
                final StateKey keyAux = ((GameWorld)clientAux.getGame()).getRuler(i);
                if (((ProbingObjectMap) subPanel.selected.costTable.store).containsKey(keyAux))
                {
                    amountPanels[i].setAmount(-subPanel.selected.costFor(keyAux, amount));
                    final int amountColor = (subPanel.selected.costFor(keyAux, amount) > clientAux.getPlayer().getGold(keyAux)) ? -40960 : -3092272;
                    amountPanels[i].setColor(amountColor);
                    rows[i].setVisibility(Visibility.VISIBLE);
                }
                else
                {rows[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
            }

            final int crowd = subPanel.selected.level;
            if (crowd > 0)
            {
                // The shown population is level times amount, so a level of 3 with an amount of 4
                // shows 12. The limit compares the selection's capacity against the garrison's
                // troop count, which counts as 0 when there is no garrison.
                populationUi.setText(ProvinceState.formatThousands(crowd * amount));
                final int takersListSize = (subPanel.province.hasGarrison()) ? subPanel.province.garrison.titleState.troopCount : 0;
                populationUi.setLimit((subPanel.selected.getCapacity() > takersListSize) ? -40960 : -3092272);
                crowdRow.setVisibility(Visibility.VISIBLE);
            }
            else
            {crowdRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
        if (this.owner.currentValue != null && ((Value) this.owner.currentValue.color.text).italic)
        {detailPanel.setEnabledState((dialog.getValue() >= 1) ? Enabled.ENABLED : Enabled.DISABLED);
        }
        // This check runs after the italic check, so it can disable the button even when the
        // amount is at least 1.
        if (this.owner.currentValue != null && ((GameWorld)this.context.getGame()).settings.actionPointsEnabled && this.context.getPlayer().pendingGold < this.owner.currentValue.color.cost)
        {detailPanel.setEnabledState(Enabled.DISABLED);
        }
    }
}
