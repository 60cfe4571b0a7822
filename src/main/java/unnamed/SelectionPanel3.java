/*
 * Layout panel whose kind byte switches its behaviour. Kind 0 asks its parent to size it, and kind
 * 1 swaps the mouse cursor while it has focus. Other kinds, including the 2 set by two of the
 * constructors, keep the base layout and focus handling.
 */
package unnamed;

public class SelectionPanel3 extends ChildLayoutPanel
{
	public final byte kind;

	public SelectionPanel3()
	{
		super(ThemeFactory.dialogPortraitIconHeight, 8);

		this.kind = 2;
	}

	public SelectionPanel3(int a, byte kind)
	{
		super(a);
		this.kind = kind;
	}

	public SelectionPanel3(Content[] children)
	{
		super(ThemeFactory.dialogPortraitIconHeight, children.length);

		this.kind = 2;

		// Children are added in array order.
		for (int i = 0; i < children.length; ++i)
		{
			this.addChild(children[i]);
		}
	}

	@Override
	public final int getChildWidth(Content ch, int width, int height)
	{
		switch (this.kind)
		{
			case 0:
			{
				// This passes this panel, not ch, so the parent sizes the whole panel whichever
				// child is asked about.
				return this.parent.getChildWidth(this, width, height);
			}

			default:
			{
				return super.getChildWidth(ch, width, height);
			}
		}
	}

	@Override
	public void onFocusChanged(boolean focus)
	{
		switch (this.kind)
		{
			case 1:
			{
				super.onFocusChanged(focus);

				// The cursor changes only when a MouseInput service exists; gaining focus pushes
				// the main panel's cursor and losing it pops that cursor, so the two calls must
				// stay paired.
				if ((MouseInput) GameContext.getInstance()
						.getService(MouseInput.TYPE) != null)
				{
					if (focus)
					{
						MouseInput mouse = AppContext.getMouseInput();
						mouse.pushCursor2(AppContext.mainPanel.getCursor());
					}
					else
					{
						MouseInput mouse = AppContext.getMouseInput();
						mouse.popCursor(AppContext.mainPanel.getCursor());
					}
				}

				break;
			}

			default:
			{
				super.onFocusChanged(focus);
				break;
			}
		}
	}

	@Override
	public final int getChildHeight(Content ch, int width, int height)
	{
		switch (this.kind)
		{
			case 0:
			{
				return this.parent.getChildHeight(this, width, height);
			}

			default:
			{
				return super.getChildHeight(ch, width, height);
			}
		}
	}
}
