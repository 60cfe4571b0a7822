/*
 * A scaled widget whose text is its child's text; the kind byte does not change the result.
 */
package unnamed;

public final class TextSpinnerItem extends ScaledWidget {

	public final byte kind;

	public TextSpinnerItem(Drawable drawable, float scale, byte kind) {
		super(drawable, scale);
		this.kind = kind;
	}

	@Override
	public String toString() {
		switch (kind) {
			default:
				return child.toString();
		}
	}

}
