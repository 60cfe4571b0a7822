package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteStatement;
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
            long size;
            try (SQLiteStatement pageCount = db.compileStatement("PRAGMA page_count"); SQLiteStatement pageSize = db.compileStatement("PRAGMA page_size")) {
                size = pageCount.simpleQueryForLong() * pageSize.simpleQueryForLong();
            }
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

    /** The upload attempts after which a stored event is dropped as undeliverable. */
    public static final int MAX_RETRIES = 16;

    /** Whether the store holds any event of the transport context. */
    public final boolean hasPendingEventsFor(CacheKey context) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Long contextId = getContextId(db, context);
            boolean pending = false;
            if (contextId != null) {
                Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {contextId.toString()});
                try {
                    pending = cursor.moveToNext();
                } finally {
                    cursor.close();
                }
            }
            db.setTransactionSuccessful();
            return pending;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The next batch of the context's events to upload, at most the configured batch size: the
     * context's own events first, then those of the same backend at the other priorities, each
     * with the metadata that persist stored for it (TaskDispatcher2 kind 4, as ContextEventLookup
     * loads a batch).
     */
    public final ArrayList loadBatch(CacheKey context) {
        return (ArrayList) inTransaction(new TaskDispatcher2(this, context, (byte) 4));
    }

    /** "?,?,...": one parameter per event, in the order eventIds gives the values. */
    private static String placeholders(Iterable events, ArrayList eventIds) {
        StringBuilder marks = new StringBuilder();
        for (Object event : events) {
            if (marks.length() > 0) {
                marks.append(',');
            }
            marks.append('?');
            eventIds.add(String.valueOf(((PersistedEvent) event).eventId));
        }
        return marks.toString();
    }

    /**
     * The events were delivered, or the backend refused them for good: they leave the store.
     */
    public final void recordSuccess(Iterable events) {
        ArrayList eventIds = new ArrayList();
        String marks = placeholders(events, eventIds);
        if (eventIds.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete("events", "_id in (" + marks + ")", (String[]) eventIds.toArray(new String[0]));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The upload of the events failed for now: each counts one more attempt, and the events that
     * reached the most attempts are dropped, counted per log source as MAX_RETRIES_REACHED.
     */
    public final void recordFailure(Iterable events) {
        ArrayList eventIds = new ArrayList();
        String marks = placeholders(events, eventIds);
        if (eventIds.isEmpty()) {
            return;
        }
        String[] args = (String[]) eventIds.toArray(new String[0]);
        String limit = String.valueOf(MAX_RETRIES);
        HashMap dropped = new HashMap();
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in (" + marks + ")", args);
            Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= ? GROUP BY transport_name", new String[] {limit});
            try {
                while (cursor.moveToNext()) {
                    dropped.put(cursor.getString(1), Long.valueOf(cursor.getLong(0)));
                }
            } finally {
                cursor.close();
            }
            db.delete("events", "num_attempts >= ?", new String[] {limit});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Object entry : dropped.entrySet()) {
            Map.Entry count = (Map.Entry) entry;
            recordDroppedEvent(((Long) count.getValue()).longValue(), DropReason.MAX_RETRIES_REACHED, (String) count.getKey());
        }
    }

    /** The wall time before which the context's backend is not to be called again; 0 when unset. */
    public final long getNextCallTime(CacheKey context) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            long next = 0L;
            Long contextId = getContextId(db, context);
            if (contextId != null) {
                Cursor cursor = db.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE _id = ?", new String[] {contextId.toString()});
                try {
                    if (cursor.moveToNext()) {
                        next = cursor.getLong(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            db.setTransactionSuccessful();
            return next;
        } finally {
            db.endTransaction();
        }
    }

    /** Keeps the wall time before which the context's backend is not to be called again. */
    public final void recordNextCallTime(CacheKey context, long timestampMs) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("next_request_ms", Long.valueOf(timestampMs));
            Long contextId = getContextId(db, context);
            if (contextId != null) {
                db.update("transport_contexts", values, "_id = ?", new String[] {contextId.toString()});
            } else {
                values.put("backend_name", context.backendName);
                values.put("priority", Integer.valueOf(Priorities.toValue(context.priority)));
                if (context.extras != null) {
                    values.put("extras", Base64.encodeToString(context.extras, Base64.DEFAULT));
                }
                db.insert("transport_contexts", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Uploads the stored events of the context, batch after batch, through the context's backend
     * (the uploader's run for one context and attempt). A delivered batch leaves the store; a
     * batch that the backend cannot take now (a server error or 404) counts an attempt for each
     * event and the context is scheduled again with the next attempt number; a batch refused for
     * good (400 counts its events as INVALID_PAYLOD drops per log source, other codes and an
     * unknown backend are fatal) leaves the store too. The wait that the backend asks for is kept
     * as the context's next call time. Gives the last backend answer (200 when nothing was sent).
     */
    public final ResourceRef upload(TransportBackendRegistry backends, DataHolder scheduler, CacheKey context, int attemptNumber) {
        UploadConfig backend = backends.lookup(context.backendName);
        long maxWaitMillis = 0L;
        ResourceRef response = new ResourceRef(200, null, 0L);
        while (hasPendingEventsFor(context)) {
            ArrayList batch = loadBatch(context);
            if (batch.isEmpty()) {
                return response;
            }
            if (backend == null) {
                LogUtil.debug(context, "Uploader", "Unknown backend for %s, deleting event batch for it...");
                response = new ResourceRef(0, null, 0L);
            } else {
                ArrayList events = new ArrayList();
                for (int i = 0; i < batch.size(); i++) {
                    events.add(((PersistedEvent) batch.get(i)).event);
                }
                response = backend.send(events, context.extras);
            }
            int status = response.id;
            if (status >= 500 || status == 404) {
                recordFailure(batch);
                recordNextCallTime(context, this.clock.getTime() + maxWaitMillis);
                scheduler.schedule(context, attemptNumber + 1, true);
                return response;
            }
            recordSuccess(batch);
            if (status == 200) {
                maxWaitMillis = Math.max(maxWaitMillis, response.timestamp);
            } else if (status == 400) {
                HashMap counts = new HashMap();
                for (int i = 0; i < batch.size(); i++) {
                    String logSource = ((PersistedEvent) batch.get(i)).event.transportName;
                    Long count = (Long) counts.get(logSource);
                    counts.put(logSource, Long.valueOf(count == null ? 1L : count.longValue() + 1L));
                }
                for (Object entry : counts.entrySet()) {
                    Map.Entry count = (Map.Entry) entry;
                    recordDroppedEvent(((Long) count.getValue()).longValue(), DropReason.INVALID_PAYLOD, (String) count.getKey());
                }
            }
        }
        recordNextCallTime(context, this.clock.getTime() + maxWaitMillis);
        return response;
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
