/*
 * A coins screen whose content is a ViewBinder built on the panel itself (kind 8). TYPE is the
 * same factory object as CODEC. listener, context, model and presenter are left unset by the
 * constructor.
 */
package unnamed;

public class BasePanel extends CoinsScreenBase {
	public static final ScreenFactory CODEC = new ScreenFactory((byte) 4);
	public static final ScreenFactory TYPE = CODEC;

	public final ObjectList spacer;
	public final TextLabel4			sizeBox;
	public final ViewBinder			root;
	public ModeratorTask					listener;
	public NetworkComponentsProvider				context;
	public MapTexture					model;
	public DelegatingWrapper				presenter;

	public BasePanel(Context4 client) {
		super(client, (byte) 9);
		spacer = new ObjectList(16, 0);
		sizeBox = new TextLabel4(BrushFactory.createSpacer(ActionHandler.THEME, ActionHandler.THEME));
		// root is created last and receives this, so it can reach spacer and sizeBox, which are
		// already built by then.
		root = new ViewBinder(this, (byte) 8, false);
	}

	@Override
	public final Content getContent() { return root; }
}
