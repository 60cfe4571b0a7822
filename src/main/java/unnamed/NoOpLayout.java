/*
 * Layout that reports an empty grid, with zero rows, columns and cell sizes, and draws nothing.
 * Every override is final, so subclasses cannot change this.
 */
package unnamed;

public abstract class NoOpLayout implements IntPairPredicate {

	@Override
	public final void layout(TextLayout2 length) {
		// only checks that a progress view was passed
		RadialProgressView view = (RadialProgressView) length;
	}

	@Override
	public final int rowCount() {
		return 0;
	}

	@Override
	public final int columnCount() {
		return 0;
	}

	@Override
	public final int rowHeight(int p) {
		return 0;
	}

	@Override
	public final int columnWidth(int p) {
		return 0;
	}

	@Override
	public final void layoutCell(DrawSurface panel) {
	
	}

	@Override
	public final void paint(DrawSurface panel) {
		
	}

}
