/*
 * One callback class serving many tasks. kind chooses what onError and onSuccess do and how first
 * and second are cast. Kind 0 merges SKU lists, and kind 1 writes a text file and opens it in a
 * viewer app. Kinds 2 and 3 write base or pack include files, and kinds 4 to 6 refresh inventory
 * or products. Kinds 7 and 8 load all plays and room managers, kinds 9 to 13 relay results to
 * handlers, and kind 14 supplies empty endeavor stats. Any other kind hands a downloaded sound
 * file to the waiters of a SoundResource. Kind 8's prepareBatch submits a kind 7 task, whose
 * publishResults combines the rooms with their loaded lobby states.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

public final class SwitchableTask extends Callback4 {

    public final byte kind;
    public final Object second;
    public final Object first;

    /**
     * Stores a as first and b as second.
     */
    public SwitchableTask(Object a, Object b, byte kind) {
        super();
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    /**
     * The boolean only selects this overload, which stores its objects the other way round: a
     * becomes second and b becomes first.
     */
    public SwitchableTask(byte kind, Object a, Object b, boolean dummy) {
        super();
        this.kind = kind;
        this.second = a;
        this.first = b;
    }

    /**
     * Kind 14: graphs will receive the new stats and listener will hear of them. file is not
     * stored.
     */
    public SwitchableTask(ValueHolder3 graphs, FileNode file, ProgressListener listener) {
        super();
        this.kind = 14;
        this.first = graphs;
        this.second = listener;
    }

    @Override
    public final void onError(Exception error) {
        switch (this.kind) {
            case 0:
                ((TaskCallback) this.second).logError(error);
                break;
            case 1:
                DefaultInstance.INSTANCE.errorWithThrowable("Error opening file.", error);
                break;
            case 2:
                UiFactory.logFailure("Error saving base translations.", error);
                ((DownloadCounter) this.second).onError(error);
                break;
            case 3: {
                PackProperty model = (PackProperty) this.second;
                Logger2 logger = UiFactory.currentLogger();
                logger.getClass();
                logger.write(LogLevel.ERROR, error, "Error saving pack translations for {0}.", model, null);
            }
            break;
            case 4:
                ((GameListLoader) this.first).onError(error);
                break;
            case 5:
                ((TaskCallback4) this.first).onFailure(error);
                break;
            case 6:
                ((LoadScreen) this.first).onError(error);
                break;
            case 7:
                // Kinds 7 and 8 log the failure and then carry on to publish or prepare as they
                // would on success.
                UiFactory.logFailure("Error loading all plays.", error);
                this.publishResults();
                break;
            case 8:
                UiFactory.logFailure("Error loading all room managers.", error);
                this.prepareBatch();
                break;
            case 9:
                ((ResultCallback3) ((SwitchCallback) this.second).handler).onError(error);
                break;
            case 10:
                ((ResultCallback3) ((SwitchCallback) this.second).handler).onError(error);
                break;
            case 11:
                ((LoadScreen) this.first).onError(error);
                break;
            case 12:
                ((ErrorCallback) this.first).logError(error);
                break;
            case 13:
                ((ErrorCallback) this.first).logError(error);
                break;
            case 14:
                // Kind 14 treats the failure as non-fatal: it logs the error, then runs
                // onComplete.
                UiFactory.logFailure("Error loading 'empty' endeavor stats (we continue nevertheless).", error);
                this.onComplete();
                break;
            default:
                // A failed sound load still marks the resource prepared. Each waiting callback
                // receives the error under the resource's lock, and the waiter list is then
                // emptied so no waiter hears twice.
                synchronized (((SoundResource) this.second).lock) {
                    ((SoundResource) this.second).prepared = true;
                    for (int i = 0; i < ((SoundResource) this.second).waiters.size; ++i) {
                        ((ErrorCallback) ((SoundResource) this.second).waiters.get(i)).logError(error);
                    }
                    ((SoundResource) this.second).waiters.clear();
                }
        }
    }

    @Override
    public final void onSuccess() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                // Two passes over the results: the first sums the item counts so the merged list
                // is sized once, and the second copies every SKU in result order. Null results are
                // skipped in both.
                DefaultSettings2[] results = (DefaultSettings2[]) this.first;
                int count = 0;
                for (int i = 0; i < results.length; ++i) {
                    IdentifiedObjectList result = (IdentifiedObjectList) results[i].value;
                    if (null != result) {
                        count += result.items.size;
                    }
                }
                IdentifiedObjectList skus = new IdentifiedObjectList(count);
                for (int i = 0; i < results.length; ++i) {
                    IdentifiedObjectList result = (IdentifiedObjectList) results[i].value;
                    if (null != result) {
                        for (int j = 0; j < result.items.size; ++j) {
                            skus.add((SkuItem) ((IdentifiedObjectList) results[i].value).get(j));
                        }
                    }
                }
                ((TaskCallback) this.second).onResult(skus);
            }
            break;
            case 1:
                Logger2 logger = DefaultInstance.INSTANCE;

                try {
                    // Any failure in writing the file or starting the activity is logged by the
                    // outer catch and not thrown.
                    try {
                        // Allows the file:// URI below to be handed to another app.
                        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                    } catch (Exception e) {
                        // If that method is missing or fails, the trace is printed and the file is
                        // still written and opened.
                        e.printStackTrace();
                    }
                    PlatformBase ctx = GameContext.getInstance();
                    // The text in first is written to document.txt under the store home. It is
                    // then offered to a viewer app as text/plain, with read permission granted on
                    // its URI.
                    ResolvedFile file = ctx.resolveFile(StorageRoot.STORE_HOME, "document.txt");
                    AppUtils.writeTextFile((String) this.first, file, null);
                    logger.debug("Opening file: " + file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file.handle.file()), "text/plain");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    ((AndroidSystemServices) this.second).activity.startActivity(intent);
                } catch (Throwable e) {
                    logger.errorWithThrowable("Error starting editor.", e);
                }
                break;
            case 2:
                // Kind 2 reports to the same DownloadCounter that hears its errors; kind 3 uses
                // the default callback.
                GameContext.writeIncludeFile(((FileNode) this.first), "base_", "base.inc", ((DownloadCounter) this.second));
                break;
            case 3:
                GameContext.writeIncludeFile(((FileNode) this.first), "pack_", "pack.inc", Callback4.DEFAULT_CALLBACK);
                break;
            case 4:
                ((Inventory) this.second).refreshInventory(((GameListLoader) this.first));
                break;
            case 5:
                ((Inventory) this.second).fetchProducts(((TaskCallback4) this.first), null);
                break;
            case 6:
                ((Inventory) this.second).fetchProducts(((LoadScreen) this.first), null);
                break;
            case 7:
                this.publishResults();
                break;
            case 8:
                this.prepareBatch();
                break;
            case 9:
                ((ResultCallback3) ((SwitchCallback) this.second).handler).onResult((ComparableWrapper) this.first);
                break;
            case 10:
                ((ResultCallback3) ((SwitchCallback) this.second).handler).onResult((ComparableWrapper) this.first);
                break;
            case 11:
                ((GameHandle) this.second).queueUpdate(new TaskCallback3(this, (byte) 11));
                break;
            case 12:
                ((ErrorCallback) this.first).onResult((IdentifiedObjectList) this.second);
                break;
            case 13:
                ((ErrorCallback) this.first).onResult((Identifiable) this.second);
                break;
            case 14:
                ((ValueHolder3) this.first).value = new EndeavorStats(null);
                ((ProgressListener) this.second).onLoaded(((EndeavorStats) ((ValueHolder3) this.first).value));
                break;
            default: {
                synchronized (((SoundResource) this.second).lock) {
                    // The downloaded file becomes the resource's player only while the resource is
                    // still referenced and has no player yet. A second file is marked for deletion
                    // on exit, and waiters receive the existing player.
                    if (((SoundResource) this.second).refCount > 0) {
                        if (null == ((SoundResource) this.second).player) {
                            ((SoundResource) this.second).player = ((FileNode) this.first);
                        } else {
                            try {
                                ((FileNode) this.first).deleteOnExit();
                            } catch (Exception e) {
                                UiFactory.logException("Error deleting file \"" + ((FileNode) this.first) + "\".", e);
                            }
                        }
                        for (int i = 0; i < ((SoundResource) this.second).waiters.size; ++i) {
                            ((ErrorCallback) ((SoundResource) this.second).waiters.get(i)).onResult(((SoundResource) this.second).player);
                        }
                        ((SoundResource) this.second).waiters.clear();
                    } else {
                        // With refCount at 0 the resource was released: the file is marked for
                        // deletion and each waiter receives an "Already released." error. The list
                        // is then cleared.
                        try {
                            ((FileNode) this.first).deleteOnExit();
                        } catch (Exception e) {
                            UiFactory.logException("Error deleting file \"" + ((FileNode) this.first) + "\".", e);
                        }
                        for (int i = 0; i < ((SoundResource) this.second).waiters.size; ++i) {
                            ((ErrorCallback) ((SoundResource) this.second).waiters.get(i)).logError(new RatingException("Already " +
                                    "released.", null));
                        }
                        ((SoundResource) this.second).waiters.clear();
                    }
                }
            }
        }
    }

    /**
     * Kind 7 result step. Rooms from the kind 8 task's first array are indexed by room key. For
     * each room whose lobby-state load left a value, that value is kept at the same index. A
     * Component then receives the key map, the plays already opened by the BatchLoader, and a
     * sorted collection of the loaded stores keyed by room key. The Component is passed to the
     * loader's error handler's onResult.
     */
    public final void publishResults() {
        ProbingObjectMap orders = new ProbingObjectMap(((DefaultSettings2[]) ((SwitchableTask) this.second).first)
            .length);
        DefaultSettings2[] loaded = (DefaultSettings2[]) this.first;
        // prepareBatch made the loaded array the same length as the room array, so index i in both
        // refers to the same room.
        ItemStore[] rooms = new ItemStore[loaded.length];
        for (int i = 0; i < ((DefaultSettings2[]) ((SwitchableTask) this.second).first).length; ++i) {
            PlayRoomController room = (PlayRoomController) ((DefaultSettings2[]) ((SwitchableTask) this.second).first)[i].value;
            if (null != room) {
                orders.put(room.roomInfo.key, room);
                // A null slot, for a null room or when no app context was set, leaves rooms[i]
                // null and keeps that room out of the sorted collection.
                if ((((DefaultSettings2[]) this.first)[i] != null ? ((ValueHolder3) ((DefaultSettings2[]) this.first)[i]).value : null) != null) {
                    rooms[i] = (ItemStore) (((DefaultSettings2[]) this.first)[i] != null ? ((ValueHolder3) ((DefaultSettings2[]) this
                        .first)[i]).value : null);
                }
            }
        }
        BatchLoader gamePlayer = (BatchLoader) ((SwitchableTask) this.second).second;
        ErrorCallback placedCallback = gamePlayer.errorHandler;
        IdentifiedObjectList openedPlays = (IdentifiedObjectList) gamePlayer.items.value;
        Component tasksComponent = new Component();
        tasksComponent.byKey = orders;
        tasksComponent.list = openedPlays;
        tasksComponent.sorted = new KeyedSortedCollection(loaded.length, (byte) 1);
        for (int i = 0; i < loaded.length; ++i) {
            ItemStore itemStore = rooms[i];
            if (null != itemStore) {
                tasksComponent.sorted.putValue(itemStore.scene.roomInfo.key, itemStore);
            }
        }
        placedCallback.onResult(tasksComponent);
    }

    /**
     * For each non-null room, starts one lobby-state load that writes its result into a new
     * DefaultSettings2 at the room's index. Slots for null rooms stay null. With no app context,
     * no load starts and every slot stays null.
     */
    public final void prepareBatch() {
        DefaultSettings2[] callbacks = new DefaultSettings2[((DefaultSettings2[]) this.first).length];
        AsyncLoader2 helper = new AsyncLoader2(false);
        BatchLoader gamePlayer = (BatchLoader) this.second;
        GroupAccess app = gamePlayer.context;
        if (null != app) {
            for (int i = 0; i < callbacks.length; ++i) {
                PlayRoomController r = (PlayRoomController) ((DefaultSettings2[]) this.first)[i].value;
                if (null != r) {
                    DefaultSettings2 cb = callbacks[i] = new DefaultSettings2();
                    AppUtils.loadLobbyState(helper.callbackFor(cb), r, app, gamePlayer.callback);
                }
            }
        }
        // The boolean constructor makes this task second and callbacks first, which is the layout
        // publishResults reads.
        helper.submit(new SwitchableTask((byte) 7, this, callbacks, false));
    }
}
