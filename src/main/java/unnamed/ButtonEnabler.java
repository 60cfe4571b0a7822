/*
 * Reacts to input on the owning rename dialog by enabling its rename button or disabling it. The
 * byte given at construction picks the dialog kind: 0 treats the owner as a RenameNationDialog and
 * any other value as a RenameSettlementPanel, so an owner of the other kind fails the cast with a
 * ClassCastException.
 */
package unnamed;

public final class ButtonEnabler extends HighlightButton {

	public final byte field;
	public final SizedDialog owner;

	public ButtonEnabler(SizedDialog owner, String label, byte field) {
		super(label, null, true);

		this.field = field;
		this.owner = owner;
	}

	@Override
	public final void onInput(Canvas event) {
		switch (field) {
		case 0: {
			RenameNationDialog panel;
			AbstractTextEditor text;
			HighlightButton b;
			
			panel = (RenameNationDialog) (Object) owner;
			text = panel.nameField;
			b = panel.renameButton;
			
			if (panel.renameEnabled) {
				// The button is enabled only when renaming is allowed, the name text exists and is
				// non-empty, and updating is set; an empty name disables it even while updating.
				if (text.getText() != null && ((CharBuilder) text.getText()).length > 0 && panel.updating) {
					b.setEnabledState(Enabled.ENABLED);
				} else {
					b.setEnabledState(Enabled.DISABLED);
				}
			} else {
				b.setEnabledState(Enabled.DISABLED);
			}
			break;
		}
		default: {
			RenameSettlementPanel panel;
			AbstractTextEditor text;
			HighlightButton b;
			
			panel = (RenameSettlementPanel) (Object) owner;
			text = panel.nameField;
			b = panel.renameButton;
			
			if (panel.canRename) {
				if (text.getText() != null && ((CharBuilder) text.getText()).length > 0 && panel.dirty) {
					b.setEnabledState(Enabled.ENABLED);
				} else {
					b.setEnabledState(Enabled.DISABLED);
				}
			} else {
				b.setEnabledState(Enabled.DISABLED);
			}
			break;
		}
		}

	}

}
