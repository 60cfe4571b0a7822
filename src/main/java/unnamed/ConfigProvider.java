package unnamed;

public abstract class ConfigProvider extends ViewComponent
{
	public ConfigProvider()
	{
		// Builds the layer with the default theme, since the constructor cannot call instance
		// methods before super runs.
		super(createLayer(ActionHandler.DEFAULT_THEME));
	}

	// Looks up the size option from the theme before building the layer
	private static NullLayer createLayer(ThemeFactory theme)
	{
		Option opt = (Option)theme.lookupProvider(NullLayer.DEFAULT_SIZE);

		return new NullLayer();
	}

	@Override
	public final IntPairPredicate getLayoutRoot()
	{
		return (NullLayer)this.layoutRoot;
	}

	@Override
	public void onInput(Canvas evt)
	{
	}

	@Override
	public void setRenderer(DrawSurface renderer)
	{
	}

	/**
	 * A press or drag that is given up (Content.onClear), under the name that the views which drag
	 * extend (MapEditorHandler ends its drag and drops its pending hover): by default the hover
	 * look goes back, as for any content.
	 */
	@Override
	public void onClear()
	{
		reset();
	}

	public void reset()
	{
		clearHover();
	}

	@Override
	public final void applyParams(ThemeFactory theme)
	{

		Option opt = (Option)theme.lookupProvider(NullLayer.DEFAULT_SIZE);

		this.replaceLayoutRoot(new NullLayer());
	}

}
