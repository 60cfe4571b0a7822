package unnamed;

public final class ChessSaveManager {

	public static ChessSaveManager instance;

	public static final PatternList PATTERNS;
	
	public final SignaturePattern chessType;

	static {
		// One shared PATTERNS list; every constructor call appends another chessType to it.
		PatternList patterns = new PatternList((byte) 3);
		patterns.items = new ObjectList(4, 0);
		PATTERNS = patterns;
	}
	
	public ChessSaveManager() {
		this.chessType = SignaturePattern.fromAscii(4, "binary", "chess", "chess");
		
		PATTERNS.items.add(this.chessType);
	}

	/**
	 * Synchronized so concurrent first calls build only one instance.
	 */
	public static synchronized ChessSaveManager getInstance() {
		if (instance == null) {
			instance = new ChessSaveManager();
		}
		return instance;
	}

	public final FileNode resolveSaveFile(GameLink game) {
		StorageRoot confArea = StorageRoot.STORE_CONF;

		// Returns null when config storage is unsupported, so callers must handle a missing file.
		if (!GameContext.getPlatform().supportsType(confArea)) {
			// config storage is not available on this platform
			return null;
		}

		// Falls back to "sav_default.chess" when there is no game or its name is null; otherwise
		// the game's string form is used.
		final String fileName = new StringBuilder("sav_")
				.append(game == null || game.name == null ? "default" : game)
				.append(".chess").toString();
		
		final String saveFileName = "sav-chess/".concat(fileName);
		
		PlatformBase platform = GameContext.getPlatform();
		
		return platform.resolveFile(confArea, saveFileName);
	}

}
