package unnamed;

public abstract class BaseAction implements Callback5 {

	/** What the action or screen works on: a resolver, the theme or its owner. */
	public Object context;

	/** The byte that the subclass was made with. */
	public byte kind;

	public BaseAction() {
	}

	public BaseAction(final Object context, final byte kind) {
		this.context = context;
		this.kind = kind;
	}

	/**
	 * The theme that the screen builds its widgets from: the one it was made with, else the
	 * current one.
	 */
	public ThemeFactory getColors() {
		return this.context instanceof ThemeFactory ? (ThemeFactory) this.context : AppContext.theme;
	}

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
