/*
 * Cuts a texture into a horizontal strip of equal-width drawables that all share the source
 * texture. The mode decides the count: 4 for mode 1, the default avatar type's part count for mode
 * 2, the number of button styles for mode 3, and 11 otherwise.
 */
package unnamed;

public final class GridSegments {
	public final Drawable[] segments;

	public GridSegments(Texture texture, byte mode) {
		int i;
		int segment_width;
		int height;
		Texture source;
		switch(mode) {
			// The texture must be a RefCountedBitmap, or the cast throws ClassCastException.
			case 1:
				this.segments = new Drawable[4];
				RefCountedBitmap texture1 = (RefCountedBitmap)texture;
				// Integer division drops the remainder, so a 102-pixel-wide texture gives four
				// 25-pixel segments and its last 2 columns are never used.
				segment_width = texture1.width / 4;
				height = texture1.height;
				for(i = 0; i < this.segments.length; ++i) {
					this.segments[i] = new ImageDrawable(i * segment_width, 0, segment_width, height, texture1);
				}
				break;
			case 2:
				source = texture;
				i = AvatarType.DEFAULT.partCount();
				segment_width = ((RefCountedBitmap)source).width / i;
				height = ((RefCountedBitmap)source).height;
				this.segments = new Drawable[i];
				for(int i1 = 0; i1 < i; ++i1) {
					this.segments[i1] = new ImageDrawable(i1 * segment_width, 0, segment_width, height, source);
				}
				break;
			case 3:
				source = texture;
				int width = ((RefCountedBitmap)source).width;
				i = ButtonStyle.VALUES.length;
				segment_width = width / i;
				height = ((RefCountedBitmap)source).height;
				this.segments = new Drawable[ButtonStyle.VALUES.length];
				for(int i1 = 0; i1 < ButtonStyle.VALUES.length; ++i1) {
					this.segments[i1] = new ImageDrawable(i1 * segment_width, 0, segment_width, height, source);
				}
				break;
			default:
				this.segments = new Drawable[11];
				segment_width = ((RefCountedBitmap)texture).width / 11;
				height = ((RefCountedBitmap)texture).height;
				for(i = 0; i < this.segments.length; ++i) {
					this.segments[i] = new ImageDrawable(i * segment_width, 0, segment_width, height, texture);
				}
		}
	}
}
