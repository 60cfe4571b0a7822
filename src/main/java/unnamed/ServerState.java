package unnamed;

/**
 * What the tournament server last told this client: each tournament's progress (how far the own
 * player got), who the own account is and whether it may administer tournaments. Sync answers are
 * queued with record() and moved into the progress table by refresh(), which the round-status
 * binder calls before it reads the table, so a view never sees a half-applied answer.
 */
public final class ServerState {
    /** Progress per tournament, keyed by TournamentId; a missing entry means none was reported. */
    public final java.util.HashMap<Object, TournamentProgress> progress = new java.util.HashMap<>();
    /** Answers received since the last refresh, applied in arrival order. */
    private final java.util.LinkedHashMap<Object, TournamentProgress> pending = new java.util.LinkedHashMap<>();
    /** The own account, as the server identified it; null until logged in. */
    public ComparableValueBox self;
    /** Whether the server grants the own account tournament administration. */
    public boolean admin;

    public ServerState(ComparableValueBox self, boolean admin) {
        this.self = self;
        this.admin = admin;
    }

    /** Queues one tournament's progress from a sync answer; null clears the entry at the next refresh. */
    public final synchronized void record(TournamentId id, TournamentProgress value) {
        this.pending.put(id, value);
    }

    /** Applies the queued answers to the progress table. */
    public final synchronized void refresh() {
        for (java.util.Map.Entry<Object, TournamentProgress> e : this.pending.entrySet()) {
            if (e.getValue() == null) {
                this.progress.remove(e.getKey());
            } else {
                this.progress.put(e.getKey(), e.getValue());
            }
        }
        this.pending.clear();
    }

    /** The own account's reference, compared with a tournament's owner. */
    public final ComparableValueBox currentRef() {
        return this.self;
    }

    public final boolean isAdmin() {
        return this.admin;
    }
}
