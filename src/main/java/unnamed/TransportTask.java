/*
 * One task class fills several callback roles, chosen by the kind byte and the payload's type.
 * upload posts a gzip-compressed JSON log batch over HTTP and turns the outcome into a ResourceRef
 * of status, redirect URL and wait time. get performs SQLite work on an event store: it reads
 * dropped-event counts, prunes old events, clears drop metrics, or schedules each transport
 * context that still has events. The listener methods forward to the payload. A payload of the
 * wrong type for the method or kind fails with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.jvm.functions.Function1;

public final class TransportTask implements SharedElementCallback.OnSharedElementsReadyListener, OnSuccessListener, InputConnectionCompat.OnCommitContentListener, Task6 {
	/**
	 * kind is fixed at construction and selects the branch in get and onSuccess.
	 */
	public final byte kind;
	/**
	 * The payload is cast per use. It is an UploadConfig in upload, a platform listener in
	 * onSharedElementsReady and a View in onCommitContent. In get it is an EventStore,
	 * NetworkComponents or ActionHandler, and in onSuccess a Function1.
	 */
	public final Object payload;
	
	public TransportTask(Object payload, byte kind) {
		this.kind = kind;
		this.payload = payload;
	}
	
	/**
	 * d supplies the URL (primary), the batch (secondary) and an optional API key (owner). Connect
	 * and encoding failures do not throw: they come back as status 500 or 400 with no URL and zero
	 * wait. IOExceptions from reading the response still propagate.
	 */
	public final ResourceRef upload(DataHolder d) throws IOException {
		final UploadConfig eventInfo = (UploadConfig) this.payload;
		
		URL requestedUrl = (URL)d.primary;
		String tag = GdxUtils.getTag("CctTransportBackend");
		// Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this
		// tag.
		if (Log.isLoggable(tag, 4)) {
			Log.i(tag, String.format("Making request to: %s", requestedUrl));
		}
		
		final HttpURLConnection connection = (HttpURLConnection) requestedUrl.openConnection();
		// Timeouts are in milliseconds: 30 s to connect and 130 s to read.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(130000);
		connection.setDoOutput(true);
		// Redirects are not followed here. A 301, 302 or 307 goes back to the caller with its
		// Location URL.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
		// This header matches the GZIPOutputStream the body is written through below.
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		
		String apiKey = (String)d.owner;
		// The API key header is sent only when a key is supplied.
		if (apiKey != null) {
			connection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}
		
		// Try-with-resources closes the gzip stream, which writes its trailer, before the response
		// code is requested.
		try (OutputStream outStream = connection.getOutputStream();
			 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outStream)) {
			
			LogRequestBatch request = (LogRequestBatch) d.secondary;
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
			EncoderConfig config = (EncoderConfig) eventInfo.encoder.config;
			// The encoder is built from the upload config's object and value encoders, its
			// fallback, and its null-skipping flag.
			JsonEncoder encoder = new JsonEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
			encoder.encode(request);
			encoder.finish();
			// Flushing pushes buffered text into the gzip stream before that stream is closed.
			encoder.writer.flush();
		} catch (ConnectException | UnknownHostException e) {
			GdxUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new ResourceRef(500, null, 0L);
		} catch (EncodingException | IOException e) {
			GdxUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new ResourceRef(400, null, 0L);
		}
		
		int responseCode = connection.getResponseCode();
		String statusTag = GdxUtils.getTag("CctTransportBackend");
		if (Log.isLoggable(statusTag, 4)) {
			Log.i(statusTag, String.format("Status Code: %d", responseCode));
		}
		GdxUtils.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
		GdxUtils.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
		
		// For example, a 307 with a Location header yields ResourceRef(307, that URL, 0).
		if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
			String redirectUrl = connection.getHeaderField("Location");
			return new ResourceRef(responseCode, new URL(redirectUrl), 0L);
		}
		
		// Any other non-200 status, such as 503, returns the code with no URL and zero wait, and
		// the body is not read.
		if (responseCode != 200) {
			return new ResourceRef(responseCode, null, 0L);
		}
		
		// The body is decompressed only when the response's own Content-Encoding says gzip.
		try (InputStream inputStream = connection.getInputStream();
			 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
					 ? new GZIPInputStream(inputStream) : inputStream) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
			// Only the next-request wait is taken from the parsed body, so a 200 returns (200,
			// null, that wait).
			long nextRequestWaitMillis = LogResponse.parse(reader).nextRequestWaitMillis;
			
			return new ResourceRef(responseCode, null, nextRequestWaitMillis);
		}
	}
	
	/**
	 * Forwards to the platform listener held in payload.
	 */
	@Override
	public final void onSharedElementsReady() {
		((android.app.SharedElementCallback.OnSharedElementsReadyListener)payload).onSharedElementsReady();
	}
	
	/**
	 * Returns true only when the view consumed everything, because performReceiveContent returns
	 * the unconsumed part, or null when nothing is left. A failed permission request returns
	 * false.
	 */
	@Override
	public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
		// Content committed by the input method goes to the view as received content; with read
		// permission asked for, the permission is taken first and the content info passed along.
		Bundle extras = opts;
		if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				info.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			// The caller's bundle is copied rather than modified, and a null opts gets a fresh
			// bundle.
			extras = opts == null ? new Bundle() : new Bundle(opts);
			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) info.unwrap());
		}
		ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
		ContentInfoCompat content = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(extras).build();
		return ViewCompat.performReceiveContent((View) payload, content) == null;
	}
	
	/**
	 * Each database branch wraps its work in one transaction. setTransactionSuccessful must run
	 * before endTransaction for the work to commit, so an exception in between rolls it back.
	 */
	@Override
	public final Object get() {
		switch (this.kind) {
			// Kind 18 passes every dropped-event row (source, reason, count) to a cursor callback
			// built over the store, map and handler, and returns the resulting MatchGroup.
			case 18: {
				EventStore store = (EventStore)payload;
				
				int defaultValue = MatchGroup.DEFAULT_LIMIT;
				ActionHandler handler = new ActionHandler((byte)0);
				handler.first = null;
				handler.second = new ArrayList<>();
				handler.third = null;
				handler.fourth = "";
				
				HashMap map = new HashMap<>();
				
				SQLiteDatabase database = store.getDatabase();
				database.beginTransaction();
				MatchGroup result;
				try {
					result = (MatchGroup) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
							new String[0]), new CursorCallback(store, map, handler, (byte)3));
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return result;
			}
			case 19: {
				EventStore store = (EventStore)((CloseableSource)payload);
				
				// Kind 19 cutoff is now minus the store's maximum event age; for example, time
				// 10000 with maxAgeMs 3000 gives 7000. UptimeFunction runs with it in a
				// transaction.
				long uptimeMillis = store.clock.getTime() - store.config.maxAgeMs;
				Integer countKeep = (Integer) store.runInTransaction(new UptimeFunction(store, uptimeMillis));
				
				// getClass acts as a null check: a null count throws NullPointerException here
				// instead of being returned.
				countKeep.getClass();
				return countKeep;
			}
			case 20: {
				// The uploader (NetworkComponents) clears the client metrics in its metrics store,
				// as its invalid-payload step records drops there (TaskDispatcher2 default).
				EventStore store = (EventStore)((NetworkComponents)payload).metricsStore;
				
				SQLiteDatabase database = store.getDatabase();
				database.beginTransaction();
				try {
					database.execSQL("DELETE FROM log_event_dropped");
					// The upload time is recorded in the same transaction as the delete, so either
					// both take effect or neither does.
					database.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime());
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return null;
			}
			// The default kind finds each distinct transport context joined to at least one event
			// and schedules it.
			default: {
				ActionHandler handler = (ActionHandler)payload;
				// Here the payload is an ActionHandler: second holds the event store and third the
				// DataHolder that schedules.
				SQLiteDatabase database = ((EventStore)((CloseableSource)handler.second)).getDatabase();
				database.beginTransaction();
				List<CacheKey> contexts;
				try {
					contexts = (List<CacheKey>) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
							new String[0]), new RowMapper((byte)2));
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				// Scheduling happens after the transaction has ended; each context is passed 1 and
				// false.
				for (CacheKey entry : contexts) {
					((DataHolder)handler.third).schedule(entry, 1, false);
				}
				return null;
			}
		}
	}
	
	/**
	 * Every kind, 2 through 15 and the default alike, passes the result unchanged to the Function1
	 * in payload.
	 */
	@Override
	public final void onSuccess(Object o) {
		switch (this.kind) {
			case 2:
				((Function1) payload).invoke(o);
				return;
			case 3:
				((Function1) payload).invoke(o);
				return;
			case 4:
				((Function1) payload).invoke(o);
				return;
			case 5:
				((Function1) payload).invoke(o);
				return;
			case 6:
				((Function1) payload).invoke(o);
				return;
			case 7:
				((Function1) payload).invoke(o);
				return;
			case 8:
				((Function1) payload).invoke(o);
				return;
			case 9:
				((Function1) payload).invoke(o);
				return;
			case 10:
				((Function1) payload).invoke(o);
				return;
			case 11:
				((Function1) payload).invoke(o);
				return;
			case 12:
				((Function1) payload).invoke(o);
				return;
			case 13:
				((Function1) payload).invoke(o);
				return;
			case 14:
				((Function1) payload).invoke(o);
				return;
			case 15:
				((Function1) payload).invoke(o);
				return;
			default:
				((Function1) payload).invoke(o);
				return;
		}
	}
};
