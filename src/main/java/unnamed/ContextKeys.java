package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Keys of the elements that a Kotlin coroutine context holds.
 */
public final class ContextKeys {
    /** The key of the job that a coroutine runs under. */
    public static final CoroutineContext.Key<CoroutineContext.Element> job = new NamedKey("Job");

    /** A key compared by identity, shown by its name. */
    public static final class NamedKey implements CoroutineContext.Key<CoroutineContext.Element> {
        public final String name;

        public NamedKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
