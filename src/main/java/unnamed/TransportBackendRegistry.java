package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class TransportBackendRegistry {
    public final DiscoveryCashierAdapter factoryLookup;
    public final HashMap backendCache;
    public final DataHolder config;
    /** The project's own upload backends, one per name, as lookup hands them out. */
    public final HashMap uploadCache = new HashMap();

    public TransportBackendRegistry(Context context, DataHolder config) {
        this.backendCache = new HashMap();
        this.factoryLookup = new DiscoveryCashierAdapter(context);
        this.config = config;
    }

    /**
     * One backend per name, created on first request and cached after that.
     */
    public final TransportBackend getBackend(String name) {
        // Locking keeps two callers from creating the same backend twice.
        synchronized (this) {
            if (this.backendCache.containsKey(name)) {
                return (TransportBackend) this.backendCache.get(name);
            }
            CctBackendFactory factory = this.factoryLookup.getBackend(name);
            if (factory == null) {
                // A missing factory is not cached, so later calls look it up again.
                return null;
            }
            Context appContext = (Context) this.config.owner;
            GameEventHandler clock1 = (GameEventHandler) this.config.primary;
            GameEventHandler clock2 = (GameEventHandler) this.config.secondary;
            // Context and both clocks come from the config given to the constructor.
            TransportBackend backend = factory.create(new BackendSetup(appContext, clock1, clock2, name));
            this.backendCache.put(name, backend);
            return backend;
        }
    }

    /**
     * The upload backend for a backend name that the app's metadata declares, built on first
     * request with the context and both clocks of the config and cached after that; null for an
     * undeclared name.
     */
    public final UploadConfig lookup(String name) {
        synchronized (this) {
            if (this.uploadCache.containsKey(name)) {
                return (UploadConfig) this.uploadCache.get(name);
            }
            if (this.factoryLookup.getBackend(name) == null) {
                return null;
            }
            UploadConfig backend = new DefaultBackend((Context) this.config.owner, (GameEventHandler) this.config.primary,
                    (GameEventHandler) this.config.secondary);
            this.uploadCache.put(name, backend);
            return backend;
        }
    }
}
