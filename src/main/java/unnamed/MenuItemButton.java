/*
 * Menu bar button that holds an action item and moves through NORM, ROLL, PUSH and OPEN as the
 * pointer drags or scrolls over it. Completing a click inside a pushed or open button opens the
 * item's submenu model below the button or runs the item's action, and sliding onto a button while
 * a sibling is open moves the open menu to it. Siblings are found through the shared menu bar's
 * rows.
 */
package unnamed;

public final class MenuItemButton extends ViewComponent {
	public ActionItem submenu = null;
	public final FilterTreeView menuBar;
	public MenuButtonState state = MenuButtonState.NORM;

	public MenuItemButton(final FilterTreeView menuBar) {
		super(new LabelView((LayoutBounds) menuBar.owner.tree));
		this.menuBar = menuBar;
	}

	@Override
	public final void applyTheme(final ThemeFactory factory) {
		replaceLayoutRoot(new LabelView((LayoutBounds) menuBar.owner.tree));
	}

	@Override
	public final void onPointerExit() {
		// An open button keeps OPEN after the pointer leaves; only ROLL or PUSH fall back to NORM.
		if (state != MenuButtonState.OPEN) {
			state = MenuButtonState.NORM;
		}
	}

	@Override
	public final void onInput(final Canvas event) {
		// A button without an action item is disabled, which keeps it out of the drag and scroll
		// handlers, as both read submenu.
		setEnabledState(submenu != null ? (submenu.isEnabled() ? Enabled.ENABLED : Enabled.DISABLED) : Enabled.DISABLED);
	}

	@Override
	public final IntPairPredicate getLayoutRoot() {
		return (LabelView) layoutRoot;
	}

	/**
	 * Only resets sibling states to NORM; the shown popup itself is cleared by openSubmenu's
	 * clearMenus.
	 */
	public final void closeOthers() {
		final FilterTreeView menu = menuBar;
		final int cout = menu.rowCount();
		for (int i = 0; i < cout; i++) {
			final MenuItemButton mb2 = (MenuItemButton) menu.getChildAt(i);
			if (mb2 != this && mb2.state == MenuButtonState.OPEN) {
				mb2.state = MenuButtonState.NORM;
			}
		}
	}

	public final boolean hasOpenSibling() {
		final FilterTreeView menu = menuBar;
		final int cout = menu.rowCount();
		for (int i = 0; i < cout; i++) {
			final MenuItemButton mb2 = (MenuItemButton) menu.getChildAt(i);
			if (mb2 != this && mb2.state == MenuButtonState.OPEN) {
				return true;
			}
		}
		return false;
	}

	public final void openSubmenu(final MenuModel menu) {
		final FilterTreeView menuBar = this.menuBar;
		// Earlier popups are cleared before this menu is shown.
		menuBar.owner.inputRouter.clearMenus();

		final SceneView menuPopup = menuBar.owner;
		menuPopup.inputRouter.showMenu(menu);

		// Opens one pixel left of the button and three pixels above its bottom edge: a button at
		// (100, 20) with height 24 opens at (99, 41).
		menuBar.openAt(menuPopup.inputRouter, getAbsoluteX() - 1, getAbsoluteY() + height - 3);
	}

	@Override
	public final boolean onDragEvent(final boolean pressed, final boolean released, final int screenX, final int screenY, final GestureTracker tracker) {
		if (enabledState != Enabled.DISABLED) {
			final boolean inside = hitTestSelf(screenX, screenY);
			final MenuButtonState current = state;
			if (inside) {
				if (current != MenuButtonState.PUSH && current != MenuButtonState.OPEN) {
					// Sliding onto this button while another menu is open switches the open menu
					// here at once, with no press needed.
					if (hasOpenSibling()) {
						closeOthers();
						state = MenuButtonState.OPEN;
						openSubmenu(submenu.parent);
						return true;
					}
					// With neither flag set the pointer just hovers (ROLL); either flag set makes
					// it PUSH.
					if (!pressed && !released) {
						state = MenuButtonState.ROLL;
						return true;
					}
					state = MenuButtonState.PUSH;
					return true;
				}
				// With the button already pushed or open, an event carrying neither flag completes
				// the click: an item with a submenu model opens it once, with a sound; one without
				// plays the sound, resets to NORM and runs its action.
				if (!pressed && !released) {
					if (submenu.parent != null) {
						if (current != MenuButtonState.OPEN) {
							((LabelView) layoutRoot).host.sound.play();
							state = MenuButtonState.OPEN;
							openSubmenu(submenu.parent);
						}
					} else {
						((LabelView) layoutRoot).host.sound.play();
						state = MenuButtonState.NORM;
						submenu.performAction();
					}
				}
			} else if (current == MenuButtonState.PUSH) {
				// Moving off a pushed button cancels the press without running the action.
				state = MenuButtonState.NORM;
			}
			return true;
		}
		// A disabled button resets and reports the event as unhandled.
		state = MenuButtonState.NORM;
		return false;
	}

	@Override
	public final boolean onScroll(final int pointer, final boolean rightMouseClick, final float delta, final int screenX, final int screenY, final GestureTracker tracker) {
		if (enabledState != Enabled.DISABLED) {
			final boolean inside = hitTestSelf(screenX, screenY);
			final MenuButtonState current = state;
			if (inside) {
				if (current != MenuButtonState.PUSH && current != MenuButtonState.OPEN) {
					if (hasOpenSibling()) {
						closeOthers();
						state = MenuButtonState.OPEN;
						openSubmenu(submenu.parent);
						return true;
					}
					// Here pointers still down mean PUSH and none mean NORM, in place of the press
					// flags onDragEvent reads.
					if (tracker.pointerCount > 0) {
						state = MenuButtonState.PUSH;
						return true;
					}
					state = MenuButtonState.NORM;
					return true;
				}
				// Once no pointer is down inside, the click completes as in onDragEvent.
				if (tracker.pointerCount == 0) {
					if (submenu.parent != null) {
						if (current != MenuButtonState.OPEN) {
							((LabelView) layoutRoot).host.sound.play();
							state = MenuButtonState.OPEN;
							openSubmenu(submenu.parent);
						}
					} else {
						((LabelView) layoutRoot).host.sound.play();
						state = MenuButtonState.NORM;
						submenu.performAction();
					}
				}
			} else if (current == MenuButtonState.PUSH) {
				state = MenuButtonState.NORM;
			}
			return true;
		}
		state = MenuButtonState.NORM;
		return false;
	}
}
