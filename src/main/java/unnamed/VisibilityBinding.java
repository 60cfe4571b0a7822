/*
 * Updates a button's visibility on each input event, then passes the event to the base class. Mode
 * 0 sets content's visibility: it is shown only while the editor menu's open document is a MapHost
 * with a non-null value. Any other mode sets target's visibility: it is shown only when the action
 * would cost something according to the session's stats, and hidden when there is no session.
 */
package unnamed;

public final class VisibilityBinding extends StageActorBase
{
    public final byte mode;
    public final CoinsScreenBase owner;
    public final Element2 content;
    /** The element whose visibility the default mode sets, the one the layout wraps. */
    public final Element2 target;

    public VisibilityBinding(CoinsScreenBase owner, Content target, Element2 content, byte byte0)
    {
        super(target);
        this.mode     = byte0;
        this.owner     = owner;
        this.content = content;
        this.target = target;
    }

    @Override
    public final void onInput(Canvas event)
    {
        switch (this.mode)
        {
            case 0:
            {
                Wrapper
                button = (Wrapper) this.content;
                SystemInfoBase document = (SystemInfoBase) ((EditorMenuBar) this.owner).fileChooser.fourth;
                
                if (document instanceof MapHost)
                    button.setVisibility(((MapHost) document).value != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                else
                    button.setVisibility(Visibility.INVISIBLE_GONE);
                super.onInput(event);
            }
            break;
            
            default:
            {
                NetworkComponentsProvider session = App.session;
                
                if (session != null)
                {
                    EarningsSummary stats =  ((ServiceRegistry) session.iconProvider).getStats();
                    ComparableValueBox result = ((PurchaseScreen) this.owner).dataSource;
                    CharSequence      text   = ((DelegatingInputView) this.content).getText();
                    // n1 is the create cost, counted only when there is no data source. n2 is the
                    // link cost, counted only when the text contains "://" and the data source
                    // isn't a MapTexture. Non-positive costs count as 0. For example, createCost 5
                    // and linkCost 3, with no data source and such a text, give 8, so target is
                    // shown.
                    long            n1 = result == null && stats.createCost > 0 ? stats.createCost : 0,
                                    n2 = stats.linkCost > 0 && StringUtils.containsSubstring(text, "://") && !(result instanceof MapTexture) ? stats.linkCost : 0;
                    long            n3 = n1 + n2;
                    
                    this.target.setVisibility(n3 > 0 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                }
                else
                    this.target.setVisibility(Visibility.INVISIBLE_GONE);
                
                super.onInput(event);
            }
        }
    }
}
