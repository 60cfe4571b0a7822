/*
 * A label that shows one value of the editor's current cell, chosen by type: 0 for top, 1 for
 * width, 2 for height, 3 for alpha as a percentage, and left for any other type. On each input it
 * disables itself and shows three minus signs when nothing is selected or the editor does not
 * support that value. Otherwise it enables itself and rewrites the text only when the value
 * differs from lastValue.
 */
package unnamed;

public final class ValueLabel extends TextBuffer {
//--------------------------------------------------------------------------------------------------
	public final byte type;
	public final InterpolationPanel source;
	public int lastValue;
//--------------------------------------------------------------------------------------------------
	public ValueLabel(InterpolationPanel src, LabelPanel dst, byte type) {
		super(dst, 4);
		// Integer.MIN_VALUE marks that no value is shown, so the first enabled update always
		// writes text; each disabled branch resets it for the same reason.
		lastValue = Integer.MIN_VALUE;
		this.type = type;
		source = src;
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onInput(Canvas evt) {
		switch (type) {
		case (byte) 0:
			if (source.editor.getSelectionCount() < 1 || !source.editor.supportsTop()) {
				setEnabledState(Enabled.DISABLED);
				setText("\u2212\u2212\u2212");
				lastValue = Integer.MIN_VALUE;
				break;
			}
			setEnabledState(Enabled.ENABLED);
			TintedSprite cell = source.editor.current();
			int top = cell.top;
			if (top != lastValue) {
				lastValue = top;
				setText(String.valueOf(top));
			}
			break;
		case (byte) 1:
			if (source.editor.getSelectionCount() < 1 || !source.editor.supportsWidth()) {
				setEnabledState(Enabled.DISABLED);
				setText("\u2212\u2212\u2212");
				lastValue = Integer.MIN_VALUE;
				break;
			}
			setEnabledState(Enabled.ENABLED);
			cell = source.editor.current();
			int width = cell.width;
			if (width != lastValue) {
				lastValue = width;
				setText(String.valueOf(width));
			}
			break;
		case (byte) 2:
			if (source.editor.getSelectionCount() < 1 || !source.editor.supportsHeight()) {
				setEnabledState(Enabled.DISABLED);
				setText("\u2212\u2212\u2212");
				lastValue = Integer.MIN_VALUE;
				break;
			}
			setEnabledState(Enabled.ENABLED);
			cell = source.editor.current();
			int height = cell.height;
			if (height != lastValue) {
				lastValue = height;
				setText(String.valueOf(height));
			}
			break;
		case (byte) 3:
			if (source.editor.getSelectionCount() < 1 || !source.editor.supportsAlpha()) {
				setEnabledState(Enabled.DISABLED);
				setText("\u2212\u2212\u2212");
				lastValue = Integer.MIN_VALUE;
				break;
			}
			setEnabledState(Enabled.ENABLED);
			cell = source.editor.current();
			// alpha as a percentage
			int alpha = (((cell.alpha & 255) + 1) * 100);
			alpha /= 255;
			if (alpha != lastValue) {
				lastValue = alpha;
				setText(String.valueOf(alpha));
			}
			break;
		default:
			if (source.editor.getSelectionCount() < 1 || !source.editor.supportsLeft()) {
				setEnabledState(Enabled.DISABLED);
				setText("\u2212\u2212\u2212");
				lastValue = Integer.MIN_VALUE;
				break;
			}
			setEnabledState(Enabled.ENABLED);
			cell = source.editor.current();
			int left = cell.left;
			if (left != lastValue) {
				lastValue = left;
				setText(String.valueOf(left));
			}
			break;
		}
		// The base handler runs after the text has been updated.
		super.onInput(evt);
	}
//--------------------------------------------------------------------------------------------------
	public ValueLabel(InterpolationPanel src, LabelPanel dst) {
		super(dst, 3);
		lastValue = Integer.MIN_VALUE;
		// This label always shows alpha; only the second argument to the base constructor differs
		// from the other constructor.
		this.type = (byte) 3;
		source = src;
	}
//--------------------------------------------------------------------------------------------------
}
