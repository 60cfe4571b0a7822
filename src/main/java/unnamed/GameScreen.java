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

	public TextBuffer spriteBatch;

	public SelectBox leftPanel;

	public SelectBox rightPanel;

	public ObjectList lastJoinableValues;

	public SelectBox topPanel;

	public SelectBox bottomPanel;

	public PressableButton scoreLabel;

	public SelectBox centerPanel;

	public SelectBox footerPanel;

	public DelayPicker leftSlider;

	public DelayPicker rightSlider;

	public PressableButton titleLabel;

	public PressableButton subtitleLabel;

	public SelectBox iconPanel;

	public PressableButton hintLabel;

	public TextBuffer modelBatch;

	public PressableButton statusLabel;

	public PlayerSetupScreen firstField;

	public PlayerSetupScreen secondField;

	public NetworkComponentsProvider camera;

	public PlayerSetupScreen thirdField;

	public GameConfig config;

	public SelectBox gameTypeBox;

	public IconPicker iconPicker;

	public final ObjectList entries;

	public final BoxLayoutPanel background;



	/**
	 * The entry list starts with capacity 8; the background is a vertical box spaced by 32.
	 */
	public GameScreen (Context4 context) {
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


}
