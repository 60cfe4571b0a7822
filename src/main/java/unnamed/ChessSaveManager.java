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

	/**
	 * Reads a saved chess game from the source: the file type's magic, then the game; a source of
	 * another type gives a null result. The flag lets a second part of the source carry the game.
	 */
	public final void loadEntry(ErrorCallback callback, ConnectionSource source, boolean flag) {
		ByteReader reader = source.getConnection(2048);
		BufferedByteStream buffered = new BufferedByteStream(reader);
		LimitedInputStream limited = new LimitedInputStream(buffered, 2);
		BinaryReader2 binaryReader = new BinaryReader2(limited);
		ParseCallback parseCallback = new ParseCallback(this, callback, flag, source, (byte) 0);
		binaryReader.read(parseCallback);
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
