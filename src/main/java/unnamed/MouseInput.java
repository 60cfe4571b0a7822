package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;

/**
 * Mouse input: tracks the position and the pressed buttons, forwards events to
 * its listeners and manages the cursor and capture-mode stacks of the platform.
 *
 */
public final class MouseInput implements ViewportListener, HasType {



	/** Singleton type for {@link #getType}. */
	public static final TextNode TYPE = new TextNode("Mouse[i18n]: Mouse", (byte) 6);






	public final LibGdxPlatform owner;


	public final ObjectList listeners;

	public int mouseX;

	public int mouseY;

	public final boolean[] pressed;






	public MouseInput (LibGdxPlatform owner) {
		this.owner = owner;
		this.listeners = new ObjectList(4, 0);

		this.mouseX = 0;
		this.mouseY = 0;

		// One flag per Side2 value; button indices outside this range are ignored.
		this.pressed = new boolean[Side2.VALUES.length];
	}






	@Override
	public final void onClear () {
		for (int i=0; i<listeners.size; i++)
			((ViewportListener) listeners.get(i)).onClear();
	}








	/**
	 * The mode stack is locked because it is shared through the owner; null may be pushed.
	 */
	public final void pushMode (MouseCaptureMode mode) {

		synchronized (owner.spareList) {
			owner.spareList.add(mode);
		}

		if (mode!=null)
			return;
		MouseCaptureMode disabled = MouseCaptureMode.DISABLE;
	}



	/**
	 * The size is stored as the mouse position before listeners are told.
	 */
	@Override
	public final void onResize (int width, int height) {

		mouseX = width;
		mouseY = height;

		for (int i=0; i<listeners.size; i++)
			((ViewportListener) listeners.get(i)).onResize(width, height);
	}

	@Override
	public final void onRectChanged (int x, int y, int button, boolean down) {

		mouseX = x;
		mouseY = y;
		if (button>=0 && button<pressed.length)
			pressed[button] = down;

		for (int i=0; i<listeners.size; i++)
			((ViewportListener) listeners.get(i)).onRectChanged(x, y, button, down);
	}



	/**
	 * Push a cursor to the stack. The last one pushed will be the current one.
	 * Cursor popping should be done with {@link #popCursor(Position)}.
	 *
	 * <p>
	 * Will do nothing if {@code LibGdxPlatform.debugOverride==true}.
	 */
	public final void pushCursor2 (Position cursor) {

		if (!owner.execOverride)
			owner.setMouseCursor(cursor);
	}

	/** The name under which the drag tools and scroll panes push their cursor. */
	public final void pushCursor (Position cursor) {
		pushCursor2(cursor);
	}

	/**
	 * The cursor as the slider and the view bindings hold it (a LinkTarget); the cursors that the
	 * theme hands out (ThemeFactory.grabCursor and the like) are Positions.
	 */
	public final void pushCursor2 (LinkTarget cursor) {
		pushCursor2((Position) (Object) cursor);
	}

	/** Pops a cursor held as a LinkTarget, as pushCursor2(LinkTarget) pushed it. */
	public final void popCursor (LinkTarget toUndo) {
		popCursor((Position) (Object) toUndo);
	}





	/**
	 * Assumes at least one pushed mode; popping an empty stack fails on removeAt(-1). The new top,
	 * or null, is read under the same lock.
	 */
	public final void popMode () {

		MouseCaptureMode newMode;

		synchronized (owner.spareList) {
			// Pop this mode, back to the previous one.
			owner.spareList.removeAt(owner.spareList.size-1);
			ObjectList stack = owner.spareList;
			newMode = (stack.size>0)
					? (MouseCaptureMode) stack.get(stack.size-1)
					: null;
		}

		if (newMode!=null)
			return;
		MouseCaptureMode disabled = MouseCaptureMode.DISABLE;
	}




	/**
	 * Removes the last occurrence of the given cursor from the stack, then applies the top cursor,
	 * the platform's cursor or the system arrow. Errors setting the cursor are logged.
	 *
	 * <p>
	 * Will do nothing if {@code LibGdxPlatform.debugOverride==true}.
	 */
	public final void popCursor (Position toUndo) {

		// Searches from the top so the most recent push of this exact instance is removed,
		// compared by identity.
		if (!owner.execOverride) {
			ObjectArrayList stack = owner.cursorStack;

			try {

				// Remove this exact cursor from the stack, if it's still there:
				if (toUndo!=null) {

					boolean found = false;

					for (int i=stack.size-1; i>=0; i--) {
						if (toUndo==stack.get(i)) {
							stack.removeAt(i);
							found = true;
							break;
						}
					}

					// Report popping too much or a missing cursor.

					if (!found && stack.size<=0) {
						AppHelpers.logUnknownError("Too many undoCursor() compared to pushCursor(...).");
					} else if (!found) {
						AppHelpers.logUnknownError("Cursor for undoCursor() not found.");
					}
				}

				// If there are cursors on the stack then use the top one,
				if (stack.size>0) {
					// Resetting the timestamp makes the owner accept the cursor even if one was
					// set moments ago.
					owner.cursorUpdateTime = Long.MIN_VALUE; // Force new cursor
					((Position) stack.get(stack.size-1)).apply();
				}
				// otherwise, use the regular mouse cursor, if any.
				else if (owner.defaultCursor!=null)
					owner.setMouseCursor(owner.defaultCursor);
				// or the default.
				else
					Gdx.graphics.setSystemCursor(Cursor.SystemCursor.Arrow);

			}
			catch (Exception ex) {
				// Cursor failures are only logged so a bad native cursor cannot abort input
				// handling.
				AppHelpers.logFailure("Error setting native mouse cursor.", ex);
			}
		}
	}






	@Override
	public final void onScale (float factor) {

		for (int i=0; i<listeners.size; i++)
			((ViewportListener) listeners.get(i)).onScale(factor);
	}

	// Names under which the game input handler passes on pointer events.
	public final void reset () {
		onClear();
	}

	public final void move (int x, int y) {
		onResize(x, y);
	}

	public final void press (int x, int y, int button, boolean down) {
		onRectChanged(x, y, button, down);
	}

	public final void scroll (float amount) {
		onScale(amount);
	}


	@Override
	public final TextNode getType () {
		return TYPE;
	}



	/**
	 * Whether a capture mode other than DISABLE is on top of the mode stack that pushMode and
	 * popMode keep (under the same lock).
	 */
	public final boolean isActive () {
		synchronized (owner.spareList) {
			ObjectList stack = owner.spareList;
			Object top = stack.size>0 ? stack.get(stack.size-1) : null;
			return top!=null && top!=MouseCaptureMode.DISABLE;
		}
	}
}
