package unnamed;

/**
 * One row of a list adapter: its text with an optional drawable before it (leading) and one after
 * it (trailing). A list that owns its item graphics releases both when it removes the row
 * (AvatarSettingsPanel's year list); the selection task hands the chosen row to the list's
 * listener (DelayedAction2 kind 0).
 */
public final class ListItem {
	public CharSequence text;
	public Drawable leading;
	public Drawable trailing;

	public ListItem(CharSequence text, Drawable leading, Drawable trailing) {
		this.text = text;
		this.leading = leading;
		this.trailing = trailing;
	}

	/** Gives back the row's graphics, as a list that owns them does when the row is removed. */
	public final void release() {
		if (this.leading != null) {
			this.leading.release();
		}
		if (this.trailing != null) {
			this.trailing.release();
		}
	}

	@Override
	public final String toString() {
		return this.text != null ? this.text.toString() : "";
	}
}
