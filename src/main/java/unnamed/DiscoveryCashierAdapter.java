/*
 * Packs many unrelated roles into one object. The byte kind, fixed by the constructor, tells the
 * methods how to cast delegate and holder, so a method called on an adapter built for another role
 * meets objects of the wrong type in its casts. Roles include a big-endian binary writer into a
 * ByteRingBuffer (kind 10), a single-selection group of toggle buttons, a name table for small
 * integer values and a set of distinct values with a matching palette (kind 22). Others are reply
 * decoders that read a success flag and a counted list of records and forward them to a callback,
 * and Google billing callbacks. Kind 29 finds transport backend factories from service metadata,
 * and the discovery methods load service lists remotely, from a local file or from a cached
 * holder, and merge two lists before saving them. holder doubles as a cache built on first use in
 * getBackend and writeString, which close clears.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Multi-purpose adapter; {@link #kind} selects which behaviour the shared methods use.
 */
public final class DiscoveryCashierAdapter implements GameEventListener, BinaryIntOp, ResultCallback4, Receiver, DataWriter, DiscoverySource, EndListener, StreamListener, CategoryList, KeyRow {
    /**
     * Fixed at construction, either from an argument or as a constant (13, 24, 10, 29, 3).
     * onResult3 and onError2 switch on it, receive tells 9 from the rest, toString tells 6 and 22
     * apart, lookupName checks 30, get and nameOf check 21, and loadDiscovery checks 11.
     */
    public final byte kind;
    /**
     * The main collaborator of the role, cast by each method to what it needs: for example the
     * ByteRingBuffer for kind 10, the Context for kind 29, the TaskResultCallback for kind 3, or
     * the callback that receive and onResult3 report to.
     */
    public Object delegate;
    /**
     * The second collaborator; getBackend and writeString also use it as a cache they fill on
     * first use (the backend map, the CharBuilder), and close sets it back to null.
     */
    public Object holder;
    /** Kind 21: the default key and the names (the delegate and holder of the four-argument constructor). */
    public Object label;
    /**
     * Set by the four-argument constructor to the same object as holder.
     */
    public Object keys;
    /** Kind 21: the names (holder), under the name that a category set's users read them by. */
    public Object names;
    /** Kind 14: the buttons of the group (holder), and the listener told of a selection when no delegate is. */
    public Object items;
    public Callback3 listener;
    /** Kind 12: the remote discovery that a failed or finished file load goes on to (holder). */
    public Object host;
    /** Kind 13: the coin region of the theme texture, shown beside each amount. */
    public ImageDrawable drawable;
    /**
     * Kind 22: the distinct values in insertion order as a palette (kind 2: an exact table, so a
     * colour of the set maps back to its own index), which the table image formats write.
     */
    public ColorPalette palette;
    /** The store keys that a cashier's handle(context) looks its store type up in (GoogleCashier: an EntryList over a KeyTable). */
    public Object keyData;

    /**
     * The first argument is stored in holder and the second in delegate, the opposite of the
     * four-argument constructor, so callers must pass them in this order.
     */
    public DiscoveryCashierAdapter(Object delegate, Object holder, byte kind) {
        this.kind = kind;
        this.holder = delegate;
        this.delegate = holder;
    }

    /**
     * Kind 13: an ImageDrawable spanning the whole theme texture, from 0,0 to its width and
     * height, becomes delegate and drawable, and a MarginWrapper around it becomes holder; the
     * drawable is also passed to MarkupText.createEntry with the tag ":coin:". The theme must be a
     * RefCountedBitmap, as its size is read through that cast.
     */
    public DiscoveryCashierAdapter(Texture theme) {
        this.kind = 13;
        ImageDrawable area = new ImageDrawable(0, 0, ((RefCountedBitmap) theme).width, ((RefCountedBitmap) theme).height, theme);
        this.delegate = area;
        this.drawable = area;
        this.holder = new MarginWrapper(area, 0, 3, 0, 0);
        MarkupText.createEntry((ImageDrawable) this.delegate, ":coin:");
    }

    /**
     * Kind 24: the matcher is kept as delegate, and holder is a ReadOnlyCollection built over this
     * adapter with kind 1.
     */
    public DiscoveryCashierAdapter(Matcher matcher, String str) {
        this.kind = 24;
        this.delegate = matcher;
        this.holder = new ReadOnlyCollection(this, (byte) 1);
    }

    /**
     * Stores delegate and holder as given and copies delegate into label and holder into keys,
     * host and names, so every role that reads one of those named fields sees the same two
     * objects.
     */
    public DiscoveryCashierAdapter(byte kind, Object delegate, Object holder, boolean flag) {
        this.kind = kind;
        this.delegate = delegate;
        this.holder = holder;
        this.label = delegate;
        this.keys = holder;
        this.host = holder;
        this.names = holder;
    }

    /**
     * Kind 10: a binary writer that appends to the given buffer; holder starts null so writeString
     * builds its CharBuilder when first needed.
     */
    public DiscoveryCashierAdapter(ByteRingBuffer byteRingBuffer) {
        this.kind = (byte) 10;
        this.holder = null;
        this.delegate = byteRingBuffer;
        // The writer expects an empty buffer; leftover bytes are logged and dropped by resetting
        // count and head to 0, so writes begin at the buffer's start.
        if (byteRingBuffer.count > 0) {
            AppHelpers.logUnknownError("Buffer should be empty but has data (we clean it now).");
            ByteRingBuffer byteRingBuffer2 = (ByteRingBuffer) this.delegate;
            byteRingBuffer2.count = 0;
            byteRingBuffer2.head = 0;
        }
    }

    /**
     * Kind 29: holder starts null, which makes the first getBackend call read the backend map from
     * the package metadata.
     */
    public DiscoveryCashierAdapter(Context context) {
        this.kind = (byte) 29;
        this.holder = null;
        this.delegate = context;
    }

    /**
     * Kind 3, as the page loader's bond requests (opcodes 12 and 14) are answered: a success flag or
     * a serialized exception, reported to the request's task as TaskResultCallback reports it
     * (success: onLoad, failure: onError), which delegate holds; the byte is that callback's kind.
     */
    public DiscoveryCashierAdapter(BaseTask task, byte kind) {
        this.kind = 3;
        this.delegate = new TaskResultCallback(task, kind);
    }

    /**
     * Leaves delegate and holder null for the caller to fill, as queryProductDetails does with its
     * kind 2 params object.
     */
    public DiscoveryCashierAdapter(byte kind) {
        this.kind = kind;
    }

    /**
     * The int is the starting capacity. Kind 22 gets an IntHashSet with load factor 0.75 to test
     * membership and an IntList to keep first-seen order; every other kind gets an ObjectList,
     * also exposed as items, for a button group.
     */
    public DiscoveryCashierAdapter(int i, byte b) {
        this.kind = b;
        if (b == 22) {
            this.holder = new IntHashSet(i, 0.75f);
            this.delegate = new IntList(i);
            // The exact palette of the distinct values, kept in step by addValue.
            this.palette = new ColorPalette((byte) 2);
            this.palette.colors = new int[0];
        } else {
            this.holder = new ObjectList(i, 0);
            this.items = this.holder;
        }
    }

    /**
     * Only values new to the set reach the list, because add on the set returns false for a value
     * it already holds, so duplicates are dropped while first-seen order is kept: adding 5, 7, 5
     * leaves the list as 5, 7. The palette is refreshed with each new value, so it matches the
     * list after every call.
     */
    public final void addValue(int i) {
        if (((IntHashSet) this.holder).add(i)) {
            ((IntList) this.delegate).add(i);
            if (this.palette != null) {
                IntList values = (IntList) this.delegate;
                // Copies only the first size elements, since the backing array may be larger than
                // the list; each new value costs a copy of the whole list.
                this.palette.colors = Arrays.copyOf(values.elements, values.size);
            }
        }
    }

    /**
     * Points the button's group back at this adapter before appending it; holder must be an
     * ObjectArrayList here.
     */
    public final void addButton(ToggleButton2 toggleButton2) {
        toggleButton2.group = this;
        ((ObjectArrayList) this.holder).add(toggleButton2);
    }

    /**
     * addKey and addOption forward to addButton, while setSelected, select and setIcon forward to
     * updateSelection, so the group offers one behaviour under several names.
     */
    public final void addKey(ToggleButton2 toggleButton2) {
        addButton(toggleButton2);
    }

    public final void setSelected(ToggleButton2 selected) {
        updateSelection(selected);
    }

    public final void select(ToggleButton2 selected) {
        updateSelection(selected);
    }

    public final void addOption(ToggleButton2 toggleButton2) {
        addButton(toggleButton2);
    }

    /**
     * Accepts only an index inside the names array in holder. With three names, 2 gives SmallInt 2
     * while 3 or -1 give null, which lookupName turns into the default name in delegate.
     */
    public final SmallInt fromIndex(int i) {
        if (i >= 0 && i < ((String[]) this.holder).length) {
            return SmallInt.valueOf(i);
        }
        return null;
    }

    // Out-of-range indices fall back to the last name.
    public final String lookupName(SmallInt smallInt) {
        // Kind 30 goes through nameOf, whose branch for kinds other than 21 asks the MatchConfig,
        // so the two methods never call each other in a loop.
        if (this.kind == 30) {
            // The match-type categories keep their keys in the MatchConfig.
            return nameOf(smallInt);
        }
        // The default name, returned for a null or negative value.
        String str = (String) this.delegate;
        if (smallInt != null && smallInt.value >= 0) {
            String[] names = (String[]) this.holder;
            // With names a, b, c: value 1 gives b, value 5 falls back to c and value -2 gives the
            // default. A non-negative value needs at least one name in the array, since the
            // fallback indexes length - 1.
            if (smallInt.value < names.length) {
                return names[smallInt.value];
            }
            return names[names.length - 1];
        }
        return str;
    }

    /** The key of a value, as lookupName gives it. */
    public final String lookupKey(SmallInt smallInt) {
        return lookupName(smallInt);
    }

    /** Kind 22: a colour of the bitmap joins the set of distinct values, as addValue does. */
    public final void removeItem(int i) {
        addValue(i);
    }

    /** Kind 14: checks the given button of the group, as select does. */
    public final void setIcon(ToggleButton2 selected) {
        updateSelection(selected);
    }

    /** Kind 30: the number of match-type colours registered in the MatchConfig (holder). */
    public final int size() {
        return ((MatchConfig) this.holder).size();
    }

    /** Kind 30: the colour registered at the given position; kind 21: the value of the i-th name (fromIndex). */
    public final SmallInt get(int i) {
        if (this.kind == 21) {
            return fromIndex(i);
        }
        // Any kind other than 21 reads holder as a MatchConfig and returns the key stored at that
        // position of its entries.
        return (SmallInt) ((MatchConfig) this.holder).entries.getKeyAt(i);
    }

    public final SmallInt getCategory(int i) {
        return get(i);
    }

    public final SmallInt valueAt(int i) {
        return get(i);
    }

    /** Kind 30: the label key registered under the colour; kind 21: the name of the value (lookupName). */
    public final String nameOf(SmallInt smallInt) {
        if (this.kind == 21) {
            return lookupName(smallInt);
        }
        return ((MatchConfig) this.holder).lookupName(smallInt);
    }

    @Override
    public final int apply(int i, int i2) {
        // Maps only the first operand through the IntMapper in holder, then combines it with the
        // untouched second operand by the BinaryIntOp in delegate: if the mapper turns 3 into 10
        // and the operation adds, apply(3, 4) gives 14.
        return ((BinaryIntOp) this.delegate).apply(((IntMapper) this.holder).map(i), i2);
    }

    @Override
    public final String toString() {
        // Kind 6 shows the delegate string translated for the current locale by the shared logger,
        // kind 22 shows the list of distinct values, and every other kind uses Object.toString.
        byte b = this.kind;
        if (b != 6) {
            if (b != 22) {
                return super.toString();
            }
            return ((IntList) this.delegate).toString();
        }
        AppLocale current = AppLocale.getCurrent();
        String str = (String) this.delegate;
        return LogSettings.logger.translateFor(current, str);
    }

    /**
     * Here holder is a GoogleCashier and delegate the ActionRecorder that hears failures. A result
     * with code 0 and at least one product starts a purchase flow for the first product; a null
     * result, any other code or an empty list ends on the error path at the bottom, which logs a
     * warning and reports a RatingException.
     */
    public final void queryProductDetails(BillingResult billingResult, TaggedHolder taggedHolder) {
        if (billingResult != null && billingResult.responseCode == 0) {
            List products = (List) taggedHolder.first;
            // Only the first product is bought; further entries in the list are ignored.
            if (products.size() > 0) {
                DiscoveryCashierAdapter params = new DiscoveryCashierAdapter((byte) 2);
                ProductInfo productInfo = (ProductInfo) products.get(0);
                params.delegate = productInfo;
                // The offer token is optional: without an offer or a token, the params' holder
                // stays null.
                if (productInfo.getOffer() != null) {
                    String token = productInfo.getOffer().token;
                    if (token != null) {
                        params.holder = token;
                    }
                }
                zzbj.zzc((ProductInfo) params.delegate, "ProductDetails is required for constructing ProductDetailsParams.");
                List list = Arrays.asList(new TaggedValue2[]{new TaggedValue2(params)});
                GoogleCashier googleCashier = (GoogleCashier) this.holder;
                BillingConnection billingClient = googleCashier.billingClient;
                ExecAndroidLibGDX execAndroidLibGDX = googleCashier.platform;
                // The list holds exactly the one params object built above, so the empty check
                // passes and the null scan runs once: i = 0 is non-null, i becomes 1, which equals
                // size, and the purchase is built and launched.
                ArrayList arrayList = new ArrayList<>(list);
                boolean empty = arrayList.isEmpty();
                if (!empty) {
                    int size = arrayList.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            PendingPurchase pendingPurchase = new PendingPurchase();
                            // pending is true when the first product's JSON has a non-empty
                            // packageName.
                            pendingPurchase.pending = !((TaggedValue2) arrayList.get(0)).product.json.optString("packageName").isEmpty();
                            pendingPurchase.request = new DateNavigator((byte) 14);
                            pendingPurchase.items = new ArrayList<>();
                            pendingPurchase.response = zzbw.zzj(arrayList);
                            // The flow is launched through the cashier's billing client with its
                            // platform object, and the method returns without reporting anything
                            // to the ActionRecorder.
                            billingClient.launchFlow(execAndroidLibGDX, pendingPurchase);
                            return;
                        }
                        if (((TaggedValue2) arrayList.get(i)) == null) {
                            ExceptionHelper.throwIllegalArgument("ProductDetailsParams cannot be null.");
                            return;
                        }
                        i++;
                    }
                }
                ExceptionHelper.throwIllegalArgument("Details of the products must be provided.");
                return;
            }
        }
        // StringBuilder appends a null debug message as the text null, so a null result logs
        // "AndroidCashierGoogle: error requesting SKU details: null.".
        StringBuilder sb = new StringBuilder("AndroidCashierGoogle: error requesting SKU details: ");
        sb.append(billingResult != null ? billingResult.debugMessage : null);
        sb.append(".");
        AppHelpers.logWarning(sb.toString());
        ActionRecorder actionRecorder = (ActionRecorder) this.delegate;
        StringBuilder sb2 = new StringBuilder("Error requesting SKU details: ");
        String message = Formatter.concat(billingResult != null ? billingResult.debugMessage : null, ".", sb2);
        actionRecorder.reportError(new RatingException(message, null));
    }

    @Override
    public final void receive(Object obj) {
        // Kind 9 decodes a reply for the callback held in delegate; every other kind reads the
        // whole text of a CharReader.
        byte b = this.kind;
        if (b == 9) {
            BinaryReader2 replyEvent = (BinaryReader2) obj;
            // The reply is read once, when its stream has closed (whole, or with its error).
            if (!replyEvent.stream.isClosed()) return;
            // delegate pairs the ResultCallback4 (first) with the request's StreamWrapper
            // (second), whose header id names the block the reply is read from; holder is the
            // reader.
            TaggedHolder taggedHolder = (TaggedHolder) this.delegate;
            TagAwareReader reader = (TagAwareReader) this.holder;
            ResultCallback4 resultCallback4 = (ResultCallback4) taggedHolder.first;
            // Any exception from opening the block, from the callback or from closing the block
            // goes to onError2; when the callback throws, endBlock is skipped.
            try {
                reader.beginBlock(((StreamWrapper) taggedHolder.second).header.id);
                resultCallback4.onResult3(reader);
                reader.endBlock();
            } catch (Exception e) {
                resultCallback4.onError2(e);
            }
            return;
        }
        // Other kinds: delegate is an ErrorCallback and holder a String that names the connection
        // in the error message.
        CharReader charReader = (CharReader) obj;
        ErrorCallback errorCallback = (ErrorCallback) this.delegate;
        // onResult runs inside the try, so an exception thrown by the callback itself is also
        // reported through onError, wrapped with the message 'Error connecting to "x".' for a
        // holder of x.
        try {
            errorCallback.onResult(charReader.readAll().toString());
        } catch (Exception e2) {
            StringBuilder sb = new StringBuilder("Error connecting to \"");
            errorCallback.onError(new WrappedIoException(e2, Formatter.concat((String) this.holder, "\".", sb), null));
        }
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        // A reply starts with a success flag. When true, a long count follows and then that many
        // records; each record is put into the TypedMessageSender in holder and added to a list
        // sized to the count, which goes to the delegate's onResult. When false, a serialized
        // exception follows and goes to the delegate's onError. Kind 3 hands the reader untouched
        // to its own ResultCallback4.
        byte b = this.kind;
        // Read once and shared by kinds 16 and 17, which both decode IdentifiedEntry records.
        ObjectSerializer entrySerializer = IdentifiedEntry.SERIALIZER;
        switch (b) {
            case 3:
                ((ResultCallback4) this.delegate).onResult3(reader);
                return;
            case 4:
                // For example true, a count of 2 and two Session records yield a list of two, both
                // also put into holder; a count of 0 yields an empty list, which still goes to
                // onResult.
                if (reader.readBoolean()) {
                    long j0 = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista4 = new IdentifiedObjectList(j0);
                    for (long j1 = 0; j1 < j0; j1++) {
                        Session cachedRecord = (Session) Session.DEFAULT_KEY.read(reader);
                        ((TypedMessageSender) this.holder).put(cachedRecord);
                        identifiedObjectLista4.add(cachedRecord);
                    }
                    ((ErrorCallback) this.delegate).onResult(identifiedObjectLista4);
                    return;
                }
                ((ErrorCallback) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            case 5:
                if (reader.readBoolean()) {
                    long j = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista5 = new IdentifiedObjectList(j);
                    for (long j2 = 0; j2 < j; j2++) {
                        ComparableValue3 comparableValue3Apply = null;
                        IdHolder2 identifiedObject3IdHolder = null;
                        // Each kind 5 record has a presence flag, and an absent one puts and adds
                        // null. A present one is a block holding an optional pair of two
                        // MapTexture values, read first then second, an active flag and an
                        // optional DateTime stored as a long, read in exactly this order.
                        if (reader.readBoolean()) {
                            reader.beginBlock(1);
                            if (reader.readBoolean()) {
                                reader.beginBlock(1);
                                ObjectSerializer objectSerializerA = MapTexture.CODEC;
                                comparableValue3Apply = new ComparableValue3(new SortablePair((MapTexture) objectSerializerA.read(reader), (MapTexture) objectSerializerA.read(reader)));
                                reader.endBlock();
                            }
                            identifiedObject3IdHolder = new IdHolder2(comparableValue3Apply);
                            identifiedObject3IdHolder.active = reader.readBoolean();
                            DateTime dateTime = null;
                            if (reader.readBoolean()) {
                                reader.beginBlock(1);
                                long j3 = reader.readLong();
                                dateTime = new DateTime(j3);
                                reader.endBlock();
                            }
                            identifiedObject3IdHolder.currentTarget = dateTime;
                            reader.endBlock();
                        }
                        ((TypedMessageSender) this.holder).put(identifiedObject3IdHolder);
                        identifiedObjectLista5.add(identifiedObject3IdHolder);
                    }
                    ((ProgressCallback) this.delegate).onResult(identifiedObjectLista5);
                    return;
                }
                ((ProgressCallback) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            case 15:
                if (reader.readBoolean()) {
                    long j4 = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista6 = new IdentifiedObjectList(j4);
                    for (long j5 = 0; j5 < j4; j5++) {
                        ((TypedMessageSender) this.holder).getClass();
                        StreamSession identifiedObjectA3 = (StreamSession) StreamSession.SERIALIZER.read(reader);
                        ((TypedMessageSender) this.holder).put(identifiedObjectA3);
                        identifiedObjectLista6.add(identifiedObjectA3);
                    }
                    ((TypedMessageSender) this.holder).getClass();
                    ((ErrorCallback) this.delegate).onResult(identifiedObjectLista6);
                    return;
                }
                ((ErrorCallback) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            case 16:
                if (reader.readBoolean()) {
                    long j6 = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista7 = new IdentifiedObjectList(j6);
                    for (long j7 = 0; j7 < j6; j7++) {
                        IdentifiedEntry identifiedEntryI = (IdentifiedEntry) entrySerializer.read(reader);
                        ((TypedMessageSender) this.holder).put(identifiedEntryI);
                        identifiedObjectLista7.add(identifiedEntryI);
                    }
                    ((TypedMessageSender) this.holder).getClass();
                    ((SwitchCallback) this.delegate).onResult(identifiedObjectLista7);
                    return;
                }
                ((SwitchCallback) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            case 17:
                if (reader.readBoolean()) {
                    long j8 = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista8 = new IdentifiedObjectList(j8);
                    for (long j9 = 0; j9 < j8; j9++) {
                        IdentifiedEntry identifiedEntryI2 = (IdentifiedEntry) entrySerializer.read(reader);
                        ((TypedMessageSender) this.holder).put(identifiedEntryI2);
                        identifiedObjectLista8.add(identifiedEntryI2);
                    }
                    ((TypedMessageSender) this.holder).getClass();
                    ((ErrorCallback) this.delegate).onResult(identifiedObjectLista8);
                    return;
                }
                ((ErrorCallback) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            default:
                // Any kind not matched above decodes Channel2 records for a ResultDispatcher.
                if (reader.readBoolean()) {
                    long j10 = reader.readLong();
                    IdentifiedObjectList identifiedObjectLista9 = new IdentifiedObjectList(j10);
                    for (long j11 = 0; j11 < j10; j11++) {
                        Channel2 identifiedObjectI = (Channel2) Channel2.SERIALIZER.read(reader);
                        ((TypedMessageSender) this.holder).put(identifiedObjectI);
                        identifiedObjectLista9.add(identifiedObjectI);
                    }
                    ((ResultDispatcher) this.delegate).onResult(identifiedObjectLista9);
                    return;
                }
                ((ResultDispatcher) this.delegate).onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
        }
    }

    /**
     * Kind 29. The first call builds a map from backend name to factory class name out of the
     * metadata of the TransportBackendDiscovery service and keeps it in holder; later calls only
     * look up in it. The factory is created anew by reflection on each call, and an unknown name
     * gives null.
     */
    public final CctBackendFactory getBackend(String name) {
        if (((Map) this.holder) == null) {
            // Starts as the empty map, which is stored if the metadata cannot be read, so a failed
            // read is not retried on later calls.
            Map map = Collections.EMPTY_MAP;
            Context context = (Context) this.delegate;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // 128 is PackageManager.GET_META_DATA, without which the service's metaData
                    // would not be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                map = new HashMap();
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    // Only string values under keys starting with backend: count; other keys are
                    // skipped.
                    if ((obj instanceof String) && str.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty parts, which the trim and empty check
                        // then drop: "a, ,b," gives a and b.
                        for (String str2 : ((String) obj).split(",", -1)) {
                            String strTrim = str2.trim();
                            if (!strTrim.isEmpty()) {
                                // substring(8) drops the 8-character backend: prefix, so key
                                // backend:pkg.Factory with value cct maps cct to pkg.Factory. A
                                // name listed under two keys keeps the one put last.
                                map.put(strTrim, str.substring(8));
                            }
                        }
                    }
                }
            }
            this.holder = map;
        }
        String str3 = (String) ((Map) this.holder).get(name);
        if (str3 == null) {
            return null;
        }
        try {
            // The class must be a CctBackendFactory with an accessible no-argument constructor;
            // each listed reflection failure is logged under the BackendRegistry tag and gives
            // null.
            return (CctBackendFactory) Class.forName(str3).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str3 + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str3 + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str3 + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str3), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str3), e5);
            return null;
        }
    }

    /**
     * holder is the local file and exc the error of the failed remote load, which the failure
     * reports carry on. An existing file is loaded with the callback wrapped in a kind 0
     * DiscoveryCallbackAdapter; a null or missing file reports a WrappedIoException around exc.
     */
    public final void loadLocal(ErrorCallback errorCallback, Exception exc) {
        FileNode fileNode = (FileNode) this.holder;
        AppHelpers.logNotice("Dyna Disc.: Local Loading \"" + fileNode + "\"...");
        try {
            if (fileNode != null && fileNode.exists()) {
                DataLoader.loadWithHandler(new DiscoveryCallbackAdapter(errorCallback, (byte) 0), fileNode, null);
            } else {
                errorCallback.onError(new WrappedIoException(exc, "Error loading/parsing remote discovery file (local file n/a).", null));
            }
        } catch (Exception e) {
            // A failure while starting the local load reports the original remote error, not this
            // one, which is only logged.
            AppHelpers.logFailure("Error loading local file.", e);
            errorCallback.onError(exc);
        }
    }

    /**
     * One byte: 1 for true, 0 for false.
     */
    @Override
    public final void writeBoolean(boolean foo) {
        ((ByteRingBuffer) this.delegate).append(foo ? (byte) 1 : (byte) 0);
    }

    @Override
    public final void writeByte2(byte b) {
        ((ByteRingBuffer) this.delegate).append(b);
    }

    @Override
    public final void writeBytes(byte[] bArr) {
        // Layout is a 4-byte length, then the raw bytes; null is written as length -1 with no
        // bytes and an empty array as length 0, so a reader can tell the two apart.
        if (bArr == null) {
            writeInt(-1);
            return;
        }
        int length = bArr.length;
        writeInt(length);
        for (byte b2 : bArr) {
            ((ByteRingBuffer) this.delegate).append(b2);
        }
    }

    @Override
    public final void writeChar(char c) {
        ByteRingBuffer byteRingBuffer = (ByteRingBuffer) this.delegate;
        // High byte first: '\b' is 8, so 'A' (0x0041) becomes 00 41. Each char is written as its
        // 16-bit UTF-16 unit.
        byteRingBuffer.append((byte) (c >>> '\b'));
        byteRingBuffer.append((byte) c);
    }

    /**
     * Nothing to flush: each write appends straight to the buffer.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void writeFloat(float roughness) {
        // Raw bits keep NaN payloads as they are; 1.0f is 0x3F800000 and becomes 3F 80 00 00.
        writeInt(Float.floatToRawIntBits(roughness));
    }

    @Override
    public final void writeInt(int i) {
        // Big-endian, most significant byte first: 258 becomes 00 00 01 02.
        ByteRingBuffer byteRingBuffer = (ByteRingBuffer) this.delegate;
        byteRingBuffer.append((byte) (i >>> 24));
        byteRingBuffer.append((byte) (i >>> 16));
        byteRingBuffer.append((byte) (i >>> 8));
        byteRingBuffer.append((byte) i);
    }

    @Override
    public final void writeLong(long value) {
        // The same big-endian order over eight bytes.
        ByteRingBuffer byteRingBuffer = (ByteRingBuffer) this.delegate;
        byteRingBuffer.append((byte) (value >>> 56));
        byteRingBuffer.append((byte) (value >>> 48));
        byteRingBuffer.append((byte) (value >>> 40));
        byteRingBuffer.append((byte) (value >>> 32));
        byteRingBuffer.append((byte) (value >>> 24));
        byteRingBuffer.append((byte) (value >>> 16));
        byteRingBuffer.append((byte) (value >>> 8));
        byteRingBuffer.append((byte) value);
    }

    @Override
    public final void writeShort(short s) {
        // Two bytes, high first: -2 becomes FF FE.
        ByteRingBuffer byteRingBuffer = (ByteRingBuffer) this.delegate;
        byteRingBuffer.append((byte) (s >>> 8));
        byteRingBuffer.append((byte) s);
    }

    @Override
    public final void writeString(String str) {
        // Layout is the char count as an int, then two bytes per char; null is count -1. The count
        // is in UTF-16 units, not bytes: "hi" becomes 00 00 00 02 00 68 00 69.
        if (str == null) {
            writeInt(-1);
            return;
        }
        int length2 = str.length();
        writeInt(length2);
        // Strings under 48 chars are written char by char straight from the string.
        if (length2 < 48) {
            for (int i = 0; i < length2; i++) {
                writeChar(str.charAt(i));
            }
            return;
        }
        // Longer strings go through a reusable char buffer.
        CharBuilder charArrayBuilder = (CharBuilder) this.holder;
        // The buffer is made on first use with room for the larger of 64 and the string's length,
        // and is emptied by resetting its length when reused.
        if (charArrayBuilder == null) {
            int[] table = MathUtil.table;
            int length = 64 < length2 ? length2 : 64;
            this.holder = new CharBuilder(length);
        } else {
            charArrayBuilder.length = 0;
        }
        ((CharBuilder) this.holder).append(str);
        // Only the first length2 chars are written, since the buffer's array may be longer than
        // the string.
        for (int i2 = 0; i2 < length2; i2++) {
            writeChar(((CharBuilder) this.holder).chars[i2]);
        }
    }

    @Override
    public final void onServiceDisconnected() {
        AppHelpers.logInfo("AndroidCashierGoogle: service disconnected.");
    }

    @Override
    public final void close() {
        // Drops whatever holder holds; for a writer this discards the cached CharBuilder, which
        // writeString builds again when next needed.
        this.holder = null;
    }

    @Override
    public final void onEnd() {
        GdxUtils.showErrorPopup(LogSettings.logger.translate("TemplateSetupDoesNotSupportMapDownloadETC[i18n]: Template setup doesn't support map downloads. Download beforehand."), null);
    }

    /**
     * delegate is the task waiting for billing setup and holder the GoogleCashier. A null result
     * or a non-zero code fails the task with the debug message; success completes the task first
     * and only then queries pending inapp purchases, so failures of that query are only logged and
     * never reach the task.
     */
    @Override
    public final void onEvent(BillingResult billingResult) {
        TaskCallback3 taskCallback3 = (TaskCallback3) this.delegate;
        if (billingResult == null || billingResult.responseCode != 0) {
            StringBuilder sb = new StringBuilder("Error initializing billing: ");
            sb.append(billingResult != null ? billingResult.debugMessage : null);
            taskCallback3.onError(new RatingException(sb.toString(), null));
            return;
        }
        AppHelpers.logInfo("AndroidCashierGoogle: service connected!");
        taskCallback3.onComplete();
        try {
            AppHelpers.logNotice("AndroidCashierGoogle: query pending...");
            BillingConnection billingClient = ((GoogleCashier) this.holder).billingClient;
            CallbackHandler2 purchasesListener = new CallbackHandler2(this, (byte) 0);
            // The query runs with a 30000 ms (30 s) timeout; when executeAsync returns null, the
            // client's timeout result is logged with code 9 and handed to the purchases listener
            // directly.
            if (BillingConnection.executeAsync(new QueryPurchasesTask(billingClient, purchasesListener, "inapp"), 30000L, new TaskRunnable(billingClient, purchasesListener, (byte) 6), billingClient.getHandler(), billingClient.getExecutor()) == null) {
                BillingResult billingResultP = billingClient.getTimeoutResult();
                billingClient.logResult(9, billingResultP, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                purchasesListener.onItemsLoaded(billingResultP, zzbw.zzk());
            }
        } catch (Exception e) {
            AppHelpers.logFailure("AndroidCashierGoogle: error for pending purchases.", e);
        }
    }

    /**
     * delegate is the option panel, put into loading state first, and holder the GameCreation. The
     * request is opcode 12, the creation's selection and the service's current selection each as a
     * presence flag plus an optional block, the world's text, the competition request and the
     * world; the reply goes through a kind 24 ResponseDispatcher to a kind 19 TaskCallbackImpl
     * showing a creating... label.
     */
    @Override
    public final void onData(ActionHandler2 actionHandler2, MapModel mapModel, GameWorld gameWorld, String str, String str2, int i, ThemeEntry[] themeEntryArr, GameSettings2 gameSettings2, GameOptionsValidator validator, CompetitionRequest competitionRequest) {
        ((OptionPanel) this.delegate).beginLoading();
        GameCreation creation = (GameCreation) this.holder;
        StringBuilder sb = new StringBuilder();
        TextLabel progressLabel = Formatter.format(LogSettings.logger, "creating[i18n]: creating", sb, "...", false);
        GameService service = ((GameClient) ((ClientRoot) ((ClientNode) ((SwitchCallback) creation.session).node).root).context.client).service;
        TaskCallbackImpl taskListener = new TaskCallbackImpl((byte) 19, creation, progressLabel, false);
        ValueHolder selection = (SelectionHolder) creation.selection;
        ValueHolder currentSelection = service.getSelection();
        String worldText = gameWorld.toString();
        ServerChannel channel = (ServerChannel) service.channel;
        try {
            StreamWrapper writer = channel.openRequest();
            writer.writeByte2((byte) 12);
            if (selection != null) {
                writer.writeBoolean(true);
                writer.beginBlock(1);
                MapSelection.SERIALIZER.write(writer, (MapSelection) selection.value);
                writer.endBlock();
            } else {
                writer.writeBoolean(false);
            }
            if (currentSelection != null) {
                writer.writeBoolean(true);
                writer.beginBlock(1);
                MapSelection.SERIALIZER.write(writer, (MapSelection) currentSelection.value);
                writer.endBlock();
            } else {
                writer.writeBoolean(false);
            }
            writer.writeString(worldText);
            CompetitionRequest.SERIALIZER.write(writer, competitionRequest);
            GameWorld.SERIALIZER.write(writer, gameWorld);
            writer.send(new ResponseDispatcher(taskListener, (byte) 24));
        } catch (Exception e) {
            // A failure while opening, writing or sending goes to the same task listener that
            // would receive the reply.
            taskListener.onError(e);
        }
        // Runs once send returns or the failure is reported, without waiting for the reply.
        actionHandler2.complete();
    }

    @Override
    public final void onError2(Exception exc) {
        // Matches the delegate types of onResult3 kind by kind, so a failure reaches the same
        // callback a result would; kind 3 passes it on to its own onError2.
        switch (this.kind) {
            case 3:
                ((ResultCallback4) this.delegate).onError2(exc);
                break;
            case 4:
                ((ErrorCallback) this.delegate).onError(exc);
                break;
            case 5:
                ((ProgressCallback) this.delegate).onError(exc);
                break;
            case 15:
                ((ErrorCallback) this.delegate).onError(exc);
                break;
            case 16:
                ((SwitchCallback) this.delegate).onError(exc);
                break;
            case 17:
                ((ErrorCallback) this.delegate).onError(exc);
                break;
            default:
                ((ResultDispatcher) this.delegate).onError(exc);
                break;
        }
    }

    /**
     * Appends every entry of the second list to the first, so the first is changed in place and
     * duplicates are kept; when the first is null the second is used as is. With 2 and 3 entries
     * the merged list has 5. It is saved to the DataHolder in delegate; a failed save is only
     * logged, and the finally block still passes the list on: a non-empty one to onResult, an
     * empty one as No services found.
     */
    public final void combineResults(TaskCallback callback, Schedule dataWrapper, Schedule dataWrapper2) {
        AppHelpers.logNotice("Plex Disc.: Combining...");
        if (dataWrapper != null) {
            if (dataWrapper2 != null) {
                for (int i = 0; i < dataWrapper2.size(); i++) {
                    dataWrapper.add(dataWrapper2.get(i));
                }
            }
        } else if (dataWrapper2 != null) {
            dataWrapper = dataWrapper2;
        }
        if (dataWrapper != null) {
            try {
                ((DataHolder) this.delegate).save(dataWrapper);
            } catch (Exception e2) {
                AppHelpers.logFailure("Error saving discovery data to local cache.", e2);
            } finally {
                AppHelpers.logNotice("Plex Disc.: Combined /w " + dataWrapper.size() + " Services!");
                if (dataWrapper.size() > 0) {
                    callback.onResult(dataWrapper);
                } else {
                    callback.onError(new WrappedIoException("Discovery: No services found.", null));
                }
            }
            return;
        }
        // Both lists null: nothing is saved, and a separate error is reported.
        callback.onError(new WrappedIoException("Discovery: No services found at all.", null));
    }

    /** Starts loading the discovery into the callback, as loadDiscovery does. */
    public final void submit(ErrorCallback callback) {
        loadDiscovery(callback);
    }

    @Override
    public final void loadDiscovery(ErrorCallback ab1) {
        // Kind 11 loads from the remote resource. Every other kind loads from the cached data
        // holder and needs ab1 to be a TaskCallback.
        if (this.kind == 11) {
            ConnectionSource resource = (ConnectionSource) this.delegate;
            AppHelpers.logNotice("Dyna Disc.: Remote Loading \"" + resource + "\"...");
            DataLoader.loadWithHandler(new TaskCallback((byte) 4, this, ab1, false), resource, null);
            return;
        }
        AppHelpers.logNotice("Plex Disc.: File Loading...");
        ((DataHolder) this.delegate).load(new TaskCallback((byte) 5, this, (TaskCallback) ab1, false));
    }

    /**
     * Leaves at most one button checked: each button in holder is checked only if it is the given
     * one, with active copied from checked, and the match calls the delegate callback, or listener
     * when delegate is null. Selecting b in a, b, c unchecks a and c, checks b and calls back once
     * with b; a button not in the group unchecks them all and calls nobody.
     */
    public final void updateSelection(ToggleButton2 toggleButton2) {
        for (int i = 0; i < ((ObjectArrayList) this.holder).size; i++) {
            ToggleButton2 toggleButton22 = (ToggleButton2) ((ObjectArrayList) this.holder).get(i);
            toggleButton22.checked = toggleButton22 == toggleButton2;
            // The map editor's tool handler reads the alias active, which follows checked.
            toggleButton22.active = toggleButton22.checked;
            if (toggleButton22 == toggleButton2) {
                Callback3 callback3 = (Callback3) this.delegate;
                if (callback3 == null) {
                    callback3 = this.listener;
                }
                if (callback3 != null) {
                    callback3.onResult(toggleButton2);
                }
            }
        }
    }
}
