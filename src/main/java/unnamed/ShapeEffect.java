/*
 * Describes an arrangement applied to a group of sprite slots within one frame entry. The
 * constructor records the entry index and each slot's position in the source. apply later reloads
 * those slots from the document's metadata and rearranges them by mode: 0 interpolates the inner
 * slots between the two ends, 1 merges them into one element, 2 spreads them on an ellipse, and
 * any other value copies the first slot onto the rest. The resulting slots go to the target when
 * one is given.
 */
package unnamed;

import java.util.Arrays;

public final class ShapeEffect extends FormattedMessage {

	public final byte mode;

	public final int index;

	public final int[] indices;

	/**
	 Creates and initializes the effect for the given slots of the source.
	 */
	@SuppressWarnings("all")
	public ShapeEffect(InnerRecord source, TintedSprite[] slots, byte mode) {
		// Mode 0 and any value outside 1 to 3 get the Tween label, but only mode 0 interpolates in
		// apply; mode 3 and any other value take the copy branch there.
		super((mode == 1) ? "Merge[i18n]: Merge" : (mode == 2) ? "Oval[i18n]: Oval" : (mode == 3)
			? "Equal[i18n]: Equal" : "Tween[i18n]: Tween");
		this.mode    = mode;
		// The source's frame count at construction time is kept as the entry index that apply
		// looks up.
		this.index   = source.getFrameCount();
		this.indices = new int[slots.length];

		var i1 = 0;

		for (; i1 < slots.length; i1++) {
			indices[i1] = source.indexOf(slots[i1]);
		}
	}

	/// Operation.

	/** {@inheritDoc} */
	@Override @SuppressWarnings({ "all" })
	public final void apply(CanvasDocument context, Consumer2 target) {
		switch (mode) {
			case 0: {
				var entry  = context.movieSource.metadata.getEntry(index);
				var length = indices.length;
				var slots  = new TintedSprite[length];

				for (var i = 0; i < length; i++) {
					slots[i] = entry.getFrame(indices[i]);
				}

				// With fewer than three slots there is no inner slot to interpolate, so the slots
				// are passed on unchanged.
				if (length >= 3) {
					Arrays.sort(slots);

					// Interpolates the inner slots between the first and the last one.
					var first = slots[0];
					var last  = slots[length - 1];

					for (var i = 1; i < length - 1; i++) {
						var slot    = slots[i];
						var center  = slot.order / 2.0F + slot.layer;
						var before  = center - (first.order / 2.0F + first.layer);
						// The ratio is the slot centre's distance from the first centre over the
						// distance from first to last. With centres 10, 15 and 30 it is 5 / 20 =
						// 0.25, so each field takes a quarter of the last slot's value plus three
						// quarters of the first's.
						var ratio   = before / (last.order / 2.0F + last.layer - center + before);
						var inverse = 1.0F - ratio;
						slot.left   = (short) MathUtils.roundToInt(last.left * ratio + first.left * inverse);
						slot.top    = (short) MathUtils.roundToInt(last.top * ratio + first.top * inverse);
						slot.width  = (short) MathUtils.roundToInt(last.width * ratio + first.width * inverse);
						slot.height = (short) MathUtils.roundToInt(last.height * ratio + first.height * inverse);
						slot.color  = GameUtils.blendColors(ratio, first.color, last.color);
						// Alpha is masked to 0 to 255 before blending, so a stored negative byte
						// does not pull the result down.
						slot.alpha  = (byte) MathUtils.roundToInt(
							ratio * (last.alpha & 0xff) + inverse * (first.alpha & 0xff));
						slot.flags  = first.flags;
					}
				}

				if (target != null) {
					target.addItems(slots);
				}
				return;
			}

			case 1: {
				var entry  = context.movieSource.metadata.getEntry(index);
				var length = indices.length;
				var slots  = new TintedSprite[length];

				for (var i = 0; i < length; i++) {
					slots[i] = entry.getFrame(indices[i]);
				}

				// Here the target receives one merged element instead of the slots.
				var element = entry.mergeFrames(slots);

				if (target != null) {
					target.addItem(element);
				}
				return;
			}

			case 2: {
				var entry  = context.movieSource.metadata.getEntry(index);
				var length = indices.length;
				var slots  = new TintedSprite[length];

				for (var i = 0; i < length; i++) {
					slots[i] = entry.getFrame(indices[i]);
				}

				var minX = Integer.MAX_VALUE;
				var maxX = Integer.MIN_VALUE;
				var maxY = Integer.MIN_VALUE;
				var minY = Integer.MAX_VALUE;

				for (var i = 0; i < length; i++) {
					var slot = slots[i];
					int x    = slot.left;

					if (minX > x) {
						minX = x;
					}

					int y = slot.top;

					if (minY > y) {
						minY = y;
					}

					if (maxX < x) {
						maxX = x;
					}

					if (maxY < y) {
						maxY = y;
					}
				}

				// Spreads the slots on an ellipse inside their bounds.
				if (minX < maxX && minY < maxY) {
					Arrays.sort(slots);

					var centerX = (maxX + minX) / 2;
					var centerY = (maxY + minY) / 2;
					var radiusX = (maxX - minX) / 2;
					var radiusY = (maxY - minY) / 2;

					for (var i = 0; i < length; i++) {
						var slot  = slots[i];
						// Angles are whole degrees split evenly by slot order, so four slots get
						// 0, 90, 180 and 270.
						var angle = i * 360 / length;
						slot.left = (short) (MathUtils.cosScaled(angle, radiusX) + centerX);
						slot.top  = (short) (centerY - MathUtils.cosScaled(angle + 90, radiusY));
					}
				}

				if (target != null) {
					target.addItems(slots);
				}
				return;
			}

			default: {
				var entry  = context.movieSource.metadata.getEntry(index);
				var length = indices.length;
				var slots  = new TintedSprite[length];

				for (var i = 0; i < length; i++) {
					slots[i] = entry.getFrame(indices[i]);
				}

				if (length >= 2) {
					Arrays.sort(slots);

					// Copies the first slot onto all the others.
					var first = slots[0];

					for (var i = 1; i < length; i++) {
						var element = slots[i];
						element.left   = first.left;
						element.top    = first.top;
						element.width  = first.width;
						element.height = first.height;
						element.color  = first.color;
						element.alpha  = first.alpha;
						element.flags  = first.flags;
					}

					// Overlays are refreshed only when at least one slot was overwritten.
					entry.updateOverlays();
				}

				if (target != null) {
					target.addItems(slots);
				}
				return;
			}
		}
	}

}
