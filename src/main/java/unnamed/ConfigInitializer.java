/*
 * Runs a one-time setup that is guarded by a static flag. It waits until a display exists and a
 * session has a ready peer store and loaded game settings.
 */
package unnamed;

public final class ConfigInitializer {

    public static boolean initialized = false;

    public final TimeUnitValue settings;

    public ConfigInitializer(TimeUnitValue settings) {
        this.settings = settings;
    }

    public static void initialize() {
        // Until a display exists the call returns without touching the flag, so it can be retried
        // later.
        if (initialized || GameContext.getInstance().getDisplay() == null) return;

        NetworkComponentsProvider session = ClientState.session;
        if (session == null
            || !((NetworkInitializer) session.appContext).peerStore.isReady()
            || !((GameSettings) session.screenFactory).loaded) return;

        // The flag is set before the registry is read, so every later call returns at once.
        initialized = true;

        final TimeUnitValue[] statics = ((ServiceRegistry) session.iconProvider).registry.toArray();
        for (int i = 0, n1 = statics.length; i < n1; ++i) {
            TimeUnitValue static_value = statics[i];
        }
    }

}
