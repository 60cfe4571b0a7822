/*
 * Drawable proxy that resolves its style by index from the shared style table on every call.
 * Drawing and sizing therefore follow later table changes, and retain and release do nothing.
 */
package unnamed;

public final class StyledDelegate extends SizedElement {
	public final byte kind;

	public StyledDelegate(int type) {
		this.kind = (byte) type;
	}

	@Override
	public final void draw(Canvas3 canvas, int i1, int i2, int i3, int i4, long j) {
		this.resolve().drawAt(canvas, i1, i2, i3, i4, j);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void retain() {
	}

	public final Drawable resolve() {
		byte kind = this.kind;
		Drawable style = JsonParser.styles[kind];
		// An empty slot falls back to a no-op drawable, so the element still draws and measures
		// without failing.
		return (Drawable) (style == null ? NoOpListener3.INSTANCE : style);
	}

	@Override
	public final int widthFor(int i) {
		return this.resolve().widthFor(i);
	}

	@Override
	public final int getWidth() {
		return this.resolve().baseWidth();
	}

	@Override
	public final int heightFor(int i) {
		return this.resolve().heightFor(i);
	}

	@Override
	public final int getHeight() {
		return this.resolve().baseHeight();
	}
}
