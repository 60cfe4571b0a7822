package unnamed;

/**
 * lastValue holds what is shown now, so setText runs only when the value changes.
 */
public final class TextUpdater extends ShadowLabel
{
	public final byte kind;

	public final Object source;
	public Comparable lastValue = null;

	@Override
	public final void onInput(Canvas surface) {
		byte kind = this.kind;
		Object source = this.source;
		switch (kind) {
			case 0: {
				Workspace editor = (Workspace)source;
				if (editor.getController() != null) {
					// The key is compared with equals, while the bundle below is compared with
					// matches.
					if (!editor.getController().map.key.equals((PackProperty)lastValue)) {
						lastValue = editor.getController().map.key;
						setText("#" + (PackProperty)lastValue);
					}
				}
				else {
					lastValue = null;
					setText(null);
				}
				break;
			}
			case 1: {
				Workspace editor = (Workspace)source;
				if (editor.getController() != null) {
					if (!editor.getController().map.bundle.matches((AlarmKey)lastValue)) {
						lastValue = editor.getController().map.bundle;
						setText(editor.getController().map.bundle.toDotString());
					}
				}
				else {
					lastValue = null;
					setText(null);
				}
				break;
			}
			default: {
				TimeSpan span = ((DonationPanel)source).period;
				// A null period or start clears the text.
				DateUnit dateUnit = span == null ? null : span.target;
				if (!GameUtils.objectsEqual(dateUnit, (DateUnit)lastValue)) {
					lastValue = dateUnit;
					if (dateUnit == null) {
						setText(null);
					} else {
						setText(MarkupText.toCharSequence(I18n.format("PeriodUnderlinedX[i18n]: {LINE}Period{/LINE}: {0}",
							dateUnit.format("{MMMMMMMM}, {YYYY}"))));
					}
				}
				break;
			}
		}
	}

	/**
	 * b must be 0 or 1, since other kinds cast source to DonationPanel.
	 */
	public TextUpdater(Workspace editor, byte b) {
		kind = b;
		source = editor;
	}

	/** The period label of the donate dialog: the month that the funding shown covers. */
	public TextUpdater(DonationPanel panel, SettingsView view) {
		super(view);
		kind = 2;
		source = panel;
	}

	public TextUpdater(SettingsMenu menu, SettingsView view) {
		super(view);
		// This constructor always takes the period path.
		kind = 2;
		source = menu;
	}
}
