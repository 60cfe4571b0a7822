/*
 * Immutable record of a finished continuation: its result, an optional cancel handler, an
 * idempotent-resume token and a cancellation cause. Equality and hashing go by value, and copy
 * keeps or replaces chosen fields. In both the short constructor and copy, the int argument is a
 * bit mask: bit 2 selects the cancel handler and bit 16 the cause. The two read the bits in
 * opposite senses.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedState {

    public final Object result;
    public final UserCancelHandler cancelHandler;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * A set bit 2 nulls the handler and a set bit 16 nulls the cause; idempotentResume is always
     * null here. For example, i = 18 (16 + 2) drops both, and i = 0 keeps both arguments.
     */
    public CompletedState(Object result, UserCancelHandler cancelHandler, CancellationException cancelCause, int i) {
        this(result, (i & 2) != 0 ? (UserCancelHandler) null : cancelHandler, (Object) null, (i & 16) != 0 ? (CancellationException) null : cancelCause);
    }

    /**
     * Here a set bit keeps the source's field instead of taking the argument. For example, i = 2
     * keeps the old handler and takes the new cause, while i = 0 takes both new values. result and
     * idempotentResume are always taken from the source.
     */
    public static CompletedState copy(CompletedState completedContinuation, UserCancelHandler cancelHandler, CancellationException cause, int i) {
        Object result = completedContinuation.result;
        UserCancelHandler finalCancelHandler;
        if ((i & 2) != 0) {
            finalCancelHandler = completedContinuation.cancelHandler;
        } else {
            finalCancelHandler = cancelHandler;
        }
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable finalCause;
        if ((i & 16) != 0) {
            finalCause = completedContinuation.cancelCause;
        } else {
            finalCause = cause;
        }
        return new CompletedState(result, finalCancelHandler, idempotentResume, finalCause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        CompletedState completedContinuation = (CompletedState) other;
        if (!AppContext.areEqual(this.result, completedContinuation.result) || !AppContext.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !AppContext.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !AppContext.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int result2 = (obj == null ? 0 : obj.hashCode()) * 31;
        UserCancelHandler userCancelHandler = this.cancelHandler;
        // 961 is 31 squared, which gives the same hash as placing an always-zero field between
        // cancelHandler and idempotentResume. That matches the onCancellation entry that toString
        // prints.
        int i3 = (result2 + (userCancelHandler == null ? 0 : userCancelHandler.hashCode())) * 961;
        Object obj2 = this.idempotentResume;
        int result3 = (i3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return result3 + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        // The onCancellation entry always prints null; the class holds no such field.
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + ((Object) null) + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    public CompletedState(Object result, UserCancelHandler cancelHandler, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
