/*
 * Runs one of three actions on a battle results screen, chosen by the kind byte fixed at
 * construction. Kind 0 moves one page back and kind 1 one page forward, each redrawing the page
 * buttons. Any other kind dismisses the content and, when the popup chain yields a play context,
 * refreshes that play screen's overview and details and shows the details.
 */
package unnamed;

public final class ActionRunnable3 extends BaseAction
{
    public final byte kind;
    public final BattleResultsScreen owner;

    public ActionRunnable3(final BattleResultsScreen owner, final byte kind)
    {
        super();

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        byte kind = this.kind;
        BattleResultsScreen owner = this.owner;
        switch (kind)
        {
        case 0:
            --owner.currentPage;
            owner.updatePageButtons();
            return;

        case 1:
            ++owner.currentPage;
            owner.updatePageButtons();
            return;

        default:
            owner.content.dismiss();

            ActionHandler6 handler;

            // Every cast in this chain must hold. A null callback here, or a null context below,
            // ends the action with only the dismiss done.
            if ((handler = (ActionHandler6) ((PopupScreen) owner.owner.reference).callback) != null)
            {
                PlayContext context;

                if ((context = ((PlayContext) ((PopupScreen)
                        ((ContentHostView) handler.target).x.target).callback)) != null)
                {
                    PlayScreen screen = context.screen;

                    screen.overview
                            .refresh();
                    screen.details
                            .refresh();
                    screen.details
                            .setVisible(true);
                }
            }

            return;
        }
    }
}
