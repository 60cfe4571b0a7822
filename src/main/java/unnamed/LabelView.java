/*
 * Measures and paints a menu button's face: a background, an optional icon and optional text,
 * styled by the host's drawables, insets, padding and text measurer. layout must run first to bind
 * the model, since every measuring and painting method reads it. rowCount and columnCount return
 * the largest of three values: the background's minimum, the content plus insets, and the anchor
 * size. columnWidth and rowHeight ignore their argument and delegate to them. paint restarts the
 * animation clock on state changes, then draws the background and content according to the host's
 * label position.
 */
package unnamed;

public final class LabelView implements IntPairPredicate
{
	public MenuItemButton model;
	
	// Cache StateID/Enabled to detect state-changes
	public MenuButtonState cachedMode = null;
	/**
	 * Both caches start as null, so the first paint always records a start time.
	 */
	public Enabled cachedEnabled = null;
	
	// The time when mode or enabled last changed
	public long stateStartTime;
	
	// The owner
	public final LayoutBounds host;
	public LabelView(LayoutBounds host)
	{ this.host = host; }
	
	@Override
	public final void layoutCell(DrawSurface canvas)
	{
		// NOOP
	}
	
	@Override
	public final boolean test(int x, int y)
	{ return x >= 0 && y >= 0 && x < this.model.width && y < this.model.height; }
	
	@Override
	public final int columnWidth(int y)
	{ return this.columnCount(); }
	
	@Override
	public final int rowHeight(int x)
	{ return this.rowCount(); }
	
	@Override
	public final int rowCount()
	{
		MenuItemButton this2 = this.model;
		ActionItem item = this2.submenu;
		LayoutBounds host = this.host;
		if(item != null)
		{
			// The background drawable's minimum is the floor. The tail set is used while the menu
			// bar's owner has focus and the max set otherwise, both at index 0.
			int minHeight = (this2.menuBar.owner.focused ? host.tailSizes[0] : host.maxSizes[0]).getMinHeight();
			SizeBoundsWrapper icon = item.icon;
			CharSequence label = item.text;
			if(icon != null)
			{
				if(label != null)
				{
					LabelPosition m = host.margin;
					// Positions 0 to 5 place the icon and text side by side, so the height is the
					// taller of the two plus the top and bottom insets. Positions 6 and 7 are
					// reported as not implemented, and the method returns 0.
					switch(m.ordinal())
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						{
							int iconHeight = icon.height;
							int textHeight = host.alignment.measureLength(label);
							Insets2 k = host.styleDef;
							// Example: icon 16, text 12 and insets 2 and 2 give 2 + 16 + 2 = 20.
							int size = k.top + (iconHeight <= textHeight ? textHeight : iconHeight) + k.bottom;
							if(size > minHeight) minHeight = size;
							break;
						}
						case 6:
						case 7:
						default:
							Failures.report(Texts.concat("Alignment not implemented: ", m));
							return 0;
					}
				}
				else
				{
					Insets2 k = host.styleDef;
					int size = icon.height + k.top + k.bottom;
					if(size > minHeight) minHeight = size;
				}
			}
			else if(label != null)
			{
				int size = host.alignment.measureLength(label) + host.styleDef.top + host.styleDef.bottom;
				if(size > minHeight) minHeight = size;
			}
			// The anchor size is a further lower bound, checked after all content sizes.
			if(host.anchor.height > minHeight) return host.anchor.height;
			return minHeight;
		}
		else
		{
			// Without a submenu item, only the plain background's minimum applies.
			return host.extra.getMinHeight();
		}
	}
	
	@Override
	public final int columnCount()
	{
		MenuItemButton this2 = this.model;
		ActionItem item = this2.submenu;
		LayoutBounds host = this.host;
		if(item != null)
		{
			// The floor is chosen the same way as in rowCount: the focused tail set or the max
			// set, at index 0.
			int minWidth = (this2.menuBar.owner.focused ? host.tailSizes[0] : host.maxSizes[0]).getMinWidth();
			SizeBoundsWrapper icon = item.icon;
			CharSequence label = item.text;
			if(icon != null)
			{
				if(label == null)
				{
					Insets2 k = host.styleDef;
					int size = icon.width + k.left + k.right;
					if(size > minWidth) minWidth = size;
				}
				else
				{
					LabelPosition m = host.margin;
					Insets2 k = host.styleDef;
					switch(m.ordinal())
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						{
							// The side-by-side width is left inset, icon, padding gap, text and
							// right inset; for example, 3 + 16 + 4 + 50 + 3 = 76.
							int iconPart = icon.width + k.left + host.padding.value;
							int size = host.alignment.measureWidth(label) + iconPart + k.right;
							if(size > minWidth) minWidth = size;
							break;
						}
						case 6:
						case 7:
						default:
							Failures.report(Texts.concat("Alignment not implemented: ", m));
							return 0;
					}
				}
			}
			else if(label != null)
			{
				int size = host.alignment.measureWidth(label) + host.styleDef.left + host.styleDef.right;
				if(size > minWidth) minWidth = size;
			}
			if(host.anchor.width > minWidth) return host.anchor.width;
			return minWidth;
		}
		else
		{
			return host.extra.getMinWidth();
		}
	}
	
	@Override
	public final void paint(final DrawSurface canvas)
	{
		// Make sure we have calculated the currently applicable settings
		{
			// Comparing with the cached values resets animTime to zero whenever the state or the
			// enabled flag changes, so animations start again for each new look.
			if(this.model.state != this.cachedMode)
			{
				this.cachedMode = this.model.state;
				this.stateStartTime = canvas.getTime();
			}
			
			if(this.model.enabledState != this.cachedEnabled)
			{
				this.cachedEnabled = this.model.enabledState;
				this.stateStartTime = canvas.getTime();
			}
		}
		long animTime = canvas.getTime() - this.stateStartTime;
		
		// Paint
		{
			MenuItemButton this2 = this.model;
			int ViewComponent_width = this2.width;
			int ViewComponent_height = this2.height;
			
			ActionItem item = this2.submenu;
			LayoutBounds host = this.host;
			if(item != null)
			{
				// The state ordinal indexes the per-state arrays. Disabled items always use index
				// 4, whatever their state, so these arrays need at least five entries.
				int modeIndex = this.cachedMode.ordinal();
				
				// Render background
				Drawable[] garr;
				if(this2.menuBar.owner.focused)
					garr = host.tailSizes;
				else
					garr = host.maxSizes;
				
				int numIndex;
				BoxSize g;
				if(this.cachedEnabled != Enabled.DISABLED)
				{
					garr[modeIndex].draw(canvas, 0, 0, ViewComponent_width, ViewComponent_height, animTime);
					numIndex = host.minIndexes[modeIndex];
					g = host.minSizes[modeIndex];
				}
				else
				{
					garr[4].draw(canvas, 0, 0, ViewComponent_width, ViewComponent_height, animTime);
					numIndex = host.minIndexes[4];
					g = host.minSizes[4];
				}
				int offsetX = g.offsetX;
				int offsetY = g.offsetY;
				
				BaseWrapper icon;
				// Disabled items draw item.cache in place of the normal icon.
				if(this.cachedEnabled != Enabled.DISABLED)
					icon = item.icon;
				else
					icon = item.cache;
				CharSequence label = item.text;
				
				// Render based on Alignment
				if(icon != null)
				{
					if(label != null)
					{
						LabelPosition m = host.margin;
						Insets2 k = host.styleDef;
						IntOption s = host.padding;
						TextMeasurer font = host.alignment;
						switch(m.ordinal())
						{
							case 0:
							case 1:
							case 2:
							{
								// icon left, text right of it
								icon.drawAnimated(canvas, offsetX + k.left, offsetY + k.top + (ViewComponent_height - icon.getHeight()) / 2, animTime);
								
								// The text starts after the left inset, the icon and the padding
								// gap, and its width shrinks by the icon width and the padding.
								int x = offsetX + k.left + icon.getWidth() + s.value;
								int y = offsetY + k.top;
								int width = ViewComponent_width - icon.getWidth() - s.value;
								FitMode ax;
								// Positions 0, 1 and 2 differ only in how the text is justified
								// horizontally within its area.
								if(m.ordinal() == 0)
									ax = Justification.POPULAR;
								else if(m.ordinal() == 1)
									ax = Justification.CENTRED;
								else
									ax = Justification.POPULAR_OPPOSITE;
								font.drawPlainLine(canvas, label, numIndex, x, y, width, ViewComponent_height, ax, Justification.CENTRED);
								return;
							}
							case 3:
							case 4:
							case 5:
							{
								// icon right, text left of it
								icon.drawAnimated(canvas, offsetX + k.left + ViewComponent_width - icon.getWidth(), offsetY + k.top + (ViewComponent_height - icon.getHeight()) / 2, animTime);
								
								int width = ViewComponent_width - icon.getWidth() - s.value;
								FitMode ax;
								if(m.ordinal() == 3)
									ax = Justification.POPULAR;
								else if(m.ordinal() == 4)
									ax = Justification.CENTRED;
								else
									ax = Justification.POPULAR_OPPOSITE;
								font.drawPlainLine(canvas, label, numIndex, offsetX + k.left, offsetY + k.top, width, ViewComponent_height, ax, Justification.CENTRED);
								return;
							}
							case 6:
							{
								// icon on top, text below
								icon.drawAnimated(canvas, offsetX + k.left + (ViewComponent_width - icon.getWidth()) / 2, offsetY + k.top, animTime);
								
								// The text starts below the icon plus the padding gap and gets the
								// remaining height.
								int y = offsetY + k.top + icon.getHeight() + s.value;
								int height = ViewComponent_height - icon.getHeight() - s.value;
								font.drawPlainLine(canvas, label, numIndex, offsetX + k.left, y, ViewComponent_width, height, Justification.CENTRED, Justification.CENTRED);
								return;
							}
							case 7:
							{
								// icon at the bottom, text above
								icon.drawAnimated(canvas, offsetX + k.left + (ViewComponent_width - icon.getWidth()) / 2, offsetY + k.top + ViewComponent_height - icon.getHeight(), animTime);
								
								int height = ViewComponent_height - icon.getHeight() - s.value;
								font.drawPlainLine(canvas, label, numIndex, offsetX + k.left, offsetY + k.top, ViewComponent_width, height, Justification.CENTRED, Justification.CENTRED);
								return;
							}
							default:
								UiFactory.logWarning("Alignment not implemented: " + host.margin);
								return;
						}
					}
					// menu only has an icon with no text
					int x = offsetX + host.styleDef.left + (ViewComponent_width - icon.getWidth()) / 2;
					int y = offsetY + host.styleDef.top;
					icon.drawAnimated(canvas, x, y + (ViewComponent_height - icon.getHeight()) / 2, animTime);
					return;
				}
				if(label != null) // menu only has text, not an icon
				{
					TextMeasurer font = host.alignment;
					LabelPosition r = host.margin;
					Insets2 t = host.styleDef;
					// For text without an icon, the position only chooses the horizontal
					// justification. Only the centred cases subtract both side insets from the
					// width.
					switch(r.ordinal())
					{
						case 0:
						case 3:
							font.drawPlainLine(canvas, label, numIndex, offsetX + t.left, offsetY + t.top, ViewComponent_width, ViewComponent_height, Justification.POPULAR, Justification.CENTRED);
							break;
						case 1:
						case 4:
						case 6:
						case 7:
							font.drawPlainLine(canvas, label, numIndex, offsetX + t.left, offsetY + t.top, ViewComponent_width - t.left - t.right, ViewComponent_height, Justification.CENTRED, Justification.CENTRED);
							return;
						case 2:
						case 5:
							font.drawPlainLine(canvas, label, numIndex, offsetX + t.left, offsetY + t.top, ViewComponent_width, ViewComponent_height, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
							return;
						default:
							UiFactory.logWarning("Alignment not implemented: " + host.margin);
							return;
					}
				}
			}
			else
			{
				// Render background
				host.extra.draw(canvas, 0, 0, ViewComponent_width, ViewComponent_height, animTime);
			}
		}
	}
	
	@Override
	public final void layout(TextLayout2 owner)
	{ this.model = (MenuItemButton) owner; }
}
