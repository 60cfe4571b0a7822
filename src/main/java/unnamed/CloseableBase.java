package unnamed;

import java.io.Closeable;

/**
 * Base for dispatchers that can be closed, including by try-with-resources.
 */
public abstract class CloseableBase extends DispatcherBase implements Closeable, AutoCloseable {
    // Touches the base class key so it is initialized together with this class
    static {
        DateNavigator.INTERCEPTOR_KEY.getClass();
    }
}
