/*
 * Serves several callback interfaces from one object. onFailure forwards an exception to one of
 * five credential-controller lambdas through CredentialLambdaSupplier. apply reads persisted
 * events from a SQLite database up to a batch size and attaches their stored metadata. onClose
 * shows the native onscreen keyboard for a text field. get either deletes events by id or records
 * dropped-event counts.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.badlogic.gdx.input.NativeInputConfiguration;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One small callback object that serves several interfaces. kind picks the target for onFailure
 * and get, and owner and target are cast to whatever that kind needs.
 */
public final class TaskDispatcher2 implements
        OnFailureListener,
        NativeInputConfiguration.NativeInputCloseCallback,

        DatabaseFunction,
        Task6 {

    public final byte kind;

    public final Object owner;
    public final Object target;

    public TaskDispatcher2(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            // Kinds 0 to 3 pass a controller and its cancellation signal with the exception. Any
            // other kind reads owner as an Executor and target as a CredentialManagerCallback.
            case 0: CredentialLambdaSupplier.runLibraryLambda(CredentialProviderBeginSignInController.class, "invokePlayServices$lambda$2", (CredentialProviderBeginSignInController) owner, (CancellationSignal) target, exception); break;
            case 1: CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePasswordController.class, "invokePlayServices$lambda$2", (CredentialProviderCreatePasswordController) owner, (CancellationSignal) target, exception); break;
            case 2: CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$4", (CredentialProviderCreatePublicKeyCredentialController) owner, (CancellationSignal) target, exception); break;
            case 3: CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetSignInIntentController.class, "invokePlayServices$lambda$3", (CredentialProviderGetSignInIntentController) owner, (CancellationSignal) target, exception); break;
            default: CredentialLambdaSupplier.runLibraryLambda(SignalCredentialStateController.class, "invokePlayServices$lambda$2", (Executor) owner, (CredentialManagerCallback) target, exception); break;
        }
    }

    @Override
    public Object apply(Object object) {
        // 1. Get the events of the queried context.
        final EventStore store = (EventStore) owner;
        CacheKey transportContext = (CacheKey) target;
        SQLiteDatabase db = (SQLiteDatabase) object;
        // The batch size caps the total across all priorities. The first query asks for the full
        // amount, and each later priority asks only for what is left.
        int v = store.config.loadBatchSize;
        final ArrayList events = store.loadEvents(db, transportContext, v);

        // 2. Load more events of the same backend in the other priorities.
        for (Priority priority : Priority.values()) {
            // Skip the originally queried priority.
            if (priority == transportContext.priority) continue;

            // If there's no space left, no need to query more events.
            int additionalEventsToQuery = v - events.size();
            // For example, a batch size of 100 with 60 events from the queried priority leaves 40
            // for the next priority. Once the list holds 100 events, the loop stops.
            if (additionalEventsToQuery <= 0) break;

            String backendName = transportContext.backendName;
            // A null backend name or priority is reported through Errors.reportNull, and apply
            // then returns null instead of a partial list.
            if (backendName == null) {
                Errors.reportNull("Null backendName");
                return null;
            }
            if (priority == null) {
                Errors.reportNull("Null priority");
                return null;
            }
            // The new key keeps the backend name and extras and changes only the priority.
            CacheKey contextForPriority =
                    new CacheKey(backendName, transportContext.extras, priority);
            events.addAll(
                    store.loadEvents(db, contextForPriority, additionalEventsToQuery));
        }

        // 3. Collect the metadata of each loaded event.
        HashMap map = new HashMap<>();

        // The ids build the where clause. Events 3, 8 and 12 give "event_id IN (3,8,12)", and an
        // empty list gives "event_id IN ()".
        StringBuilder eventIdsString = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            eventIdsString.append(((PersistedEvent) events.get(i)).eventId);
            if (i < events.size() - 1) {
                eventIdsString.append(',');
            }
        }
        eventIdsString.append(')');

        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor =
                     db.query(
                             "event_metadata",
                             new String[]{"event_id", "name", "value"},
                             eventIdsString.toString(),
                             null,
                             null,
                             null,
                             null)) {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // The map is keyed by the boxed event id, so all metadata rows of one event gather
                // in a single set.
                Set metadata = (Set) map.get(eventId);
                if (metadata == null) map.put(eventId, metadata = new HashSet());
                metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        }

        // 4. Attach the collected metadata to the events, keeping their order.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long eventId = event.eventId;
            // Events without metadata rows stay as loaded. The others are rebuilt with their
            // metadata, and iterator.set swaps each in place, so list order and length are kept.
            if (map.containsKey(eventId)) {
                EventBuilder metadataBuilder = event.event.toBuilder();
                for (MetadataEntry metadataItem : (Set<MetadataEntry>) map.get(eventId)) {
                    metadataBuilder.putMetadata(metadataItem.name, metadataItem.value);
                }
                iterator.set(
                        new PersistedEvent(
                                eventId,
                                event.transportContext,
                                metadataBuilder.build()));
            }
        }

        return events;
    }

    /**
     * The keyboard is reopened for the field and true is returned, whether or not the close was
     * canceled.
     */
    @Override
    public boolean onClose(boolean canceled) {
        ((TextField.NativeOnscreenKeyboard) owner).show((TextField) target); return true;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7: {
                Iterable vals = (Iterable) target;
                EventStore store = (EventStore) ((NetworkComponents) owner).eventStore;
                // Kind 7 runs the delete only when target yields at least one id, so no statement
                // is built from an empty list. It returns null in either case.
                if (vals.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(vals));
                    store.getDatabase().execSQL(query);
                }
                return null;
            }
            default: {
                HashMap map = (HashMap) target;
                // Each entry pairs a String key with an Integer count. The count is widened to
                // long and recorded as dropped with reason INVALID_PAYLOD in the owner's metrics
                // store.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    CloseableSource metricsStore = ((NetworkComponents) owner).metricsStore;
                    long value = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();

                    ((EventStore) metricsStore).recordDroppedEvent(value, DropReason.INVALID_PAYLOD, str);
                }
                return null;
            }
        }
    }
}
