package unnamed;

public abstract class BaseAction implements StateListener {

	public abstract void perform();

	/**
	 * Runs perform only when state turns false; the extra flag is ignored.
	 */
	@Override
	public final void setState(final boolean state, final boolean extra) {
		if(!state) {
			perform();
		}
	}

	@Override
	public final void update() {
	}

}
