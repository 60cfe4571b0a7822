package unnamed;

/**
 * The action of the connection list (ButtonBinding.action), as ActionAdapter reads it: the close
 * step (also a select box's change) highlights the first button of its dialog, and the delete
 * confirmation removes the selected connection from the store of the session's app model.
 */
public final class ConnectionListAction {
    /** The dialog of the connection list, whose first button the close step highlights. */
    public Dialog button;
    /** The list of saved connections, whose selected one the delete confirmation removes. */
    public ConnectionList list;
    /** The session whose app model stores the connections that the delete confirmation removes. */
    public NetworkComponentsProvider context;
}
