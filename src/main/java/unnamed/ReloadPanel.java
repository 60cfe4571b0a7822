package unnamed;

/**
 * A screen whose content is loaded again on demand: its ModeDelegatingPanel (mode 1, 3 pixels of
 * margin) runs reload after each input event it passes on.
 */
public abstract class ReloadPanel extends BaseAction {

	public ReloadPanel() {
		super();
	}

	public ReloadPanel(final Object context, final byte kind) {
		super(context, kind);
	}

	/** Loads the screen's content again. */
	public abstract void reload();
}
