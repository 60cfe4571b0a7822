/*
 * Wraps one drawable and animates it by the gameTime passed to draw, while it takes its sizes from
 * that drawable; a null child draws nothing and measures as 0.
 */
package unnamed;

// Mode 0 blinks the content; mode 1 draws it with a pulsing additive overlay.
public final class PulseDecorator extends BaseWrapper {

	@Override
	public final void draw(Canvas3 g2, int x, int y, int width, int height, long gameTime) {
		if (mode != 0) {
			Drawable image = child;
			if (image != null) {
				long half = period;
				long time = gameTime;
				// A triangle wave that goes from 1 down to 0 and back over two periods. With
				// period 500 and time 250, floorMod gives 250 and |250-500| is 250, so p is 0.5
				// and the overlay alpha below is round(64), which is 64.
				float p = (float)MathUtils.abs(MathUtils.floorMod(time, half << 1) - half) / half;
				image.draw(g2, x, y, width, height, gameTime);
				g2.setBlendMode(BlendMode.ADD);
				// The second pass is additive and tinted white, with alpha up to 128 at p=1, so it
				// brightens the content that the first pass drew.
				int alpha = MathUtils.round(128f * p);
				int a2 = alpha > 255 ? 255 : alpha;
				g2.setTint(a2 << 24 | 16777215);
				image.draw(g2, x, y, width, height, gameTime);
				g2.resetTint();
				g2.resetBlendMode();
			}
		} else {
			Drawable image = child;
			// The content is shown during even periods only: with period 500 it draws for times 0
			// to 499 and skips 500 to 999. The period must be nonzero, since it is a divisor here
			// and in mode 1.
			if (image != null && (gameTime / period) % 2 == 0) {
				image.draw(g2, x, y, width, height, gameTime);
			}
		}
	}

	@Override
	public final void setContent(Drawable item) {
		if (mode != 0) {
			// The content is set only by the constructors, through super.setContent; this override
			// throws in both modes.
			throw new NullPointerException();
		}
		throw new NullPointerException();
	}

	@Override
	public final int widthFor(int x) {
		if (mode != 0) {
			Drawable image = child;
			return image != null ? image.getPreferredWidth(x) : 0;
		}
		Drawable image = child;
		return image != null ? image.getPreferredWidth(x) : 0;
	}

	@Override
	public final int getWidth() {
		if (mode != 0) {
			Drawable image = child;
			return image != null ? image.getMinWidth() : 0;
		}
		Drawable image = child;
		return image != null ? image.getMinWidth() : 0;
	}

	@Override
	public final int heightFor(int y) {
		if (mode != 0) {
			Drawable image = child;
			return image != null ? image.getPreferredHeight(y) : 0;
		}
		Drawable image = child;
		return image != null ? image.getPreferredHeight(y) : 0;
	}

	@Override
	public final int getHeight() {
		if (mode != 0) {
			Drawable image = child;
			return image != null ? image.getMinHeight() : 0;
		}
		Drawable image = child;
		return image != null ? image.getMinHeight() : 0;
	}

	public PulseDecorator(Drawable meas, long dur) {
		mode = (byte)0;
		super.setContent(meas);
		// The duration is stored as a short.
		period = (short)dur;
	}

	public PulseDecorator(ImageDrawable img, long dur) {
		mode = (byte)1;
		super.setContent(img);
		period = (short)dur;
	}

	public final byte mode;
	public final short period;
}
