/*
 * Keeps the parts of a scrolled grid and builds a fresh panel from them on each create call. The
 * superclass is given kind 19.
 */
package unnamed;

public final class SceneBuilder extends TypeSelector {
	public final SplitLayout source;
	public final MarginWrapper leftBorder;
	public final MarginWrapper rightBorder;
	public final ImageDrawable mainCell;
	public final Drawable[] cells;

	public SceneBuilder(SplitLayout scroller, MarginWrapper leftBorder, MarginWrapper rightBorder, ImageDrawable cellBackground, Drawable[] cells) {
		super((byte)19);
		this.source = scroller;
		this.leftBorder = leftBorder;
		this.rightBorder = rightBorder;
		this.mainCell = cellBackground;
		this.cells = cells;
	}

	@Override
	public final DelegatingWrapper create(Context4 demo_override) {
		// The given context is not used. Each call builds a new grid from the same stored parts
		// and borders.
		DownloadQueue grid = new DownloadQueue(this.source, this.leftBorder, this.rightBorder, this.mainCell, this.cells);
		return new MatchInfoPanel(MarkupText.dictionary, grid);
	}
}
