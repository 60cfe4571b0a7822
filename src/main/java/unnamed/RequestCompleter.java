/*
 * Finishes a diplomacy dialog. Every mode first fires TAG_89 and closes the dialog. Mode 0 then
 * reports the selected target to the visitor, and any other mode reports a cancel.
 */
package unnamed;

public final class RequestCompleter
	extends BaseAction {
	@Override
	public final void perform() {
		final byte mode = this.mode;
		final MoveVisitor visitor = this.callback;
		final DiplomacyDialog dialog = this.request;
		switch (mode) {
			case 0: {
				AppContext.fireEvent(Tags.TAG_89, null);
				dialog.close();
				final Effect supportSet = (Effect) dialog.selectedTarget;
				// When the target's gravity value is italic, the target is reported as a score
				// together with the happiness control's value; otherwise it is reported as a
				// position only.
				if (((Value)supportSet.gravity.value).italic) {
					visitor.onScore(supportSet, ((ValueControl)dialog.happinessChange).getValue());
				}
				else
					{
					visitor.onPosition(supportSet);
				}
				break;
			}
			default: {
				AppContext.fireEvent(Tags.TAG_89, null);
				dialog.close();
				visitor.onCancel();
				break;
			}
		}
	}

	public RequestCompleter(final DiplomacyDialog dialog, final MoveVisitor visitor, final byte mode) {
		super();
		this.mode = mode;
		this.request = dialog;
		this.callback = visitor;
	}


	public final byte mode;
	public final DiplomacyDialog request;
	public final MoveVisitor callback;
}
