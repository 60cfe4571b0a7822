package unnamed;

/**
 * Small helpers of the glyph shapes and text reports in AppHelpers. A glyph is drawn on a grid:
 * scale maps a grid position onto the glyph's size, and the add variants append the current
 * point(s) to the path before they work out the next coordinate.
 */
public final class MiscUtils {

	/** The coordinate of grid position units out of grid over size, moved by offset. */
	public static float scale(float size, float units, float grid, float offset) {
		return size * units / grid + offset;
	}

	public static float addThenScale(PathBuilder path, float x, float y, float size, float units, float grid, float offset) {
		path.add(x, y);
		return scale(size, units, grid, offset);
	}

	public static float addTwoThenScale(PathBuilder path, float x1, float y1, float x2, float y2, float size, float units, float grid, float offset) {
		path.add(x1, y1);
		path.add(x2, y2);
		return scale(size, units, grid, offset);
	}

	public static String appendAndFinish(StringBuilder builder, int value, String suffix) {
		return builder.append(value).append(suffix).toString();
	}

	public static String withChar(String text, char value) {
		return text + value;
	}
}
