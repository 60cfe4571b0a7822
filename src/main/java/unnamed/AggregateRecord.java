package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The running totals of a tournament roster (TournamentRoster.stats): named counts kept in the
 * order they were first added. A new roster starts with an empty record (DataLoadCallback kind
 * 0), and the tournament details show the record as one line of text
 * (EntityRowBinder.bindTournamentDetails).
 */
public final class AggregateRecord {
    private final LinkedHashMap<String, Long> totals = new LinkedHashMap<>();

    /** An empty record, as a new roster takes it. */
    public static AggregateRecord create() {
        return new AggregateRecord();
    }

    /** Adds amount to the total under name, starting it at 0 if it was not counted yet. */
    public final void add(String name, long amount) {
        Long total = this.totals.get(name);
        this.totals.put(name, (total != null ? total : 0L) + amount);
    }

    /** The totals as "name: n" pairs separated by ", "; empty for an empty record. */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Long> entry : this.totals.entrySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return sb.toString();
    }
}
