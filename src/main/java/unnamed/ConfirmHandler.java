package unnamed;

/**
 * The answer to an editor's "Really Delete" question (its second button): payload is the editor's
 * CommandHandler, and the kind names the editor, as the CommandHandler kind that asks gives it:
 * <ul>
 * <li>0: the event editor (CommandHandler kind 2, EventEditorDialog);</li>
 * <li>9: the template editor (CommandHandler kind 3, TemplateEditorPanel);</li>
 * <li>27: the ware editor (CommandHandler kind 13, WareInfoPanel).</li>
 * </ul>
 * Delete (level 0) deletes the edited record; Cancel (any other level) and a cancelled question
 * (reset) leave it, as the game editor's question does (TaskHandler kind 21).
 */
public final class ConfirmHandler implements Resettable {
	public final Object payload;
	public final byte kind;

	public ConfirmHandler(Object payload, byte kind) {
		this.payload = payload;
		this.kind = kind;
	}

	@Override
	public final void reset() {
		// A cancelled question deletes nothing.
	}

	@Override
	public final void setLevel(int level) {
		if (level != 0) {
			return;
		}
		try {
			// The delete requests of these records are not known: no request of the code
			// deletes an event, a template or a ware (the game editor's delete goes through
			// TaskHandler kind 21), so the delete is reported as not available instead of
			// being sent.
			ThrowHelper.unsupported(Byte.valueOf(this.kind), "Delete not implemented for editor kind: ");
		}
		catch (Exception ex) {
			// Errors raised while starting the delete are shown to the user, not rethrown.
			GdxUtils.showThrowablePopup(ex, null);
		}
	}
}
