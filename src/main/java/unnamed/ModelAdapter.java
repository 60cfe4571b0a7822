package unnamed;

/**
 * The link between the room list overlay and its list (ScreenFactory9 case 11): kind 2 is the
 * overlay's backdrop and holds the overlay's list binder (WidgetBinder); kind 6 is that binder's
 * target and holds the room list screen (SceneRenderer2). As a backdrop it draws untinted (-1)
 * until its owner sets a colour.
 */
public final class ModelAdapter extends Backdrop {
	public final byte kind;
	/** The binder (kind 2) or the room list screen (kind 6). */
	public final Object owner;

	public ModelAdapter(Object owner, byte kind) {
		super(EmptyRenderer.INSTANCE, null);
		this.kind = kind;
		this.owner = owner;
	}
}
