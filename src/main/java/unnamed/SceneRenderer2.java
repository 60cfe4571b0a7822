/*
 * Screen whose render ignores the colour and alpha and only installs its overlay panel on the
 * host. The pool, palette and brush fields are not read here.
 */
package unnamed;

public final class SceneRenderer2 extends CoinsScreenBase
{
	public static final ChannelOp DEFAULT_STYLE = new ChannelOp((byte) (21));

	public OptionPanel overlay;

	public WidgetBinder pool;

	public NetworkComponentsProvider palette;

	public BrushModel brush;

	public SceneRenderer2(Object owner, byte kind)
	{
		super(owner, kind);
	}

	@Override
	public final void render(UiHost owner, int color, int alpha)
	{
		owner.setOverlay(overlay);
	}
}
