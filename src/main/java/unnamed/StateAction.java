/*
 * A task whose kind picks between reloading the handler reached through check.context and calling
 * onComplete2 on the listener two targets further along that chain.
 */
package unnamed;

public final class StateAction extends RunOnceTask {
	public final byte kind;
	public final MultipleAccountsCheck check;

	public StateAction(MultipleAccountsCheck check, byte kind) {
		this.kind = kind;
		this.check = check;
	}

	@Override
	public final void run() {
		byte kind = this.kind;
		MultipleAccountsCheck check = this.check;
		switch(kind) {
			case 0:
				((ActionHandler6)((LoadingTask)check.context.second).second).reload();
				return;
			default:
				((StartStopListener)((ChatActionHandler)((ActionHandler6)((LoadingTask)check.context.second).second).target).target).onComplete2();
		}
	}
}
