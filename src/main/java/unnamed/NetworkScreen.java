package unnamed;

/**
 * The network side of the session screens, as NetworkComponentsProvider keeps it in its screen
 * wrapper: the provider whose managers it uses (components), the setup screen that shows the
 * session's notices once one was asked for (setupScreen), and the status message of a network
 * start still under way (pendingStatus). Callers lock it while they read or change these.
 */
public final class NetworkScreen {
    public final NetworkComponentsProvider components;
    public PlayerSetupScreen setupScreen;
    /** The "initializing..." message shown while the network starts; cleared when the start ends. */
    public StatusMessage pendingStatus;

    public NetworkScreen(NetworkComponentsProvider components) {
        this.components = components;
    }

    /**
     * Lets go of what the screen shows before the provider is disposed: a start still under way
     * loses its status message, so no "initializing" notice stays on screen after disposal.
     */
    public final synchronized void release() {
        StatusMessage status = this.pendingStatus;
        if (status != null) {
            this.pendingStatus = null;
            status.close();
        }
    }
}
