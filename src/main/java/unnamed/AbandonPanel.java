/*
 * Confirmation dialog for giving up a settlement. setSettlement writes the message, and shows a
 * cost only when the settlement's title style has a nonzero action-point cost and the game has
 * costs enabled; the button is then enabled only if the player's pending gold covers that cost.
 * Showing the dialog clears the settlement, and hiding it resets the button state.
 */
package unnamed;

public final class AbandonPanel extends SizedDialog {
  public Effect settlement;
  public TextLabel6 messageLabel;
  public StyledButton   secondaryView;
  public ListContainer primaryView;
  public ActionPointsPanel gauge;
  public HighlightButton   button;

  public AbandonPanel(ViewHost container,              SoundMarker sound, String text) {
    super(container, sound, text);
  }

  @Override
  public final void onShow() {
    // The message is cleared only if a settlement was set; when the settlement is already null,
    // the early return in setSettlement leaves everything unchanged.
    this.setSettlement(null);
  }

  @Override
  public final void onHide() {
    this.button.resetState();
  }

  public final void setSettlement(final Effect newSettlement) {
    if (newSettlement == this.settlement) return;
    this.settlement = newSettlement;

    ActionPointsPanel gb = this.gauge;
    ListContainer    vb = this.primaryView;
    TextLabel6        ml = this.messageLabel;

    if (newSettlement != null) {
      ml.setContent(GdxUtils.formatText("AbandonXETC[i18n]: Abandon the {0}? The settlement will become neutral.", newSettlement.config.toString()));

      int cost = this.settlement.titleState.config.titleStyle.actionPointCost;
      boolean showCost = false;
      boolean valid = true;
      ViewHost container;
      if (cost != 0 && ((GameWorld) (container = this.world).getGame()).settings.costsEnabled) {
        vb.setVisibility(Visibility.VISIBLE);
        gb.setActionPoints(-this.settlement.titleState.config.titleStyle.actionPointCost);
        int color;
        boolean affordable = false;
        // The comparison is strictly greater: a cost of 30 with 20 pending gold disables the
        // button, while 30 pending gold is enough.
        if (this.settlement.titleState.config.titleStyle.actionPointCost > container.getPlayer().pendingGold) {
          color = -40960;
        } else {
          color = -3092272;
          affordable = true;
        }
        gb.setPointsDisplay(color);
        valid = affordable;
        showCost = true;
      } else {
        vb.setVisibility(Visibility.INVISIBLE_GONE);
      }

      HighlightButton hv = this.button;
      if   (valid)  hv.setState(Enabled.ENABLED);
      else          hv.setState(Enabled.DISABLED);

      StyledButton    j1 = this.secondaryView;
      if   (showCost)     j1.setVisibility(Visibility.VISIBLE);
      else                j1.setVisibility(Visibility.INVISIBLE_GONE);

    } else {
      // A null settlement clears only the message, and the cost row, secondary view and button
      // keep the state the last settlement gave them.
      ml.setContent(null);
    }
  }
}
