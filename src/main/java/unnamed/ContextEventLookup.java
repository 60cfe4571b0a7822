/*
 * Runs one of two lookups against the holder's event store for a cache key, chosen by mode. Mode 0
 * answers whether any event row exists for the key's context, inside its own database transaction.
 * Any other mode hands a TaskDispatcher2 of kind 4 to the store's inTransaction and returns that
 * result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventLookup implements Task6 {
    public final byte mode;
    public final NetworkComponents holder;
    public final CacheKey key;

    public ContextEventLookup(NetworkComponents storeHolder, CacheKey cacheKey, byte b) {
        this.mode = b;
        this.holder = storeHolder;
        this.key = cacheKey;
    }

    @Override
    public final Object get() {
        byte b = this.mode;
        CacheKey cacheKey = this.key;
        switch (b) {
            case 0: {
                EventStore store = (EventStore)holder.eventStore;
                SQLiteDatabase database = store.getDatabase();
                // The context lookup and the existence query share one transaction.
                // setTransactionSuccessful is reached only if both finish, so endTransaction
                // commits then and rolls back if either throws.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventStore.getContextId(database, cacheKey);
                    // A key with no context row has no events, so the query is skipped and false
                    // is returned.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // SELECT 1 with LIMIT 1 stops at the first match, so moveToNext is true
                        // exactly when at least one event has this context id.
                        Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore store2 = (EventStore)holder.eventStore;
                // getClass() throws NullPointerException here if the store is null.
                store2.getClass();
                return (Iterable)store2.inTransaction(new TaskDispatcher2(store2, cacheKey, (byte)4));
            }
        }
    }
}
