/*
 * Opens one of four screens on the game controller, picked by the mode fixed at construction: 0
 * the output row, 1 the pillage window, 2 the abandon panel, and any other value the rename panel.
 * Each case first hands the controller's selected effect to the target screen, then opens it with
 * openScreen.
 */
package unnamed;

public final class ScreenSwitchAction extends BaseAction
{
    public final byte mode;
    public final GameController owner;

    public ScreenSwitchAction(final GameController owner, final byte mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            // Case 0 first triggers TAG_91. The output row is updated only when the selected
            // effect has changed: the row stores it as its form model, refilters its visibility
            // controller if the filter differs, and clears the shown output. An unchanged
            // selection leaves the row as it was.
            case 0:
                {
                    AppContext.trigger(Tags.TAG_91, null);
                    final OutputRowPanel outputRow = owner.outputRow;
                    final Effect selected = owner.selectedEffect;
                    if (selected != outputRow.formModel)
                    {
                        outputRow.formModel = selected;

                        final ItemVisibilityController sessionHolder = outputRow.sessionHolder;
                        if (selected != (Effect)sessionHolder.filter)
                        {
                            sessionHolder.filter = selected;
                            sessionHolder.updateItemVisibility();
                        }

                        outputRow.showOutput(null);
                    }

                    owner.openScreen(outputRow);
                }

                break;

            case 1:
                {
                    final PillageWindow pillageWindowDialog = owner.pillageWindow;
                    pillageWindowDialog.updateSelection(owner.selectedEffect);
                    owner.openScreen(pillageWindowDialog);
                }

                break;
            case 2:
                {
                    final AbandonPanel abandonWindow = owner.abandonWindow;
                    abandonWindow.setSettlement(owner.selectedEffect);
                    owner.openScreen(abandonWindow);
                }

                break;
            default:
                {
                    final RenameSettlementPanel renameWindow = owner.renameWindow;
                    renameWindow.updateSelection(owner.selectedEffect);
                    owner.openScreen(renameWindow);
                }

                break;
        }
    }
}
