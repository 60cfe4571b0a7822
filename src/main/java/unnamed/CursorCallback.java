package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the rows of the event store's drop table (log source, reason, count) and builds the client
 * metrics from them (kind 3): the drops grouped by log source, the window since the last metrics
 * upload, the storage use and the app's package name. The builder holds the parts as they are
 * made: first the window, second the per-source list, third the storage metrics, fourth the name.
 */
public final class CursorCallback implements DatabaseFunction {
	public final EventStore store;
	public final HashMap bySource;
	public final ActionHandler builder;
	public final byte kind;

	public CursorCallback(EventStore store, HashMap bySource, ActionHandler builder, byte kind) {
		this.store = store;
		this.bySource = bySource;
		this.builder = builder;
		this.kind = kind;
	}

	@Override
	public final Object apply(Object value) {
		Cursor cursor = (Cursor) value;
		while (cursor.moveToNext()) {
			String logSource = cursor.getString(0);
			DropReason reason = DropReason.of(cursor.getInt(1));
			long count = cursor.getLong(2);
			ArrayList drops = (ArrayList) this.bySource.get(logSource);
			if (drops == null) {
				drops = new ArrayList();
				this.bySource.put(logSource, drops);
			}
			drops.add(new BoardSnapshot(count, reason));
		}
		ArrayList sources = (ArrayList) this.builder.second;
		for (Object entry : this.bySource.entrySet()) {
			sources.add(new LabeledGroup((String) ((Map.Entry) entry).getKey(), (ArrayList) ((Map.Entry) entry).getValue()));
		}
		SQLiteDatabase database = store.getDatabase();
		long now = store.clock.getTime();
		Cursor state = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
		try {
			state.moveToNext();
			this.builder.first = new TimeRange(state.getLong(0), now);
		} finally {
			state.close();
		}
		ValueWrapper storage = new ValueWrapper();
		SQLiteStatement pageCount = database.compileStatement("PRAGMA page_count");
		try {
			SQLiteStatement pageSize = database.compileStatement("PRAGMA page_size");
			try {
				storage.currentCacheSizeBytes = pageCount.simpleQueryForLong() * pageSize.simpleQueryForLong();
			} finally {
				pageSize.close();
			}
		} finally {
			pageCount.close();
		}
		storage.maxCacheSizeBytes = store.config.maxStorageSizeInBytes;
		this.builder.third = new ResourceHolder4(storage);
		this.builder.fourth = (String) store.packageName.get();
		return new MatchGroup((TimeRange) this.builder.first, sources, (ResourceHolder4) this.builder.third, (String) this.builder.fourth);
	}
}
