package unnamed;

/**
 * The round action button screen (RotatingButtonScreen) under the name that the game scene's
 * builder (BattleScreenFactory), its type table (ByteCodedType) and the add-game screen use: the
 * same screen, registered and looked up under the same key.
 */
public final class SummaryPanel extends RotatingButtonScreen {
	/** The key of the round action button: RotatingButtonScreen.FACTORY. */
	public static final GameUtil TYPE = RotatingButtonScreen.FACTORY;

	/** The same key, under the name the add-game screen looks it up by. */
	public static final GameUtil KEY = RotatingButtonScreen.FACTORY;

	public SummaryPanel(Context4 context, GridLayoutBuilder source, GridSegments styles) {
		super(context, source, styles);
	}
}
