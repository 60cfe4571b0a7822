package unnamed;

import java.lang.reflect.Array;

/**
 * Chess board action whose piece images come from one sprite sheet, one row per side and one
 * column per piece type.
 */
public final class BoardView extends BaseAction {

	public final static WidgetFactory FACTORY = new WidgetFactory((byte) 15);
	/** The key whose settings (HandlerFactory2, code 1) build this view. */
	public static final ServiceFactory2 TYPE = new ServiceFactory2((byte) 15);

	public SessionHolder2 session;
	public PieceType promotion = ChessMove.DEFAULT_PROMOTION;
	public boolean dragging = false;
	public ChatActionHandler chatHandler;
	public final BoardGrid view;
	/**
	 * The callback that the chess screen (ChartScreen) hands the board for the panel that shows it
	 * (a callback on the board's ScopedView); null until a screen sets one.
	 */
	public Object listener;
	/**
	 * The game under the name that ChartScreen clears it by while no game is loaded; the board
	 * draws and moves the game in session, which the loader sets (CallbackDispatcher.applySetup).
	 */
	public SessionHolder2 state;
	
	public BoardView(ConfigHolder slot) {
		super(AppContext.ROOT, (byte) 9);

		int rows = PlayerColor.ALL.length;
		int cols = PieceType.VALUES.length;
		// Tile grid is Side.VALUES.length rows by PieceType.VALUES.length columns; fillTiles
		// relies on these dimensions.
		Drawable[][] tiles = (Drawable[][]) Array.newInstance(Drawable.class, rows,cols);
		
		if (slot == null) {
			// no image yet: fill placeholder tiles and load the image asynchronously
			for (int row = 0; row < tiles.length; row++) {
				for (int col = 0; col < tiles[0].length; col++) {
					tiles[row][col] = NoOpListener3.INSTANCE;
				}
			}
			
			// The dispatcher holds the same tile array, so loaded tiles replace the placeholders
			// in place after BoardGrid is built.
			CallbackDispatcher dispatcher = new CallbackDispatcher(this,tiles);

			FileNode root = ClientSession.instance().openDirectory("xui_option/", false);
			AsyncLoader2 queue = AsyncLoader2.current();
	
			ProgressListener listener = queue.createListener();
			ReleaseSource file = ((ReleaseSource) root).withPath("gfx_game_chess.png");
			ValueHolder3 callback = new ValueHolder3();
			ClientSession.instance().loadTexture(new CallbackTask2((byte) 6,listener,callback,false), file, ThemeDefaults.DEFAULT, ClientSession.instance().currentAtlas, true);
			queue.enqueue(new TaskCallbackImpl(dispatcher,callback,(byte) 2));
			
		} else {
			fillTiles(slot,tiles);
		}
		
		this.view = new BoardGrid(this, tiles);
	}
	
	/**
	 * Integer division drops leftover pixels; a 610-wide sheet with 6 columns gives 101-pixel
	 * tiles and leaves 4 pixels unused.
	 */
	public static void fillTiles(ConfigHolder slot, Drawable[][] tiles) {
		// cut the image into equally sized tiles
		RefCountedBitmap bitmap = ((RefCountedBitmap) slot.theme);
		
		final int tileWidth = bitmap.width / tiles[0].length;
		final int tileHeight = bitmap.height / tiles.length;
		for (int row = 0; row < tiles.length; row++) {
			for (int col = 0; col < tiles[0].length; col++) {
				tiles[row][col] = new ImageDrawable(col * tileWidth, row * tileHeight, tileWidth, tileHeight, slot.theme);
			}
		}
	}

	/**
	 * A piece may move only while the game is READY, it is that side's turn, and that side's
	 * player is active.
	 */
	public final boolean canMove(Piece piece) {
		ChessGame game = ((ChessGame) this.session.renderer);
		ChessBoard board = game.position;
		if (game.status == GameStatus.READY) {
			if (piece.side == board.sideToMove) {
				return game.getPlayerState(piece.side).isActive();
			}
		}
		return false;
	}
	
	@Override
	public final Content getContent() {
		return this.view;
	}
}
