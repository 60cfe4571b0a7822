package unnamed;

public abstract class BaseAction extends CoinsScreenBase implements Callback5 {

	/** What the action or screen works on: a resolver, the theme or its owner. */
	public Object context;

	/** The byte that the subclass was made with. */
	public byte kind;

	public BaseAction() {
		super(null, (byte) 0);
	}

	/** The screens among the subclasses are made with their resolver and kind 9, as a CoinsScreenBase. */
	public BaseAction(final Object context, final byte kind) {
		super(context, kind);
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

	/**
	 * The actions implement their body as perform, run, execute, apply, step, startGame, openDialog,
	 * onDetach or commit: each of these hands on to the next, so the one that an action overrides
	 * runs.
	 */
	public void perform() {
		run();
	}

	public void run() {
		execute();
	}

	public void execute() {
		apply();
	}

	public void apply() {
		step();
	}

	public void step() {
		startGame();
	}

	public void startGame() {
		openDialog();
	}

	public void openDialog() {
		onDetach();
	}

	public void onDetach() {
		commit();
	}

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
