/*
 * Connects to a named wall through three request channels built from one config: the base session
 * plus entry and shown nodes. Each channel uses the config's salt and a key prefixed with the wall
 * kind. submit posts an entry over the shown node together with the current record key. viewFor
 * hands out one TimedFetchTask per entry, cached until the record key changes, and taskFor,
 * lookup, find and get all return viewFor's result, so they share that cache.
 */
package unnamed;

public final class WallConnection extends CachedLoader {
    public static final TextNode WALL_KIND = new TextNode("wall", (byte) 4);
    public final VariantHandlers entryNode;
    public final SessionFilter callbacks;
    public final VariantHandlers shownNode;
    /**
     * Per-entry task cache, valid only for the record key held in lastKey.
     */
    public final ProbingObjectMap cache = new ProbingObjectMap(8);
    public MapTexture lastKey = null;

    public WallConnection(Listener listener, ChildPanel panel, VariantHandlers entryNode, VariantHandlers shownNode, SessionFilter filter) {
        super(listener, panel);
        this.entryNode = entryNode;
        this.shownNode = shownNode;
        this.callbacks = filter;
    }

    /**
     * Every request name is the wall kind prefixed onto the given kind. The base panel passes null
     * as the second request argument and the two nodes pass entry and shown; the nodes also differ
     * in their last byte, 0 and 1.
     */
    public static WallConnection create(Listener listener, NetworkConfig api, String kind, Codec serializer, SessionFilter callbacks) {
        String prefixed = WALL_KIND.prefixWithDash(kind);
        SecretKey secretKey = api.salt;
        ChildPanel panel = new ChildPanel(api.createRequest(prefixed, null), secretKey, listener, serializer);

        WALL_KIND.prefixWithDash(kind);
        new ObjectList(32, 0);
        new ObjectList(32, 0);
        new ProbingObjectMap(16);

        String keyA = WALL_KIND.prefixWithDash(kind);
        SecretKey secretKeyA = api.salt;
        VariantHandlers entryNode = new VariantHandlers(api.createRequest(keyA, "entry"), secretKeyA, listener, serializer, (byte) 0);

        String keyB = WALL_KIND.prefixWithDash(kind);
        SecretKey secretKeyB = api.salt;
        VariantHandlers shownNode = new VariantHandlers(api.createRequest(keyB, "shown"), secretKeyB, listener, serializer, (byte) 1);

        WALL_KIND.prefixWithDash(kind);
        new ObjectList(32, 0);
        new ObjectList(32, 0);
        new ProbingObjectMap(16);

        new VariantCodec(serializer, (byte) 0);
        new ReadWriteCodec(serializer, (byte) 0);

        return new WallConnection(listener, panel, entryNode, shownNode, callbacks);
    }

    @Override
    public final RenderSessionBase getSession() {
        return (ChildPanel) session;
    }

    @Override
    public final String getName() {
        return "wall";
    }

    /**
     * The message is a leading byte 1, the entry written through the node's codec, and a presence
     * flag. When a record exists, its TimeUuid follows in a one-field struct, and a trailing false
     * ends the message. Write or send failures go to the adapter's onError instead of being thrown
     * to the caller.
     */
    public final void submit(ErrorCallback callback, ComparableValueBox entry) {
        DiscoveryCallbackAdapter adapter = new DiscoveryCallbackAdapter(callback, (byte) 2);
        ComparableValueBox currentKey = getRecord();
        VariantHandlers node = this.shownNode;

        try {
            PacketWriter writer = node.openWriter();
            writer.writeByte((byte) 1);
            node.codec.write(writer, entry);

            if (currentKey != null) {
                writer.writeBoolean(true);
                writer.beginStruct(1);
                TimeUuid.CODEC.write(writer, (TimeUuid) currentKey.value);
                writer.endStruct();
            } else {
                writer.writeBoolean(false);
            }

            writer.writeBoolean(false);

            TaggedHolder holder = new TaggedHolder((byte) 10, node, adapter, false);
            writer.send(holder);
        } catch (Exception e) {
            adapter.onError(e);
        }
    }

    public final TimedFetchTask viewFor(ComparableValueBox entry) {
        MapTexture currentKey = getRecord();
        // When lastKey is null, the key counts as changed only if a record now exists; otherwise
        // equals decides. For example, a change from key A to no record clears the cache, while
        // two calls with no record keep it.
        boolean isDifferentKey = this.lastKey == null ? currentKey != null : !lastKey.equals(currentKey);

        if (isDifferentKey) {
            this.cache.clear();
            this.lastKey = currentKey;
        }

        // Under one key, repeated calls with an equal entry return the same task object; only the
        // first call creates and stores it.
        TimedFetchTask view = (TimedFetchTask) this.cache.get(entry);

        if (view == null) {
            view = new TimedFetchTask(this, entry);
            this.cache.put(entry, view);
        }

        return view;
    }

    /** The fetch task of one entry, as the faction labels ask when its wall was last fetched. */
    public final TimedFetchTask taskFor(ComparableValueBox entry) {
        return this.viewFor(entry);
    }

    /** The fetch task of one entry, as the profile panel looks up the wall thread its feed shows. */
    public final TimedFetchTask lookup(ComparableValueBox entry) {
        return this.viewFor(entry);
    }

    /** The fetch task of one entry, as the player setup screen finds the wall of a game link. */
    public final TimedFetchTask find(ComparableValueBox entry) {
        return this.viewFor(entry);
    }

    /** The fetch task of one entry, as a room hands out the wall of one of its plays. */
    public final TimedFetchTask get(ComparableValueBox entry) {
        return this.viewFor(entry);
    }
}
