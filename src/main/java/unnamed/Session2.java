package unnamed;

/**
 * The session a packet-14 request (a match and a name, ActionHandler.setListener) is sent in: the
 * request reaches its server link through the session's UI context (context.ui, a SessionUiComponent
 * whose owner is the Layout2 that holds the link). Nothing creates one yet.
 */
public final class Session2 {
    /** The UI context of the session; null until set. */
    public UiContext context;
}
