package unnamed;

/**
 * Waits for the reply to a create request (TaggedTask sends opcode 12 with PointType.WORTH and the
 * server answers with the new id as a ScoreValue): the "creating..." label stays up until the reply
 * comes, then the follow-up task refreshes what shows the created entry. A failure dismisses the
 * label and shows the error.
 */
public final class RequestCallback2 extends UserInfoLoader {
	public final byte kind;
	public final StatusMessage label;
	public final Object process;
	public final DispatchTask4 task;
	/** The process under the name the session readers use. */
	public final Object session;
	/** The id of the created entry once the reply came; null before. */
	public ScoreValue created;

	public RequestCallback2(StatusMessage label, Object process, DispatchTask4 task, byte kind) {
		super();
		this.kind = kind;
		this.label = label;
		this.process = process;
		this.task = task;
		this.session = process;
	}

	@Override
	public final void onError(Exception ex) {
		this.label.dismiss();
		GdxUtils.showError(ex, null);
	}

	@Override
	public final void onResult2(Object result) {
		this.label.dismiss();
		this.created = (ScoreValue) result;
		this.task.refresh();
	}
}
