/*
 * On reset, asks the held session to refresh its schedule; every mode value runs the same call.
 */
package unnamed;

public final class DeferredTask2 extends GameUtils
{
	public final byte mode;

	public final GameSession action;

	@Override
	public final void reset() {
		switch (mode) {
			case 0: action.refreshSchedule(); break;
			default: action.refreshSchedule(); break;
		}
	}

	public DeferredTask2(GameSession session, byte b) { mode = b; action = session; }
}
