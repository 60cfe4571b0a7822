package unnamed;

/**
 * Waits for the reply to a create request of the product list (ActionHandler11 kind 4 sends
 * opcode 3 with the chosen ProductType): the "creating..." label stays up until the reply comes,
 * then the owner's target (TaggedTask tag 29, made by ProductTypeDialogController) reloads the
 * product list so the new product shows. A failure dismisses the label and shows the error.
 */
public final class CreationCallback extends UserInfoLoader {
	public final byte kind;
	public final ActionHandler11 owner;
	public final TextLabel label;

	public CreationCallback(ActionHandler11 owner, TextLabel label, byte kind) {
		super();
		this.kind = kind;
		this.owner = owner;
		this.label = label;
	}

	@Override
	public final void onError(Exception ex) {
		this.label.dismiss();
		GdxUtils.showThrowablePopup(ex, null);
	}

	@Override
	public final void onResult2(Object result) {
		this.label.dismiss();
		((TaggedTask) this.owner.target).refresh();
	}
}
