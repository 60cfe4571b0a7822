/*
 * Holds the whole look of one toggle button as final references: the click sound and fourteen
 * icons, all set once by the constructor and never changed afterwards. Beyond storing them, the
 * class only answers get, which returns the same shared key for every instance.
 */
package unnamed;

/**
 * The look of a toggle button: its click sound and an icon for each press mode, untoggled and
 * toggled, normal and highlighted, and two disabled icons.
 */
public final class ButtonIconSet implements ActionSupplier {
	public final SoundPlayer background;
	public final Drawable normalIcon0;
	public final Drawable normalIcon1;
	public final Drawable normalIcon2;
	public final Drawable normalIcon3;
	public final Drawable normalIcon4;
	public final Drawable normalIcon5;
	public final Drawable highlightIcon0;
	public final Drawable highlightIcon1;
	public final Drawable highlightIcon2;
	public final Drawable highlightIcon3;
	public final Drawable highlightIcon4;
	public final Drawable highlightIcon5;
	public final Drawable disabledIcon0;
	public final Drawable disabledIcon1;

	/**
	 * Each argument is stored in the field of the same name. Nothing checks them, so passing two
	 * icons in swapped positions shows the wrong image for those modes.
	 */
	public ButtonIconSet(SoundPlayer background, Drawable normalIcon0, Drawable normalIcon1, Drawable normalIcon2, Drawable normalIcon3, Drawable normalIcon4, Drawable normalIcon5, Drawable highlightIcon0, Drawable highlightIcon1, Drawable highlightIcon2, Drawable highlightIcon3, Drawable highlightIcon4, Drawable highlightIcon5, Drawable disabledIcon0, Drawable disabledIcon1) {
		this.background = background;
		this.normalIcon0 = normalIcon0;
		this.normalIcon1 = normalIcon1;
		this.normalIcon2 = normalIcon2;
		this.normalIcon3 = normalIcon3;
		this.normalIcon4 = normalIcon4;
		this.normalIcon5 = normalIcon5;
		this.highlightIcon0 = highlightIcon0;
		this.highlightIcon1 = highlightIcon1;
		this.highlightIcon2 = highlightIcon2;
		this.highlightIcon3 = highlightIcon3;
		this.highlightIcon4 = highlightIcon4;
		this.highlightIcon5 = highlightIcon5;
		this.disabledIcon0 = disabledIcon0;
		this.disabledIcon1 = disabledIcon1;
	}

	@Override
	public final ModeDispatcher2 get() {
		// Every icon set returns SceneContext.CONFIG_KEY, whichever sound and icons it holds.
		return SceneContext.CONFIG_KEY;
	}
}
