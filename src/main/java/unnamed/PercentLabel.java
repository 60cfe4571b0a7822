/*
 * Label showing one byte of the selected item's color as a percentage. It updates whenever the
 * editor has at least one selected item and is editable, and shows dashes otherwise.
 */
package unnamed;

public final class PercentLabel extends TextBuffer {
	public final InterpolationPanel panel;
	public final int channel;
	public int lastPercent;

	public PercentLabel(final InterpolationPanel interpolationPanel, final LabelPanel labelPanel,
			final int channel) {
		super(labelPanel, 3);
		// No percentage can equal MIN_VALUE, so the first enabled update always sets the text.
		this.lastPercent = Integer.MIN_VALUE;
		this.panel = interpolationPanel;
		this.channel = channel;
	}

	@Override
	public final void update(final Canvas event) {
		final InterpolationPanel panel = this.panel;
		if (panel.editor.getSelectionCount() >= 1 && panel.editor.isEditable()) {
			this.setEnabledState(Enabled.ENABLED);
			// one byte of the selected color, counted from the highest, as a percentage
			final int percent = ((panel.editor.getSelectedItem().color >> 24
				- (this.channel << 3) & 0xFF) + 1)
				* 100 / 255;
			// The text is set only when the value changes. Byte 127 gives 128*100/255 = 50, 255
			// gives 100, and 0 gives 0.
			if (percent != this.lastPercent) {
				this.setText(String.valueOf(this.lastPercent = percent));
			}
		}
		else {
			this.setEnabledState(Enabled.DISABLED);
			this.setText("\u2212\u2212\u2212");
			// The sentinel is reset here, so re-enabling the label always rewrites its text.
			this.lastPercent = Integer.MIN_VALUE;
		}
		super.update(event);
	}
}
