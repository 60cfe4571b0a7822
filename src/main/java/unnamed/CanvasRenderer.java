package unnamed;

/**
 * Draws by showing its drawable dialog, ignoring the x and y position.
 */
public final class CanvasRenderer extends BaseAction {
	public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte) 4);

	public PackDataSource model;
	public Dialog drawable;
	public TrackedObject listener;

	@Override
	public final void drawContent (UiHost w, int x, int y) {
		w.show(drawable);
	}

	public CanvasRenderer (Object element, byte type) {
		super(element, type);
	}
}
