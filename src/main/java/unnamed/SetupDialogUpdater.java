/*
 * Refills a panel's detail list when its close event fires. Kind 0 shows the selected ballot's
 * description and vote labels and enables the issue button; any other kind lists the world
 * registry's names or values and enables the vote button. Neither does anything while its list has
 * no selection (index below 0). Both clear the detail list's first node before appending, so
 * entries never pile up across calls.
 */
package unnamed;

public final class SetupDialogUpdater implements CloseListener
{
  public final byte kind;
  public final BallotPanel panel;
  public final ViewHost game;

  public SetupDialogUpdater(
      BallotPanel ballotPanel,
      ViewHost viewHost,
      byte kind
  )
  {
    this.kind = kind;
    this.panel = ballotPanel;
    this.game = viewHost;
  }

  @Override
  public final void onClose()
  {
    switch (this.kind)
    {
    case 0:
      final LinkBox ballotDetail = this.panel.ballotDetail;

      // Indexes ValueRef.entries directly, so the ballot list must be in the same order as that
      // array.
      final int selectedIndex = this.panel.ballotList.selectedIndex;

      if (selectedIndex >= 0)
      {
        final ValueRef ref = ValueRef.entries[selectedIndex];

        // The ballot's template is formatted in the current locale with the player's translated
        // template label, and the result is translated again; each vote label below gets the same
        // argument.
        this.panel.issueDescription.setContent(
            LogSettings.logger.translate(
                LogSettings.logger.format(AppLocale
                    .getCurrent(), ref.template, new Object[] { LogSettings.logger.translate(this.game
                        .getPlayer().template
                        .label) })));

        final String[] voteLabels = ref.labels;
        ballotDetail.setVisibility(Visibility.VISIBLE);
        final ListBlock ballotRootNode = (ListBlock)ballotDetail.model.getNode(0);
        ballotRootNode.items.clear();
        ballotRootNode.applyMarkers();

        for (int i = 0; i < voteLabels.length; i++)
        {

          final ListBlock ballotItemNode = (ListBlock)ballotDetail.model.getNode(0);
          final GroupItem dataItem = GroupItem.of(
              LogSettings.logger.format(
                  AppLocale.getCurrent(),
                  voteLabels[i],
                  new Object[] {
                      LogSettings.logger.translate(
                          this.game.getPlayer().template.label
                      )
                  }
              )
          );
          // Inserting at the current size appends, so the labels keep their array order.
          ballotItemNode.items.insert(ballotItemNode.items.size, dataItem);
          ballotItemNode.applyMarkers();
        }

        this.panel.issueButton.setEnabledState(Enabled.ENABLED);
      }
      break;
    default:
      final LinkBox voteDetail = this.panel.voteDetail;
      final SelectBox voteOptions = this.panel.voteOptions;

      if (voteOptions.selectedIndex >= 0)
      {


        // The listed items come from the world's registry, not from the chosen option; the option
        // only picks names or values.
        final ValueRef valueRef = ((GameWorld)this.game.getWorld())
            .regions.registry.ref;

        voteDetail.setVisibility(Visibility.VISIBLE);

        final ListBlock rootNode = (ListBlock)voteDetail.model.getNode(0);

        rootNode.items.clear();
        rootNode.applyMarkers();

        // Option 0 lists the names; any other option lists the values.
        if (voteOptions.selectedIndex == 0)
        {
          for (int j = 0; j < valueRef.names.length; j++)
          {

            final ListBlock childNode = (ListBlock)voteDetail.model.getNode(0);
            final GroupItem item2c = GroupItem.of(
                LogSettings.logger.translate(
                    valueRef.names[j]
                )
            );
            childNode.items.insert(childNode.items.size, item2c);
            childNode.applyMarkers();
          }
        }
        else
        {
          for (int j = 0; j < valueRef.values.length; j++)
          {

            final ListBlock childNode2 = (ListBlock)voteDetail.model.getNode(0);
            final GroupItem item2d = GroupItem.of(
                LogSettings.logger.translate(
                    valueRef.values[j]
                )
            );
            childNode2.items.insert(childNode2.items.size, item2d);
            childNode2.applyMarkers();
          }
        }
        this.panel.voteButton.setEnabledState(Enabled.ENABLED);
      }
    }
  }
}
