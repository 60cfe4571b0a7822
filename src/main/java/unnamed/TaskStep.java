package unnamed;

/**
 * A step of a longer job that waits for a server reply or for a group of loads; kind picks what it
 * does once they are in.
 *
 * Kind 1 is an invitation sent by the peer store (Listener.sendInvite): it carries the team, the
 * role, the invited player and the message, so that they are at hand when the reply comes, and
 * hands the outcome on to the caller's callback (the sixth slot).
 *
 * Kind 2 completes the loading of the schedule dialog (ActionTask 0): the dialog showed its
 * placeholder while the four feeds were read; once they are in, the event list takes the
 * placeholder's place again.
 */
public final class TaskStep extends LoadScreen {
	public final byte kind;
	/** Kind 1: the peer store that sent the invitation; kind 2: the schedule dialog. */
	public final Object owner;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	public TaskStep(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
		super();
		this.kind = kind;
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	public TaskStep(Object owner, byte kind) {
		this(owner, null, null, null, null, null, kind);
	}

	@Override
	public final void finish() {
		switch (this.kind) {
			case 1:
				// The invitation went through: the caller's callback hears of it.
				((LoadScreen) this.fifth).onSuccess();
				return;
			case 2: {
				ScheduleScreen screen = (ScheduleScreen) this.owner;
				BoxLayoutPanel layout = screen.mainLayout;
				layout.removeChild2(screen.calendarView);
				// Added once only, so a second completion does not show the list twice.
				if (!layout.containsChild(screen.eventList)) {
					layout.addChild(screen.eventList, true);
				}
				return;
			}
			default:
				throw new IllegalStateException("TaskStep kind " + this.kind);
		}
	}

	@Override
	public final void fail(Exception reason) {
		switch (this.kind) {
			case 1:
				((LoadScreen) this.fifth).onError(reason);
				return;
			case 2:
				GdxUtils.showError(reason, null);
				return;
			default:
				super.fail(reason);
		}
	}
}
