/*
 * Handles one entry of an open selection list: key, drag and scroll input move its press state
 * between NORM, ROLL and PUSH, and a release on the entry plays the label layout's shift and then
 * commits the entry as the owner's selection. The owning ToolbarPanel3 supplies both the button
 * list, whose index of this button becomes the selection, and the SelectBox that stores that index
 * and notifies its listener.
 */
package unnamed;

/** A clickable button in a selection list. */
public final class DropdownButton extends ViewComponent {
	public final ToolbarPanel3 owner;
	public CharSequence label;
	public Drawable normalIcon;
	public Drawable hoverIcon;

	public ActionMode state = ActionMode.NORM;

	/** The scrolled content of the button, whose offset its label layout shifts the list by (AlignedLabelLayout.playAndShift). */
	public ScrollContent content;

	public DropdownButton(ToolbarPanel3 owner, CharSequence label, Drawable normalIcon, Drawable hoverIcon) {
		super(new AlignedLabelLayout(owner.owner.getHostNode()));
		this.owner = owner;
		this.label = label;
		this.normalIcon = normalIcon;
		this.hoverIcon = hoverIcon;
	}

	@Override public final void setup(ThemeFactory mp) {
		// Appearance comes from the layout passed to the constructor, so setup only logs a
		// warning.
		UiFactory.logWarning("GUIDropdown.setup(appearance): should not be called!");
	}

	@Override public final IntPairPredicate getLayoutRoot() {
		return (AlignedLabelLayout) layoutRoot;
	}

	@Override public final void onDetach() {
		// Detaching drops any press or roll-over, so the button is back in the normal state when
		// shown again.
		state = PressState.NORM;
	}

	/** Makes this button the selected entry of the owning list and closes it. */
	private void applySelection() {
		ToolbarPanel3 list = owner;
		SelectBox view = list.owner;
		// The previous index is kept so the listener fires only when the choice changes; picking
		// the already selected entry just closes the list.
		int previous = view.selectedIndex;
		view.state = MoveMode4.NORM;
		view.selectedIndex = list.buttons.indexOf(this, false);
		CloseListener listener = view.listener;
		if(listener != null && previous != view.selectedIndex) listener.onChange();
		list.close();
		view.requestLayout();
	}

	@Override public final boolean onKeyEvent(ActionRecorder event, KeyCode keycode, boolean down) {
		boolean used = false;
		// Only a focused, active button reacts to a confirm key; both press and release are
		// consumed, but the selection happens on release.
		if(focused && enabledState.isActive() && KeyCode.isConfirmKey(keycode)) {
			used = true;
			if(!down) {
				state = PressState.NORM;
				((AlignedLabelLayout) layoutRoot).playAndShift();
				applySelection();
			}
		}
		return used;
	}

	@Override public final boolean onDragEvent(boolean entered, boolean excited, int x, int y, GestureTracker ev) {
		if(enabledState != Enabled.DISABLED) {
			if(hitTestSelf(x, y)) {
				// Inside the button, an event with entered or excited pushes it and one without
				// rolls over; once pushed, an event with neither flag counts as the release and
				// selects.
				if(state != PressState.PUSH) {
					if(entered || excited) {
						state = PressState.PUSH;
					} else {
						state = PressState.ROLL;
					}
				} else if(!entered && !excited) {
					state = PressState.NORM;
					((AlignedLabelLayout) layoutRoot).playAndShift();
					applySelection();
				}
			} else if(state != PressState.NORM) {
				state = PressState.NORM;
				return false;
			}
			return true;
		} else {
			state = PressState.NORM;
			return false;
		}
	}

	@Override public final boolean onScroll(int v, boolean horizontal, float p, int px, int py, GestureTracker ev) {
		if(enabledState != Enabled.DISABLED) {
			if(hitTestSelf(px, py)) {
				if(state != PressState.PUSH) {
					// A pointer still down pushes the button; when no pointers remain while it is
					// pushed, the gesture counts as a release and selects the entry.
					if(ev.pointerCount > 0) {
						state = PressState.PUSH;
					} else {
						state = PressState.NORM;
					}
				} else if(ev.pointerCount == 0) {
					state = PressState.NORM;
					((AlignedLabelLayout) layoutRoot).playAndShift();
					applySelection();
				}
			} else if(state != PressState.NORM) {
				state = PressState.NORM;
				return false;
			}
			return true;
		} else {
			state = PressState.NORM;
			return false;
		}
	}

}
