package unnamed;

/** Quarter turns, clockwise in screen coordinates; ordinal n turns by n * 90 degrees. */
public enum Rotation {
	DEG_000(0.0F), DEG_090((float) (Math.PI / 2)), DEG_180((float) Math.PI), DEG_270((float) (Math.PI * 3 / 2));

	public final float radians;

	Rotation(float radians) {
		this.radians = radians;
	}
}
