/*
 * Marks a batch of stored events as having failed one more delivery attempt, drops those that have
 * run out of attempts, and records when the next attempt may run. get does the database work in
 * one SQLite transaction. It then saves a record stamped with the store clock's time plus the
 * backoff.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class RetryFailedEventsTask implements Task6 {
	public final EventStore store;
	public final Iterable<Long> eventIds;
	public final CacheKey scheduler;
	public final long backoffMillis;

	public RetryFailedEventsTask(EventStore store, Iterable<Long> eventIds, CacheKey scheduler, long backoffMillis) {
		this.store = store;
		this.eventIds = eventIds;
		this.scheduler = scheduler;
		this.backoffMillis = backoffMillis;
	}

	@Override
	public final Object get() {

		EventDatabase database = (EventDatabase)this.store.storage;
		Iterable<Long> ids = this.eventIds;

		// With no ids the update is skipped, but the next-attempt record is still saved. toIdList
		// iterates the ids again, so the Iterable must allow more than one pass.
		if (ids.iterator().hasNext()) {
			String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
					              .concat(EventDatabase.toIdList(ids));

			// Events that have reached 16 attempts are reported as MAX_RETRIES_REACHED
			// and deleted, so that they are not retried again.
			SQLiteDatabase db = database.getDatabase();
			db.beginTransaction();
			try {
				db.execSQL(query);
				Cursor cursor =
						db.rawQuery("SELECT COUNT(*), transport_name FROM events"
								            + " WHERE num_attempts >= 16 GROUP BY transport_name",
								null);
				try {
					while (cursor.moveToNext()) {
						// Column 0 holds the per-transport count, which is passed as the first
						// argument to recordDropped.
						int reason = cursor.getInt(0);
						String transportName = cursor.getString(1);
						database.recordDropped(reason, DropReason.MAX_RETRIES_REACHED, transportName);
					}
				} finally {
					cursor.close();
				}
				db.execSQL("DELETE FROM events WHERE num_attempts >= 16");
				// Without this call, endTransaction rolls back the increment, the drop reports and
				// the delete together.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}

		// Store the time after the backoff delay.
		long timestamp = this.store.clock.getTime() + backoffMillis;
		// For example, a clock time of 1000 with a backoff of 30000 stores 31000.
		EventRecord item = new EventRecord(timestamp, this.scheduler);
		database.saveRecord(item);

		return null;
	}
}
