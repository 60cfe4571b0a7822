/*
 * Copies its axes, cursor, padding, text renderer, numeric settings and handle drawable from the
 * theme provider registered under KEY. layout moves the cursor from the old target widget to the
 * new one, and paint draws nothing.
 */
package unnamed;

public final class ViewBinding implements SettingsListener
{
	public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

	public CompositeWidget currentTarget;

	public final Axis xAxis;
	public final Axis yAxis;
	public final LinkTarget listener;

	public final Insets2 padding;
	public final TextMeasurer textRenderer;

	public final int index;
	public final double scale;
	public final double offset;
	public final double ratio;
	
	public final Drawable handle;

	public ViewBinding(final ThemeFactory colors)
	{
		// The cast requires the provider registered under KEY to be a BindingData.
		BindingData viewData = (BindingData) colors.lookupProvider(KEY);
		
		this.xAxis = viewData.xAxis;
		this.yAxis = viewData.yAxis;
		this.listener = viewData.listener;

		this.padding = viewData.padding;
		this.textRenderer = viewData.textRenderer;
		
		this.index = viewData.index;
		this.scale = viewData.scale;
		this.offset = viewData.offset;
		this.ratio = viewData.ratio;
		
		this.handle = viewData.handle;
	}
	
	@Override
	public final void paint(DrawSurface canvas)
	{
		
	}

	@Override
	public final void layout(TextLayout2 w)
	{
		final CompositeWidget su = (CompositeWidget) w;
		
		final CompositeWidget a = this.currentTarget;
		if(a != null)
		{
			MouseInput g = a.mouseInput;
			if(g != null)
			{
				LibGdxPlatform e = g.owner;
				// Leaving a target resets its platform's mouse cursor unless execOverride is set.
				if(! e.execOverride) e.resetMouseCursor();
			}
		}
		this.currentTarget = su;
		
		if(su != null)
		{
			MouseInput g = su.mouseInput;
			if(g != null)
			{
				// The new target gets the listener pushed as its cursor, while a null widget only
				// clears the old one.
				g.pushCursor2(this.listener);
			}
		}
	}
}
