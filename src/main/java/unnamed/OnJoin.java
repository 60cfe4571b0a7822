package unnamed;

/**
 * The incognito filter of a loaded online game. CallbackTask kind 2 builds two when the game's
 * config has incognito on (GameSession.ownFilter, kind 0, and otherFilter, kind 1); with incognito
 * off both are Filter.EMPTY. A filter accepts the keys of the game's players that it hides, gives
 * each a stable "Incognito: color animal" alias (the same scheme as ProgressTracker2.getDisplayName,
 * seeded by the key and the viewing account) and no avatar; DelegatingWrapper.transform and
 * labelFor put that alias in place of the real profile and name (chat lines, ChatWidget:293-349).
 * Kind 0 hides every player, the own account included (the chat's directory: the own lines get the
 * alias and the own commands are limited, ChatWidget:126); kind 1 hides every player but the own
 * account (profile lookups, GameSession.findSession/getFinalResult, where the own profile stays
 * real). A privileged (admin) account sees through both: nothing is accepted.
 * The alias entries live in the delegate collection that the capacity constructor makes.
 */
public final class OnJoin extends DelegatingWrapper {
    /** The load task of the game, whose result dispatcher holds the session and its players. */
    public final CallbackTask owner;
    public final boolean privileged;
    /** 0: hides all players (own included); 1: hides the other players only. */
    public final byte side;

    public OnJoin(CallbackTask owner, int capacity, boolean privileged, byte side) {
        super(capacity);
        this.owner = owner;
        this.privileged = privileged;
        this.side = side;
    }

    /** The account viewing the game: the logged-in user, or null when none is known. */
    private static MapTexture viewer() {
        NetworkComponentsProvider session = ClientState.session;
        if (session == null || !(session.appContext instanceof NetworkInitializer)) {
            return null;
        }
        Listener peers = ((NetworkInitializer) session.appContext).peerStore;
        return peers == null || peers.profile == null ? null : peers.profile.key;
    }

    /** Whether the key is a player of this game (the session's players by key). */
    private boolean isPlayer(MapTexture key) {
        Object session = ((ResultDispatcher) this.owner.context).session;
        if (!(session instanceof GameSession)) {
            return false;
        }
        ProbingObjectMap players = ((GameSession) session).playersByKey;
        return players != null && players.containsKey(key);
    }

    @Override
    public final boolean accepts(MapTexture key) {
        if (key == null || this.privileged || !isPlayer(key)) {
            return false;
        }
        return this.side == 0 || !key.equals(viewer());
    }

    /** The alias of an accepted key, stable for the key and the viewing account. */
    @Override
    public final String getResourceKey(MapTexture key) {
        MapTexture viewer = viewer();
        int hash = GameUtils.mixHashes(key.hashCode(), viewer == null ? 0 : viewer.hashCode());
        IncognitoColor[] colors = IncognitoColor.VALUES;
        Animal[] animals = Animal.ALL;
        // floorMod keeps a negative mixed hash from giving a negative index.
        Object[] args = new Object[2];
        args[0] = colors[Math.floorMod(hash, colors.length)].label;
        args[1] = animals[Math.floorMod(hash / colors.length, animals.length)].label;
        return Messages.format("IncognitoColorXAnimalY[i18n]: Incognito: \"{0} {1}\"", args);
    }

    /** Incognito players show no avatar. */
    @Override
    public final PictureProxy createListener(MapTexture key, Gender gender) {
        return PictureProxy.NULL_PICTURE;
    }
}
