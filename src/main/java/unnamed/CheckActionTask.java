/*
 * Runs one reply to the dialog's current message, picked by mode. Mode 0 answers the message as
 * accepted and plays the accept music, and mode 1 answers it as rejected and plays the reject
 * music. Any other mode removes the message from the queue. Each path commits the queue and then
 * shows the bulletin, and nothing happens when there is no message.
 */
package unnamed;

public final class CheckActionTask extends BaseAction {

	public final InquiryDialog owner;
	public final ViewHost target;
	
	public final byte mode;
	
	
	public CheckActionTask(final InquiryDialog owner, final ViewHost target, final byte mode) {
		this.mode = mode;
		this.owner = owner;
		this.target = target;
	}


	@Override
	public void execute() {
		switch (mode) {
		default:
			if (owner.message != null) {
				
				target.getQueue().remove(owner.message);
				target.getQueue().commit();
				owner.showBulletin(owner.message);
			}
			break;
		case (byte) 0:
			if (owner.message != null) {
				
				target.getQueue().answer(((ObjectiveAction) owner.message), true);
				target.getQueue().commit();
				ClientState.getLog().play(ModMusicAssets.musicQueryAccept);
				owner.showBulletin(owner.message);
			}
			break;
		case (byte) 1:
			if (owner.message != null) {

				target.getQueue().answer(((ObjectiveAction) owner.message), false);
				target.getQueue().commit();
				ClientState.getLog().play(ModMusicAssets.musicQueryReject);
				owner.showBulletin(owner.message);
			}
			break;
		}
	}
	
}
