/*
 * Holds one log event as seven final fields and defines value equality, hashing and a text form
 * over all seven. The byte array is kept as the reference passed in, so changing its contents
 * afterwards changes the results of equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class TransportLogEvent implements EventBase
{
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfoBase networkConnectionInfo;
    
    public TransportLogEvent(final long eventTimeMs, final Integer eventCode, final long eventUptimeMs, final byte[] sourceExtension, final String sourceExtensionJsonProto3, final long timezoneOffsetSeconds, final NetworkInfoBase networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            final TransportLogEvent logEvent = (TransportLogEvent)o;
            // Fields that may be null match only when both are null or both are equal, and the
            // byte arrays match by contents through Arrays.equals, not by identity.
            if (this.eventTimeMs == logEvent.eventTimeMs && ((this.eventCode == null) ? (logEvent.eventCode == null) : this.eventCode.equals(logEvent.eventCode)) && this.eventUptimeMs == logEvent.eventUptimeMs && Arrays.equals(this.sourceExtension, logEvent.sourceExtension) && ((this.sourceExtensionJsonProto3 == null) ? (logEvent.sourceExtensionJsonProto3 == null) : this.sourceExtensionJsonProto3.equals(logEvent.sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds && ((this.networkConnectionInfo == null) ? (logEvent.networkConnectionInfo == null) : this.networkConnectionInfo.equals(logEvent.networkConnectionInfo))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final long eventTimeMs = this.eventTimeMs;
        // Each long is folded to an int by XORing its high and low halves: 5 stays 5, while
        // 0x100000001 folds to 0. The seed 0xF4243 is 1000003, the same multiplier applied between
        // fields, and a null field adds 0.
        final int n = ((int)(eventTimeMs ^ eventTimeMs >>> 32) ^ 0xF4243) * 1000003 ^ ((this.eventCode == null) ? 0 : this.eventCode.hashCode());
        final long eventUptimeMs = this.eventUptimeMs;
        // The remaining fields continue the same multiply-by-1000003-then-XOR chain in declaration
        // order, and Arrays.hashCode keeps the array consistent with equals.
        final int n2 = (((n * 1000003 ^ (int)(eventUptimeMs ^ eventUptimeMs >>> 32)) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003 ^ ((this.sourceExtensionJsonProto3 == null) ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        final long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        return (n2 ^ (int)(timezoneOffsetSeconds ^ timezoneOffsetSeconds >>> 32)) * 1000003 ^ ((this.networkConnectionInfo == null) ? 0 : this.networkConnectionInfo.hashCode());
    }
    
    @Override
    public final String toString() {
        // The array is printed by contents, such as [1, 2], and null fields print as null.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
