/*
 * A tab inside a ChoiceLayout that tracks a NORM, ROLL or PUSH look. Pressing inside the tab and
 * then releasing inside it selects it. Selection plays the layout root's sound, re-enables the
 * previously selected entry and drops popup focus held within the choice. It then disables this
 * tab's entry to mark it selected and calls the choice's listener. Drag input detects a press
 * through its flags, scroll input through the pointer count. A disabled tab resets to NORM and
 * returns false.
 */
package unnamed;

public final class PushState extends ViewComponent
{
	public ChoiceLayout owner;

	public String label;

	public RollType state;

	public PushState(IntPairPredicate context)
	{
		super(context);
	}

	@Override
	public final void onDetach()
	{
		state = RollType.NORM;
	}
	
	/**
	 * Focus changes leave the look unchanged.
	 */
	@Override
	public final void onFocusChanged(boolean hasFocus) {}
	
	@Override
	public final boolean onDragEvent(boolean checked, boolean primary, int x, int y, GestureTracker event)
	{
		ChoiceLayout choice = owner;

		if (enabledState == Enabled.DISABLED)
		{
			state = RollType.NORM;
			
			return false;
		}

		boolean inside = hitTestSelf(x, y);
		
		if (inside)
		{
			if (state != RollType.PUSH)
			{
				// A held button counts as a press, moving to PUSH. Hovering without one shows
				// ROLL.
				if ((checked) || (primary))
				{
					state = RollType.PUSH;
					
					return true;
				}

				state = RollType.ROLL;
				
				return true;
			}
			else
			{
				// While still held over the tab, it stays pushed.
				if ((checked) || (primary))
				{
					return true;
				}

				state = RollType.NORM;
				
				((TextView) layoutRoot).owner.buffer.play();

				GuiGroup elements = choice.itemGroup;
				
				// Only a previous selection, with index 0 or higher, has its entry re-enabled and
				// its popup focus checked.
				if (choice.selectedIndex >= 0)
				{
					elements.getChildAt(choice.selectedIndex).setEnabledState(Enabled.ENABLED);
					
					CompositeWidget popup = choice.getOwnerWidget();
					
					if (popup != null)
					{
						Element2 focused = popup.focused;
						
						if ((focused != null) && focused.isDescendantOf(choice))
						{
							focused.removeFromParent();
						}
					}
				}

				// The selected index is set inline to this tab's position, then that entry is
				// disabled. For example, with tabs A, B and C and A selected, releasing on C
				// re-enables A, sets the index to 2 and disables C.
				elements.getChildAt(choice.selectedIndex = elements.indexOfChild(this)).setEnabledState(Enabled.DISABLED);

				Callback6 listener = choice.listener;
				
				if (listener != null)
				{
					listener.invoke();

					return true;
				}

				return true;
			}
		}
		else
		{
			// Leaving while pushed cancels the press and returns false. Any other case outside the
			// tab returns true.
			if (state == RollType.PUSH)
			{
				state = RollType.NORM;
				
				return false;
			}
			
			return true;
		}
	}
	
	@Override
	public final boolean onScroll(int id, boolean checked, float amount, int x, int y, GestureTracker event)
	{
		ChoiceLayout choice = owner;

		if (enabledState == Enabled.DISABLED)
		{
			state = RollType.NORM;
			
			return false;
		}

		boolean inside = hitTestSelf(x, y);
		
		if (inside)
		{
			if (state != RollType.PUSH)
			{
				// In the scroll path, a held pointer counts as a press. Hovering without one goes
				// to NORM rather than ROLL.
				if (event.pointerCount > 0)
				{
					state = RollType.PUSH;
					
					return true;
				}

				state = RollType.NORM;
				
				return true;
			}
			else
			{
				// Lifting every pointer inside the tab while pushed commits the selection, just as
				// in the drag path.
				if (event.pointerCount == 0)
				{
					state = RollType.NORM;
					
					((TextView) layoutRoot).owner.buffer.play();

					GuiGroup elements = choice.itemGroup;
					
					if (choice.selectedIndex >= 0)
					{
						elements.getChildAt(choice.selectedIndex).setEnabledState(Enabled.ENABLED);
						
						CompositeWidget popup = choice.getOwnerWidget();
						
						if (popup != null)
						{
							Element2 focused = popup.focused;
							
							if ((focused != null) && focused.isDescendantOf(choice))
							{
								focused.removeFromParent();
							}
						}
					}

					elements.getChildAt(choice.selectedIndex = elements.indexOfChild(this)).setEnabledState(Enabled.DISABLED);

					Callback6 listener = choice.listener;
					
					if (listener != null)
					{
						listener.invoke();

						return true;
					}

					return true;
				}

				return true;
			}
		}
		else
		{
			if (state == RollType.PUSH)
			{
				state = RollType.NORM;
				
				return false;
			}
			
			return true;
		}
	}
	
	@Override
	public final IntPairPredicate getLayoutRoot()
	{
		return (TextView) layoutRoot;
	}

	/** Gives the tab a new look (ChoiceLayout does after a theme is applied): the view becomes its layout root. */
	public final void setTextView(TextView view)
	{
		replaceLayoutRoot(view);
	}
	
	/**
	 * Always throws BitmapRuntimeException.
	 */
	@Override
	public final void bindTheme(ThemeFactory hub)
	{
		throw new BitmapRuntimeException("Should not be called.");
	}
}
