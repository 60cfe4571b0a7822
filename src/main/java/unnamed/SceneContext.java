/*
 * Skins a pressable button: the constructor copies six normal, six highlighted and two disabled
 * icons from the ButtonIconSet found under CONFIG_KEY, layout binds the PressableButton, and paint
 * draws the icon matching its press, toggle and enabled state, centred. The preferred size is the
 * first normal icon's width and height whatever size is offered, and the hit test accepts points
 * inside the button's bounds. layout must run before test or paint, since both read state.
 */
package unnamed;

public final class SceneContext implements IntPairPredicate {
	public static final ModeDispatcher2 CONFIG_KEY = new ModeDispatcher2((byte) 16);

	public final Drawable[] normalIcons = new Drawable[6];
	public final Drawable[] highlightIcons = new Drawable[6];
	public final Drawable[] disabledIcons = new Drawable[2];
	public final SoundPlayer background;

	public PressableButton state;

	/**
	 * Time of the latest state change seen by paint; the icon is drawn with the time elapsed since
	 * then.
	 */
	public long lastStamp;
    public ScrollMode2 lastMode;
	public boolean lastEnabled;
    public Enabled lastStyle;

	public SceneContext(ThemeFactory context) {
		ButtonIconSet config = (ButtonIconSet) context.lookupProvider(CONFIG_KEY);

		this.background = config.background;
		this.normalIcons[0] = config.normalIcon0;
		this.normalIcons[1] = config.normalIcon1;
		this.normalIcons[2] = config.normalIcon2;
		this.normalIcons[3] = config.normalIcon3;
		this.normalIcons[4] = config.normalIcon4;
		this.normalIcons[5] = config.normalIcon5;
		this.highlightIcons[0] = config.highlightIcon0;
		this.highlightIcons[1] = config.highlightIcon1;
		this.highlightIcons[2] = config.highlightIcon2;
		this.highlightIcons[3] = config.highlightIcon3;
		this.highlightIcons[4] = config.highlightIcon4;
		this.highlightIcons[5] = config.highlightIcon5;
		this.disabledIcons[0] = config.disabledIcon0;
		this.disabledIcons[1] = config.disabledIcon1;
	}

	@Override
	public final int rowHeight(int width) {
		return this.rowCount();
	}

	@Override
	public final int rowCount() {
		return this.normalIcons[0].getHeight();
	}

	@Override
	public final int columnWidth(int height) {
		return this.columnCount();
	}

	@Override
	public final int columnCount() {
		return this.normalIcons[0].getWidth();
	}

	@Override
	public final boolean test(int x, int y) {
		if(x < 0 || y < 0) return false;

		PressableButton state = this.state;
		if(x >= state.width || y >= state.height) return false;

		return true;
	}

	@Override
	public final void layout(TextLayout2 root) {
		this.state = (PressableButton) root;
	}

	@Override
	public final void paint(DrawSurface sr) {
		// Each change resets the clock; the cached values start as null or false, so the first
		// paint resets it unless they already match.
		if(this.lastMode != this.state.pressState) {
			this.lastMode = this.state.pressState;
			this.lastStamp = sr.timestamp();
		}

		if(this.lastEnabled != this.state.toggled) {
			this.lastEnabled = this.state.toggled;
			this.lastStamp = sr.timestamp();
		}

		if(this.lastStyle != this.state.enabledState) {
			this.lastStyle = this.state.enabledState;
			this.lastStamp = sr.timestamp();
		}

		// toggled icons follow the untoggled ones, one per press mode
		int dirBase = this.lastEnabled ? ScrollMode2.values().length : 0;
		// With N press modes, a toggled button in mode ordinal 1 uses index N + 1; the six-entry
		// arrays hold every index only while N is at most 3.
		int direction = dirBase + this.lastMode.ordinal();
		long stamp = sr.timestamp() - this.lastStamp;

		PressableButton state = this.state;
		int width = state.width;
		int height = state.height;
		Drawable icon;
		Enabled enabledState = this.lastStyle;
        if(enabledState != Enabled.DISABLED) {
            if(enabledState == Enabled.ENABLED_HIGHLIGHTED) {
                icon = this.highlightIcons[direction];
            }
            else {
                icon = this.normalIcons[direction];
            }
        }
        else {
            // Disabled buttons ignore the press mode and choose only by toggle.
            icon = this.disabledIcons[this.lastEnabled ? 1 : 0];
        }

		// Centring example: a 40 by 30 button with a 24 by 20 icon draws it at (8, 5).
		icon.drawAt(sr, (width - icon.getWidth()) / 2, (height - icon.getHeight()) / 2, stamp);
	}

	@Override
	public final void layoutCell(DrawSurface sr) {
	}
}
