/*
 * An immutable event wrapping a non-null billing payload, reported with no code and a fixed
 * Priority.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzkh;

public final class LogEvent {
    public final zzkh payload;

    public LogEvent(zzkh payload) {
        if (payload == null) {
            ErrorReporter.throwNull("Null payload");
            // throw null ensures the constructor never completes for a null payload, even if the
            // reporter returns.
            throw null;
        }
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEvent) {
            LogEvent logEvent = (LogEvent) obj;
            return payload.equals(logEvent.payload) && Priority.DEFAULT.equals(Priority.DEFAULT);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the payload hash and the constant priority hash with the multiplier 1000003; equal
        // events give equal hashes.
        return (1000003 * 1000003 ^ payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + String.valueOf(payload) + ", priority=" + String.valueOf(Priority.DEFAULT) + "}";
    }
}
