/*
 * Screen configuration that gives its base the tag 9; its content is one component handle over the
 * empty layout, and its other fields start unset.
 */
package unnamed;

public final class GameConfig3 extends CoinsScreenBase {

	public static final ComponentFactory5 TYPE_TAG = new ComponentFactory5((byte)9);

	public final ComponentHandle layout;
	public SyncedLayoutView handler = null;
	public ActionTask5 pool;
	public NetworkComponentsProvider scheduler;
	public ListenerBinding registry;

	public GameConfig3(IconLinkResolver context) {
		super(context, (byte)9);
		// Built once in the constructor, so every getContent call returns this same handle.
		layout = new ComponentHandle(EmptyLayout.INSTANCE, null, 2, 4, 1, 0);
	}

	@Override
	public final Content getContent() {
		return this.layout;
	}
}
