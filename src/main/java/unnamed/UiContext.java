package unnamed;

/**
 * The UI context of a Session2: the component (ui) through whose owner a request of the session
 * reaches its server link (ActionHandler.setListener).
 */
public final class UiContext {
    /** The session's UI component; null until set. */
    public SessionUiComponent ui;
}
