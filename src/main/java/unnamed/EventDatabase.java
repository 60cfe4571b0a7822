/*
 * Creates, configures and rebuilds the event store's SQLite schema, and does two small writes on
 * it: dropped-event counts per log source and reason, and the next upload time per transport
 * context. onConfigure enables foreign keys so the ON DELETE CASCADE clauses in CREATE_TABLES take
 * effect. onUpgrade and onDowngrade both go through recreate, which drops the tables and calls
 * onCreate. recordDropped and saveRecord each do a check and a write inside one transaction, so
 * both steps commit together or not at all.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

/**
 * The database of the event store: events waiting for upload with their metadata and payload
 * parts, the transport contexts with the time of their next upload, and the counts of dropped
 * events per log source and reason.
 */
public final class EventDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "com.google.android.datatransport.events";
    public static final int SCHEMA_VERSION = 7;

    /**
     * The unique index allows only one transport_contexts row per backend, priority and extras.
     * Deleting a context cascades to its events, and deleting an event cascades to its metadata
     * and payload parts.
     */
    public static final String[] CREATE_TABLES = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1, pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB, product_id INTEGER,FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,PRIMARY KEY (sequence_num, event_id))",
        "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,reason INTEGER NOT NULL,events_dropped_count BIGINT NOT NULL,PRIMARY KEY(log_source, reason))",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
        "CREATE INDEX events_backend_id on events(context_id)",
        "CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)"
    };

    /**
     * Child tables are listed before the tables they reference: payloads and metadata, then
     * events, then contexts.
     */
    public static final String[] DROP_TABLES = {
        "DROP TABLE IF EXISTS event_payloads",
        "DROP TABLE IF EXISTS event_metadata",
        "DROP TABLE IF EXISTS events",
        "DROP TABLE IF EXISTS transport_contexts",
        "DROP TABLE IF EXISTS log_event_dropped",
        "DROP TABLE IF EXISTS global_log_event_state"
    };

    public EventDatabase(Context context, String name, int version) {
        // The null factory gives the default cursors. A version that differs from the one on disk
        // makes the helper call onUpgrade or onDowngrade, both of which discard every stored
        // event.
        super(context, name, null, version);
    }

    /** Deleting an event or context deletes what belongs to it. */
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        // The platform calls onConfigure on every open, before the create or upgrade callbacks, so
        // those callbacks already run with foreign keys enforced.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
        // The metrics are counted from the time the database was made.
        db.execSQL("INSERT INTO global_log_event_state VALUES (" + System.currentTimeMillis() + ")");
    }

    /** The stored events only wait for upload, so another schema version starts afresh. */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    public final void recreate(SQLiteDatabase db) {
        for (String sql : DROP_TABLES) {
            db.execSQL(sql);
        }
        // Rebuilding through onCreate also resets the metrics start row to the current time.
        onCreate(db);
    }

    public final SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * The ids as a SQL list, "(4,9,12)"; an element is an event id or a persisted event.
     */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object id = iterator.next();
            // An element that is neither a PersistedEvent nor a Long fails with
            // ClassCastException. An empty iterable gives "()".
            list.append(id instanceof PersistedEvent ? ((PersistedEvent) id).eventId : ((Long) id).longValue());
            // The comma goes only between elements: ids 4 and 9 give "(4,9)".
            if (iterator.hasNext()) {
                list.append(',');
            }
        }
        list.append(')');
        return list.toString();
    }

    /** Adds count to the events dropped for the reason from the log source. */
    public final void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] args = {logSource, Integer.toString(reason.number)};
        db.beginTransaction();
        try {
            boolean exists;
            // Because the existence check and the write share one transaction, the pair is seen
            // either as absent, which inserts a new row, or as present, which adds to its count.
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (!exists) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            } else {
                // Only count is written into the SQL text, while the log source and reason stay
                // bound arguments. For example, a stored count of 3 with count 2 becomes 5.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores when the record's context may upload next; an unknown context is added. */
    public final void saveRecord(EventRecord record) {
        SQLiteDatabase db = getDatabase();
        CacheKey context = record.context;
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("next_request_ms", record.nextCallTime);
            // The match uses backend and priority only, not extras, so one call updates every
            // context with that backend and priority, whatever its extras.
            int updated = db.update("transport_contexts", values, "backend_name = ? and priority = ?",
                    new String[] {context.backendName, String.valueOf(Priorities.toValue(context.priority))});
            // When no row matched, a context without extras is inserted; next_request_ms is
            // already in values.
            if (updated < 1) {
                values.put("backend_name", context.backendName);
                values.put("priority", Priorities.toValue(context.priority));
                db.insert("transport_contexts", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
