package unnamed;

/**
 * Language catalog. Saves go through lookup and loads through writer; per-marker sources are
 * cached.
 */
public final class LangCatalog extends CachedLoader {
    public static final TypeKey TYPE = new TypeKey("lang");
    public final TypedMessageSender engine;
    public final Provider reader;
    public final Provider writer;
    public final TypedMessageSender lookup;
    public final ProbingObjectMap cache;
    /** The domain channel ("lang/domain"), on which a data source asks for its catalog record. */
    public final TypedMessageSender catalogChannel;
    /** The locale channel ("lang/locale"), on which a data source asks for the range of its locale items. */
    public final Provider rangeChannel;
    /**
     * The user directory this catalog belongs to (the owner), as the submissions screen loads the
     * submitters' records through it (loader) and labels each submitter by it (catalog).
     */
    public final Listener loader, catalog;

    public LangCatalog(final Listener context, final RenderSessionBase session,
                       final TypedMessageSender engine, final Provider reader,
                       final Provider writer, final TypedMessageSender lookup) {
        super(context, session);
        this.loader = this.catalog = context;

        this.engine = engine;
        this.reader = reader;
        this.writer = writer;
        this.lookup = lookup;
        this.catalogChannel = engine;
        this.rangeChannel = reader;
        // Initial capacity is 8. Entries are only added, never evicted.
        this.cache = new ProbingObjectMap(8);
    }

    @Override
    public final RenderSessionBase getSession() {
        return (RenderSessionBase) super.connection;
    }

    @Override
    public final String getName() {
        return "lang";
    }

    public final void saveEntry(final ProgressCallback callback, final UpdateMark langKey, final MarkerValue marker,
                                final MapTexture cacheEntry) {
        final ConnectionManager oos = this.lookup;

        try {
            final StreamWrapper output = oos.createStreamRequest();
            // Request tag 11 is saveEntry's message id. The fields that follow are
            // order-sensitive: key, marker, an optional entry, then a closing false.
            output.writeByte((byte) 11);
            UpdateMark.CODEC.write(output, langKey);
            MarkerValue.PARSER.write(output, marker);
            if (cacheEntry != null) {
                // Entry present: true, a count of 1, the content UUID, then an end marker.
                output.writeBoolean(true);
                output.writeSmallInt(1);
                TimeUuid.typeToken.write(output, (TimeUuid) cacheEntry.value);
                output.writeEnd();
            } else {
                output.writeBoolean(false);
            }
            // Trailing false flag, written in both branches.
            output.writeBoolean(false);
            final ResultCallback4 connection = new TaggedHolder((byte) 12, oos, callback, false);
            output.closeWith(connection);
        } catch (final Exception e) {
            callback.logError(e);
        }
    }

    public final void loadEntry(final ProgressCallback callback, final UpdateMark langKey, final MarkerValue marker,
                                final AppLocale locale) {
        final ConnectionManager oos = this.writer;
        ComparableValueBox markerValue = null;
        if (locale != null) {
            markerValue = new SortedEntry(locale.toCode());
        }

        try {
            final StreamWrapper output = oos.createStreamRequest();
            // Tag 21, then a time range from 0 to Long.MAX_VALUE, so no range limit applies.
            output.writeByte((byte) 21);
            output.writeLong(0L);
            output.writeLong(9223372036854775807L);
            UpdateMark.CODEC.write(output, langKey);
            // Filter list marked present with a single element made of the marker and an optional
            // locale.
            output.writeBoolean(true);
            output.writeSmallInt(1);
            MarkerValue.PARSER.write(output, marker);
            // A null locale writes null. Otherwise the code is parsed back into an AppLocale.
            AppLocale.sharedMarker.write(output, markerValue != null ? AppLocale.parse((String) markerValue.value) : null);
            output.writeEnd();
            output.writeBoolean(false);
            final ResultCallback4 connection = new CallbackAdapter(oos, callback, (byte) 10);
            output.closeWith(connection);
        } catch (final Exception e) {
            // Stream errors go to the callback; nothing is thrown to the caller.
            callback.logError(e);
        }
    }

    /** The data source of one marker, as the status labels read it. */
    public final RemoteDataSource get(final MarkerValue marker) {
        return this.cachedFor(marker);
    }

    /** The same data source, as the download progress label takes it (TimerLabel mode 0). */
    public final RemoteDataSource acquire(final MarkerValue marker) {
        return this.cachedFor(marker);
    }

    /** The user the catalog is loaded for; the sources reset their caches when it changes. */
    public final MapTexture getCurrentKey() {
        return this.getRecord();
    }

    public final RemoteDataSource cachedFor(final MarkerValue marker) {
        final ProbingObjectMap cache = this.cache;
        RemoteDataSource entry = (RemoteDataSource) cache.get(marker);
        // Not synchronized. Two racing callers can each create their own entry, and the later put
        // wins.
        if (entry == null) {
            entry = new RemoteDataSource(this, marker);
            cache.put(marker, entry);
        }

        return entry;
    }

    /**
     * The moment of the catalog that an edited pending value is stamped with (TaggedErrorCallback
     * kind 6, PendingValue.update): the present time, as the edits stamp their entries (plainest).
     */
    public final DateTime snapshot() {
        return DateTime.now();
    }
}
