package unnamed;

/**
 * A button action that a key can fire as a click (MenuEntry kind 4: the Enter key on a selection
 * view clicks its button). A click on the button releases its action with no direct flag
 * (Button: action.setState(false, animate)); onClick does the same, animated.
 */
public interface ClickListener extends Callback5 {

    default void onClick() {
        setState(false, true);
    }
}
