/*
 * When its deadline expires, moves the host's undo history one step back for direction 0, or one
 * step forward for any other direction, then closes the target dialog.
 */
package unnamed;

/**
 * Delayed task that steps the host's history back (direction 0) or forward,
 * then closes the target.
 *
 **/
public final class StepTask extends DeadlineChecker {



	public final byte direction;

	public final MapHost host;

	public final TextLabel target;




	public StepTask (MapHost host, TextLabel target, byte direction) {
		super(100L);

		this.direction = direction;
		this.host = host;
		this.target = target;
	}




	@Override
	public final void onExpired () {

		final ModalPanel dialog = target;

		switch (direction) {
		case 0: {
			final UndoHistory cc = host.history;

			final int last = cc.position;
			final int lbi = last - 1;

			// With position 3 and 5 actions, a back step reaches 2 and a forward step reaches 4; a
			// back step from position 0 or a forward step from position 5 is out of range and
			// skipped.
			if (lbi>=0 && lbi<=cc.actions.count) {
				final int jump = last - 1;

				cc.undoTo(jump);
			}
		}
			break;

		default: {
			final UndoHistory cc = host.history;

			final int last = cc.position;
			final int jump = last + 1;

			if (jump>=0 && jump<=cc.actions.count) {
				cc.undoTo(last+1);
			}
		}
			break;
		}

		// Runs whether or not a step was taken, so the pending count always drops by one.
		host.pendingSteps--;
		dialog.close();
	}



}
