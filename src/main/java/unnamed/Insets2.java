/*
 * Four-side inset values with public mutable fields, plus factories that reuse one shared ZERO for
 * all-zero input and a parser for comma-separated text.
 */
package unnamed;

public final class Insets2 {
	public static final Insets2 ZERO = new Insets2(0, 0, 0, 0);
	public int left;
	public int top;
	public int right;
	public int bottom;

	public Insets2(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public static Insets2 of(int left, int top, int right, int bottom) {
		// All-zero input returns the shared ZERO instance; any other input gets a new object.
		return left == 0 && top == 0 && right == 0 && bottom == 0 ? ZERO : new Insets2(left, top, right, bottom);
	}

	// The same under the name that some styles and panels call it by.
	public static Insets2 create(int left, int top, int right, int bottom) {
		return of(left, top, right, bottom);
	}

	public static Insets2 parse(String text) {
		if (text != null && !"".equals(text)) {
			String[] parts = text.split(",");
			// Four or more parts fill left, top, right and bottom in that order, so "1,2,3,4"
			// gives left 1 and bottom 4; extra parts are ignored.
			if (parts.length >= 4) {
				return of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
			} else {
				// Two or three parts put the first value on every side, so "5,9" gives 5 all
				// round; a single part such as "5" yields ZERO.
				if (parts.length >= 2) {
					int value = Integer.parseInt(parts[0]);
					return of(value, value, value, value);
				} else {
					return of(0, 0, 0, 0);
				}
			}
		} else {
			return of(0, 0, 0, 0);
		}
	}

	public Insets2() {}
}
