package unnamed;

/**
 * The UI component of a session (UiContext.ui): its owner is the layout that holds the session's
 * link to the server, which a match request (ActionHandler.setListener) sends its packet on.
 */
public class SessionUiComponent {
    /** The layout that owns the component (a MatchLayout); null until set. */
    public Object owner;
}
