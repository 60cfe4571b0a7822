/*
 * Orders cells row by row, then by column within a row, and ranks null after any cell; for
 * example, (column 5, row 1) sorts before (column 0, row 2).
 */
package unnamed;

public final class GridCell implements Comparable {
	public final short column;
	public final short row;
	public final AtlasImage cell;
	
	public GridCell(final int column,final int row,final AtlasImage cell) {
		super();
		this.column=(short) column;
		this.row=(short) row;
		this.cell=cell;
	}
	
	@Override
	public final int compareTo(final Object o) {
		final GridCell c=(GridCell) o;
		int n;
		if(c==null) {
			n=-1;
		} else if(this.row==c.row&&this.column==c.column) {
			n=0;
		} else if(this.row<c.row||(this.row==c.row&&this.column<c.column)) {
			n=-1;
		} else {
			n=(short)1;
		}
		return n;
	}
}
