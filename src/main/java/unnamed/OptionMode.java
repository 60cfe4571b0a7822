package unnamed;

/**
 * The view that an icon look draws in one of its states (IconObject). DEFAULT draws nothing, as a
 * look whose states are all left at their defaults (ListPanel5's table button, whose icon the
 * button itself draws).
 */
public final class OptionMode {
	public static final OptionMode DEFAULT = new OptionMode(NoOpListener3.INSTANCE);

	public final Drawable view;

	public OptionMode(Drawable view) {
		this.view = view;
	}
}
