/*
 * Shows a popup over its owner list and places that popup inside the bounds of the parent. The
 * content is a vertical panel inside a scroll bar. The size queries report 0, so the size is set
 * from outside through setSize, which positions the parent's first child. Mouse presses and
 * pointer counts turn an engaged flag on and off, and the owner is notified when an interaction
 * ends.
 */
package unnamed;

public final class ClippedPanel extends LayoutPanel
{
	public final VerticalPanel adapter;
	public final ExpandableListView owner;
	public boolean engaged = false;

	public ClippedPanel(ExpandableListView owner, int padding)
	{
		super(new OverlayDecorator(owner.getStyleConfig()));

		this.owner = owner;
		adapter = new VerticalPanel(new LayoutSizer(owner.getStyleConfig(), (byte) 0x05), this, padding);
		Font font = ThemeFactory.DEFAULT_FONT;
		AlwaysVisibleBlock stack = new AlwaysVisibleBlock(AppContext.ROOT);
		setChild(new ScrollBar(stack, adapter));
	}

	@Override
	public Content findChildAt(int x, int y)
	{
		// When no child is hit, the panel itself is returned, so clicks beside the popup still
		// land here.
		Content child = super.findChildAt(x, y);
		return ((child != null) ? child : this);
	}

	@Override
	public int widthFor(int height)
	{
		// Each size query touches the peer but always reports 0, leaving sizing to setSize.
		getPeer();
		return 0;
	}

	@Override
	public int measureHeight()
	{
		getPeer();
		return 0;
	}

	@Override
	public int heightFor(int width) { getPeer(); return 0; }

	@Override
	public int measureBaseline() { getPeer(); return 0; }

	@Override
	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
		OverlayDecorator palletePlayerSelector = getPeer();
		// The popup is the parent's first child. Its width comes from measureBaseline and its
		// height from heightFor of that width.
		Content popup = palletePlayerSelector.parent.getChild(0);
		int offset_y = popup.measureBaseline();
		int offset_x = popup.heightFor(offset_y);
		StyledTextConfig wrapper = palletePlayerSelector.wrapper;
		// keep the popup inside the parent's bounds
		int x = wrapper.hostPanel.originX + wrapper.topBorder.points;
		// Clamp to the range zero to parent size minus extent; if the extent exceeds the size, the
		// result goes negative because the upper clamp is applied last.
		if (x < 0)
			x = 0;
		else if (x + offset_y > palletePlayerSelector.parent.getWidth())
			x = palletePlayerSelector.parent.getWidth() - offset_y;
		// The vertical clamp works the same way. With a parent height of 100 and a popup height of
		// 20, y = -5 becomes 0 and y = 90 becomes 80.
		int y = wrapper.hostPanel.originY + wrapper.topBorder.bonus;
		if (y < 0)
			y = 0;
		else if (y + offset_x > palletePlayerSelector.parent.getHeight())
			y = palletePlayerSelector.parent.getHeight() - offset_x;
		popup.setBounds(x, y, offset_y, offset_x);
	}

	@Override
	public boolean onMouseButton(boolean pressed, boolean released, int x, int y, GestureTracker tracker)
	{
		// A disabled panel returns false and leaves the engaged state unchanged. Every other event
		// is consumed.
		if (enabledState == Enabled.DISABLED)
			return false;
		if (!engaged)
		{
			if (pressed || released)
				engaged = true;
		}
		else
		{
			// Once engaged, the first event with neither a press nor a release ends the
			// interaction and tells the owner.
			if (!pressed && !released)
			{
				engaged = false;
				owner.notifyChanged();
			}
		}
		return true;
	}

	@Override
	public boolean onMouseWheel(int aux_bits, boolean pressed, float prev_x, int x, int y, GestureTracker tracker)
	{
		if (enabledState == Enabled.DISABLED)
			return false;
		if (!engaged)
		{
			// The wheel path tracks the same flag by pointer count: any pointer engages it, and
			// zero pointers end it and notify the owner.
			if (tracker.pointerCount > 0)
				engaged = true;
		}
		else
		{
			if (tracker.pointerCount == 0)
			{
				engaged = false;
				owner.notifyChanged();
			}
		}
		return true;
	}


	@Override
	public OverlayDecorator getPeer()
	{
		return (OverlayDecorator) ((ContentHandler) tree);
	}

	@Override
	public void setLayout(ThemeFactory theme)
	{
		StyledTextConfig config = owner.getStyleConfig();
		// Each layout pass builds a new decorator from the owner's current style config.
		OverlayDecorator pallete = new OverlayDecorator(config);
		setLayoutRoot(theme, pallete);
	}
}
