/*
 * Relays keyboard events: each key command first records its down state in stage and then reaches
 * every registered listener in list order, while typed characters go to the listeners only.
 * Subclasses supply readiness and the root size; the show and hide methods just switch libGDX's
 * onscreen keyboard.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public abstract class SizeProvider implements KeyboardListener, HasType {
    public static final TextNode TYPE = new TextNode("Keyboard[i18n]: Keyboard", (byte) 6);

    public final ActionRecorder stage = new ActionRecorder((byte) 26);
    /** The same key state as stage, under the name NoteDragTool reads. */
    public final ActionRecorder application = stage;
    public final ObjectList listeners = new ObjectList(8, 0);

    @Override
    public final void onCommand(KeyCode keyCode, boolean down) {
        // Recorded before dispatch, so a listener reading stage already sees the new state.
        stage.setKeyState(keyCode, down);
        // The list size is read again on every pass rather than cached before the loop.
        for (int i = 0; i < listeners.size; i += 1) {
            KeyboardListener listener = (KeyboardListener) listeners.get(i);
            listener.onCommand(keyCode, down);
        }
    }

    @Override
    public final void onCharTyped(char character) {
        for (int i = 0; i < listeners.size; i += 1) {
            KeyboardListener listener = (KeyboardListener) listeners.get(i);
            listener.onCharTyped(character);
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    public boolean isBlocking() {
        return true;
    }

    public abstract boolean isReady();

    public void hideKeyboard() {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * The buffer argument is not used; only the keyboard's visibility changes.
     */
    public void showKeyboard(TextBuffer input) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }

    /**
     * The same for an editor that asks with a keyboard request (AbstractTextEditor, through
     * CompositeKeyboard): the onscreen keyboard is shown.
     */
    public void showKeyboard(ActionRecorder request) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }

    @Override
    public final TextNode getType() {
        return TYPE;
    }

    public abstract IntSize getRoot();
}
