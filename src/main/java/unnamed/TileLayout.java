package unnamed;

/**
 * Icons cut from one horizontal strip texture into equal-width cells, one cell per field. Kind 0
 * is the editor strip, which starts with the eight tool icons; any other kind is the game strip,
 * which starts with the match tiles. The division truncates, so leftover pixels at the right end
 * are never used.
 */
public final class TileLayout {
	public static final int CELL_COUNT = 35;

	public final byte kind;

	public ImageDrawable addIcon, splitIcon, mergeIcon, deleteIcon, removeIcon, updateIcon, copyIcon, visibilityIcon;

	public ImageDrawable gameTile, compTile, passTile, rateTile, dareTile, fundTile, gainTile, takeTile, userTile,
			teamTile, fairTile, randTile, anonTile, viewTile, fastTile, slowTile;

	public ImageDrawable singleMatch, competition, ratedGame, rankedEvent, sponsoredMap, sponsoredCoins, bettingCoins,
			numberOfPlayers, incognitoMode, publiclyViewable, passwordProtected;

	/** The item image that the store screen built on this layout shows on its price button (StoreScreen). */
	public ImageDrawable image;

	public TileLayout(Texture texture, byte kind) {
		this.kind = kind;
		RefCountedBitmap strip = (RefCountedBitmap) texture;
		int width = strip.width / CELL_COUNT;
		int height = strip.height;
		ImageDrawable[] cells = new ImageDrawable[CELL_COUNT];
		for (int i = 0; i < CELL_COUNT; i++) {
			cells[i] = new ImageDrawable(i * width, 0, width, height, texture);
		}
		// The tool icons take cells 0 to 7 on the editor strip and the last eight cells on the
		// game strip; the match tiles and setting icons follow them in field order.
		int tools = kind == 0 ? 0 : CELL_COUNT - 8;
		int c = kind == 0 ? 8 : 0;
		this.addIcon = cells[tools];
		this.splitIcon = cells[tools + 1];
		this.mergeIcon = cells[tools + 2];
		this.deleteIcon = cells[tools + 3];
		this.removeIcon = cells[tools + 4];
		this.updateIcon = cells[tools + 5];
		this.copyIcon = cells[tools + 6];
		this.visibilityIcon = cells[tools + 7];
		this.gameTile = cells[c++];
		this.compTile = cells[c++];
		this.passTile = cells[c++];
		this.rateTile = cells[c++];
		this.dareTile = cells[c++];
		this.fundTile = cells[c++];
		this.gainTile = cells[c++];
		this.takeTile = cells[c++];
		this.userTile = cells[c++];
		this.teamTile = cells[c++];
		this.fairTile = cells[c++];
		this.randTile = cells[c++];
		this.anonTile = cells[c++];
		this.viewTile = cells[c++];
		this.fastTile = cells[c++];
		this.slowTile = cells[c++];
		this.singleMatch = cells[c++];
		this.competition = cells[c++];
		this.ratedGame = cells[c++];
		this.rankedEvent = cells[c++];
		this.sponsoredMap = cells[c++];
		this.sponsoredCoins = cells[c++];
		this.bettingCoins = cells[c++];
		this.numberOfPlayers = cells[c++];
		this.incognitoMode = cells[c++];
		this.publiclyViewable = cells[c++];
		this.passwordProtected = cells[c];
	}
}
