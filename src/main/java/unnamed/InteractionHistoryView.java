/*
 * Screen whose view is a HoverTextNode wrapping a BoardWidget with a localized hint about the
 * interaction history; createView returns that same node on every call. KEY is the same factory
 * object as COMPONENT_FACTORY.
 */
package unnamed;

public final class InteractionHistoryView extends BaseScreen2
{

	public static final ComponentFactory3	COMPONENT_FACTORY	= new ComponentFactory3( (byte)22 );
	public static final ComponentFactory3 KEY = COMPONENT_FACTORY;

	public MatchCounter					tooltipRef;

	public final HoverTextNode				historyNode;


	@Override
	public Content createView()
	{
		return historyNode;
	}


	public InteractionHistoryView( final Context4 pContext )
	{
		super( pContext, (byte)9 );

		final BoardWidget board = new BoardWidget( this, (byte)6 );
		ThemeFactory mp;
		historyNode = new HoverTextNode( GameUtils2.createOverlayRenderer( mp = AppContext.DEFAULT_THEME, mp ),
			board,
			LogSettings.logger.localize( "ChronologicalHistoryInteractionETC[i18n]: Shows the interaction history in reverse chronological order. The first (i.e. most left-side) dot indicates the most recent interaction and so on." ) );
	}


}
