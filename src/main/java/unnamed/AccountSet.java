package unnamed;

public final class AccountSet
{
    /**
     * State and actors are volatile and written under lock so readers on other threads see the
     * latest value.
     */
    public volatile GameWorld state;
    public volatile ContextStack actors;
    public final Object lock = new Object();
    public KeyedSortedCollection accountStore;
    public DateTime primaryAccount;
    public DateTime secondaryAccount;
    
    public static AccountSet create(final GameWorld world) {
        // Works on a copy so the world passed in stays unchanged.
        final GameWorld copy = (GameWorld)GameWorld.loader.copy(world);
        final SessionState2 session = ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0).node;
        final IdentifiedObjectList accounts = new IdentifiedObjectList(1L);
        accounts.add(session);
        PlayerState target = null;
        for (int i = 0; i < copy.nationCount(); ++i) {
            final PlayerState nation = copy.getNation(i);
            // Every nation is reset to the normal AI profile and its pending key and payload
            // cleared before one is given to the player.
            nation.setKey(AiDifficulty.NORMAL.aiProfile.key, copy);
            nation.party = null;
            nation.payload = null;
            // The last nation that passes hasTradeBlock is chosen; if none passes, target stays
            // null and the next line fails.
            if (nation.hasTradeBlock(copy)) {
                target = nation;
            }
        }
        target.setKey(session.key, copy);
        return createWithAccounts(copy, accounts);
    }
    
    public static AccountSet createWithAccounts(final GameWorld state, final IdentifiedObjectList accounts) {
        // Each account needs its own nation, so more accounts than nations is an error and null is
        // returned.
        if ((long) accounts.items.size <= state.nationCount()) {
            final AccountSet accountSet = new AccountSet();
            final ComparableValueBox identity = state.identity;
            // A world with no identity gets a fresh time-based id before it is shared.
            if (identity.value == null) {
                identity.value = TimeUuid.generateDefault();
            }
            synchronized (accountSet.lock) {
                accountSet.state = state;
                accountSet.actors = null;
            }
            accountSet.accountStore = new KeyedSortedCollection((int) (long) accounts.items.size, (byte)1);
            for (int i = 0; i < accounts.items.size; ++i) {
                final SessionState2 session = (SessionState2) accounts.get(i);
                final KeyedSortedCollection accountStore = accountSet.accountStore;
                final MapTexture key = session.key;
                final ThemeEntry source = new ThemeEntry();
                source.node = session;
                // Each session's listener is wrapped, keeping the previous listener inside the
                // wrapper.
                session.listener = new TransformedCursor(source, source.node.listener);
                source.source = null;
                accountStore.putValue(key, source);
            }
            // Both time points start at the same moment of creation.
            accountSet.secondaryAccount = accountSet.primaryAccount = TimePoint.now();
            return accountSet;
        }
        Errors.throwMessage("More accounts than actors.");
        return null;
    }
    
    public final GameWorld getState() {
        final GameWorld state;
        synchronized (this.lock) {
            state = this.state;
        }
        return state;
    }
    
    public final int getAccountCount() {
        return this.accountStore.entries.size;
    }
    
    public final void setActors(final ContextStack actors) {
        synchronized (this.lock) {
            this.actors = actors;
        }
    }
    
    /**
     * The saved game these accounts play: its save file is named after the world's identity, and
     * its map pack is the world's modes entry (a scenario map or a stored game's owner record).
     */
    public final Profile getProfile() {
        final GameWorld state = this.getState();
        return new Profile(state.identity, new MapRef(state.modes));
    }

    /** The same as create: a snapshot of the world (the self-play trainer writes one after each advanced turn). */
    public static AccountSet of(final GameWorld world) {
        return create(world);
    }

    /** The id of the saved world, whose name the snapshot's file is named after (as getProfile's saveId). */
    public final GameLink getHeader() {
        return this.getState().identity;
    }

    /** A single-player save: the id its file is named after and the map it was made on. */
    public static final class Profile {
        public final GameLink saveId;
        public final MapRef map;

        public Profile(final GameLink saveId, final MapRef map) {
            this.saveId = saveId;
            this.map = map;
        }
    }

    /** The map pack of a save; the map stores keep a pack under its key. */
    public static final class MapRef {
        public final MapOwner owner;

        public MapRef(final MapOwner owner) {
            this.owner = owner;
        }

        /** The pack's content id: the owner's key, or null for a world with no map entry. */
        public final PackProperty getContentId() {
            return this.owner == null ? null : this.owner.getKey();
        }
    }

    public static final TypedCodec CODEC = new TypedCodec((byte)13);
    /** The name the single-player game copies accounts under. */
    public static final TypedCodec SERIALIZER = CODEC;
}
