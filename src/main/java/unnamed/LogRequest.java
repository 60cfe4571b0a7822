/*
 * Value object for one batch of log events, holding request times, client info and a log source
 * given by number and/or name. equals, hashCode and toString cover these six fields plus a
 * quality-of-service tier that is always NetworkPolicy.DEFAULT, so the tier never tells two
 * requests apart. equals and hashCode dereference clientInfo and logEvents without null checks, so
 * both must be non-null. logSource and logSourceName may be null.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        // The tier is not stored; every method reads the same DEFAULT constant.
        NetworkPolicy qosTier = NetworkPolicy.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    public boolean equals(Object other) {
        LogRequest request;
        if (other != this) {
            if (other instanceof AbstractLogRequest) {
                request = (LogRequest) ((AbstractLogRequest) other);
                if (this.requestTimeMs == request.requestTimeMs) {
                    if (this.requestUptimeMs == request.requestUptimeMs) {
                        if (this.clientInfo.equals(request.clientInfo)) {
                            Integer otherSource = request.logSource;
                            Integer source = this.logSource;
                            // Null-tolerant comparison: two null sources are equal; the name below
                            // is compared the same way.
                            if (source == null ? otherSource == null : source.equals(otherSource)) {
                                String otherName = request.logSourceName;
                                String sourceName = this.logSourceName;
                                if (sourceName == null ? otherName == null : sourceName.equals(otherName)) {
                                    if (this.logEvents.equals(request.logEvents)) {
                                        NetworkPolicy policy = NetworkPolicy.DEFAULT;
                                        NetworkPolicy otherPolicy = NetworkPolicy.DEFAULT;
                                        // Both sides are the same constant, so this last step
                                        // always passes.
                                        if (policy.equals(otherPolicy)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each long is folded as high half XOR low half, XORed into the running value and
        // multiplied by 1000003; the first step also XORs in 1000003, e.g. timeMs 0 yields 1000003
        // before its multiply.
        int hash = (((((int) (timeMs >>> 32) ^ (int) timeMs) ^ 1000003) * 1000003) ^ (int) (uptimeMs >>> 32) ^ (int) uptimeMs) * 1000003;
        hash ^= this.clientInfo.hashCode();
        hash *= 1000003;
        Integer source = this.logSource;
        int zero = 0;
        int part;
        // A null source or name contributes 0, matching equals treating two nulls as equal.
        if (source == null) {
            part = 0;
        } else {
            part = source.hashCode();
        }

        hash = (hash ^ part) * 1000003;
        String sourceName = this.logSourceName;
        part = zero;
        if (sourceName != null) {
            part = sourceName.hashCode();
        }

        hash = (((hash ^ part) * 1000003) ^ this.logEvents.hashCode()) * 1000003;
        NetworkPolicy policy = NetworkPolicy.DEFAULT;
        return hash ^ policy.hashCode();
    }

    public String toString() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        ClientInfo info = this.clientInfo;
        Integer source = this.logSource;
        String sourceName = this.logSourceName;
        ArrayList events = this.logEvents;
        NetworkPolicy policy = NetworkPolicy.DEFAULT;
        StringBuilder builder = new StringBuilder();
        // Produces text like "LogRequest{requestTimeMs=..., requestUptimeMs=..., ...,
        // qosTier=...}".
        return builder.append("LogRequest").append("{").append("requestTimeMs=").append(timeMs).append(", ").append("requestUptimeMs=").append(uptimeMs).append(", ").append("clientInfo=").append(info).append(", ").append("logSource=").append(source).append(", ").append("logSourceName=").append(sourceName).append(", ").append("logEvents=").append(events).append(", ").append("qosTier=").append(policy).append("}").toString();
    }
}
