package unnamed;

/**
 * A page whose button (Listener2 kind 14) hands a step to the app session: like the contact page
 * (Listener2 kind 27), it keeps the session it connects through before the step runs.
 */
public final class OptionsHolder {
    /** The app session that the step is registered with. */
    public NetworkComponentsProvider dispatcher;

    public OptionsHolder() {
        this.dispatcher = ClientState.session;
    }
}
