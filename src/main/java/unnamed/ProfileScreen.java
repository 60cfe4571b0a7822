package unnamed;

public final class ProfileScreen extends BaseAction {
	public static final StageFactory2 FACTORY = new StageFactory2((byte) 19);
	/** The same screen type, under the name that the screen providers pick it by. */
	public static final StageFactory2 DEFAULT_PROFILE = FACTORY;

	public final ImageDocumentView scene;
	public final GameOptionsPanel window;
	/** The screen's header, whose model's rating view shows a submitted rating (CallbackTask kind 12). */
	public ProfileHeader header;
	/**
	 * The logged-in client whose user submits a rating (CallbackTask kind 12 reads its app model's
	 * peerStore, as the first commit's ResultWrapper/LoginResult/user reads are now read elsewhere).
	 */
	public NetworkComponentsProvider login;

	/**
	 * Draws the scene of this screen through the application.
	 */
	@Override
	public final void paintContent(TextLayout2 textLayout, int x, int y) {
		AppHelpers.app.draw(scene);
	}

	public ProfileScreen(Context4 context) {
		super(context, (byte) 9);
		GameOptionsPanel model = new GameOptionsPanel((RatingPanel) context.getCachedFont(RatingPanel.FACTORY));
		// The rating history is reset with empty arguments before showing.
		model.showRatingHistory(null, null, null);
		this.window = model;
		LayoutPanel widget = new DecoratedContainer(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0),
				NoOpListener3.INSTANCE)), (byte) 0);
		// The options panel is framed and boxed at 500 by 380.
		widget.setRootView(AppHelpers.createFilledBox(AppHelpers
				.createFourSidedBox(1, window), 500, 380));
		scene = new ImageDocumentView(AppContext.INSTANCE.createTableBlock(), widget);
	}
}
