package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The store of events waiting for upload, on its database (storage): the uploader loads the
 * events of a transport context from it, and the same store guards the uploader's critical
 * sections and keeps the counts of dropped events.
 */
public final class EventStore implements CloseableSource, TransactionGuard {
    /** The wall clock, which stamps events and upload times. */
    public final GameEventHandler clock;
    /** The time since boot, which times the waits for a locked database. */
    public final GameEventHandler uptimeClock;
    public final EventStoreConfig config;
    public final EventDatabase storage;
    /** Supplies the app's package name, the source of the client metrics. */
    public final Closeable2 packageName;

    public EventStore(GameEventHandler clock, GameEventHandler uptimeClock, EventStoreConfig config, EventDatabase storage, Closeable2 packageName) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.storage = storage;
        this.packageName = packageName;
    }

    /**
     * The open database. While another connection holds it locked, opening is retried until the
     * critical section timeout has passed; then a ResourceException is thrown.
     */
    public final SQLiteDatabase getDatabase() {
        long start = this.uptimeClock.currentTime();
        while (true) {
            try {
                return this.storage.getDatabase();
            } catch (SQLiteDatabaseLockedException e) {
                if (this.uptimeClock.currentTime() >= start + this.config.criticalSectionEnterTimeoutMs) {
                    throw new ResourceException("Timed out while trying to open db.", e);
                }
                SystemClock.sleep(50);
            }
        }
    }

    /** Runs the section inside a transaction; it commits only when the section returns. */
    @Override
    public final Object runGuarded(Task6 section) {
        SQLiteDatabase db = getDatabase();
        long start = this.uptimeClock.currentTime();
        while (true) {
            try {
                db.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (this.uptimeClock.currentTime() >= start + this.config.criticalSectionEnterTimeoutMs) {
                    throw new ResourceException("Timed out while trying to acquire the lock.", e);
                }
                SystemClock.sleep(50);
            }
        }
        try {
            Object result = section.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Applies the function to the database inside a transaction and returns its result. */
    public final Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public final Object runInTransaction(DatabaseFunction function) {
        return inTransaction(function);
    }

    /** Applies the function to the cursor and closes the cursor after it. */
    public static Object withCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static String toIdList(Iterable ids) {
        return EventDatabase.toIdList(ids);
    }

    /**
     * The row id of the transport context, or null when the store has none; contexts are told
     * apart by backend, priority and extras (kept in Base64).
     */
    public static Long getContextId(SQLiteDatabase db, CacheKey context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList args = new ArrayList();
        args.add(context.backendName);
        args.add(String.valueOf(Priorities.toValue(context.priority)));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.extras, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(), (String[]) args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Up to limit stored events of the context, oldest rows first. A payload too big for its row
     * is read back from its parts.
     */
    public final ArrayList loadEvents(SQLiteDatabase db, CacheKey context, int limit) {
        ArrayList events = new ArrayList();
        Long contextId = getContextId(db, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[] {contextId.toString()}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String encodingName = cursor.getString(4);
                EncodingName encoding = new EncodingName(encodingName != null ? encodingName : "proto");
                byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(db, id);
                Integer code = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                EventInternal event = new EventInternal(cursor.getString(1), code, new EncodedPayload(encoding, bytes),
                        cursor.getLong(2), cursor.getLong(3), new HashMap());
                events.add(new PersistedEvent(id, context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The payload of an event whose bytes are kept in parts, joined in part order. */
    public static byte[] readPayload(SQLiteDatabase db, long eventId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Cursor cursor = db.query("event_payloads", new String[] {"bytes"}, "event_id = ?", new String[] {String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            while (cursor.moveToNext()) {
                byte[] part = cursor.getBlob(0);
                bytes.write(part, 0, part.length);
            }
        } finally {
            cursor.close();
        }
        return bytes.toByteArray();
    }

    /**
     * Stores the event for its transport context, its payload in parts when it is bigger than a
     * row holds, and gives the stored event; null when the store is full, which counts the event
     * as dropped.
     */
    public final PersistedEvent persist(CacheKey context, EventInternal event) {
        SQLiteDatabase db = getDatabase();
        long eventId;
        db.beginTransaction();
        try {
            long size = db.compileStatement("PRAGMA page_count").simpleQueryForLong() * db.compileStatement("PRAGMA page_size").simpleQueryForLong();
            if (size >= this.config.maxStorageSizeInBytes) {
                eventId = -1L;
            } else {
                Long contextId = getContextId(db, context);
                if (contextId == null) {
                    ContentValues record = new ContentValues();
                    record.put("backend_name", context.backendName);
                    record.put("priority", Integer.valueOf(Priorities.toValue(context.priority)));
                    record.put("next_request_ms", Integer.valueOf(0));
                    if (context.extras != null) {
                        record.put("extras", Base64.encodeToString(context.extras, Base64.DEFAULT));
                    }
                    contextId = Long.valueOf(db.insert("transport_contexts", null, record));
                }
                int maxBlobSize = this.config.maxBlobByteSizePerRow;
                byte[] payload = event.encodedPayload.bytes;
                boolean inline = payload.length <= maxBlobSize;
                ContentValues values = new ContentValues();
                values.put("context_id", contextId);
                values.put("transport_name", event.transportName);
                values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                values.put("payload_encoding", event.encodedPayload.encoding.name);
                values.put("code", event.code);
                values.put("num_attempts", Integer.valueOf(0));
                values.put("inline", Boolean.valueOf(inline));
                values.put("payload", inline ? payload : new byte[0]);
                eventId = db.insert("events", null, values);
                if (!inline) {
                    int parts = (payload.length + maxBlobSize - 1) / maxBlobSize;
                    for (int part = 1; part <= parts; part++) {
                        ContentValues partValues = new ContentValues();
                        partValues.put("event_id", Long.valueOf(eventId));
                        partValues.put("sequence_num", Integer.valueOf(part));
                        partValues.put("bytes", Arrays.copyOfRange(payload, (part - 1) * maxBlobSize, Math.min(part * maxBlobSize, payload.length)));
                        db.insert("event_payloads", null, partValues);
                    }
                }
                for (Object entry : event.autoMetadata.entrySet()) {
                    Map.Entry metadata = (Map.Entry) entry;
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) metadata.getKey());
                    metadataValues.put("value", (String) metadata.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (eventId < 1) {
            // A full store drops the event; the drop is counted like the other drops.
            recordDroppedEvent(1, DropReason.CACHE_FULL, event.transportName);
            return null;
        }
        return new PersistedEvent(eventId, context, event);
    }

    /** Adds count to the events dropped for the reason from the log source. */
    public final void recordDroppedEvent(long count, DropReason reason, String logSource) {
        this.storage.recordDropped(count, reason, logSource);
    }

    @Override
    public final void close() {
        this.storage.close();
    }
}
