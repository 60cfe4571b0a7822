/*
 * Adapts one object to many callback interfaces. Each instance pairs a target with a kind byte,
 * and every method casts target to the type that method needs, so an instance can only serve the
 * callbacks whose casts match its target. onError2 and onResult3 pick their receiver by kind,
 * using one shared kind-to-type mapping. The purchase, achievement, sign-in, download, link and
 * editor methods each assume one fixed target type. Nothing in the class reassigns target after
 * construction or touches templates.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackHandler2 implements ListCallback, CredentialManagerCallback, OnCompleteListener, ResultCallback4, Typed, Resolver, Tickable, LinkResolver, Resettable, DiscoverySource {

    /**
     * Receiver for every callback; its runtime type must match what the called method casts it to.
     * It is null under the no-argument constructor, so only methods that ignore target, such as
     * key, color or describe, work then.
     */
    public Object target;
    /**
     * Chooses the branch in onError2 and onResult3 and the format of toString; it is fixed once
     * the instance is built.
     */
    public final byte kind;
    /**
     * The template list that the template editor's opener registers with this handler: the store
     * completion of the editor (TaskRunner2 kind 15) hands it each stored template.
     */
    public TemplateList templates;

    /**
     * Kind 24 with no target. onError2 and onResult3 would take their default branch here and call
     * a method on a null target, throwing NullPointerException, so those two need an instance
     * built with a target.
     */
    public CallbackHandler2() {
        this.kind = 24;
    }

    public CallbackHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing, whatever the kind or target.
     */
    @Override
    public final void reset() {}

    @Override
    public final Object resolve(Constants constant) {
        if (constant == Constants.BITMAP) {
            return (BitmapBase) this.target;
        }
        return null;
    }

    /**
     * Records a link of marked-up text as a span: start holds the link colour, end the first
     * character, weight the length and bold the tint flag, as TextBlockView reads them back.
     */
    @Override
    public final void addLink(int start, int end, int weight, boolean bold, String text) {
        // Each span is appended, so spans keep the order in which addLink was called.
        ObjectList spans = ((StyledText) this.target).spans;
        TextSpan item = new TextSpan();
        item.text = text;
        item.bold = bold;
        item.start = start;
        item.end = end;
        item.weight = weight;
        spans.add(item);
    }

    @Override
    public final void onCancel() {
        // The session enters DELAY_QUIT before loadFromSource is called, so the phase is already
        // set by the time that load reports back to the kind-2 TaskCallback10 holding this
        // handler.
        GameSession session = (GameSession) this.target;
        session.setPhase(GamePhase.DELAY_QUIT);
        WorldLoader loader = session.dispatcher;
        TaskCallback10 callback = new TaskCallback10(this, ((byte) 2));
        MapTexture texture = session.getLocalPlayer().key;
        // The progress record carries only the local player's key, and the session's useAltChannel
        // flag is passed through unchanged.
        Progress progress = new EmptyRecordC();
        progress.key = texture;
        loader.loadFromSource(callback, progress, session.useAltChannel);
    }

    @Override
    public final void onItemsLoaded(BillingResult result, List purchases) {
        int actual = result.responseCode;
        // A nonzero response code or a null list ends the pass with just a warning. An empty list
        // passes this check and logs zero pending purchases.
        if (actual != 0 || purchases == null) {
            AppHelpers.logWarning("AndroidCashierGoogle: failed pending items /w error " + result + ".");
            return;
        }
        try {
            AppHelpers.logInfo("AndroidCashierGoogle: " + purchases.size() + " pending purchases!");
            int i = 0;
            while (i < purchases.size()) {
                Purchase purchase = (Purchase) purchases.get(i);
                // Only purchases whose a() returns 1 are looked at. Of those, one whose
                // "acknowledged" entry is true, or absent, since true is the fallback, is only
                // logged. Every other one is converted by the cashier and given its own DaemonTask
                // of kind 0.
                if (purchase.a() == 1) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        AppHelpers.logInfo("AndroidCashierGoogle: purchase " + purchase + " not pending (do nothing).");
                    } else {
                        GoogleCashier cashier = (GoogleCashier) ((DiscoveryCashierAdapter) this.target).holder;
                        Purchase2 pendingPurchase = cashier.buildPurchase(purchase);
                        new DaemonTask(this, pendingPurchase, purchase, (byte) 0).start();
                    }
                }
                ++i;
            }
        } catch (Exception e) {
            AppHelpers.logFailure("AndroidCashierGoogle: error handling purchase[s] (not applied).", e);
        }
    }

    @Override
    public final Constants key() {
        return Constants.BITMAP;
    }

    /**
     * Wires an object graph from the Context in target, throwing IllegalStateException when target
     * is null. The steps must keep their order, because later steps read holder.recorder,
     * holder.binder, holder.lockProvider and holder.binderProvider only after earlier steps have
     * stored them.
     */
    public final ResourceHolder buildGraph() {
        Context context = (Context) this.target;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ResourceHolder holder = new ResourceHolder();
        holder.lockProvider = ScopedProvider.of(GameUtils.defaultLock);
        ActionRecorder recorder = new ActionRecorder(context, (byte) 23);
        holder.recorder = recorder;
        // This kind-0 binder is used only by the LinkedFactory behind binderProvider.
        // holder.binder below is a separate kind-2 binder on the same recorder.
        TaskBinder baseBinder = new TaskBinder(recorder, (byte) 0);
        holder.binderProvider = ScopedProvider.of(new LinkedFactory(recorder, baseBinder, (byte) 0));
        ActionRecorder holderRecorder = holder.recorder;
        holder.binder = new TaskBinder(holderRecorder, (byte) 2);
        // A third binder, of kind 1, gets its own provider and is chained behind holder.binder
        // inside sessionProvider.
        Closeable2 secondaryProvider = ScopedProvider.of(new TaskBinder(holderRecorder, (byte) 1));
        TaskBinder binder = holder.binder;
        Closeable2 sessionProvider = ScopedProvider.of(new LinkedFactory(binder, secondaryProvider, (byte) 23));
        holder.sessionProvider = sessionProvider;
        ModeDispatcher2 dispatcher = new ModeDispatcher2((byte) 15);
        ActionRecorder sharedRecorder = holder.recorder;
        DataHolder dataHolder = new DataHolder(sharedRecorder, sessionProvider, dispatcher, (byte) 20);
        Closeable2 lockProvider = holder.lockProvider;
        Closeable2 binderProvider = holder.binderProvider;
        // sessionProvider fills several slots at once: two arguments each of DownloadQueue and
        // ActionHandler, one of the first DataHolder, and the io, icon and service slots of
        // components. All those consumers therefore share one provider.
        DownloadQueue manager = new DownloadQueue(lockProvider, binderProvider, dataHolder, sessionProvider, sessionProvider);
        NetworkComponentsProvider components = new NetworkComponentsProvider();
        components.appContext = sharedRecorder;
        components.screenFactory = binderProvider;
        components.ioProvider = sessionProvider;
        components.networkService = dataHolder;
        components.executorProvider = lockProvider;
        components.iconProvider = sessionProvider;
        components.serviceProvider = sessionProvider;
        ActionHandler handler = new ActionHandler(lockProvider, sessionProvider, dataHolder, sessionProvider, (byte) 10, false);
        // The kind-24 DataHolder bundles the download queue, the component set and the action
        // handler, and graphProvider is the only holder field built from them.
        holder.graphProvider = ScopedProvider.of(new DataHolder(manager, components, handler, (byte) 24));
        return holder;
    }

    @Override
    public final void loadDiscovery(ErrorCallback callback) {
        // The callback runs before loadDiscovery returns, with the target cast to Schedule; there
        // is no error path.
        Schedule target = (Schedule) this.target;
        callback.onResult(target);
    }

    /**
     * Kind 21: the handler of the map download queue that MapPackLoader builds; each finished
     * download is handed on to the map loader held in target.
     */
    public final void onDownloadComplete(DownloadTask task) {
        MapPackLoader loader = (MapPackLoader) this.target;
        Exception exception = task.error;
        // A failed download is only logged and marked failed in the loader's download list; it
        // never reaches the mapping dispatcher.
        if (exception != null) {
            AppHelpers.logFailure("Download of \"" + task + "\" has failed.", exception);
            loader.mapData.manager.getDownloads().markFailed(task);
            return;
        }
        ActionDispatcher3 dispatcher = loader.mappingFile;
        TaskCallback callback = new TaskCallback((byte) 2, this, task, false);
        ConnectionSource source = task.downloadFile;
        // When the task has a listener, its file is wrapped in a kind-3 ByteSource before
        // dispatch; without one, the raw downloadFile is dispatched.
        if (task.listener != null) {
            source = new ByteSource(source, (byte) 3);
        }
        dispatcher.dispatch(callback, source, false);
    }

    /**
     * isEnabled, color and underline return the same constants for every kind and target.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final String describe() {
        // Builds the simple class name followed by bracketed text that
        // CollectionUtils.joinToString makes from a one-entry list. The brackets therefore hold
        // only the fixed capacity entry. toString uses this for kind 6.
        ArrayList descriptions = new ArrayList<>(4);
        StringBuilder builder;
        descriptions.add("capacity=" + -2);
        String typeName = this.getClass().getSimpleName();
        builder = new StringBuilder(typeName);
        builder.append('[');
        builder.append(CollectionUtils.joinToString(descriptions, null, 62));
        builder.append(']');
        return builder.toString();
    }

    /** The error path under the name the chat switch callback calls it by. */
    public final void logError(Exception error) {
        onError2(error);
    }

    @Override
    public final void onError2(Exception error) {
        // Sends the failure to the target's handler by kind, using the same mapping as onResult3.
        // Kinds 7, 8 and 13 share SwitchableTask, 11 and 15 share Host, and 14 and 16 share
        // ResultDispatcher. Any value without a case, including 0 to 2, 6 and 18 upward, reaches
        // the default and treats target as a ChatCommandHandler.
        switch (this.kind) {
            case 3:
                ((CompletionTask) this.target).onError(error);
                return;
            case 4:
                ((TaskRunner2) this.target).onError(error);
                return;
            case 5:
                ((ResultCallback12) this.target).onError(error);
                return;
            case 7:
                ((SwitchableTask) this.target).onError(error);
                return;
            case 8:
                ((SwitchableTask) this.target).onError(error);
                return;
            case 9:
                ((ResultHandler) this.target).onFailure(error);
                return;
            case 10:
                ((TaskCallbackImpl) this.target).onError(error);
                return;
            case 11:
                ((Host) this.target).onFailure(error);
                return;
            case 12:
                ((ChainedCallback) this.target).onFailure(error);
                return;
            case 13:
                ((SwitchableTask) this.target).onError(error);
                return;
            case 14:
                ((ResultDispatcher) this.target).onFailure(error);
                return;
            case 15:
                ((Host) this.target).onFailure(error);
                return;
            case 16:
                ((ResultDispatcher) this.target).onFailure(error);
                return;
            case 17:
                ((ChatSyncHandler) this.target).onFailure(error);
                return;
            default:
                ((ChatCommandHandler) this.target).onFailure(error);
        }
    }

    @Override
    public final int color() {
        return -65536;
    }

    @Override
    public final boolean underline() {
        return true;
    }

    @Override
    public final void setLevel(int level) {
        // The owner panel is read before the level check, so target must be a SetupDialogAction
        // even when a nonzero level makes the call return at once.
        SetupPanel panel = ((SetupDialogAction) this.target).owner;
        if (level != 0) {
            return;
        }
        // The faction's player is removed and the draft finalized before the editor and the
        // province list refresh, so both refresh from the finalized world. For example, with
        // selectedIndex 3, playerAt(2) is removed.
        MapEditor editor = panel.getEditor();
        GameWorld draft = panel.getEditor().getDraft();
        // Item 0 of the factions list is DEL, so the chosen faction is at selectedIndex - 1.
        PlayerState player = draft.playerAt(panel.factionsList.selectedIndex - 1);
        GameWorld editorDraft = editor.getDraft();
        editorDraft.removeNation(player);
        GameWorld finalDraft = editor.getDraft();
        AppHelpers.finalizeWorld(finalDraft);
        editor.refresh();
        panel.refreshProvinceList();
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        // Reads one result frame. A leading boolean separates success from failure, and on failure
        // FormattedException.ERROR_TYPE_A decodes the rest into the same handler onError2 would
        // call. Each branch reads its fields one after another from the same reader, so their
        // order must match what was written.
        int i = 0;
        // i serves both counted loops (kind 9 and the default); only one of them runs per call, so
        // a single zero start is enough.
        switch (this.kind) {
            case 3:
                if (reader.readBoolean()) {
                    ((CompletionTask) this.target).onLoad();
                } else {
                    ((CompletionTask) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 4:
                if (reader.readBoolean()) {
                    ((TaskRunner2) this.target).onLoad();
                } else {
                    ((TaskRunner2) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 5:
                if (reader.readBoolean()) {
                    ((ResultCallback12) this.target).onLoad();
                } else {
                    ((ResultCallback12) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 7:
                if (reader.readBoolean()) {
                    ((SwitchableTask) this.target).onLoad();
                } else {
                    ((SwitchableTask) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 8:
                if (reader.readBoolean()) {
                    ((SwitchableTask) this.target).onLoad();
                } else {
                    ((SwitchableTask) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 9:
                if (reader.readBoolean()) {
                    // A success frame here carries an int count followed by that many strings. A
                    // count of 0 gives an empty array, and a negative count throws
                    // NegativeArraySizeException before any string is read.
                    int count = reader.readInt();
                    String[] values = new String[count];
                    while (i < count) {
                        values[i] = reader.readString();
                        ++i;
                    }
                    ((ResultHandler) this.target).onSuccess(values);
                    return;
                }
                ((ResultHandler) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                return;
            case 10:
                if (reader.readBoolean()) {
                    ((TaskCallbackImpl) this.target).onLoad();
                } else {
                    ((TaskCallbackImpl) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 11:
                // Kinds 11 and 15 both end in Host.onSuccess but decode different payloads:
                // TimeSpan for 11 and TimeUnitValue for 15.
                if (reader.readBoolean()) {
                    ((Host) this.target).onSuccess(((TimeSpan) TimeSpan.FACTORY.decode(reader)));
                } else {
                    ((Host) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 12:
                if (reader.readBoolean()) {
                    ((ChainedCallback) this.target).runAction();
                } else {
                    ((ChainedCallback) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 13:
                if (reader.readBoolean()) {
                    ((SwitchableTask) this.target).onLoad();
                } else {
                    ((SwitchableTask) this.target).onError(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 14:
                // For kinds 14 and 16 a second boolean is the payload, so a success frame is two
                // booleans in a row.
                if (reader.readBoolean()) {
                    ((ResultDispatcher) this.target).onSuccess(reader.readBoolean());
                } else {
                    ((ResultDispatcher) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 15:
                if (reader.readBoolean()) {
                    ((Host) this.target).onSuccess(((TimeUnitValue) TimeUnitValue.TYPE_KEY.decode(reader)));
                } else {
                    ((Host) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 16:
                if (reader.readBoolean()) {
                    ((ResultDispatcher) this.target).onSuccess(reader.readBoolean());
                } else {
                    ((ResultDispatcher) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            case 17:
                if (reader.readBoolean()) {
                    ((ChatSyncHandler) this.target).onSuccess(((TimedEntry2) TimedEntry2.EMPTY_INSTANCE.decode(reader)));
                } else {
                    ((ChatSyncHandler) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
                }
                return;
            default:
                if (reader.readBoolean()) {
                    // The count arrives as a long and the cast keeps only its low 32 bits; for
                    // example, 4294967298 becomes 2. Each element is then decoded with
                    // MapTexture.CODEC.
                    int count = (int) reader.readLong();
                    MapTexture[] textures = new MapTexture[count];
                    while (i < count) {
                        textures[i] = (MapTexture) MapTexture.CODEC.decode(reader);
                        ++i;
                    }
                    ((ChatCommandHandler) this.target).onSuccess(textures);
                    return;
                }
                ((ChatCommandHandler) this.target).onFailure(((Exception) FormattedException.ERROR_TYPE_A.decode(reader)));
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Success refreshes the achievement cache and releases any waiting request. A failed task,
        // or an exception while parsing, instead passes the error text to dispatchPending.
        if (task.isSuccessful()) {
            try {
                AbstractDataBuffer buffer = (AchievementBuffer) ((AnnotatedData) task.getResult()).get();
                synchronized (((GoogleSignInProvider) this.target).statLock) {
                    ObjectIntHashMap cache = ((GoogleSignInProvider) this.target).stepCache;
                    // Clearing resets only size and the keys array; the values array is left as it
                    // was.
                    if (cache.size != 0) {
                        cache.size = 0;
                        Arrays.fill(cache.keys, null);
                    }
                    // A null buffer leaves the cache empty after the clearing above.
                    if (buffer != null) {
                        for (Achievement bonus : (AbstractDataBuffer<Achievement>) buffer) {
                            Achievement achievement = bonus.freeze();
                            ObjectIntHashMap stepCache = ((GoogleSignInProvider) this.target).stepCache;
                            String achievementId = achievement.getAchievementId();
                            // Each achievement maps its id to a number. Type 1, incremental in the
                            // Play Games API, stores its current steps, so 3 of 10 stores 3. Any
                            // other type stores 1 in state 0 (unlocked) and 0 in any other state.
                            int type = achievement.getType();
                            int value = 1;
                            if (type == 1) {
                                value = achievement.getCurrentSteps();
                            } else if (achievement.getState() != 0) {
                                value = 0;
                            }
                            stepCache.put(achievementId, value);
                        }
                    }
                }
                GoogleSignInProvider provider = (GoogleSignInProvider) this.target;
                Callback4 pending;
                // pendingRequest is taken and cleared under its lock, so a waiting notifier is
                // posted only once.
                synchronized (provider.pendingLock) {
                    pending = provider.pendingRequest;
                    provider.pendingRequest = null;
                }
                // A request is posted only if one was waiting; with none, a successful load just
                // refreshes the cache.
                if (pending != null) {
                    TargetRunnable dialogTarget = new TargetRunnable(pending, (byte) 0);
                    PlatformBase access = ClientSession.getInstance();
                    access.post(dialogTarget, SizeLevel.STD);
                }
                return;
            } catch (Exception e) {
                AppHelpers.logFailure("AndroidProviderGoogle: error parsing achievements.", e);
                String message = String.valueOf(e);
                ((GoogleSignInProvider) this.target).dispatchPending(message);
                return;
            }
        }
        AppHelpers.logFailure("AndroidProviderGoogle: cannot load achievements.", task.getException());
        // String.valueOf turns a null exception, which a cancelled task gives, into the text
        // "null".
        String message = String.valueOf(task.getException());
        ((GoogleSignInProvider) this.target).dispatchPending(message);
    }

    @Override
    public final void onError(Object object) {
        // Both credential callbacks reach the GoogleSignInProvider through the credential task's
        // owner and call handleSignInResult with false first. The error path passes a null
        // response, and the result path passes a null exception.
        GetCredentialException e = (GetCredentialException) object;
        AppHelpers.logSevereWithCause("AndroidProviderGoogle: error during sign in [2].", e);
        GoogleSignInProvider provider = (GoogleSignInProvider) ((GoogleCredentialTask) this.target).owner.target;
        provider.handleSignInResult(false, null, e);
    }

    @Override
    public final void onResult(Object object) {
        GetCredentialResponse response = (GetCredentialResponse) object;
        AppHelpers.logInfo("AndroidProviderGoogle: credential response [2] received.");
        GoogleSignInProvider provider = (GoogleSignInProvider) ((GoogleCredentialTask) this.target).owner.target;
        provider.handleSignInResult(false, response, null);
    }

    @Override
    public final String toString() {
        // Only kind 6 treats target as a BinaryInvoker and prints it as block[...] followed by
        // describe(); every other kind uses Object.toString.
        if (this.kind != 6) {
            return super.toString();
        }
        return "block[" + ((BinaryInvoker) this.target) + "] -> " + this.describe();
    }
}
