/*
 * Computes a value once, on first demand, from a provider and caches it for all later reads across
 * threads. The check is done twice: a lock-free read of a volatile field, and then a second read
 * under the lock, so the provider runs at most once per successful initialization.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Lazy;

public final class LazyValue implements Lazy, Serializable {

    public ValueProvider initializer;
    /**
     * Holds DateNavigator.UNINITIALIZED until the provider has run; volatile makes the lock-free
     * read in getValue see a fully published result.
     */
    public volatile Object cachedValue;
    public final Object lock;

    public LazyValue(ValueProvider initializer) {
        this.initializer = initializer;
        this.cachedValue = DateNavigator.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        // Fast path: once a value is cached, no lock is taken.
        Object value = this.cachedValue;
        if (value != DateNavigator.UNINITIALIZED) {
            return value;
        }
        Object result;
        synchronized (this.lock) {
            result = this.cachedValue;
            // Re-checked under the lock because another thread may have initialized the value
            // between the first read and acquiring the lock.
            if (result == DateNavigator.UNINITIALIZED) {
                ValueProvider initializer = this.initializer;
                // If invoke throws, the cached value stays uninitialized and the provider is kept,
                // so the next getValue call tries again.
                result = initializer.invoke();
                this.cachedValue = result;
                // Dropping the provider after success lets whatever it references be collected.
                this.initializer = null;
            }
        }

        return result;
    }

    @Override
    public final boolean isInitialized() {
        return this.cachedValue != DateNavigator.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization; before the first getValue it returns the fixed
        // placeholder text.
        return (this.cachedValue != DateNavigator.UNINITIALIZED) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
