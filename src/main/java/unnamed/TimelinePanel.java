/*
 * Panel that shows either a header label or a row for one selected record, with both parts built
 * once in the constructor. The row holds the choice view, a spacer, a text view, an empty spacer
 * and the toolbar, each aligned in its own cell, and both the choice view and the toolbar get an
 * AcceptRejectPrompt bound to this panel. setSelection and clearSelection keep the selected
 * record, its listener, resourceKey and state in fields and switch which of the two parts is
 * visible.
 */
package unnamed;

public final class TimelinePanel extends CoinsScreenBase
{

	public static final ComponentFactory3	COMPONENT_FACTORY	= new ComponentFactory3( (byte)9 );
	public static final ComponentFactory3 DEFAULT_STYLE = COMPONENT_FACTORY;
	/** The same key, under the name that the timeline's choice controllers look the panel up by. */
	public static final ComponentFactory3	FACTORY	= COMPONENT_FACTORY;

	public final TextLabel4		headerView;

	public final BoxLayoutPanel			emptyView;

	public final ChoiceController				filterView;

	public final TextWidget2			searchView;

	public final ConfigPanel2			toolbar;

	public final ViewBinder			rootNode;

	public ElementHandle					selectedItem;

	public DetailPanel						detailPanel;

	public SessionState2						selectedRecord;

	public PictureProxy						selectedType;

	public String								selectedTitle;

	public Norm							selectedState;

	/** The member's picture in a pending-member row: the choice view, bound to the session's timeline. */
	public final ChoiceController			avatar;

	/** The accept/reject button of a pending-member row, shown to admins only: the toolbar. */
	public final ConfigPanel2				acceptButton;

	/** How the row that shows this view hears of its actions (a RowCallback of kind 19). */
	public RowCallback						listener;


	public TimelinePanel()
	{
		super( MarkupText.dictionary, (byte)9 );

		rootNode = new ViewBinder( this, (byte)21 );

		final Context4 context = MarkupText.dictionary;

		ThemeFactory mp;
		headerView = new TextLabel4( TextColor.createLabelRenderer( mp = AppContext.DEFAULT_THEME, mp ) );
		rootNode.addChild( headerView, false );

		emptyView = AppHelpers.createVerticalBoxSpaced( 2 );
		rootNode.addChild( emptyView, false );

		filterView = new ChoiceController( (MapViewScreen)context.lookup( MapViewScreen.KEY ) );
		filterView.controller = new AcceptRejectPrompt( this );
		// avatar and acceptButton are the same objects as filterView and toolbar, kept under a
		// second name.
		avatar = filterView;

		searchView = new TextWidget2( AppContext.DEFAULT_THEME.createSelectionPanel() );

		toolbar = new ConfigPanel2( (RotatingButtonScreen)context.getCachedFont( RotatingButtonScreen.FACTORY ), ButtonStyle.EDIT );
		toolbar.payload = new AcceptRejectPrompt( this );
		acceptButton = toolbar;

		final Content[] rs = new Content[5];

		rs[0] = AppHelpers.createLeftMiddleBox( filterView );
		rs[1] = AppHelpers.createHorizontalSpacer( 5 );
		rs[2] = AppHelpers.createLeftMiddleBox( searchView );
		rs[3] = AppHelpers.createEmptySpacer();
		rs[4] = AppHelpers.createRightMiddleBox( toolbar );
		final GameDisplayOptionsPanel j = new GameDisplayOptionsPanel( "...-.", rs, (byte)1 );
		emptyView.addChild( new SliderPanel( Orientation.HORIZONTAL, 419430399, 16777215, j ), false );
		emptyView.addChild( AppHelpers.createVerticalSpacer( 2 ), false );
	}


	@Override
	public Content getContent()
	{
		return rootNode;
	}


	public void clearSelection()
	{
		selectedRecord = null;
		selectedState = null;
		filterView.updateSelection( null, null, null );
		searchView.setText( null );
		// The panel goes back to the header only when selectedItem is set; selectedType and
		// selectedTitle keep their old values.
		if( selectedItem != null ) {
			headerView.setVisibility( Visibility.VISIBLE );
			emptyView.setVisibility( Visibility.INVISIBLE_GONE );
		}
	}


	public void setSelection( final SessionState2 pRecord, final Norm pState )
	{
		// Skips the update when the record, its listener and its resourceKey are the same objects
		// as before; because clearSelection nulls selectedRecord, a later setSelection(null, ...)
		// returns here whatever pState is.
		if( (pRecord == selectedRecord) && ((pRecord == null) || ((selectedType == pRecord.listener) && (selectedTitle == pRecord.resourceKey))) ) {
			return;
		}

		selectedRecord = pRecord;
		selectedType = (pRecord != null) ? pRecord.listener : null;
		selectedTitle = (pRecord != null) ? pRecord.resourceKey : null;

		selectedState = pState;

		filterView.updateSelection( pRecord, null, pState );
		searchView.setText( (pRecord != null) ? pRecord.resourceKey : null );

		// Any call that gets past the check shows the row and hides the header, even for a null
		// record.
		headerView.setVisibility( Visibility.INVISIBLE_GONE );
		emptyView.setVisibility( Visibility.VISIBLE );
	}

}
