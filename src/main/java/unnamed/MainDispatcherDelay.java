/*
 * Static initializer that reads the kotlinx.coroutines.main.delay system property and chooses
 * between FallbackExecutor and the loaded main dispatcher. state is always 0.
 */
package unnamed;

public abstract class MainDispatcherDelay {

    public static final int state;

    static {
        state = 0;
        int cpuCount = CpuInfo.count;
        String s = null;

        try {
            s = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }

        // A missing property, one hidden by a SecurityException, or any value other than "true" in
        // any case selects the fallback executor.
        if (s != null ? !Boolean.parseBoolean(s) : true) {
            FallbackExecutor executor = FallbackExecutor.INSTANCE;
        } else {
            DispatcherBase dispatcher = Defaults.dispatcher;
            MainDispatcher main = MainDispatcherLoader.dispatcher;
            MainDispatcher immediate = main != null ? main.immediate : null;
            if (main == null) {
                FallbackExecutor executor = FallbackExecutor.INSTANCE;
            }
        }
    }

}
