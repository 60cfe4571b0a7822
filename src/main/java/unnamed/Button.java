package unnamed;

/**
 * Button with a caption and drawables per state that can be pushed by
 * pointer, scroll or key input.
 */
public class Button extends ViewComponent {

	/**
	 * Current state of this Button.
	 */
	public MoveMode3 state = MoveMode3.NORM;

	/**
	 * Whether the state should be animated.
	 */
	public boolean animate = true;

	/**
	 * Caption of this Button.
	 */
	public CharSequence text;

	/**
	 * Drawables for each state of the button.
	 */
	public final Drawable[] stateDrawables =
			new Drawable[MoveMode3.VALUES.length];

	/** The same state drawables (one array), under the names that the panels index them by. */
	public final Drawable[] layers = this.stateDrawables, items = this.stateDrawables;
	/** The same array, under the name the layer editor reads a button's first cell by. */
	public final Drawable[] slots = this.stateDrawables;

	/**
	 * Whether the drawables are currently attached.
	 */
	public boolean attached = false;

	/**
	 * Drawable shared by all button states.
	 */
	public Drawable defaultDrawable;


	/**
	 * Callback to be notified when the button state changes.
	 */
	public Callback5 action;

	/** Run once per click (each release over the button), after the callback hears the release; the settings pane sets it. */
	public Runnable runnable;

	/** The button's tooltip (what it shows: the settings page gives an icon or an icon preview); null while it has none. */
	public ButtonTooltip tooltip;


	/**
	 * The no-argument and text-only constructors use the default theme's resources.
	 */
	public Button() {
		this(ActionHandler.defaultTheme.getResources(), null, null, null);
	}

	/**
	 * Creates a Button without caption.
	 * @param drawable Drawable for all states.
	 * @param focusableDrawable Default drawable.
	 */
	public Button(ScaledImageDrawable drawable, ScaledImageDrawable focusableDrawable) {
		this(ActionHandler.defaultTheme.getResources(), null, drawable, focusableDrawable);
	}

	/**
	 * Creates an empty Button with a designated caption.
	 * @param text the caption
	 */
	public Button(CharSequence text) {
		this(ActionHandler.defaultTheme.getResources(), text, null, null);
	}

	/**
	 * Creates an empty Button.
	 * @param resources Resources object to apply parameters.
	 */
	public Button(IconLabelView resources) {
		this(resources, null, null, null);
	}

	/**
	 * Creates an empty Button with a designated caption.
	 * @param resources Resources object to apply parameters.
	 * @param text  The caption
	 */
	public Button(IconLabelView resources, CharSequence text) {
		this(resources, text, null, null);
	}

	/**
	 * Creates a Button with the specified parameters.
	 * @param resources Resources to apply theme.
	 * @param text Caption for this Button.
	 * @param drawable Drawable for all states, also the default drawable if focusableDrawable is null.
	 * @param focusableDrawable Default drawable.
	 */
	public Button(IconLabelView resources, CharSequence text, Drawable drawable, ScaledImageDrawable focusableDrawable) {
		super(resources);

		// The caption is set before the drawables.
		if (text != null) this.setText(text);

		if (drawable != null) {
			this.setDrawableForAllStates(drawable);
		}

		// A focusable drawable is preferred as the default; otherwise the all-states drawable also
		// serves as default.
		if (focusableDrawable != null) {
			this.setDefaultDrawable(focusableDrawable);
		} else if (drawable != null) {
			this.setDefaultDrawable(drawable);
		}
	}

	/**
	 * Creates a Button on the default theme's resources whose states all show icon, or drawable
	 * when one is given.
	 */
	public Button(Drawable icon, CharSequence text, Drawable drawable, ScaledImageDrawable focusableDrawable) {
		this(ActionHandler.defaultTheme.getResources(), text, drawable != null ? drawable : icon, focusableDrawable);
	}

	/**
	 * Creates a Button whose states are cut from a sprite sheet as a {@link BoardPanel} of the same
	 * mode cuts them (mode 2: four frames, other modes: five), with drawable as its icon.
	 */
	public Button(Texture theme, ImageDrawable drawable, byte mode) {
		this(new Resources(BoardPanel.sheetLayout(theme, mode)), null, drawable, null);
	}

	@Override
	public final void onFocusChanged(boolean attach) {
		this.attached = attach;
		for (int i = 0; i < this.stateDrawables.length; ++i) {
			Drawable drawable = this.stateDrawables[i];
			if (drawable != null) {
				if (attach) {
					drawable.attach();
				} else {
					drawable.detach();
				}
			}
		}
		if (this.defaultDrawable != null) {
			if (attach) {
				this.defaultDrawable.attach();
			} else {
				this.defaultDrawable.detach();
			}
		}
	}

	@Override
	public final void onDetach() {
		// Resets to the normal state and tells the callback, so no pushed look persists after
		// detach.
		this.state = MoveMode3.NORM;
		this.animate = true;
		if (this.action != null) this.action.update();
	}

	@Override
	public final boolean canFocus() {
		return this.enabledState != Enabled.DISABLED;
	}

	@Override
	public boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean down) {
		// Only focused, enabled buttons react, and only to activation keys; other keys return
		// false for others to handle.
		if (this.focused && this.enabledState.isEnabled() && KeyCode.isActivationKey(keyCode)) {
			if (down) {
				this.state = MoveMode3.PUSH;
				this.animate = true;
				if (this.action != null) this.action.setState(true, true);
				return true;
			}
			// Key release ends the push, plays the click sound and reports the release with the
			// animate flag set on press.
			if (this.state != MoveMode3.PUSH) return true;
			this.state = MoveMode3.NORM;
			IconLabelView resources = (IconLabelView) this.layoutRoot;
			AudioAsset callback = resources.clickSound;
			callback.play();
			if (this.action != null) this.action.setState(false, this.animate);
			if (this.runnable != null) this.runnable.run();
			this.animate = true;
			return true;
		}
		return false;
	}

	@Override
	public final IconLabelView getLayoutRoot() {
		return (IconLabelView) this.layoutRoot;
	}

	public final void setText(CharSequence text) {
		if (text == this.text) return;

		this.text = text;

		this.requestLayout();
	}

	/**
	 * Sets the Drawable to use for a specific state of this button.
	 * @param state Button state.
	 * @param drawable Drawable to be used for the given Button state.
	 */
	public void setLabel(CharSequence text) {
		this.setText(text);
	}

	public void setLabelText(CharSequence text) {
		this.setText(text);
	}

	public void setMessage(CharSequence text) {
		this.setText(text);
	}

	public void setState(Enabled state) {
		this.setEnabledState(state);
	}

	public void setStyle(Enabled state) {
		this.setEnabledState(state);
	}

	/** The same as setEnabledState, under the names that payment screens use after an error. */
	public void setDefaultState(Enabled state) {
		this.setEnabledState(state);
	}

	public void applyState(Enabled state) {
		this.setEnabledState(state);
	}

	/** Disables the button (DISABLED) or gives it back its normal state (ENABLED), as a form does while it sends. */
	public void setDisabled(boolean disabled) {
		this.setEnabledState(disabled ? Enabled.DISABLED : Enabled.ENABLED);
	}

	/** Makes this the screen's default button again: while focused, an activation key presses it. */
	public void requestFocus() {
		this.setFocused(true);
	}

	/** Ends the pushed look that the button kept while its request ran. */
	public void stopLoading() {
		this.onDetach();
	}

	/** Takes the focus away and returns the button to its normal state. */
	public void reset() {
		this.setFocused(false);
		this.onDetach();
	}

	public void setImage(Drawable drawable) {
		this.setDrawableForAllStates(drawable);
	}

	/** Gives the button its tooltip; null takes it away. */
	public void setTooltip(ButtonTooltip tooltip) {
		this.tooltip = tooltip;
	}

	public void setIcon(Drawable drawable) {
		this.setDrawableForAllStates(drawable);
	}

	/**
	 * The shadow image is the default drawable, which a disabled button shows.
	 */
	public void setShadowImage(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	/** The secondary image is the default drawable too, the one shown when no state image applies. */
	public void setSecondaryImage(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	public final void setStateImage(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setModeContent(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setWidget(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setStateRender(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setStateRenderer(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setIconFor(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	/** The pushed look only; the other states keep their drawables. */
	public final void setPressedIcon(Drawable drawable) {
		this.setStateDrawable(MoveMode3.PUSH, drawable);
	}

	/** The same as setPressedIcon, under the names the panels use for the pushed look. */
	public final void setPressedBackground(Drawable drawable) {
		this.setPressedIcon(drawable);
	}

	public final void setActiveIcon(Drawable drawable) {
		this.setPressedIcon(drawable);
	}

	/** The same as setBackground: every state, and callers then replace the states that differ. */
	public final void setBorder(Drawable drawable) {
		this.setDrawableForAllStates(drawable);
	}

	/** Sets every state; callers then replace the states that look different. */
	public final void setBackground(Drawable drawable) {
		this.setDrawableForAllStates(drawable);
	}

	/** The same as setShadowImage: the default drawable, which a disabled button shows. */
	public final void setHighlightImage(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	public final void setDisabledRender(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	/** Every state shows the drawable, as setBackground; the picker then replaces the pushed look. */
	public final void setContent(Drawable drawable) {
		this.setDrawableForAllStates(drawable);
	}

	/** The look of the disabled button: the default drawable, as setDisabledRender. */
	public final void setDisabledContent(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	/** The default drawable, under the names the unlock and product panels give it. */
	public final void setDefaultContent(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	/**
	 * Opens the dialog that this button's action asked for (the password recovery form behind the
	 * login panel's link): it shows on the root window, centred above the others.
	 */
	public final void openDialog(Dialog dialog) {
		dialog.show();
	}

	public final void setLeftIcon(Drawable drawable) {
		this.setDefaultDrawable(drawable);
	}

	public final void setStateContent(MoveMode3 state, Drawable drawable) {
		this.setStateDrawable(state, drawable);
	}

	public final void setStateDrawable(MoveMode3 state, Drawable drawable) {
		// Attach and detach happen only while attached, keeping each drawable's attach count
		// balanced with this button's state.
		if (drawable != this.stateDrawables[state.ordinal()]) {
			if (this.attached) {
				if (this.stateDrawables[state.ordinal()] != null) {
					this.stateDrawables[state.ordinal()].detach();
				}
				if (drawable != null) {
					drawable.attach();
				}
			}
			this.stateDrawables[state.ordinal()] = drawable;
			this.requestLayout();
		}
	}

	/**
	 * Sets the given drawable for all button states.
	 * @param drawable Drawable to apply to all states.
	 */
	public final void setDrawableForAllStates(Drawable drawable) {
		for (int i = 0; i < MoveMode3.VALUES.length; ++i) {
			this.setStateDrawable(MoveMode3.VALUES[i], drawable);
		}
	}

	/**
	 * Sets the default drawable.
	 * @param drawable Drawable to be used as default.
	 */
	public final void setDefaultDrawable(Drawable drawable) {
		if (drawable != this.defaultDrawable) {
			if (this.attached) {
				if (this.defaultDrawable != null) {
					this.defaultDrawable.detach();
				}
				if (drawable != null) {
					drawable.attach();
				}
			}
			this.defaultDrawable = drawable;
			this.requestLayout();
		}
	}

	@Override
	public void onLayout(ThemeFactory data) {
		this.replaceLayoutRoot(data.getResources());
	}

	@Override
	public boolean onDragEvent(boolean mouseButton, boolean touch, int x, int y, GestureTracker event) {
		if (this.enabledState != Enabled.DISABLED) {
			if (this.hitTestSelf(x, y)) {

				if (this.state != MoveMode3.PUSH) {
					// Current pointer event is over this button.
					if (mouseButton || touch) {
						ActionRecorder recorder = ActionHandler.getInput().stage;

						this.state = MoveMode3.PUSH;
						// Animation is turned off when Control or Shift is held, or when the press
						// is by touch alone.
						this.animate = mouseButton && !recorder.isControlDown() && !recorder.isShiftDown();
						if (this.action != null) this.action.setState(true, this.animate);
					} else {
						this.state = MoveMode3.ROLL;
					}
				} else {
					// Button was already pushed.
					if (mouseButton || touch) {
						// Still held, nothing to do.
					} else {
						// Released over the button.
						this.state = MoveMode3.ROLL;
						IconLabelView atlas = (IconLabelView) this.layoutRoot;
						AudioAsset p = atlas.clickSound;
						p.play();
						if (this.action != null) this.action.setState(false, this.animate);
						if (this.runnable != null) this.runnable.run();

						this.animate = true;
					}
				}
			} else {
				// Current pointer event is out of this button.
				if (this.state != MoveMode3.NORM) {
					this.state = MoveMode3.NORM;
					this.animate = true;
					if (this.action != null) this.action.update();
				}
			}
		} else {
			// Disabled buttons are forced to NORM and report the event as not handled.
			this.state = MoveMode3.NORM;
			this.animate = true;
			return false;
		}
		return true;
	}

	@Override
	public boolean onScroll(int delta, boolean touch, float amount, int x, int y, GestureTracker event) {
		if (this.enabledState != Enabled.DISABLED) {
			if (this.hitTestSelf(x, y)) {
				if (this.state != MoveMode3.PUSH) {
					// Current pointer event is over this button.
					if (event.buttons > 0) {
						this.state = MoveMode3.PUSH;
						this.animate = true;
						ClientSession.current().registerInput();
						if (this.action != null) this.action.setState(true, this.animate);
					} else {
						this.state = MoveMode3.NORM;
					}
				} else {
					// Button was already pushed.
					if (event.buttons == 0) {
						this.state = MoveMode3.NORM;
						IconLabelView atlas = (IconLabelView) this.layoutRoot;
						AudioAsset p = atlas.clickSound;
						p.play();
						if (this.action != null) this.action.setState(false, this.animate);
						if (this.runnable != null) this.runnable.run();
						this.animate = true;
					}
				}
			} else {
				// Current pointer event is out of this button.
				if (this.state != MoveMode3.NORM) {
					this.state = MoveMode3.NORM;
					this.animate = true;
					if (this.action != null) this.action.update();
				}
			}
		} else {
			this.state = MoveMode3.NORM;
			this.animate = true;
			return false;
		}
		return true;
	}
}
