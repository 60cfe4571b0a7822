/*
 * Four mirror modes, each holding a sign multiplier for x and y.
 */
package unnamed;

public enum Flip {

	NONE(1, 1),
	FLIP_X(-1, 1),
	FLIP_Y(1, -1),
	BOTH(-1, -1),;
	public final int dx;
	public final int dy;

	Flip(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}
}
