/*
 * Wraps a sequence so that it can be iterated only once, even when several threads ask for it.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements IterableSource2 {
    public final AtomicReference sequenceRef;

    public OnceSequence(IterableSource2 sequence) {
        sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet swaps in null atomically, so of two callers only one gets the source. Every
        // later call finds null and is refused through ThrowHelper.throwIllegalState.
        IterableSource2 source = (IterableSource2) sequenceRef.getAndSet((Object) null);
        if (source != null) {
            return source.iterator();
        } else {
            ThrowHelper.throwIllegalState("This sequence can be consumed only once.");
            return null;
        }
    }
}
