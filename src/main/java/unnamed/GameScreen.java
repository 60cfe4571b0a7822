package unnamed;

/**
 * Screen holding the game's panels, fields and entries.
 *
 **/
public final class GameScreen extends CoinsScreenBase {



	/**
	 * Factory shared by all instances of this screen.
	 */
	public static final ComponentFactory2 SCREEN_FACTORY = new ComponentFactory2((byte) 13);





	public TextArea stageBatch;

	public TextBuffer passwordField;

	public TextBuffer startDateField;

	public SelectBox minRankingBox;

	public TextBuffer linkField;

	public ObjectList lastJoinableValues;

	public SelectBox maxRankingBox;

	public SelectBox clanPlayersBox;

	public PressableButton ratedToggle;

	public SelectBox gameStartBox;

	public SelectBox lastJoinableBox;

	public DelayPicker minRatingField;

	public DelayPicker maxRatingField;

	public PressableButton incognitoToggle;

	public PressableButton publicToggle;

	public SelectBox maxPlayersBox;

	public PressableButton nonClanToggle;

	public TextBuffer modelBatch;

	public PressableButton sponsorMapToggle;

	public GameFilterList sponsorFirstBox;

	public GameFilterList sponsorSecondBox;

	public NetworkComponentsProvider session;

	public GameFilterList sponsorThirdBox;

	public GameConfig config;

	public SelectBox gameTypeBox;

	public SelectBox advancingBox;

	public ConfigPanel2 iconPicker;

	public final ObjectList entries;

	public final BoxLayoutPanel background;



	/**
	 * The entry list starts with capacity 8; the background is a vertical box spaced by 32.
	 */
	public GameScreen (IconLinkResolver context) {
		super(context, (byte) 9);

		this.entries = new ObjectList(8, 0);

		this.background = AppHelpers.createVerticalBoxSpaced(32);
	}




	@Override
	public final Content getContent () {
		return background;
	}


	/**
	 * The theme the screen builds its widgets from.
	 */
	public final ThemeFactory theme () {
		return getRegistry();
	}



	/**
	 * Returns the form type at the game-type box's selected index, so the box must be set and
	 * its index must lie within entries.
	 */
	public final Symbol currentEntry () {
		int index = gameTypeBox.selectedIndex;
		return (Symbol) entries.get(index);
	}


	/** The view for a key from the context this screen was built in (as Context4.get). */
	public final DelegatingWrapper lookup (GameUtil key) {
		return ((Context4) this.context).get(key);
	}

}
