package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The store's clean-up: events stamped before the cutoff are counted as dropped for being too
 * old, per transport, and deleted. Gives the number of deleted events.
 */
public final class UptimeFunction implements DatabaseFunction {
    public final EventStore store;
    public final long cutoffMillis;

    public UptimeFunction(EventStore store, long cutoffMillis) {
        this.store = store;
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public final Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        String[] args = {String.valueOf(this.cutoffMillis)};
        Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
        try {
            while (cursor.moveToNext()) {
                this.store.recordDroppedEvent(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return Integer.valueOf(db.delete("events", "timestamp_ms < ?", args));
    }
}
