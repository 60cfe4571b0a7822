package unnamed;

/**
 * Ties a list node or switch to the widget whose selection it follows: kind 21 is the friends
 * screen's group tiles (source the tiles' WidgetBinder, set as the tiles node's listener); the
 * group controller (ControllerCallback) redraws the pending refresh of the active helper's source
 * panel after a group was selected.
 */
public final class ModalLayoutHelper {
    /** The widget or factory whose selection this helper follows. */
    public final Object source;
    public final byte kind;

    public ModalLayoutHelper(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
