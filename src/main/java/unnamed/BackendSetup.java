package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * What a transport backend factory is given to build its backend (TransportBackendRegistry): the
 * application context, the event clock (wall time) and the uptime clock of the runtime, and the
 * name the backend is registered under. The clocks are the runtime's own GameEventHandler clocks,
 * read through the library's Clock.
 */
public final class BackendSetup extends CreationContext {
    public final Context context;
    public final GameEventHandler wallClock;
    public final GameEventHandler monotonicClock;
    public final String backendName;

    public BackendSetup(Context context, GameEventHandler wallClock, GameEventHandler monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    @Override
    public Context getApplicationContext() {
        return this.context;
    }

    @Override
    public Clock getWallClock() {
        return this.wallClock::getTime;
    }

    @Override
    public Clock getMonotonicClock() {
        return this.monotonicClock::getTime;
    }

    @Override
    public String getBackendName() {
        return this.backendName;
    }
}
