/*
 * Static helpers for a strategy game client, plus the shared base of many small value kinds picked
 * by the verb byte. One chain groups user sessions by device, address and relation, then runs
 * asynchronous lookup stages that each take an index into the user array and pass to the next
 * stage once that index reaches the array's end, finally handing the analysis to a callback. Game
 * setup and start change a GameWorld directly, while turn advance works on copies and collects
 * every step it applies in an events list, with runAutoUpdates settling takeovers, eliminations
 * and combat after changes. A recursive markup parser threads a text buffer and a style through a
 * node tree to build styled and animated text. The instance side frames values as a presence flag
 * plus a versioned block, and leaves bodies, formatting and other kind-specific members to
 * subclasses, failing with UnsupportedOperationException where a kind does not override them.
 */
package unnamed;

import com.badlogic.gdx.Preferences;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Abstract base whose byte verb picks the kind; subclasses override the body codec and the
 * kind-specific members, while the static methods need no instance at all.
 */
public abstract class GameUtil implements ValueParser {
    public static ActionRecorder sharedLog;

    /** The range from start up to end, end excluded; empty when end is the smallest int. */
    public static IndexRange makeRange(int start, int end) {
        // Integer.MIN_VALUE is singled out because end - 1 would wrap around to Integer.MAX_VALUE;
        // the range 1..0 then stands for no indices. Otherwise makeRange(2, 5) gives 2, 3 and 4
        // with step 1.
        return end <= Integer.MIN_VALUE ? new IndexRange(1, 0, 1) : new IndexRange(start, end - 1, 1);
    }
    public static boolean debugMode;
    public static boolean dirty;
    public static boolean verbose;
    public static Icon[] iconCache;
    /**
     * The kind code fixed at construction; equals compares it against 21.
     */
    public final byte verb;

    public GameUtil(byte verb) {
        this.verb = verb;
    }

    /**
     * First stage of the session analysis. While start is below end the work is deferred to a
     * FileDownloadTask carrying the same arguments, scheduled on the world's task scheduler with
     * start and 100L. Once start reaches end, the pending SessionRecords in analysis are grouped
     * at once and the call moves on to collectRelations at index 0.
     */
    public static void groupByLocation(long start, long end, NetworkComponentsProvider provider, GroupMerger analysis, PurchaseContext callback) {
        if (start >= end) {
            int sessionCount = analysis.pending.size;
            int i = 0;
            int k = 0;
            ObjectList sessions;
            /* First group the sessions per user. */
            while (true) {
                sessions = analysis.pending;
                if (k >= sessionCount) {
                    break;
                }
                SessionRecord record = (SessionRecord) sessions.get(k);
                MapTexture user = record.user;
                SessionState2 account = record.account;
                String deviceId = record.device.getId();
                String address = record.address;
                // A record counts as owned when its device carries an environmentVm; the flag is
                // copied onto the user entry below.
                boolean owned = record.device.environmentVm != null;
                UserEntry entry = (UserEntry) ((Map2) analysis.users.map).get(user);
                // The first record of a user creates its entry with room for 8 device ids and 8
                // addresses; later records of the same user find and reuse that entry through
                // analysis.users.
                if (entry == null) {
                    entry = new UserEntry();
                    entry.user = user;
                    entry.deviceIds = new GrowableList(8);
                    entry.addresses = new GrowableList(8);
                    entry.flagged = false;
                    analysis.users.put(user, entry);
                }
                // A null account keeps whatever account an earlier record of the same user stored,
                // so the last non-null account in pending order wins.
                if (account != null) {
                    entry.account = account;
                }
                // Ids and addresses are appended once per record without a duplicate check, so a
                // user seen twice on one device lists that id twice.
                entry.deviceIds.add(deviceId);
                entry.addresses.add(address);
                // flagged is overwritten, not combined: it ends up with the owned value of the
                // user's last record in pending order.
                entry.flagged = owned;
                k++;
            }
            // The two maps and their key lists are sized to the number of sessions, the most
            // distinct devices or addresses there can be. The key lists keep first-seen order, so
            // groups are merged in the order the sessions arrived rather than in hash order.
            int count = sessions.size;
            ProbingObjectMap byDevice = new ProbingObjectMap(count, 0.75F);
            ObjectList deviceIds = new ObjectList(count, 0);
            int count2 = analysis.pending.size;
            ProbingObjectMap byAddress = new ProbingObjectMap(count2, 0.75F);
            ObjectList addresses = new ObjectList(count2, 0);
            int count3 = analysis.pending.size;
            /* Then group the users per device and per address. */
            for (int i2 = 0; i2 < count3; i2++) {
                SessionRecord record = (SessionRecord) analysis.pending.get(i2);
                String deviceId = record.device.getId();
                GrowableList users = (GrowableList) byDevice.get(deviceId);
                if (users == null) {
                    users = new GrowableList(4);
                    if (!byDevice.containsKey(deviceId)) {
                        deviceIds.add(deviceId);
                    }
                    byDevice.put(deviceId, users);
                }
                // Users are added once per session, so a device list can name the same user more
                // than once and its size counts sessions.
                users.add(record.user);
                String address = record.address;
                GrowableList users2 = (GrowableList) byAddress.get(address);
                if (users2 == null) {
                    users2 = new GrowableList(4);
                    if (!byAddress.containsKey(address)) {
                        addresses.add(address);
                    }
                    byAddress.put(address, users2);
                }
                users2.add(record.user);
            }
            for (int i2 = 0; i2 < deviceIds.size; i2++) {
                String deviceId = (String) deviceIds.get(i2);
                // Devices whose id appears in SystemIdentity.KNOWN_MAC_ADDRESSES are never merged;
                // any other device merges its users into a LOCATION_ID group once its list holds
                // two or more entries.
                if (AppContext.indexOfValue(SystemIdentity.KNOWN_MAC_ADDRESSES, deviceId) < 0 && ((GrowableList) byDevice.get(deviceId)).items.size >= 2) {
                    analysis.mergeGroup(FilterKind.LOCATION_ID, (GrowableList) byDevice.get(deviceId));
                }
            }
            for (int i2 = 0; i2 < addresses.size; i2++) {
                String address = (String) addresses.get(i2);
                // Addresses have no exclusion list: any address with two or more session entries
                // merges its users into a LOCATION_IP group.
                if (((GrowableList) byAddress.get(address)).items.size >= 2) {
                    analysis.mergeGroup(FilterKind.LOCATION_IP, (GrowableList) byAddress.get(address));
                }
            }
            // The user array follows the order of analysis.users, which is the order
            // collectRelations and every later stage walks through.
            int userCount = analysis.users.keys.size;
            MapTexture[] users = new MapTexture[userCount];
            for (; i < userCount; i++) {
                users[i] = ((UserEntry) analysis.users.valueAt(i)).user;
            }
            // Index 0 starts the relation stage at the first user.
            collectRelations(callback, provider, analysis, 0L, users);
            return;
        }
        // Deferred path: analysis is left untouched here and the task built from the same
        // arguments is handed to the world's scheduler.
        TaskCollection tasks = ((GameWorld) provider.context).tasks;
        FileDownloadTask task = new FileDownloadTask(start, end, provider, analysis, callback);
        tasks.scheduler.schedule(task, start, 100L, false);
    }

    /**
     * Second stage. While index is still inside users it queries the session backend for the
     * KeyRange starting at index, with a LoadCallback of kind 0 holding the same arguments. Once
     * index is at or past users.length it turns the collected relations into RELATION groups,
     * gathers every grouped user once and starts dispatchPending at index 0.
     */
    public static void collectRelations(PurchaseContext callback, NetworkComponentsProvider provider, GroupMerger analysis, long index, MapTexture[] users) {
        if (index >= users.length) {
            int count = analysis.relations.keys.size;
            for (int i = 0; i < count; i++) {
                // Each relation holder's cachedState supplies one owner texture and its counters,
                // each counter naming a host user and how well the two match.
                SessionHolder set = ((IdentifiedHolder2) analysis.relations.valueAt(i)).cachedState;
                int linkCount = set.counters.keys.size;
                for (int i1 = 0; i1 < linkCount; i1++) {
                    MatchCounter link = (MatchCounter) set.counters.valueAt(i1);
                    // Only links whose percentMatched is at least 42 join a group; a link at 41 is
                    // dropped without effect.
                    if (link.percentMatched() >= 42) {
                        FilterKind kind = FilterKind.RELATION;
                        MapTexture owner = set.texture;
                        MapTexture target = link.host;
                        int groupCount = analysis.groups.size;
                        int i2 = 0;
                        SortedItemList group;
                        // Linear search for the first RELATION group that already holds either end
                        // of the link; groups of other kinds are passed over even when they share
                        // a user.
                        while (true) {
                            if (i2 >= groupCount) {
                                group = null;
                                break;
                            }
                            group = (SortedItemList) analysis.groups.get(i2);
                            if (group.kind == kind && (group.items.lookup.contains(owner) || group.items.lookup.contains(target))) {
                                break;
                            }
                            i2++;
                        }
                        // When no group holds either user, a new empty RELATION group is appended
                        // and receives both. When two existing groups hold the owner and the
                        // target separately, only the first one found receives the pair and the
                        // two groups stay apart.
                        if (group == null) {
                            group = new SortedItemList();
                            // -1 marks the maximum as not yet computed, as in
                            // GroupMerger.mergeGroup.
                            group.cachedMax = -1;
                            group.kind = kind;
                            group.items = new GrowableList(8);
                            analysis.groups.add(group);
                        }
                        // Both ends are handed to addMember even when one is already a member; how
                        // a repeat is treated lies in SortedItemList.
                        group.addMember(owner);
                        group.addMember(target);
                    }
                }
            }
            /* Collect every grouped user once. */
            int capacity = analysis.groups.size * 3;
            // The set starts with room for three users per group; seen.add returns false for a
            // user already taken, which keeps found free of duplicates across all groups.
            ObjectHashSet seen = new ObjectHashSet(capacity, 0.75F);
            Object[] found = new Object[capacity];
            int groupCount = analysis.groups.size;
            int foundCount = 0;
            for (int i2 = 0; i2 < groupCount; i2++) {
                SortedItemList group = (SortedItemList) analysis.groups.get(i2);
                for (int i3 = 0; i3 < group.count(); i3++) {
                    MapTexture member = group.memberAt(i3);
                    if (seen.add(member)) {
                        Object[] grown;
                        // Growth when found is full: the new length is 1.75 times the old, at
                        // least 8, and only the foundCount filled slots are copied. An empty start
                        // array, as with no groups, grows from 0 to 8; a full array of 12 grows to
                        // 21.
                        if (foundCount == found.length) {
                            int newLength = (int) (foundCount * 1.75F);
                            int[] table = MathUtil.lookup;
                            if (8 >= newLength) {
                                newLength = 8;
                            }
                            grown = new Object[newLength];
                            int[] table2 = MathUtil.lookup;
                            if (foundCount <= newLength) {
                                newLength = foundCount;
                            }
                            System.arraycopy(found, 0, grown, 0, newLength);
                            found = grown;
                        } else {
                            grown = found;
                        }
                        int next = foundCount + 1;
                        // The member is stored after any growth, into the array found now points
                        // to, and foundCount then moves past it.
                        found[foundCount] = member;
                        foundCount = next;
                        found = grown;
                    }
                }
            }
            // found is cut to its first foundCount entries as a MapTexture array, so the later
            // stages see only grouped users and never the spare slots.
            dispatchPending(callback, provider, analysis, 0L, (MapTexture[]) GameUtils.copyRange(found, 0, foundCount, MapTexture.class));
            return;
        }
        // Pending path: the backend query gets the callback of kind 0 and the range from index,
        // and this method returns without touching analysis.
        SessionScanTask service = ((AppModel) provider.appContext).sessionState;
        LoadCallback task = new LoadCallback(callback, index, users, analysis, provider, (byte) 0);
        KeyRange range = new KeyRange(users, index);
        ((QueryBackend) service.backend).query(task, range, false);
    }

    /**
     * Sets up a new game before its first turn: resets the victory listener, puts the clock in
     * INIT at turn 0 and hands AI-only nations to the AI profile. It then applies the enabled
     * settings in a fixed order: seed, commando units, province handout, deposit relocation,
     * starting diplomacy and the bonus reset. It throws SetupException when commando units are on
     * and a nation without cities has no eligible piece.
     */
    public static void initGame(GameWorld world, DateTime time, SeededRandom random) throws SetupException {
        TutorialOptions settings = world.settings;
        world.listener.reset();
        world.clock = new TurnMarker(LifecyclePhase2.INIT, time, 0L);
        for (int i = 0; i < world.nationCount(); i++) {
            PlayerState nation = world.nation(i);
            // Non-playable nations take the AI profile's key as their user and lose any party,
            // whatever was assigned to them before.
            if (!nation.playable) {
                nation.setUser(world.settings.aiDifficulty.aiProfile.key, world);
                nation.party = null;
            }
        }
        // Only with useSeed does the given random replace the world's generator; otherwise the
        // world keeps the one it had.
        if (settings.useSeed) {
            world.random = random;
        }
        if (settings.flagE) {
            /* Every nation without cities needs a commando unit. */
            for (int i = 0; i < world.nationCount(); i++) {
                PlayerState nation = world.nation(i);
                // A nation without a city gets the highest-scoring piece among its focusable
                // pieces whose kind can lead.
                if (nation.cityCount(world) < 1) {
                    int best = 0;
                    Effect chosen = null;
                    for (int i2 = 0; i2 < world.pieceCount(); i2++) {
                        Effect piece = world.piece(i2);
                        if (piece.focusable && piece.kind.canLead && nation.equals(piece.focusState.nation())) {
                            // Score: 10 for a veteran, plus 1, plus the equipment bonus when
                            // equipped. A veteran without equipment scores 11; a new piece with
                            // bonus 5 scores 6. best starts at 0, so a score of 0 or below is
                            // never chosen, and on equal scores the earlier piece is kept.
                            int score = (piece.veteran ? 10 : 0) + 1 + (piece.equipped ? piece.equipment.bonus : 0);
                            if (score > best) {
                                chosen = piece;
                                best = score;
                            }
                        }
                    }
                    // No candidate scored above 0, so setup stops here with the nation as the
                    // message argument.
                    if (chosen == null) {
                        throw new SetupException("CannotSetCommandoUnitForXETC[i18n]: Cannot set commando unit for {0} (no troops/etc. set for nation).",
                                new Object[]{nation});
                    }
                    chosen.focusState.setCommandoEnabled(true);
                }
            }
        } else {
            // With commando units off, every focusable piece that has the commando flag set loses
            // it.
            for (int i = 0; i < world.pieceCount(); i++) {
                Effect piece = world.piece(i);
                if (piece.focusable) {
                    CommandoPresenter command = piece.focusState;
                    if (command.commandoEnabled) {
                        command.setCommandoEnabled(false);
                    }
                }
            }
        }
        // Round-robin handout: each claimable province without an owner goes to the next nation in
        // index order, wrapping back to 0, so with 3 nations the first four such provinces go to
        // nations 0, 1, 2 and 0.
        if (settings.extraA) {
            SpriteStatsCache map = world.regions;
            int nationIndex = 0;
            for (int i1 = 0; i1 < map.size(); i1++) {
                Province province = map.getProvince(i1);
                if (province.isClaimable() && province.owner == null) {
                    province.setOwner(world.nation(nationIndex));
                    // Focusable pieces in the province that have no nation yet take the province's
                    // new owner as their nation.
                    for (int i2 = 0; i2 < province.neighbors.size; i2++) {
                        Effect piece = province.pieceAt(i2);
                        if (piece.focusable && !piece.focusState.hasNation()) {
                            piece.focusState.setNation(world.nation(nationIndex));
                        }
                    }
                    nationIndex++;
                    nationIndex %= world.nationCount();
                }
            }
        }
        // Deposit relocation: a deposit with a positive relocationChance in a province whose
        // neighbors list is empty moves with that chance in percent, rolled as nextInt(100) below
        // the chance, so a chance of 25 succeeds on 25 of the 100 outcomes.
        if (settings.extraB) {
            SpriteStatsCache map = world.regions;
            for (int i = 0; i < map.size(); i++) {
                Province province = map.getProvince(i);
                int i1 = 0;
                while (true) {
                    ObjectList deposits = province.armies;
                    if (i1 >= deposits.size) {
                        break;
                    }
                    StyledText2 deposit = (StyledText2) deposits.get(i1);
                    if (deposit.content.relocationChance > 0 && province.neighbors.size <= 0 && world.random.nextInt(100) < deposit.content.relocationChance) {
                        // The destination must match this province's terrain type, coastal state,
                        // river presence and harbor, and must hold no deposit yet.
                        Terrain terrain = province.type;
                        boolean coastal = province.isCoastal();
                        DualIndexSet features = province.terrain;
                        Biome river = Biome.RIVER;
                        boolean hasRiver = features.indexSet.contains(river);
                        boolean harbor = province.hasHarbor();
                        // The do-while runs while tries stays at or above 0, so it draws
                        // map.size() / 4 + 1 random provinces, 11 with 40 provinces. When none
                        // matches, the deposit stays where it is.
                        int tries = map.size() / 4;
                        int moved = 0;
                        do {
                            Province other = map.getProvince(world.random.nextInt(map.size()));
                            if (other.armies.size == 0 && other.type == terrain && other.isCoastal() == coastal) {
                                DualIndexSet otherFeatures = other.terrain;
                                Biome river2 = Biome.RIVER;
                                if (otherFeatures.indexSet.contains(river2) == hasRiver && other.hasHarbor() == harbor) {
                                    moved = 1;
                                }
                            }
                            tries--;
                            // On a match the deposit is added to the destination, removed from
                            // this province, and the search ends.
                            if (moved != 0) {
                                other.armies.add(deposit);
                                province.armies.remove(deposit);
                                for (int i4 = 0; i4 < province.neighbors.size; i4++) {
                                    Effect piece = province.garrisonAt(i4);
                                    // Harvesting pieces that are not veterans and work this
                                    // deposit's resource are moved to the destination too.
                                    if (piece != null && !piece.veteran && piece.harvesting && deposit.content.equals(piece.workSite.resource)) {
                                        piece.owner.moveTo(world, other);
                                    }
                                }
                                break;
                            }
                        } while (tries >= 0);
                    }
                    i1++;
                }
            }
        }
        // With diplomacy on, gameMode chooses one starting relation for every pair of nations;
        // without it, team membership decides below.
        if (settings.diplomacyEnabled) {
            InitialDiplomacy setup = settings.gameMode;
            if (setup != null) {
                // Ordinal 0 sets war, 1 peace and 2 alliance, all with duration 1; ordinals 3 to 7
                // set a cease-fire; any other ordinal only logs a warning and leaves relations as
                // they are.
                switch (setup.ordinal()) {
                    case 0:
                        {
                            // The pair loop advances i before the inner loop starts at it, so each
                            // unordered pair of nations is visited once and both sides' tables
                            // receive the relation and duration.
                            int i = 0;
                            while (i < world.nationCount()) {
                                PlayerState nation = world.nation(i);
                                i++;
                                for (int i1 = i; i1 < world.nationCount(); i1++) {
                                    PlayerState other = world.nation(i1);
                                    DiplomacyTable diplomacy = nation.diplomacy;
                                    DiplomaticStance type = DiplomaticStance.AT_WAR;
                                    diplomacy.setRelation(other, type, false);
                                    nation.diplomacy.setDuration(1, other);
                                    other.diplomacy.setRelation(nation, type, false);
                                    other.diplomacy.setDuration(1, nation);
                                }
                            }
                            break;
                        }
                    case 1:
                        {
                            int i = 0;
                            while (i < world.nationCount()) {
                                PlayerState nation = world.nation(i);
                                i++;
                                for (int i1 = i; i1 < world.nationCount(); i1++) {
                                    PlayerState other = world.nation(i1);
                                    DiplomacyTable diplomacy = nation.diplomacy;
                                    DiplomaticStance type = DiplomaticStance.AT_PEACE;
                                    diplomacy.setRelation(other, type, false);
                                    nation.diplomacy.setDuration(1, other);
                                    other.diplomacy.setRelation(nation, type, false);
                                    other.diplomacy.setDuration(1, nation);
                                }
                            }
                            break;
                        }
                    case 2:
                        {
                            int i = 0;
                            while (i < world.nationCount()) {
                                PlayerState nation = world.nation(i);
                                i++;
                                for (int i1 = i; i1 < world.nationCount(); i1++) {
                                    PlayerState other = world.nation(i1);
                                    DiplomacyTable diplomacy = nation.diplomacy;
                                    DiplomaticStance type = DiplomaticStance.ALLIANCE;
                                    diplomacy.setRelation(other, type, false);
                                    nation.diplomacy.setDuration(1, other);
                                    other.diplomacy.setRelation(nation, type, false);
                                    other.diplomacy.setDuration(1, nation);
                                }
                            }
                            break;
                        }
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        {
                            // Cease-fire length by ordinal: 3 gives 1, 4 gives 2, 5 gives 3, 6
                            // gives 4 and 7 gives 5; the 5 assigned before the ordinal-5 test is
                            // the value ordinal 7 keeps.
                            int ordinal = settings.gameMode.ordinal();
                            int duration;
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    duration = 5;
                                    if (ordinal != 5) {
                                        if (ordinal != 6) {
                                            if (ordinal != 7) {
                                                UiFactory.logWarning("Diplomacy Ceasefire Duration not implemented: " + settings.gameMode);
                                                duration = 0;
                                            }
                                        } else {
                                            duration = 4;
                                        }
                                    } else {
                                        duration = 3;
                                    }
                                } else {
                                    duration = 2;
                                }
                            } else {
                                duration = 1;
                            }
                            int i1 = 0;
                            while (i1 < world.nationCount()) {
                                PlayerState nation = world.nation(i1);
                                i1++;
                                for (int i2 = i1; i2 < world.nationCount(); i2++) {
                                    PlayerState other = world.nation(i2);
                                    DiplomacyTable diplomacy = nation.diplomacy;
                                    DiplomaticStance type = DiplomaticStance.CEASE_FIRE;
                                    diplomacy.setRelation(other, type, false);
                                    DiplomacyTable diplomacy2 = nation.diplomacy;
                                    // The cease-fire duration is stored negated on both sides,
                                    // unlike the 1 the other relations use: ordinal 4 stores -2.
                                    int negative = -duration;
                                    diplomacy2.setDuration(negative, other);
                                    other.diplomacy.setRelation(nation, type, false);
                                    other.diplomacy.setDuration(negative, nation);
                                }
                            }
                            break;
                        }
                    default:
                        UiFactory.logWarning("Diplomacy setup not defined (doing nothing): " + settings.gameMode);
                        break;
                }
            }
        } else {
            /* Team members are allied, everybody else is at war. */
            int i = 0;
            while (i < world.nationCount()) {
                PlayerState nation = world.nation(i);
                i++;
                for (int i1 = i; i1 < world.nationCount(); i1++) {
                    PlayerState other = world.nation(i1);
                    ListEntry team = nation.observerSlot;
                    ListEntry otherTeam;
                    // Two nations are allies only when both have a team slot and the slots are
                    // equal; a nation without a team ends up at war with everybody.
                    if (team != null && (otherTeam = other.observerSlot) != null && team.equals(otherTeam)) {
                        DiplomacyTable diplomacy = nation.diplomacy;
                        DiplomaticStance type = DiplomaticStance.ALLIANCE;
                        diplomacy.setRelation(other, type, false);
                        nation.diplomacy.setDuration(1, other);
                        other.diplomacy.setRelation(nation, type, false);
                        other.diplomacy.setDuration(1, nation);
                    } else {
                        DiplomacyTable diplomacy = nation.diplomacy;
                        DiplomaticStance type = DiplomaticStance.AT_WAR;
                        diplomacy.setRelation(other, type, false);
                        nation.diplomacy.setDuration(1, other);
                        other.diplomacy.setRelation(nation, type, false);
                        other.diplomacy.setDuration(1, nation);
                    }
                }
            }
        }
        // Unless flagY is set, every nation's four bonus values restart at ProgressStep.VAL_100
        // with both flags cleared, and every piece with a title starts at morale 100.
        if (!settings.flagY) {
            for (int i = 0; i < world.nationCount(); i++) {
                PlayerState nation = world.nation(i);
                nation.attackSlot = nation.moraleBonus = nation.hpSlot = nation.defenseBonus = ProgressStep.VAL_100;
                nation.flagged = nation.underSiege = false;
            }
            for (int i = 0; i < world.pieceCount(); i++) {
                Effect piece = world.piece(i);
                if (piece.titleEnabled) {
                    piece.titleState.setMorale(100);
                }
            }
        }
    }

    /**
     * Appends one styled char. An AnnotatedTextBuilder is extended in place and returned itself;
     * any other buffer is concatenated with a SingleCharSequence, and the value concat returns is
     * what the caller has to keep.
     */
    public static TextBuffer2 appendChar(TextBuffer2 buffer, char c, MenuItemState style) {
        if (buffer instanceof AnnotatedTextBuilder) {
            AnnotatedTextBuilder markup = (AnnotatedTextBuilder) buffer;
            markup.append(c, style);
            return markup;
        }
        SingleCharSequence single = new SingleCharSequence();
        single.value = c;
        single.node = style;
        return buffer.concat(single);
    }

    /**
     * String counterpart of appendChar: in place for an AnnotatedTextBuilder, otherwise a new
     * builder sized to the string is filled and concatenated.
     */
    public static TextBuffer2 appendString(TextBuffer2 buffer, String s, MenuItemState style) {
        if (buffer instanceof AnnotatedTextBuilder) {
            AnnotatedTextBuilder markup = (AnnotatedTextBuilder) buffer;
            markup.appendString(s, style);
            return markup;
        }
        AnnotatedTextBuilder markup = new AnnotatedTextBuilder(s.length());
        // The new builder's length and tags are reset before the string goes in, so it holds only
        // this string in this style.
        markup.buffer.length = 0;
        markup.tags.clear();
        markup.appendString(s, style);
        return buffer.concat(markup);
    }

    /**
     * Builds the default export file name; a null format falls back to FileFormats.DEFAULT.
     */
    public static String exportPath(SystemInfoBase document, SignaturePattern format) {
        if (format == null) {
            format = FileFormats.DEFAULT;
        }
        FileNode file = (FileNode) document.value;
        if (file != null) {
            String base = StringUtils.baseName(file.getName());
            /* Exporting to another format than the loaded one must not overwrite the original file. */
            if (!document.getCurrentState().equals(format) && AppConfig.CURRENT.settings.exportCopies) {
                return Formatter.startBuilder(base, "~export.").append(format.extension).toString();
            }
            return Formatter.startBuilder(base, ".").append(format.extension).toString();
        }
        // A document without a file is named after its current state when exporting in that same
        // format, else export. followed by the extension.
        if (document.getCurrentState().equals(format)) {
            return new StringBuilder(document.getCurrentState().name).append(".").append(format.extension).toString();
        }
        return "export.".concat(format.extension);
    }

    /** The GIF encoder's palette step (GifEncoder): each pixel takes the palette colour its own colour maps to. */
    public static void remapColors(BitmapBase image, GameContext palette) {
        // For every pixel the alpha byte is kept, since color & ~0xffffff keeps bits 24 to 31, and
        // the low 24 bits are replaced by the palette colour's RGB. A pixel 0x80FF0000 that maps
        // to palette colour 0x00FE0101 becomes 0x80FE0101.
        int width = image.getWidth();
        int height = image.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = image.getArgb(x, y);
                image.setArgb(x, y, color & ~0xffffff | palette.getColor(palette.findIndexForColor(color)) & 0xffffff);
            }
        }
    }

    /**
     * Packs rectangles into one sheet and returns its size with the placements in packing order.
     * Rectangles are first sorted by a weight chosen by method, 0, 1 or 2, any other logging and
     * returning null. Each is then squeezed beside an earlier placement when it fits, else put on
     * the current row, starting a new row past 4096 pixels or below the sheet; a one-pixel gap is
     * kept between rectangles.
     */
    public static PackResult packRects0(ObjectList rects, int method) {
        // The input is copied so that removing sorted rectangles leaves rects itself unchanged.
        ObjectList remaining = new ObjectList(rects.size, 0);
        remaining.addAll(rects.elements, rects.size);
        int i1 = 0;
        int maxHeight = 0;
        int count;
        while (true) {
            count = remaining.size;
            if (i1 >= count) {
                break;
            }
            // maxHeight is the tallest rectangle; methods 1 and 2 treat a height of at least half
            // of it as tall.
            int h = ((Dimension) remaining.get(i1)).height;
            int[] table = MathUtil.lookup;
            if (maxHeight < h) {
                maxHeight = h;
            }
            i1++;
        }
        /* Sort the rectangles by the chosen weight, biggest first. */
        ObjectList sorted = new ObjectList(count, 0);
        while (remaining.size > 0) {
            // Selection sort: each pass takes the remaining rectangle with the largest weight, and
            // ties keep the earlier one because only a strictly larger weight replaces best.
            long best = -1L;
            int bestIndex = 0;
            for (int i4 = 0; i4 < remaining.size; i4++) {
                int w = ((Dimension) remaining.get(i4)).width;
                int h = ((Dimension) remaining.get(i4)).height;
                long weight;
                if (method != 0) {
                    if (method != 1) {
                        if (method != 2) {
                            Logger2.writeError(StringHelper.prefixed(method, "Method not implemented: "));
                            return null;
                        }
                        long major;
                        long minor;
                        // Method 2: tall rectangles sort by height, then width, as in method 1;
                        // short ones by width, then height, as width times 32767 plus height.
                        if (h >= maxHeight / 2) {
                            major = h * 2147483647L;
                            minor = w;
                        } else {
                            major = w * 32767L;
                            minor = h;
                        }
                        weight = major + minor;
                    } else if (h >= maxHeight / 2) {
                        // Method 1: tall rectangles sort by height, then width, above all short
                        // ones, which sort by area; with maxHeight 40 a 5x30 weighs 30 *
                        // 2147483647 + 5 while a 50x10 weighs 500.
                        weight = w + h * 2147483647L;
                    } else {
                        weight = (long) h * w;
                    }
                } else {
                    // Method 0 orders by height, then width: height times 2147483647 as a long
                    // keeps any int width below one height step, so 10x20 comes before 300x19.
                    weight = h * 2147483647L + w;
                }
                if (weight > best) {
                    bestIndex = i4;
                    best = weight;
                }
            }
            // Each sorted entry becomes a Placement at (-1, -1) until the packing loop gives it a
            // position.
            Placement placement = new Placement();
            placement.rect = (Dimension) remaining.removeAt(bestIndex);
            placement.x = -1;
            placement.y = -1;
            sorted.add(placement);
        }
        int totalWidth;
        if (sorted.size > 0) {
            // The sheet starts as large as the first, heaviest rectangle; squeezing only uses the
            // current totalWidth, so early squeezes are bounded by that first rectangle.
            totalWidth = ((Placement) sorted.get(0)).rect.width;
        } else {
            totalWidth = 0;
        }
        int totalHeight;
        if (sorted.size > 0) {
            totalHeight = ((Placement) sorted.get(0)).rect.height;
        } else {
            totalHeight = 0;
        }
        // rowBottoms[i] is the bottom edge of the row placement i belongs to; a squeezed rectangle
        // inherits the row bottom of the placement it leans on and may not reach below it.
        int[] rowBottoms = new int[sorted.size];
        int rowX = 0;
        int rowY = 0;
        for (int i5 = 0; i5 < sorted.size; i5++) {
            Placement placement = (Placement) sorted.get(i5);
            Dimension rect = placement.rect;
            int w = rect.width;
            int h = rect.height;
            int placed = 0;
            /* Try to squeeze the rectangle next to one already placed. */
            for (int mode = 0; mode < 4; mode++) {
                // Modes are tried against every earlier placement before the next mode: 0 goes
                // just below the other at the same x, 1 just right of it at the same top, 2 at its
                // x resting on the row bottom, 3 right of it resting on the row bottom. The +1
                // keeps a one-pixel gap.
                candidates: for (int i8 = 0; i8 < i5; i8++) {
                    Placement other = (Placement) sorted.get(i8);
                    int x;
                    int y;
                    if (mode != 0) {
                        if (mode != 1) {
                            int bottom;
                            if (mode != 2) {
                                if (mode != 3) {
                                    Logger2.writeError(StringHelper.prefixed(mode, "Squeeze method not implemented: "));
                                    return null;
                                }
                                x = other.x + other.rect.width + 1;
                                bottom = rowBottoms[i8];
                            } else {
                                x = other.x;
                                bottom = rowBottoms[i8];
                            }
                            y = bottom - h;
                        } else {
                            x = other.x + other.rect.width + 1;
                            y = other.y;
                        }
                    } else {
                        x = other.x;
                        y = other.y + other.rect.height + 1;
                    }
                    int right = x + w;
                    // A spot is kept only when it stays within the current width, starts no higher
                    // than the other placement and ends no lower than that placement's row bottom.
                    if (right <= totalWidth && y >= other.y) {
                        int bottom = y + h;
                        if (bottom <= rowBottoms[i8]) {
                            int i14 = 0;
                            // Overlap test against every earlier placement, each grown by one
                            // pixel on all sides, so a new rectangle never touches an old one; any
                            // overlap abandons this spot and the next candidate is tried.
                            while (true) {
                                if (i14 >= i5) {
                                    placement.x = x;
                                    placement.y = y;
                                    rowBottoms[i5] = rowBottoms[i8];
                                    placed = 1;
                                    break candidates;
                                }
                                Placement check = (Placement) sorted.get(i14);
                                int checkX = check.x - 1;
                                int checkY = check.y - 1;
                                Dimension checkRect = check.rect;
                                int checkW = checkRect.width + 2;
                                int checkH = checkRect.height + 2;
                                if (checkX < right && checkX + checkW > x && checkY < bottom && checkY + checkH > y) {
                                    break;
                                }
                                i14++;
                            }
                        }
                    }
                }
                if (placed != 0) {
                    break;
                }
            }
            // Row fallback. With a 30x20 first rectangle at (0,0) the sheet is 30x20 and rowX is
            // 31. A 10x8 next fails modes 0 and 2 by crossing the row bottom or the first
            // rectangle's margin and modes 1 and 3 by exceeding width 30, so it lands at (31,0)
            // and the sheet widens to 41.
            if (placed == 0) {
                Dimension rect2 = placement.rect;
                int w2 = rect2.width;
                int h2 = rect2.height;
                // A new row starts one pixel below the sheet, with its height set by the rectangle
                // that opens it, and the sheet height grows to that row's bottom. Row width is
                // capped at 4096, not at totalWidth.
                if (rowX + w2 > 4096 || rowY + h2 > totalHeight) {
                    rowY = totalHeight + 1;
                    totalHeight = rowY + h2;
                    rowX = 0;
                }
                placement.x = rowX;
                placement.y = rowY;
                // A rectangle placed on a row records the sheet height at that moment as its row
                // bottom.
                rowBottoms[i5] = totalHeight;
                w2++;
                // rowX moves past the rectangle plus the one-pixel gap; totalWidth follows the
                // rightmost pixel used, without the gap.
                rowX += w2;
                int usedWidth = rowX - 1;
                int[] table = MathUtil.lookup;
                if (totalWidth < usedWidth) {
                    totalWidth = usedWidth;
                }
            }
        }
        return new PackResult(Dimension.of(totalWidth, totalHeight), sorted);
    }

    /**
     * Appends one markup node and its subtree to buffer and returns the buffer to use next, which
     * may be a different object. The node's tag acts first, for newlines, times, icons, a child
     * style or a fresh buffer for effect tags; every child is then parsed with childStyle, and
     * wrapping tags act last on what the children produced. Bad tag arguments are logged and the
     * tag skipped; other exceptions reach parseText.
     */
    public static TextBuffer2 parseMarkup(MarkupNode node, TextBuffer2 buffer, MenuItemState style, Context4 icons, LinkResolver links) {
        TextBuffer2 result = buffer;
        MenuItemState childStyle = style;
        // startPos marks where this node's text begins; the closing LINK step measures the link's
        // span from it.
        int startPos = buffer.length();
        opening: {
            if (node.isText() && node.toText() != null) {
                String tag = node.toText();
                // WRAP appends a newline in the current style.
                if (tag.equalsIgnoreCase("WRAP")) {
                    result = appendChar(buffer, '\n', style);
                } else {
                    boolean isTime = tag.equalsIgnoreCase("TIME");
                    String datePart = null;
                    Drawable icon = null;
                    TextMeasurer font = null;
                    // TIME takes its first argument, or the current time printed as
                    // {YYYY}-{MM}-{DD} {hh}:{mm}:{ss}, and splits it at the first space, char 32,
                    // into a date and a time part; without a space the whole text is read as a
                    // time.
                    if (isTime) {
                        String timeText;
                        if (node.getValue() != null && ((String[]) node.getValue()).length > 0) {
                            timeText = ((String[]) node.getValue())[0];
                        } else {
                            timeText = DateTime.now().print("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}");
                        }
                        try {
                            int space = timeText.indexOf(32);
                            if (space >= 0) {
                                datePart = timeText.substring(0, space);
                                space++;
                                timeText = timeText.substring(space);
                            } else {
                                timeText.indexOf(45);
                            }
                            int year;
                            int day;
                            int month;
                            // A date with three dash parts gives year, month and day; two parts
                            // give month and day; Integer.MIN_VALUE marks a missing year and -1 a
                            // missing month or day.
                            if (datePart != null) {
                                String[] parts = StringUtils.split(datePart, '-');
                                if (parts.length >= 3) {
                                    year = Integer.parseInt(parts[0]);
                                    month = Integer.parseInt(parts[1]);
                                    day = Integer.parseInt(parts[2]);
                                } else {
                                    if (parts.length >= 2) {
                                        month = Integer.parseInt(parts[0]);
                                        day = Integer.parseInt(parts[1]);
                                    } else {
                                        day = -1;
                                        month = -1;
                                    }
                                    year = Integer.MIN_VALUE;
                                }
                            } else {
                                month = -1;
                                day = -1;
                                year = Integer.MIN_VALUE;
                            }
                            // The time part gives hour, minute and second, or hour and minute with
                            // second at -1; fewer parts leave all three at -1.
                            String[] parts = StringUtils.split(timeText, ':');
                            int hour;
                            int minute;
                            int second;
                            if (parts.length >= 3) {
                                hour = Integer.parseInt(parts[0]);
                                minute = Integer.parseInt(parts[1]);
                                second = Integer.parseInt(parts[2]);
                            } else if (parts.length >= 2) {
                                hour = Integer.parseInt(parts[0]);
                                minute = Integer.parseInt(parts[1]);
                                second = -1;
                            } else {
                                second = -1;
                                hour = -1;
                                minute = -1;
                            }
                            // Missing fields are filled from the current time, then only the given
                            // parts are printed: a full date when a year was given, else the short
                            // month name and day, and the time with or without seconds. An
                            // argument of the form month-day hour:minute prints the month name,
                            // the day, a comma and hh:mm.
                            DateTime dateTime = DateTime.now();
                            dateTime.set(year != Integer.MIN_VALUE ? year : dateTime.year(), month >= 0 ? month : dateTime.month(),
                                    day >= 0 ? day : dateTime.day(), hour >= 0 ? hour : dateTime.hour(),
                                    minute < 0 ? dateTime.minute() : minute, second >= 0 ? second : dateTime.second(), 0);
                            String text = "";
                            if (day >= 0) {
                                if (year >= 0) {
                                    text = dateTime.format("{YYYY}-{MM}-{DD}");
                                    if (hour >= 0) {
                                        text = text + " ";
                                    }
                                } else {
                                    text = dateTime.format("{MMM} {D}");
                                    if (hour >= 0) {
                                        text = text + ", ";
                                    }
                                }
                            }
                            if (hour >= 0) {
                                if (second >= 0) {
                                    text = text + dateTime.format("{hh}:{mm}:{ss}");
                                } else {
                                    text = text + dateTime.format("{hh}:{mm}");
                                }
                            }
                            result = appendString(buffer, text, style);
                        } catch (Exception e) {
                            UiFactory.logException("Error parsing time", e);
                        }
                    } else if (tag.equalsIgnoreCase("TINT")) {
                        if (node.getValue() != null && ((String[]) node.getValue()).length >= 1) {
                            try {
                                // TINT's first argument is the colour; a one-letter second
                                // argument blends it with the style's customFace value, A adding,
                                // D darkening and M multiplying, in either case. Without a style,
                                // a customFace or a one-letter argument the colour is used as
                                // given.
                                int rgb = GameUtils.parseColor(((String[]) node.getValue())[0]);
                                if (((String[]) node.getValue()).length >= 2) {
                                    String blend = ((String[]) node.getValue())[1];
                                    if (blend.length() == 1 && style != null) {
                                        FixedValue tint = style.customFace;
                                        if (tint != null) {
                                            char charAt = blend.charAt(0);
                                            if (charAt != 'A') {
                                                if (charAt != 'D') {
                                                    if (charAt != 'M') {
                                                        if (charAt == 'a') {
                                                            rgb = GameUtils.addColor(tint.value, rgb);
                                                        } else if (charAt == 'd') {
                                                            rgb = GameUtils.darkenColor(tint.value, rgb);
                                                        } else if (charAt == 'm') {
                                                            rgb = GameUtils.multiplyColor(tint.value, rgb);
                                                        }
                                                    } else {
                                                        rgb = GameUtils.multiplyColor(tint.value, rgb);
                                                    }
                                                } else {
                                                    rgb = GameUtils.darkenColor(tint.value, rgb);
                                                }
                                            } else {
                                                rgb = GameUtils.addColor(tint.value, rgb);
                                            }
                                        }
                                    }
                                }
                                // The parent style is copied and never changed, so the tint
                                // reaches only this node's children.
                                if (style != null) {
                                    childStyle = style.copy();
                                } else {
                                    childStyle = new MenuItemState();
                                }
                                childStyle.setLevel(rgb);
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing tint color.", e);
                            }
                        }
                    } else if (tag.equalsIgnoreCase("FILL")) {
                        if (node.getValue() != null && ((String[]) node.getValue()).length >= 1) {
                            try {
                                // FILL stores its first colour in index and its second, or 0 when
                                // absent, in width on a copied style.
                                int fill = GameUtils.parseColor(((String[]) node.getValue())[0]);
                                int fill2 = ((String[]) node.getValue()).length >= 2 ? GameUtils.parseColor(((String[]) node.getValue())[1]) : 0;
                                if (style != null) {
                                    childStyle = style.copy();
                                } else {
                                    childStyle = new MenuItemState();
                                }
                                childStyle.index = fill;
                                childStyle.width = fill2;
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing fill color.", e);
                            }
                        }
                    } else if (tag.equalsIgnoreCase("LINE")) {
                        // Each of these six tags copies the style and switches on one flag for the
                        // children: LINE visible, KILL selectable, BOLD focusable, SKEW pressed,
                        // MONO checked and CODE enabled.
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.visible = true;
                    } else if (tag.equalsIgnoreCase("KILL")) {
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.selectable = true;
                    } else if (tag.equalsIgnoreCase("BOLD")) {
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.focusable = true;
                    } else if (tag.equalsIgnoreCase("SKEW")) {
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.pressed = true;
                    } else if (tag.equalsIgnoreCase("MONO")) {
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.checked = true;
                    } else if (tag.equalsIgnoreCase("CODE")) {
                        childStyle = style != null ? style.copy() : new MenuItemState();
                        childStyle.enabled = true;
                    } else if (tag.equalsIgnoreCase("ICON")) {
                        // ICON needs the icons lookup. A found icon is drawn as one width char
                        // sized to the icon's width, with the icon in its style; a missing one
                        // appends the width char for 16 in the plain style instead.
                        if (icons != null) {
                            if (node.getValue() != null && ((String[]) node.getValue()).length >= 1) {
                                icon = icons.find(((String[]) node.getValue())[0]);
                            }
                        } else {
                            UiFactory.logNotice("Icon tag without lookup.");
                        }
                        if (icon != null) {
                            if (style != null) {
                                childStyle = style.copy();
                            } else {
                                childStyle = new MenuItemState();
                            }
                            childStyle.icon = icon;
                            result = appendChar(buffer, widthChar(icon.width()), childStyle);
                        } else {
                            result = appendChar(buffer, widthChar(16), style);
                        }
                    } else if (tag.equalsIgnoreCase("LINK")) {
                        // LINK with a target and enabled links gives the children the link colour,
                        // underlined through visible when links ask for it; the link itself is
                        // registered after the children.
                        if (node.getValue() != null && ((String[]) node.getValue()).length >= 1 && links.isEnabled()) {
                            childStyle = style != null ? style.copy() : new MenuItemState();
                            childStyle.setLevel(links.color());
                            if (links.underline()) {
                                childStyle.visible = true;
                            }
                        }
                    } else if (!tag.equalsIgnoreCase("ROLL") && !tag.equalsIgnoreCase("RISE") && !tag.equalsIgnoreCase("FADE")
                            && !tag.equalsIgnoreCase("GLOW") && !tag.equalsIgnoreCase("WINK") && !tag.equalsIgnoreCase("WIPE")
                            && !tag.equalsIgnoreCase("WAVE") && !tag.equalsIgnoreCase("VIBE")) {
                        // LOOP appends a frame animation before its children. Two or more
                        // arguments give the interval from the first and one frame per further
                        // argument, each built in the current style; otherwise the default symbol
                        // frames are used with interval 100.
                        if (tag.equalsIgnoreCase("LOOP")) {
                            Exception e;
                            failed: {
                                String[] args;
                                try {
                                    args = (String[]) node.getValue();
                                } catch (Exception e1) {
                                    e = e1;
                                    break failed;
                                }
                                failedLate: {
                                    CharSequence[] frames;
                                    long interval;
                                    framesReady: {
                                        useDefaults: {
                                            try {
                                                if (args == null || args.length <= 1) {
                                                    break useDefaults;
                                                }
                                                interval = GameUtils.parseDuration(args[0]);
                                            } catch (Exception e1) {
                                                e = e1;
                                                break failed;
                                            }
                                            try {
                                                AnnotatedTextBuilder[] parsed = new AnnotatedTextBuilder[args.length - 1];
                                                for (int i1 = 1; i1 < args.length; i1++) {
                                                    AnnotatedTextBuilder frame = new AnnotatedTextBuilder(args[i1].length());
                                                    frame.appendString(args[i1], style);
                                                    parsed[i1 - 1] = frame;
                                                }
                                                frames = parsed;
                                                break framesReady;
                                            } catch (Exception e1) {
                                                e = e1;
                                                break failedLate;
                                            }
                                        }
                                        try {
                                            frames = AnimatedText.SPECIAL_SYMBOLS;
                                            interval = 100L;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break failedLate;
                                        }
                                    }
                                    try {
                                        Palette palette = Colors.DEFAULT;
                                        // Frames are measured with the theme's font when
                                        // ActionHandler.theme is set; otherwise font is still null
                                        // at this point.
                                        ThemeFactory target = ActionHandler.theme;
                                        TextMeasurer frameFont = target != null ? target.font() : font;
                                        try {
                                            AnimatedText animation = new AnimatedText();
                                            animation.setDuration(interval);
                                            animation.setFrames(frames, frameFont);
                                            result = buffer.concat(animation);
                                            // break opening leaves only the tag handling; the
                                            // children are still parsed and appended after the
                                            // animation.
                                            break opening;
                                        } catch (Exception e1) {
                                            e = e1;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                    }
                                }
                            }
                            // A failure at any step of LOOP ends up here and appends nothing.
                            UiFactory.logException("Error parsing loop animation.", e);
                        } else {
                            // Unknown tags are only logged; their children are still parsed with
                            // the unchanged style.
                            UiFactory.logDebug(tag, "Unrecognized tag while parsing string: {0}.");
                        }
                    } else {
                        // The eight effect tags collect their children in a fresh builder instead
                        // of buffer; the closing step wraps that builder in the effect and appends
                        // the effect to the original buffer.
                        result = new AnnotatedTextBuilder(32);
                    }
                }
            } else if (node.toText() != null) {
                // A plain text node appends its text in the inherited style.
                result = appendString(buffer, node.toText(), style);
            }
        }
        // Children run in order, each receiving the buffer the previous one returned together with
        // the style chosen above.
        for (int i = 0; i < node.childCount(); i++) {
            result = parseMarkup(node.getChild(i), result, childStyle, icons, links);
        }
        /* Tags that wrap their content are applied after the children. */
        if (node.isText() && node.toText() != null) {
            String tag = node.toText();
            // The link spans from startPos to the current end of result, covering exactly the text
            // the children added. Its colour is the parent style's customFace, 0 without one, and
            // tinted is true only when that face exists and is not the shared FixedValue.ZERO
            // instance.
            if (tag.equalsIgnoreCase("LINK")) {
                if (node.getValue() != null && ((String[]) node.getValue()).length >= 1) {
                    String target = ((String[]) node.getValue())[0];
                    int rgb;
                    boolean tinted;
                    if (style != null) {
                        FixedValue none = FixedValue.ZERO;
                        FixedValue tint = style.customFace;
                        tinted = (tint != null ? tint : none) != none;
                        rgb = (tint != null ? tint : none).value;
                    } else {
                        rgb = 0;
                        tinted = false;
                    }
                    links.addLink(rgb, startPos, result.length() - startPos, tinted, target);
                } else {
                    UiFactory.logNotice("Link found but no linker.");
                }
            } else {
                boolean isRoll = tag.equalsIgnoreCase("ROLL");
                // Default durations: ROLL, RISE and WIPE use 2500, FADE and GLOW 1000, and WINK a
                // 500 pulse; unparsable arguments are logged and the default kept.
                long duration = 2500L;
                if (isRoll) {
                    if (node.getValue() != null) {
                        try {
                            String[] args = (String[]) node.getValue();
                            if (args.length >= 1) {
                                duration = GameUtils.parseDuration(args[0]);
                            }
                        } catch (Exception e) {
                            UiFactory.logException("Error parsing loop animation.", e);
                        }
                    }
                    // The children's builder becomes the rolled text, and the wrapper, not the
                    // builder, is appended to buffer.
                    StyledTextSequence roll = new StyledTextSequence();
                    roll.setText(result);
                    roll.setUnit(duration);
                    result = buffer.concat(roll);
                } else if (tag.equalsIgnoreCase("RISE")) {
                    if (node.getValue() != null) {
                        try {
                            String[] args = (String[]) node.getValue();
                            if (args.length >= 1) {
                                duration = GameUtils.parseDuration(args[0]);
                            }
                        } catch (Exception e) {
                            UiFactory.logException("Error parsing rising animation.", e);
                        }
                    }
                    // RISE wraps the children in a MotionStyle with 50 and variant 0; WAVE and
                    // VIBE below use 50 with variant 2 and 80 with variant 1, and read no
                    // arguments.
                    AnimatedSpan effect = new AnimatedSpan(new MotionStyle(50L, (byte) 0));
                    effect.setContent(result);
                    effect.setDuration(duration);
                    result = buffer.concat(effect);
                } else {
                    boolean isFade = tag.equalsIgnoreCase("FADE");
                    long fadeDuration = 1000L;
                    if (isFade) {
                        // FADE reads a float from the first argument and a duration from the
                        // second. dark is assigned only after both parsed, so a bad duration
                        // leaves dark at 0.0 even when the float itself was valid.
                        Object args0 = node.getValue();
                        float dark = 0.0F;
                        if (args0 != null) {
                            try {
                                String[] args = (String[]) node.getValue();
                                float parsed = args.length >= 1 ? Float.parseFloat(args[0]) : 0.0F;
                                if (args.length >= 2) {
                                    fadeDuration = GameUtils.parseDuration(args[1]);
                                }
                                dark = parsed;
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing flashing animation.", e);
                            }
                        }
                        AnimatedSpan effect = new AnimatedSpan(new FadeStyle(dark, fadeDuration));
                        effect.setContent(result);
                        result = buffer.concat(effect);
                    } else if (tag.equalsIgnoreCase("GLOW")) {
                        int color;
                        if (node.getValue() != null) {
                            try {
                                String[] args = (String[]) node.getValue();
                                // GLOW's colour defaults to -1 when missing or unparsable; a bad
                                // duration also resets the colour to -1, because both share one
                                // catch.
                                color = args.length >= 1 ? GameUtils.parseColor(args[0]) : -1;
                                if (args.length >= 2) {
                                    fadeDuration = GameUtils.parseDuration(args[1]);
                                }
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing flashing animation.", e);
                                color = -1;
                            }
                        } else {
                            color = -1;
                        }
                        AnimatedSpan effect = new AnimatedSpan(new GlowStyle(color, fadeDuration));
                        effect.setContent(result);
                        result = buffer.concat(effect);
                    } else if (tag.equalsIgnoreCase("WINK")) {
                        Object args0 = node.getValue();
                        long pulse = 500L;
                        int color;
                        if (args0 != null) {
                            try {
                                String[] args = (String[]) node.getValue();
                                color = args.length >= 1 ? GameUtils.parseColor(args[0]) : -1;
                                if (args.length >= 2) {
                                    pulse = GameUtils.parseDuration(args[1]);
                                }
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing flashing animation.", e);
                                color = -1;
                            }
                        } else {
                            color = -1;
                        }
                        // WINK passes its pulse and colour; WIPE below builds the codec from the
                        // colour alone and sets the shared duration on the span.
                        AnimatedSpan effect = new AnimatedSpan(new CountingCodec(pulse, color));
                        effect.setContent(result);
                        result = buffer.concat(effect);
                    } else if (tag.equalsIgnoreCase("WIPE")) {
                        int color;
                        if (node.getValue() != null) {
                            try {
                                String[] args = (String[]) node.getValue();
                                color = args.length >= 1 ? GameUtils.parseColor(args[0]) : -1;
                                if (args.length >= 2) {
                                    duration = GameUtils.parseDuration(args[1]);
                                }
                            } catch (Exception e) {
                                UiFactory.logException("Error parsing flashing animation.", e);
                                color = -1;
                            }
                        } else {
                            color = -1;
                        }
                        AnimatedSpan effect = new AnimatedSpan(new CountingCodec(color));
                        effect.setContent(result);
                        effect.setDuration(duration);
                        result = buffer.concat(effect);
                    } else if (tag.equalsIgnoreCase("WAVE")) {
                        AnimatedSpan effect = new AnimatedSpan(new MotionStyle(50L, (byte) 2));
                        effect.setContent(result);
                        result = buffer.concat(effect);
                    } else if (tag.equalsIgnoreCase("VIBE")) {
                        AnimatedSpan effect = new AnimatedSpan(new MotionStyle(80L, (byte) 1));
                        effect.setContent(result);
                        result = buffer.concat(effect);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Entry point of the markup parser: null gives null and an empty string comes back unchanged.
     * Other text is parsed as a WRAPPED markup tree into a builder sized to the text with no base
     * style; any exception logs the text and returns it unparsed.
     */
    public static CharSequence parseText(String text, Context4 icons, LinkResolver links) {
        if (text == null) {
            return null;
        }
        if (text.length() == 0) {
            return text;
        }
        try {
            return parseMarkup(MarkupNode.parse(DecoWriter.WRAPPED, text), new AnnotatedTextBuilder(text.length()), null, icons, links);
        } catch (Exception e) {
            UiFactory.logException("StringParser: error parsing text \"" + text + "\".", e);
            return text;
        }
    }

    /**
     * Runs job at once when the document in builder.fourth has no unsaved changes. Otherwise it
     * shows an inquiry with Continue and Cancel and passes a Task1 of kind 1 wrapping the job to
     * the dialog instead of running it here.
     */
    public static void confirmUnsaved(JobBase job, ActionHandler builder) {
        if (((SystemInfoBase) builder.fourth).hasUnsavedChanges()) {
            Dialogs.show(MessageType.INQUIRY, Translations.current.translate("UnsavedChanges[i18n]: Unsaved Changes"),
                    Translations.current.translate("UnsavedChangesContinueETC[i18n]: You have unsaved changes. Do you really want to continue?"),
                    new Task1(job, (byte) 1),
                    new CharSequence[]{Translations.current.translate("Continue[i18n]: Continue"), Translations.current.translate("Cancel[i18n]: Cancel")});
            return;
        }
        job.proceed();
    }

    /**
     * Shows the translated saving label followed by an ellipsis through a PendingAction of kind 28
     * for the document, run by the client at the standard size level.
     */
    public static void showSaving(SystemInfoBase document) {
        StringBuilder builder = new StringBuilder();
        Label label = StringHelper.label(Translations.current, "saving[i18n]: saving", builder, "...", false);
        PendingAction task = new PendingAction(label, document, (byte) 28, (byte) 0);
        ClientState.get().run(task, SizeLevel.STD);
    }

    /**
     * Renders a throwable like a Java stack trace: a newline, indent - 2 spaces, an optional
     * Caused by: prefix, the throwable, one line per frame indented two spaces and starting with
     * at, then the cause and suppressed throwables recursively. null gives an empty string; an
     * indent of 2 or less adds no leading spaces.
     */
    public static String formatThrowable(Throwable e, int indent, boolean cause) {
        if (e != null) {
            // CsvWriter serves only as a text builder here, through appendChar, appendText and
            // appendThrowable.
            CsvWriter out = new CsvWriter();
            out.appendChar('\n');
            int i1 = 0;
            int padding;
            while (true) {
                padding = indent - 2;
                if (i1 >= padding) {
                    break;
                }
                out.appendChar(' ');
                i1++;
            }
            if (cause) {
                out.appendText("Caused by: ");
            }
            out.appendThrowable(e);
            StackTraceElement[] stackTrace = e.getStackTrace();
            // Frames are gathered in a separate writer and appended as one text after the
            // throwable's own line.
            CsvWriter trace = new CsvWriter();
            if (stackTrace != null) {
                for (int i3 = 0; i3 < stackTrace.length; i3++) {
                    String line = stackTrace[i3].toString();
                    trace.appendChar('\n');
                    for (int i4 = 0; i4 < 2; i4++) {
                        trace.appendChar(' ');
                    }
                    trace.appendText("at ");
                    trace.appendText(line);
                }
            }
            out.appendText(trace.toString());
            // The cause is rendered with the same indent, so each level of the cause chain lines
            // up with the first.
            if (e.getCause() != null) {
                out.appendText(formatThrowable(e.getCause(), indent, true));
            }
            // Suppressed throwables are listed only when ClientState reports support for them and
            // the platform is not the browser; each is numbered from 1, as Suppressed 1/3:, and
            // rendered two columns deeper.
            if (ClientState.supportsSuppressed(e)) {
                SystemInfoBase document = GameContext.getInstance().getSystemInfo();
                Throwable[] suppressed;
                if ((document != null ? (PlatformType) document.value : PlatformType.UNKNOWN).kind != PlatformType2.BROWSER) {
                    suppressed = e.getSuppressed();
                } else {
                    suppressed = null;
                }
                int i3 = 0;
                while (suppressed != null && i3 < suppressed.length) {
                    Throwable e1 = suppressed[i3];
                    out.appendChar('\n');
                    // A suppressed entry starts a new line padded by indent - 2 spaces, the same
                    // as the throwable's own first line.
                    for (int i4 = 0; i4 < padding; i4++) {
                        out.appendChar(' ');
                    }
                    i3++;
                    out.appendText("Suppressed " + i3 + "/" + suppressed.length + ": ");
                    out.appendText(formatThrowable(e1, indent + 2, false));
                }
            }
            return out.toString();
        }
        return "";
    }

    /**
     * value is in hundredths and only the tenths digit is kept: 125 gives 1, a dot, then 2 with
     * the x suffix, read as 1.2x; the hundredths digit is dropped, not rounded.
     */
    public static String formatMultiplier(int value) {
        return TextUtils2.appendSuffix(new StringBuilder().append(value / 100).append("."), value % 100 / 10, "x");
    }

    /**
     * Same rule as makeRange but on IntRange: rangeBefore(0, 3) gives 0, 1 and 2, and an end of
     * Integer.MIN_VALUE gives IntRange.EMPTY because end - 1 would wrap.
     */
    public static IntRange rangeBefore(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.EMPTY;
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1, 1);
    }

    /**
     * Applies the automatic consequences of a change until nothing more happens: takeovers of
     * nations marked as taken, then eliminations, then combat; a pass that fought at least once
     * starts another full pass. Each kind is capped at 32 rounds per pass and logs at the cap.
     * Every applied step is appended to events.
     */
    public static void runAutoUpdates(ObjectList events, GameWorld world) {
        int changed = 1;
        rounds: while (changed != 0) {
            changed = 0;
            int takenRounds = 0;
            /* Nations that were taken over hand in their provinces. */
            do {
                takenRounds++;
                SettlementTakeover action;
                // Takeovers happen only with diplomacy and protectorates on and a SupremacyGoal or
                // DominationGoal listener; otherwise action is null and the loop stops at once.
                if (world.settings.diplomacyEnabled && world.settings.protectorates) {
                    VictoryCondition mode = world.listener;
                    if (mode instanceof SupremacyGoal || mode instanceof DominationGoal) {
                        int i2 = 0;
                        PlayerState nation;
                        int amount;
                        while (true) {
                            if (i2 >= world.nationCount()) {
                                amount = 0;
                                nation = null;
                                break;
                            }
                            nation = world.nation(i2);
                            candidate: {
                                // A living nation counts as taken when it has a linked player or,
                                // with flagE, when it has no city left.
                                if (nation.alive) {
                                    int taken;
                                    if (nation.linkedPlayer != null) {
                                        taken = 1;
                                    } else {
                                        taken = 0;
                                    }
                                    if (taken == 0 && world.settings.flagE && nation.cityCount(world) <= 0) {
                                        taken = 1;
                                    }
                                    if (taken != 0) {
                                        int provinces = nation.provinceCount(world);
                                        if (provinces >= 0) {
                                            // A taken nation with fewer than 3 provinces is
                                            // handled only when one of its focusable margin pieces
                                            // qualifies, any such piece under revealAll, else
                                            // under flagC one standing on water; without one the
                                            // nation is skipped.
                                            if (provinces < 3) {
                                                int i5 = 0;
                                                while (true) {
                                                    if (i5 >= world.pieceCount()) {
                                                        break candidate;
                                                    }
                                                    Effect piece = world.piece(i5);
                                                    if (piece.marginEnabled && piece.focusable && nation.equals(piece.focusState.nation())
                                                            && (world.settings.revealAll() || world.settings.flagC && piece.owner.province().type.isWater())) {
                                                        break;
                                                    }
                                                    i5++;
                                                }
                                            }
                                            // Provinces handed over: 18 percent of the nation's
                                            // provinces, rounded down, at least 1 from 3 provinces
                                            // on. 20 provinces give 3, 10 give 1, 3 give 1 and 2
                                            // give 0.
                                            amount = provinces * 18 / 100;
                                            if (amount == 0 && provinces >= 3) {
                                                amount = 1;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            i2++;
                        }
                        if (nation != null) {
                            action = new SettlementTakeover();
                            action.targetTile = nation.entityRef;
                            action.mode = amount;
                            // Each takeover gets a fresh world id as its fallback tile.
                            action.fallbackTile = world.newId();
                        } else {
                            action = null;
                        }
                    } else {
                        action = null;
                    }
                } else {
                    action = null;
                }
                if (action == null) {
                    break;
                }
                action.apply(world);
                events.add(action);
            } while (takenRounds < 32);
            if (takenRounds >= 32) {
                UiFactory.logUnknownError("Updater.auto (actor-taken): too many rounds for while-loop.");
            }
            // Elimination: after each death the scan starts again from the first nation, up to 32
            // rounds per pass.
            int deathRounds = 0;
            while (true) {
                deathRounds++;
                int i3 = 0;
                while (true) {
                    PlayerState nation;
                    found: {
                        if (i3 < world.nationCount()) {
                            nation = world.nation(i3);
                            if (!nation.alive) {
                                i3++;
                                continue;
                            }
                            // Taken nations, those with a linked player or with no city under
                            // flagE, fall straight through to elimination. Others are eliminated
                            // when they hold no province and either have no veteran pieces or a
                            // cachedWeight of 0 or less.
                            if (nation.linkedPlayer == null && (!world.settings.flagE || nation.cityCount(world) > 0)) {
                                if (nation.provinceCount(world) <= 0) {
                                    int pieces = nation.cachedCount;
                                    // A cachedCount below 0 means not counted yet; the nation's
                                    // veteran pieces are then counted in the world's piece order
                                    // and the count is cached on the nation.
                                    if (pieces < 0) {
                                        ObjectList graveyard = world.pieces.order;
                                        int i5 = graveyard.size - 1;
                                        pieces = 0;
                                        for (; i5 >= 0; i5--) {
                                            Effect piece = (Effect) graveyard.elements[i5];
                                            if (piece.veteran && nation.equals(piece.focusState.nation())) {
                                                pieces++;
                                            }
                                        }
                                        nation.cachedCount = pieces;
                                    }
                                    if (pieces <= 0) {
                                        break found;
                                    }
                                }
                                if (nation.provinceCount(world) > 0) {
                                    i3++;
                                    continue;
                                }
                                nation.updateWeight(world);
                                if (nation.cachedWeight > 0) {
                                    i3++;
                                    continue;
                                }
                            }
                        } else {
                            nation = null;
                        }
                    }
                    TerritoryTransfer death;
                    if (nation != null) {
                        death = new TerritoryTransfer();
                        death.target = nation.entityRef;
                    } else {
                        death = null;
                    }
                    if (death != null) {
                        death.apply(world);
                        events.add(death);
                        // Below round 32 a death restarts the scan; from round 32 on it no longer
                        // does and the loop goes on to combat.
                        if (deathRounds < 32) {
                            break;
                        }
                    }
                    if (deathRounds >= 32) {
                        UiFactory.logUnknownError("Updater.auto (actor-death): too many rounds for while-loop.");
                    }
                    // Combat: the first province with a fight is resolved, then the scan starts
                    // again from province 0, up to 32 rounds.
                    int combatRounds = 0;
                    int fought = 0;
                    while (true) {
                        combatRounds++;
                        SpriteStatsCache map = world.regions;
                        int i6 = 0;
                        provinces: while (true) {
                            ProcessingStep combat;
                            if (i6 < map.size()) {
                                Province province = map.getProvince(i6);
                                // A claimable province is first checked for a fight involving its
                                // owner; when it is not claimable or the owner has none, the
                                // nation of each piece in it is tried in order.
                                if (!province.isClaimable() || (combat = MoveOrder.fromSelection(null, world, province, province.owner)) == null) {
                                    int i7 = 0;
                                    while (true) {
                                        if (i7 >= province.pieces.size) {
                                            i6++;
                                            continue provinces;
                                        }
                                        combat = MoveOrder.fromSelection(null, world, province, province.pieceAt(i7).focusState.nation());
                                        if (combat != null) {
                                            break;
                                        }
                                        i7++;
                                    }
                                }
                            } else {
                                combat = null;
                            }
                            int applied;
                            if (combat != null) {
                                combat.apply(world);
                                events.add(combat);
                                fought = 1;
                                applied = 1;
                            } else {
                                applied = 0;
                            }
                            // A fight below round 32 rescans; reaching 32 logs and ends the whole
                            // update without another pass, as changed stays 0.
                            if (applied != 0 && combatRounds < 32) {
                                break;
                            }
                            if (combatRounds >= 32) {
                                UiFactory.logUnknownError("Updater.auto (combat): too many rounds for while-loop.");
                                continue rounds;
                            }
                            // With no fight left, another full pass runs only if this pass fought
                            // at least once.
                            changed = fought;
                            continue rounds;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies source into target in pieces of at most 65536 bytes until the reader reports no bytes
     * left. Both streams are closed quietly in finally, whether the copy ends or throws; in stays
     * null when open fails.
     */
    public static void copyStream(BaseFileNode source, FileNode target) {
        byte[] buffer = new byte[65536];
        ByteOutput out = target.openOutput();
        ByteReader in = null;
        try {
            in = source.open();
            while (true) {
                ByteReader input = in;
                int size = input.size();
                if (size <= 0) {
                    return;
                }
                // Each read is capped at the buffer size; the bytes readBytes returns are copied
                // into the shared buffer before being written.
                if (size > 65536) {
                    size = 65536;
                }
                System.arraycopy(input.readBytes(size), 0, buffer, 0, size);
                out.write(buffer, 0, size);
            }
        } finally {
            IoUtil.closeQuietly(out);
            IoUtil.closeQuietly(in);
        }
    }

    /**
     * The 32x32 action icon at x 239, y 0 of the ModMusicAssets.ACTION_ICONS sheet.
     */
    public static Canvas2 createIconLarge() {
        return new ImageDrawable(239, 0, 32, 32, ModMusicAssets.ACTION_ICONS);
    }

    /**
     * Computes the next turn from world and the queued inputs. world is copied into result, which
     * gains the inputs of nations lacking one and is prepared, then copied again into next, where
     * commands, promotions, revolts, random events, production, economy, offers and notices all
     * run. Only the event list goes onto result, whose inputs are cleared; a resolved origin or a
     * game already over logs and returns null.
     */
    public static GameWorld advanceWorld(GameWorld world, DateTime time, InputQueue inputs, DistanceMap sink, ByteRingBuffer mode) {
        if (!world.origin().isResolved()) {
            GameWorld result = (GameWorld) GameWorld.COPIER.copy(world, mode);
            int i = 0;
            while (true) {
                ObjectList entries = inputs.entries;
                if (i >= entries.size) {
                    break;
                }
                ContextStack input = (ContextStack) entries.get(i);
                InputQueue resultInputs = result.inputs;
                UnsignedByte nationId = input.owner;
                // An input is added only when resultInputs.hasNation is false for its nation, so
                // inputs already on the copy take precedence over the queued ones.
                if (!resultInputs.hasNation(nationId == null ? null : result.findNationById(nationId))) {
                    result.inputs.add(input);
                }
                i++;
            }
            result.prepare();
            GameWorld next = (GameWorld) GameWorld.COPIER.copy(result, mode);
            ObjectList events = new ObjectList();
            // The distance sink is reset for next with its region count before any command builds
            // an action with it.
            sink.init(new SourceResolver(next, (byte) 1), next.regions.size());
            // The CashLedger built from the listener gives the nation order; only nations holding
            // an input are counted.
            CashLedger difficulty = CashLedger.create(next.listener);
            int inputCount = 0;
            for (int i2 = 0; i2 < difficulty.size; i2++) {
                PlayerState nation = difficulty.getAt(i2).owner;
                if (next.inputs.forNation(nation) != null) {
                    inputCount++;
                }
            }
            ContextStack[] ordered = new ContextStack[inputCount];
            int i2 = 0;
            for (int i3 = 0; i3 < difficulty.size; i3++) {
                PlayerState nation = difficulty.getAt(i3).owner;
                ContextStack input = next.inputs.forNation(nation);
                if (input != null) {
                    // Inputs are stored back to front: with ledger order A, B, C all holding
                    // inputs, ordered is C, B, A, so the last nation of the ledger acts first.
                    ordered[inputCount - i2 - 1] = input;
                    i2++;
                }
            }
            // turn is fixed before any command runs; a command whose turn lies after it is never
            // executed in this update.
            long turn = next.clock.turn;
            DualIndexSet actors = new DualIndexSet(inputCount);
            int[] positions = new int[inputCount];
            int i3 = 0;
            /* Apply the players' commands stage by stage, round robin. */
            while (true) {
                SortOrder[] stages = SortOrder.VALUES;
                if (i3 >= stages.length) {
                    break;
                }
                // Each stage restarts every input at its first command; positions[i] is how far
                // input i got in this stage.
                SortOrder stage = stages[i3];
                for (int i4 = 0; i4 < inputCount; i4++) {
                    positions[i4] = 0;
                }
                // Round robin: each pass lets every input in order consume commands until an
                // instant command has run or its stack is used up; passes repeat until one
                // consumes no command at all.
                int progress = 1;
                while (progress != 0) {
                    progress = 0;
                    for (int i5 = 0; i5 < inputCount; i5++) {
                        ContextStack input = ordered[i5];
                        UnsignedByte nationId = input.owner;
                        PlayerState nation;
                        if (nationId == null) {
                            nation = null;
                        } else {
                            nation = next.findNationById(nationId);
                        }
                        int done = 0;
                        while (done == 0) {
                            int position = positions[i5];
                            if (position >= input.stack.size) {
                                break;
                            }
                            positions[i5] = position + 1;
                            TimedEffect2 command = input.peekAt(position);
                            handled: {
                                // A command is considered only when its turn has come and it can
                                // execute in this stage; one whose turn differs from the clock's
                                // current turn builds no event and is skipped.
                                if (command.duration <= turn && command.canExecuteOrder(next, stage)) {
                                    Exception e;
                                    failed: {
                                        ProcessingStep event;
                                        GameMode kind;
                                        try {
                                            if (command.duration != next.clock.turn) {
                                                event = null;
                                            } else {
                                                event = command.buildAction(nation, next, sink);
                                            }
                                            if (event == null) {
                                                break handled;
                                            }
                                            // A nation enters actors only when one of its commands
                                            // produced an event; the set is carried into the next
                                            // turn's capture.
                                            actors.add(nation);
                                            kind = next.listener.getGoal();
                                        } catch (Exception e1) {
                                            e = e1;
                                            break failed;
                                        }
                                        GameMode turnKind = CaptureControlGoal.TEAM_STYLE;
                                        try {
                                            PlayerState holderBefore;
                                            // Under the team-style capture goal the holder is
                                            // noted before the event, so a change of holder can be
                                            // recorded afterwards as its own ValueBinding step.
                                            if (kind == turnKind) {
                                                CaptureControlGoal turnMode = (CaptureControlGoal) next.listener;
                                                holderBefore = turnMode.game.findNationById(turnMode.ownerTile);
                                            } else {
                                                holderBefore = null;
                                            }
                                            try {
                                                // A failing event is logged and the update carries
                                                // on: auto updates and the holder check still run,
                                                // and next may be partly changed.
                                                event.apply(next);
                                                events.add(event);
                                            } catch (Exception e1) {
                                                UiFactory.logError("Updater/Event builder: Error applying event (needs fixing because world partly updated possible!).",
                                                        e1);
                                            }
                                            // Auto updates run after every command's event, so
                                            // takeovers, eliminations and combat are settled
                                            // before the next command runs.
                                            runAutoUpdates(events, next);
                                            PlayerState holderAfter;
                                            if (next.listener.getGoal() == turnKind) {
                                                CaptureControlGoal turnMode = (CaptureControlGoal) next.listener;
                                                holderAfter = turnMode.game.findNationById(turnMode.ownerTile);
                                            } else {
                                                holderAfter = null;
                                            }
                                            if (holderBefore != holderAfter) {
                                                ValueBinding holderEvent = new ValueBinding();
                                                holderEvent.sourceField = holderBefore != null ? holderBefore.entityRef : null;
                                                holderEvent.targetField = holderAfter != null ? holderAfter.entityRef : null;
                                                holderEvent.apply(next);
                                                events.add(holderEvent);
                                            }
                                            // An instant command ends this input's share of the
                                            // pass, letting the next input act; a non-instant one
                                            // lets the same input go on with its next command.
                                            if (command.isInstant()) {
                                                done = 1;
                                            }
                                            break handled;
                                        } catch (Exception e1) {
                                            e = e1;
                                        }
                                    }
                                    // Exceptions while building or applying the command's event
                                    // are logged, and the command still counts as consumed.
                                    UiFactory.logError("Coding Error: converting input to event.", e);
                                }
                            }
                            progress = 1;
                        }
                    }
                }
                i3++;
            }
            // handicaps exists only under the default handicaps setting; it then lowers a city's
            // revolt odds by its nation's percent.
            CashLedger handicaps;
            if (next.settings.handicapsDefault) {
                handicaps = CashLedger.create(next.listener);
            } else {
                handicaps = null;
            }
            /* Promote pieces that reached their experience limit. */
            int i4 = 0;
            while (i4 < next.pieceCount()) {
                Effect piece = next.piece(i4);
                int countBefore = next.pieceCount();
                // A veteran piece whose type has a finite maxLevel and whose owner is not locked
                // is promoted once its level equals that maximum.
                if (piece.veteran && ((Effect) piece.experience.holder).type.maxLevel != Integer.MAX_VALUE && !piece.owner.isLocked()) {
                    Experience experience = piece.experience;
                    if (experience.level == ((Effect) experience.holder).type.maxLevel) {
                        PacketValue promotion = new PacketValue();
                        promotion.value = piece.key;
                        promotion.apply(next);
                        events.add(promotion);
                    }
                }
                // Promotion may add or remove pieces, so the index is corrected: when 2 pieces
                // vanish at index 5 the loop continues at 4, when one is added it continues at 7,
                // and an unchanged count moves to the next piece.
                if (countBefore == next.pieceCount()) {
                    i4++;
                    continue;
                }
                i4 = i4 - (countBefore - next.pieceCount()) + 1;
            }
            Multipliers rules = next.regions.multipliers;
            /* Unhappy cities may revolt. */
            if (rules.revoltsEnabled) {
                // Revolt odds. A city below the threshold with nonzero morale must first win a
                // revoltChance roll out of 100 and, with handicaps, a roll out of 101 at or above
                // its nation's handicap percent; a city at morale 0 skips both rolls.
                int threshold = rules.revoltThreshold;
                int thresholdSquared = threshold * threshold;
                for (int i7 = 0; i7 < next.pieceCount(); i7++) {
                    Effect cityPiece = next.piece(i7);
                    if (cityPiece.titleEnabled && cityPiece.focusable && cityPiece.focusState.hasNation()) {
                        byte happiness = cityPiece.titleState.morale;
                        if (happiness < threshold) {
                            if (happiness != 0) {
                                if (next.random.nextInt(100) >= next.regions.multipliers.revoltChance) {
                                    continue;
                                }
                                if (handicaps != null) {
                                    PlayerState nation = cityPiece.focusState.nation();
                                    if (next.random.nextInt(101) < handicaps.percentIndexOf(nation)) {
                                        continue;
                                    }
                                }
                            }
                            int missing = threshold - happiness;
                            // The revolt then happens with probability (threshold - morale)
                            // squared over threshold squared: threshold 50 and morale 40 give
                            // 100/2500, 4 percent; morale 10 gives 1600/2500, 64 percent; morale 0
                            // passes without a roll.
                            if (happiness == 0 || next.random.nextInt(thresholdSquared) < missing * missing) {
                                Province province = cityPiece.owner.province();
                                PlayerState owner = province.owner;
                                int i10 = 0;
                                MoveUnitAction revolt;
                                // A focusable commando of the province owner standing there stops
                                // the revolt. Otherwise the city's focus size must exceed 1, the
                                // owner's margin pieces in the province add their border levels as
                                // defense, and the revolt needs defense * 2500 below the
                                // population: defense 4 holds a city of up to 10000.
                                while (true) {
                                    if (i10 < province.pieces.size) {
                                        Effect other = province.pieceAt(i10);
                                        if (!other.focusable || !other.focusState.isNation(owner) || !other.focusState.commandoEnabled) {
                                            i10++;
                                            continue;
                                        }
                                    } else if (!cityPiece.focusable || cityPiece.focusState.size > 1) {
                                        int defense = 0;
                                        for (int i12 = 0; i12 < province.neighbors.size; i12++) {
                                            Effect other = province.pieceAt(i12);
                                            if (other.focusable && other.focusState.isNation(owner) && other.marginEnabled) {
                                                defense += other.border.level;
                                            }
                                        }
                                        if (defense * 2500 < cityPiece.city.population) {
                                            PlayerState newOwner;
                                            Value unitType;
                                            UnsignedByte newId;
                                            int strength;
                                            // Without flagX, or when the takeover roll out of 100
                                            // fails, the province's pieces are scanned: a
                                            // focusable one of the city's nation gives a revolt
                                            // with no spawn, strength 0 and no new owner; when
                                            // none is found a leader unit is spawned under a fresh
                                            // id.
                                            if (!next.settings.flagX || next.random.nextInt(100) >= next.regions.multipliers.revoltTakeoverChance) {
                                                int i13 = 0;
                                                while (true) {
                                                    if (i13 >= province.pieces.size) {
                                                        unitType = GameUtils.findLeaderUnit(next, cityPiece.focusState.nation());
                                                        newId = next.newId();
                                                        int value = cityPiece.city.value(next, null);
                                                        int price = unitType.pricing.priceOf(next.money(), 1000);
                                                        if (price != 0) {
                                                            // Rebel strength is the city value times 5000 over
                                                            // the leader unit's price for 1000, at least 1:
                                                            // value 300 and price 1000 give 1500, and a zero
                                                            // price gives 1.
                                                            strength = value * 5000 / price;
                                                        } else {
                                                            strength = 1;
                                                        }
                                                        if (strength <= 0) {
                                                            strength = 1;
                                                        }
                                                        newOwner = null;
                                                        break;
                                                    }
                                                    Effect other = province.pieceAt(i13);
                                                    if (other.focusable && cityPiece.focusState.nation().equals(other.focusState.nation())) {
                                                        strength = 0;
                                                        newOwner = null;
                                                        unitType = null;
                                                        newId = null;
                                                        break;
                                                    }
                                                    i13++;
                                                }
                                            } else {
                                                // With flagX and a won roll the city defects
                                                // instead: the living nation outside the city
                                                // nation's alliance, protector and protectorate
                                                // relations with the highest cachedWeight takes it,
                                                // and on equal weight a coin flip decides whether
                                                // the later nation replaces the earlier.
                                                newOwner = null;
                                                int best = Integer.MIN_VALUE;
                                                for (int i14 = 0; i14 < next.nationCount(); i14++) {
                                                    PlayerState candidate = next.nation(i14);
                                                    if (candidate.alive && !candidate.equals(cityPiece.focusState.nation())) {
                                                        DiplomaticStance relation = cityPiece.focusState.nation().diplomacy.getRelation(candidate);
                                                        if (relation != DiplomaticStance.ALLIANCE && relation != DiplomaticStance.PROTECTOR
                                                                && relation != DiplomaticStance.PROTECTORATE) {
                                                            candidate.updateWeight(next);
                                                            if (candidate.cachedWeight <= best) {
                                                                candidate.updateWeight(next);
                                                                if (candidate.cachedWeight != best || next.random.nextInt(2) != 0) {
                                                                    continue;
                                                                }
                                                            }
                                                            candidate.updateWeight(next);
                                                            best = candidate.cachedWeight;
                                                            newOwner = candidate;
                                                        }
                                                    }
                                                }
                                                unitType = null;
                                                newId = null;
                                                strength = 0;
                                            }
                                            revolt = new MoveUnitAction();
                                            revolt.targetRef = cityPiece.key;
                                            revolt.ownerRef = newOwner != null ? newOwner.entityRef : null;
                                            revolt.spawnRef = unitType != null ? unitType.id : null;
                                            revolt.spawnTarget = newId;
                                            revolt.extraCount = strength;
                                            break;
                                        }
                                    }
                                    revolt = null;
                                    break;
                                }
                                // The revolt is applied, recorded and followed by auto updates
                                // before the next city is checked.
                                if (revolt != null) {
                                    revolt.apply(next);
                                    events.add(revolt);
                                    runAutoUpdates(events, next);
                                }
                            }
                        }
                    }
                }
            }
            if (next.settings.flagX) {
                Multipliers rules2 = next.regions.multipliers;
                if (rules2.revoltsEnabled) {
                    TimedEffect3 mood;
                    decided: {
                        // The random mood event fires with moodChance out of 10000: a random piece
                        // is drawn up to 1000 times until one has a title, and when none has, no
                        // event is made.
                        if (next.settings.flagY && next.random.nextInt(10000) < rules2.moodChance) {
                            int tries = 0;
                            Effect cityPiece = null;
                            while (true) {
                                int change;
                                if (cityPiece == null) {
                                    if (tries < 1000) {
                                        cityPiece = next.piece(next.random.nextInt(next.pieceCount()));
                                        if (!cityPiece.titleEnabled) {
                                            cityPiece = null;
                                        }
                                        tries++;
                                        continue;
                                    }
                                    change = 0;
                                } else {
                                    // The change is drawn from moodMin to moodMax inclusive. With
                                    // handicaps a positive change goes through GameUtils2.scaleInt
                                    // and a negative one shrinks by the handicap percent: -10 with
                                    // handicap 20 becomes -8.
                                    int min = rules2.moodMin;
                                    change = next.random.nextInt(rules2.moodMax - min + 1) + min;
                                    if (next.settings.handicapsDefault) {
                                        int handicap = CashLedger.create(next.listener).percentIndexOf(cityPiece.focusState.nation());
                                        if (change >= 0) {
                                            change = GameUtils2.scaleInt(change, handicap, 100, change);
                                        } else {
                                            change = (100 - handicap) * change / 100;
                                        }
                                    }
                                    byte happiness = cityPiece.titleState.morale;
                                    int total = happiness + change;
                                    // The change is clipped so morale stays within 0 to 100:
                                    // morale 95 with +10 gives +5, and a change of 0 after
                                    // clipping yields no event.
                                    if (total > 100) {
                                        change = 100 - happiness;
                                    } else if (total < 0) {
                                        change = -happiness;
                                    }
                                    if (change == 0) {
                                        cityPiece = null;
                                    }
                                }
                                if (cityPiece != null) {
                                    mood = new TimedEffect3();
                                    mood.mapRef = cityPiece.key;
                                    mood.amount = change;
                                    break decided;
                                }
                                break;
                            }
                        }
                        mood = null;
                    }
                    if (mood != null) {
                        mood.apply(next);
                        events.add(mood);
                    }
                }
            }
            /* Resolve open requests and mark messages as viewed. */
            for (int i5 = 0; i5 < next.nationCount(); i5++) {
                PlayerState nation = next.nation(i5);
                TransactionLog dispatches = nation.eventQueue;
                for (int i6 = 0; i6 < dispatches.entries.size; i6++) {
                    ResourceKey dispatch = dispatches.getEntry(i6);
                    // Only dispatches whose secondary party is this nation are handled.
                    if (nation.equals(dispatch.secondary)) {
                        if (dispatch instanceof DiplomacyPrerequisite) {
                            DiplomacyPrerequisite request = (DiplomacyPrerequisite) dispatch;
                            // A request left open since an earlier turn is answered automatically
                            // through DiplomacyResponseAction with the flags false and true; a
                            // failure is logged and the update goes on.
                            if (request.timestamp < next.clock.turn && request.scope == RecordType.REQUEST) {
                                ProcessingStep event = DiplomacyResponseAction.createAction(nation, next, request, nation, false, true);
                                if (event != null) {
                                    try {
                                        event.apply(next);
                                        events.add(event);
                                    } catch (Exception e) {
                                        UiFactory.logError("Manipulation Error: applying Dispatch.Request ignored.", e);
                                    }
                                }
                            }
                        } else if (dispatch instanceof DiplomacyMessage) {
                            ResourceKey message = (DiplomacyMessage) dispatch;
                            // A message from an earlier turn that is not dirty gets a
                            // ScriptVarRecord marking it viewed for this nation.
                            if (message.timestamp < next.clock.turn && !message.dirty) {
                                ScriptVarRecord viewed;
                                if (!nation.equals(nation)) {
                                    viewed = null;
                                } else {
                                    viewed = new ScriptVarRecord();
                                    viewed.target = dispatch.first;
                                    viewed.source = nation.entityRef;
                                    viewed.flag = true;
                                }
                                if (viewed != null) {
                                    try {
                                        viewed.apply(next);
                                        events.add(viewed);
                                    } catch (Exception e) {
                                        UiFactory.logError("Manipulation Error: applying Dispatch.Message viewed.", e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Under flagX each nation gets gold, food and happiness rolls out of 10000 plus a
            // Spawn.trySpawn attempt.
            if (next.settings.flagX) {
                for (int i5 = 0; i5 < next.nationCount(); i5++) {
                    PlayerState nation = next.nation(i5);
                    Multipliers rules2 = next.regions.multipliers;
                    CounterOperation gold;
                    if (next.random.nextInt(10000) < rules2.goldChance) {
                        PlayerState target;
                        if (!nation.alive) {
                            target = null;
                        } else {
                            target = nation;
                        }
                        int change;
                        if (target != null) {
                            Economy economy = Economy.compute(next, target);
                            int min = rules2.goldMin;
                            int percent = next.random.nextInt(rules2.goldMax - min + 1) + min;
                            // Gold change is a percent of revenue plus tribute: revenue 200,
                            // tribute 50 and percent -20 give -50. It is clipped so gold never
                            // drops below 0, so with 30 gold that -50 becomes -30.
                            change = (economy.revenue + economy.tribute) * percent / 100;
                            if (next.settings.handicapsDefault) {
                                int handicap = CashLedger.create(next.listener).percentIndexOf(target);
                                if (change >= 0) {
                                    change = GameUtils2.scaleInt(change, handicap, 100, change);
                                } else {
                                    change = (100 - handicap) * change / 100;
                                }
                            }
                            int current = target.gold;
                            if (current + change < 0) {
                                change = -current;
                            }
                            if (change == 0) {
                                target = null;
                            }
                        } else {
                            change = 0;
                        }
                        if (target != null) {
                            gold = new CounterOperation();
                            gold.target = target.entityRef;
                            gold.increment = change;
                        } else {
                            gold = null;
                        }
                    } else {
                        gold = null;
                    }
                    if (gold != null) {
                        gold.apply(next);
                        events.add(gold);
                    }
                    TargetAmountAction food;
                    if (next.hasFood()) {
                        Multipliers rules3 = next.regions.multipliers;
                        if (next.random.nextInt(10000) < rules3.foodChance) {
                            PlayerState target;
                            if (!nation.alive) {
                                target = null;
                            } else {
                                target = nation;
                            }
                            int change;
                            if (target != null) {
                                // Food works like gold on the total of the nation's food balance
                                // and is clipped by its food stock; it needs the world to have
                                // food at all.
                                RakeBreakdown balance = new RakeBreakdown(next.food(), (byte) 2);
                                balance.calculate(next, target);
                                int min = rules3.foodMin;
                                change = (next.random.nextInt(rules3.foodMax - min + 1) + min) * balance.getTotal() / 100;
                                if (next.settings.handicapsDefault) {
                                    int handicap = CashLedger.create(next.listener).percentIndexOf(target);
                                    if (change >= 0) {
                                        change = GameUtils2.scaleInt(change, handicap, 100, change);
                                    } else {
                                        change = (100 - handicap) * change / 100;
                                    }
                                }
                                int stock = target.stock(next.food());
                                if (stock + change < 0) {
                                    change = -stock;
                                }
                                if (change == 0) {
                                    target = null;
                                }
                            } else {
                                change = 0;
                            }
                            if (target != null) {
                                food = new TargetAmountAction();
                                food.target = target.entityRef;
                                food.amount = change;
                            } else {
                                food = null;
                            }
                        } else {
                            food = null;
                        }
                    } else {
                        food = null;
                    }
                    if (food != null) {
                        food.apply(next);
                        events.add(food);
                    }
                    // The trade spawn is tried for every nation under flagX, with no roll of its
                    // own here.
                    ProcessingStep trade = Spawn.trySpawn(next, nation);
                    if (trade != null) {
                        trade.apply(next);
                        events.add(trade);
                    }
                    Multipliers rules3 = next.regions.multipliers;
                    NationEffectStep happinessEvent;
                    // Happiness events use the nation's cachedWeight as its current happiness and
                    // clip the change into 0 to 100 like the mood event.
                    if (next.settings.flagY && next.random.nextInt(10000) < rules3.happinessChance) {
                        if (!nation.alive) {
                            nation = null;
                        }
                        int change;
                        if (nation != null) {
                            int min = rules3.happinessMin;
                            change = next.random.nextInt(rules3.happinessMax - min + 1) + min;
                            if (next.settings.handicapsDefault) {
                                int handicap = CashLedger.create(next.listener).percentIndexOf(nation);
                                if (change >= 0) {
                                    change = GameUtils2.scaleInt(change, handicap, 100, change);
                                } else {
                                    change = (100 - handicap) * change / 100;
                                }
                            }
                            nation.updateWeight(next);
                            int happiness = nation.cachedWeight;
                            int total = happiness + change;
                            if (total > 100) {
                                change = 100 - happiness;
                            } else if (total < 0) {
                                change = -happiness;
                            }
                            if (change == 0) {
                                nation = null;
                            }
                        } else {
                            change = 0;
                        }
                        if (nation != null) {
                            happinessEvent = new NationEffectStep();
                            happinessEvent.nationKey = nation.entityRef;
                            happinessEvent.amount = change;
                        } else {
                            happinessEvent = null;
                        }
                    } else {
                        happinessEvent = null;
                    }
                    if (happinessEvent != null) {
                        happinessEvent.apply(next);
                        events.add(happinessEvent);
                    }
                }
            }
            Multipliers rules2 = next.regions.multipliers;
            int severity;
            // Weather: a severity from weatherMin to weatherMax on a weatherChance roll out of
            // 10000, else 0; the StatAdjustment is applied and recorded on every call, with 0 too.
            if (next.random.nextInt(10000) < rules2.weatherChance) {
                int min = rules2.weatherMin;
                severity = next.random.nextInt(rules2.weatherMax - min + 1) + min;
            } else {
                severity = 0;
            }
            StatAdjustment weather = new StatAdjustment();
            weather.delta = (byte) severity;
            weather.apply(next);
            events.add(weather);
            // Production events are generated and applied on every call.
            ProcessingStep production = SpawnEffect.generateEvents(next);
            production.apply(next);
            events.add(production);
            SpriteStatsCache map = next.regions;
            Multipliers rules3 = map.multipliers;
            int disasterSize;
            // A disaster size is drawn only when the map's storage count is 0; like weather, the
            // StepAdjuster is applied and recorded even with amount 0.
            if (map.storage.count == 0 && next.random.nextInt(10000) < rules3.disasterChance) {
                int min = rules3.disasterMin;
                disasterSize = min + next.random.nextInt(rules3.disasterMax - min + 1);
            } else {
                disasterSize = 0;
            }
            StepAdjuster disaster = new StepAdjuster();
            disaster.amount = disasterSize;
            disaster.apply(next);
            events.add(disaster);
            int[] taxIncome = null;
            for (int i7 = 0; i7 < next.nationCount(); i7++) {
                PlayerState nation = next.nation(i7);
                Economy economy = Economy.compute(next, nation);
                // Tax income is gathered per nation only when PlayerState.isLastSlot(next, false)
                // holds; otherwise taxIncome stays null and updateNotices shows no income notice.
                if (PlayerState.isLastSlot(next, false)) {
                    if (taxIncome == null) {
                        taxIncome = new int[next.nationCount()];
                    }
                    taxIncome[i7] = economy.taxIncome;
                }
                Cap research = nation.regionRef;
                // Research completes when the nation's score plus this turn's research income
                // reaches the current research's cost in the world's money.
                if (research != null && nation.getScore(null) + economy.researchIncome >= research.getCount(next.money())) {
                    ResultHolderAction researchDone = new ResultHolderAction();
                    researchDone.result = nation.entityRef;
                    researchDone.apply(next);
                    events.add(researchDone);
                }
            }
            // Upkeep runs on every call; the ranking step only when AutoTargetAction creates one.
            ProcessingStep upkeep = new TableLayoutPass();
            upkeep.apply(next);
            events.add(upkeep);
            ProcessingStep ranking = AutoTargetAction.create(next);
            if (ranking != null) {
                ranking.apply(next);
                events.add(ranking);
            }
            /* Random offers to the nations. */
            for (int i7 = 0; i7 < next.nationCount(); i7++) {
                PlayerState nation = next.nation(i7);
                // Offers are rolled per nation only under flagW, each out of 10000, and each is
                // made only when Offers.isNew accepts its terms for that nation.
                if (next.settings.flagW) {
                    Multipliers offerRules = next.regions.multipliers;
                    researchOffer: {
                        if (next.getAllianceCount() > 0 && next.random.nextInt(10000) < offerRules.researchOfferChance) {
                            ObjectiveTopic type = ObjectiveTopic.ACQUIRE_RESEARCH;
                            Cap technology = null;
                            // Up to 101 draws look for an alliance entry the nation does not own,
                            // can claim and is not researching; when all fail no research offer is
                            // made.
                            int tries = 100;
                            while (technology == null) {
                                if (tries < 0) {
                                    break researchOffer;
                                }
                                technology = next.getAlliance(next.random.nextInt(next.getAllianceCount()));
                                if (nation.regionSet.contains(technology) || !nation.canClaim(technology) || technology.equals(nation.regionRef)) {
                                    technology = null;
                                }
                                tries--;
                            }
                            StateKey money = next.money();
                            int cost = technology.getCount(money);
                            int min = offerRules.researchOfferMin;
                            // The research offer asks a random percent from researchOfferMin to
                            // researchOfferMax of the technology's cost.
                            StateSnapshot terms = StateSnapshot.create(null, 0, money, (next.random.nextInt(offerRules.researchOfferMax - min + 1) + min) * cost / 100, technology, 0, 0, null, null,
                                    null, null, null, null);
                            if (Offers.isNew(nation, type, terms)) {
                                ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                offer.apply(next);
                                events.add(offer);
                            }
                        }
                    }
                    if (next.random.nextInt(10000) < offerRules.happinessOfferChance) {
                        ObjectiveTopic type = ObjectiveTopic.INCREASE_HAPPINESS;
                        StateKey money = next.money();
                        int wealth = Economy.wealth(next, nation);
                        int costMin = offerRules.happinessCostMin;
                        // Happiness and experience offers cost a random percent of the nation's
                        // wealth and are dropped when the gain drawn is 0.
                        int cost = (next.random.nextInt(offerRules.happinessCostMax - costMin + 1) + costMin) * wealth / 100;
                        int gainMin = offerRules.happinessGainMin;
                        int gain = next.random.nextInt(offerRules.happinessGainMax - gainMin + 1) + gainMin;
                        if (gain != 0) {
                            StateSnapshot terms = StateSnapshot.create(null, 0, money, cost, null, gain, 0, null, null, null, null, null, null);
                            if (Offers.isNew(nation, type, terms)) {
                                ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                offer.apply(next);
                                events.add(offer);
                            }
                        }
                    }
                    // The experience offer is rolled once when at least one recruitable unit type
                    // exists; the loop only finds the first such type and stops there.
                    int i8 = 0;
                    while (true) {
                        KeyedSortedCollection unitTypes = next.unitTypes;
                        if (i8 >= unitTypes.keys.size) {
                            break;
                        }
                        if (!((Value) unitTypes.valueAt(i8)).recruitable) {
                            i8++;
                            continue;
                        }
                        if (next.random.nextInt(10000) < offerRules.experienceOfferChance) {
                            ObjectiveTopic type = ObjectiveTopic.INCREASE_EXPERIENCE;
                            StateKey money = next.money();
                            int wealth = Economy.wealth(next, nation);
                            int costMin = offerRules.experienceCostMin;
                            int cost = (next.random.nextInt(offerRules.experienceCostMax - costMin + 1) + costMin) * wealth / 100;
                            int gainMin = offerRules.experienceGainMin;
                            int gain = next.random.nextInt(offerRules.experienceGainMax - gainMin + 1) + gainMin;
                            if (gain != 0) {
                                StateSnapshot terms = StateSnapshot.create(null, 0, money, cost, null, 0, gain, null, null, null, null, null, null);
                                if (Offers.isNew(nation, type, terms)) {
                                    ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                    offer.apply(next);
                                    events.add(offer);
                                }
                            }
                        }
                        break;
                    }
                    if (next.goodCount() > 0 && next.random.nextInt(10000) < offerRules.buyOfferChance) {
                        ObjectiveTopic type = ObjectiveTopic.TRADE_ITEM_CALL;
                        StateKey money = next.money();
                        int wealth = Economy.wealth(next, nation);
                        int amountMin = offerRules.buyAmountMin;
                        int amount = (next.random.nextInt(offerRules.buyAmountMax - amountMin + 1) + amountMin) * wealth / 100;
                        StateKey good = next.good(next.random.nextInt(next.goodCount()));
                        // The buy price is a random percent of the amount, and the offer is
                        // dropped when either is 0.
                        int base = amount * 10 / 10;
                        int priceMin = offerRules.buyPriceMin;
                        int price = (next.random.nextInt(offerRules.buyPriceMax - priceMin + 1) + priceMin) * base / 100;
                        if (price != 0 && amount != 0) {
                            StateSnapshot terms = StateSnapshot.create(good, price, money, amount, null, 0, 0, null, null, null, null, null, null);
                            if (Offers.isNew(nation, type, terms)) {
                                ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                offer.apply(next);
                                events.add(offer);
                            }
                        }
                    }
                    if (next.goodCount() > 0 && next.random.nextInt(10000) < offerRules.sellOfferChance) {
                        ObjectiveTopic type = ObjectiveTopic.TRADE_ITEM_SELL;
                        StateKey money = next.money();
                        int wealth = Economy.wealth(next, nation);
                        int amountMin = offerRules.sellAmountMin;
                        int amount = (next.random.nextInt(offerRules.sellAmountMax - amountMin + 1) + amountMin) * wealth / 100;
                        StateKey good = next.good(next.random.nextInt(next.goodCount()));
                        int base = amount * 10 / 10;
                        int priceMin = offerRules.sellPriceMin;
                        int price = (next.random.nextInt(offerRules.sellPriceMax - priceMin + 1) + priceMin) * base / 100;
                        if (amount != 0 && price != 0) {
                            // The sell terms swap the positions of money and good compared with
                            // the buy offer.
                            StateSnapshot terms = StateSnapshot.create(money, amount, good, price, null, 0, 0, null, null, null, null, null, null);
                            if (Offers.isNew(nation, type, terms)) {
                                ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                offer.apply(next);
                                events.add(offer);
                            }
                        }
                    }
                    // Troop offers are rolled once when a recruitable type exists. They need at
                    // least one province, take up to 101 draws for an available land unit type
                    // that is not naval, and place it in the province of a random piece of the
                    // nation.
                    int i10 = 0;
                    while (true) {
                        KeyedSortedCollection unitTypes = next.unitTypes;
                        if (i10 >= unitTypes.keys.size) {
                            break;
                        }
                        if (((Value) unitTypes.valueAt(i10)).recruitable) {
                            if (next.random.nextInt(10000) < offerRules.troopOfferChance) {
                                ObjectiveTopic type = ObjectiveTopic.ACQUIRE_TROOPS;
                                int provinces = nation.provinceCount(next);
                                Value unitType = null;
                                Province province;
                                if (provinces > 0) {
                                    province = null;
                                    for (int tries = 100; unitType == null && tries >= 0; tries--) {
                                        unitType = next.unitType(next.random.nextInt(next.unitTypeCount()));
                                        if (unitType.available && !unitType.pricing.base.naval && unitType.land) {
                                            province = GameUtils.pieceAt(next, nation, next.random.nextInt(provinces)).owner.province();
                                        } else {
                                            unitType = null;
                                        }
                                    }
                                } else {
                                    province = null;
                                }
                                if (unitType != null) {
                                    StateKey money = next.money();
                                    int price = unitType.pricing.priceOf(money, 1);
                                    int costMin = offerRules.troopCostMin;
                                    StateSnapshot terms = StateSnapshot.create(null, 0, money, (next.random.nextInt(offerRules.troopCostMax - costMin + 1) + costMin) * price / 100, null, 0, 0,
                                            null, unitType, next.newId(), province, null, null);
                                    if (Offers.isNew(nation, type, terms)) {
                                        ProcessingStep offer = InquiryEffect.create(next, nation, type, terms);
                                        offer.apply(next);
                                        events.add(offer);
                                    }
                                }
                            }
                            break;
                        }
                        i10++;
                    }
                }
            }
            // Notices are refreshed with this turn's tax income.
            updateNotices(next, events, taxIncome);
            // A met goal ends the game at the current turn with an AssignStateEffect; otherwise a
            // NoOpPriorityRule and the capture of the next LIVE turn close the event list.
            if (next.listener.isGoalMet()) {
                TurnMarker state = next.clock;
                if (state.isOver()) {
                    Logger2.writeError("Already OVER.");
                    return null;
                }
                TurnMarker over = new TurnMarker(LifecyclePhase2.OVER, time, state.turn);
                AssignStateEffect gameOver = new AssignStateEffect();
                gameOver.gameState = over;
                gameOver.filter = null;
                gameOver.options = null;
                gameOver.settings = null;
                LayerHolder outcome = new LayerHolder();
                outcome.items = new ObjectList(2, 0);
                gameOver.mode = outcome;
                events.add(gameOver);
            } else {
                events.add(new NoOpPriorityRule());
                TurnMarker state = next.clock;
                if (state.isOver()) {
                    Logger2.writeError("Already OVER.");
                    return null;
                }
                // actors carries the nations that acted this turn into the next turn's capture.
                events.add(TurnProcessor.capture(next, new TurnMarker(LifecyclePhase2.LIVE, time, state.turn + 1L), actors));
            }
            // result still holds the state before this turn; the events computed on next become
            // its pending events and its inputs are cleared.
            result.pendingEvents = (ProcessingStep[]) events.toArray(ProcessingStep.class);
            result.inputs.entries.clear();
            return result;
        }
        Logger2.writeError("We shouldn't call Updater.exec(...). Use world.exeUpdate() to obtain final results.");
        return null;
    }

    /**
     * export uses no delay and, through exportAfter, scale 0.0.
     */
    public static void export(SystemInfoBase document, SignaturePattern format) {
        exportAfter(document, format, 0L);
    }

    public static void exportWith(SystemInfoBase document, SignaturePattern format, float scale, long delay) {
        // PNG, GIF movie, icon and text formats export at once through Exporter with a
        // DirectExportTask; any other format first shows a popup with the export action, the
        // document's file and the default name from exportPath.
        if (!PngEncoder.pngSignature.equals(format) && !GifEncoder.MOVIE_FORMAT.equals(format) && !IconFormat.FORMAT.equals(format) && !TextFormat.FORMAT.equals(format)) {
            CanvasDocument snapshot = document.getSession();
            PopupScreen.showText(new ExportAction(format, snapshot, delay, scale, document), (FileNode) ((ActionHandler) document.payload).second, exportPath(document, format));
            return;
        }
        Exporter.run(new DirectExportTask(document, format, scale, delay), document.getSession(), false);
    }

    public static void exportAfter(SystemInfoBase document, SignaturePattern format, long delay) {
        exportWith(document, format, 0.0F, delay);
    }

    /**
     * Applies the setup screen's choices. builder.first lists the selected team template per
     * nation index, builder.second the available templates and builder.third a keep flag per
     * nation. Unselected teams are removed and missing selected ones added, nations are kept and
     * assigned or removed, then resources and gold are scaled by the two percents when nonzero.
     */
    public static void applyChanges(GameWorld world, ActionHandler builder, int resourcePercent, int goldPercent) {
        ObjectList selected = (ObjectList) builder.first;
        int i2 = 0;
        /* Remove the teams that were not selected. */
        teams: while (i2 < world.teamCount()) {
            // A team stays when its template equals a selected one; i2 only advances for kept
            // teams, because a removal moves the next team into this index.
            KeyedItem template = world.team(i2).nameHolder;
            for (int i3 = 0; i3 < selected.size; i3++) {
                if (template.equals(selected.get(i3))) {
                    i2++;
                    continue teams;
                }
            }
            world.removeTeam(world.team(i2));
        }
        int i3 = 0;
        while (true) {
            ObjectList templates = (ObjectList) builder.second;
            if (i3 >= templates.size) {
                break;
            }
            KeyedItem template = (KeyedItem) templates.get(i3);
            search: for (int i4 = 0; i4 < selected.size; i4++) {
                if (template.equals(selected.get(i4))) {
                    for (int i5 = 0; i5 < world.teamCount(); i5++) {
                        if (template.equals(world.team(i5).nameHolder)) {
                            break search;
                        }
                    }
                    // A selected template without a team gets a new pact under a fresh id, built
                    // from the template stored under its key in world.trades.
                    UnsignedByte id = world.ids.next(1, 0);
                    UnsignedByte templateId = template.key;
                    world.addPact(id, (KeyedItem) ((ProbingObjectMap) world.trades.store).get(templateId));
                    break;
                }
            }
            i3++;
        }
        // Nations are walked from last to first so that removing one does not shift the indexes
        // still to visit; builder.third and selected are read by the same index.
        for (int i4 = world.nationCount() - 1; i4 >= 0; i4--) {
            PlayerState nation = world.nation(i4);
            if ((Boolean) ((ObjectList) builder.third).get(i4)) {
                KeyedItem template = (KeyedItem) selected.get(i4);
                // A kept nation with a null template is left without a team.
                if (template != null) {
                    for (int i5 = 0; i5 < world.teamCount(); i5++) {
                        if (world.team(i5).nameHolder.equals(template)) {
                            nation.setObserver(world.team(i5));
                            break;
                        }
                    }
                    continue;
                }
                nation.setObserver(null);
            } else {
                world.removeNation(nation);
            }
        }
        // Resource scaling per resource, using its first available harvesting unit type. Provinces
        // holding the resource are counted; candidates are empty provinces that suit the resource
        // when adding, or the holders when removing.
        if (resourcePercent != 0) {
            ObjectList candidates = new ObjectList(256, 0);
            int i4 = 0;
            while (true) {
                KeyedSortedCollection resources = world.resources;
                if (i4 >= resources.keys.size) {
                    break;
                }
                ItemKey resource = (ItemKey) resources.valueAt(i4);
                Terrain terrain = resource.terrain;
                Biome feature = resource.feature;
                int i5 = 0;
                while (i5 < world.unitTypeCount()) {
                    Value unitType = world.unitType(i5);
                    if (!unitType.harvests || !unitType.available || !resource.equals(unitType.harvest.resource)) {
                        i5++;
                        continue;
                    }
                    SpriteStatsCache map = world.regions;
                    int existing = 0;
                    for (int i7 = 0; i7 < map.size(); i7++) {
                        Province province = map.getProvince(i7);
                        if (province.armies.size == 0) {
                            if (resourcePercent > 0) {
                                if (terrain != null) {
                                    // Only land resources are placed: water terrain, or a terrain
                                    // whose water state differs from the province's, is skipped. A
                                    // strict frozen terrain needs a frozen province and
                                    // EARTH_GRASS_THUNDRA exactly that type; then the resource's
                                    // feature, or a coast when it has none, must be present.
                                    if (terrain.isWater() != province.type.isWater() || terrain.isWater()) {
                                        continue;
                                    }
                                    if (terrain.strict) {
                                        if (terrain.frozen && !province.type.frozen) {
                                            continue;
                                        }
                                        Terrain grass = Terrain.EARTH_GRASS_THUNDRA;
                                        if (terrain == grass && province.type != grass) {
                                            continue;
                                        }
                                    }
                                }
                                if (feature != null ? province.hasFeature(feature) : province.isCoastal()) {
                                    candidates.add(province);
                                }
                            }
                        } else if (province.hasResource(resource)) {
                            existing++;
                            if (resourcePercent < 0) {
                                candidates.add(province);
                            }
                        }
                    }
                    // change is a percent of the existing count, truncated toward zero: 10
                    // existing at -30 strips the resource from 3 random holders, every deposit of
                    // it there; at +50 it adds 5 deposits to random empty candidates, never more
                    // than there are candidates.
                    int change = existing * resourcePercent / 100;
                    if (change < 0) {
                        for (; change < 0; change++) {
                            Province province = (Province) candidates.removeAt(world.random.nextInt(candidates.size));
                            int i8 = 0;
                            while (true) {
                                ObjectList deposits = province.armies;
                                if (i8 >= deposits.size) {
                                    break;
                                }
                                if (((StyledText2) deposits.get(i8)).content.equals(resource)) {
                                    province.armies.removeAt(i8);
                                    continue;
                                }
                                i8++;
                            }
                        }
                    } else if (change > 0) {
                        int available = candidates.size;
                        if (change > available) {
                            change = available;
                        }
                        for (; change > 0; change--) {
                            Province province = (Province) candidates.removeAt(world.random.nextInt(candidates.size));
                            StyledText2 deposit = new StyledText2();
                            deposit.content = resource;
                            province.armies.add(deposit);
                        }
                    }
                    // The candidate list is reused for the next resource, so it is cleared here,
                    // and only the first matching unit type counts per resource.
                    candidates.clear();
                    break;
                }
                i4++;
            }
        }
        if (goldPercent != 0) {
            for (int i4 = 0; i4 < world.nationCount(); i4++) {
                PlayerState nation = world.nation(i4);
                int gold = nation.gold;
                // Gold grows by goldPercent of itself: 200 gold at 25 becomes 250 and at -50
                // becomes 100; the gained and lost counters restart at 0, and each good's stock is
                // scaled the same way.
                nation.setGoldRaw(goldPercent * gold / 100 + gold);
                nation.goldGained = 0L;
                nation.goldLost = 0L;
                for (int i6 = 0; i6 < world.goodCount(); i6++) {
                    StateKey good = world.good(i6);
                    int stock = nation.stock(good);
                    nation.setGold(good, nation.stock(good) * goldPercent / 100 + stock);
                }
            }
        }
    }

    public static String describeNetwork() {
        ObjectList servers = ClientState.get().servers;
        if (servers.size > 0) {
            String s = "Network Configuration:";
            for (int i = 0; i < servers.size; i++) {
                StringBuilder builder = new StringBuilder(s).append("\n  Address[").append(i).append("]: ");
                String address = "127.0.0.1";
                try {
                    ArrayList list = Collections.list(NetworkInterface.getNetworkInterfaces());
                    int size = list.size();
                    int i1 = 0;
                    interfaces: while (i1 < size) {
                        Object o = list.get(i1);
                        i1++;
                        ArrayList list1 = Collections.list(((NetworkInterface) o).getInetAddresses());
                        int size1 = list1.size();
                        int i2 = 0;
                        while (i2 < size1) {
                            Object o1 = list1.get(i2);
                            i2++;
                            InetAddress inetAddress = (InetAddress) o1;
                            if (!inetAddress.isLoopbackAddress()) {
                                String hostAddress = inetAddress.getHostAddress();
                                /* Take the first IPv4 address. */
                                if (hostAddress != null && hostAddress.indexOf(58) < 0) {
                                    address = hostAddress;
                                    break interfaces;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    UiFactory.logError("Cannot obtain local IP address (returning default instead).", e);
                }
                s = StringHelper.finish(address, "", builder);
            }
            return s;
        }
        return "Network Configuration:\n  Address: n/a";
    }

    /**
     * The games list of a user (Component): the room list over the whole range (TaskCallback kind 21
     * refreshes the cached rooms), then BatchLoader keeps the rooms of the speed classes first..second,
     * loads each and, with a filter, the user's lobby state in it; a null filter lists them all.
     */
    public static void startTask(ErrorCallback callback, LairGameLinks links, GroupAccess filter, LiveMode first, LiveMode second, MapTexture user) {
        DefaultSettings2 rooms = new DefaultSettings2();
        AsyncLoader2 batch = AsyncLoader2.create();
        ProgressCallback request = batch.callbackFor(rooms);
        // The room list is requested before the batch loader is attached, so the loader sees the
        // list from the start.
        links.loader.subscribe(new TaskCallback((byte) 21, links, request, false), 0L, Long.MAX_VALUE, false);
        batch.enqueue(new BatchLoader(filter, rooms, first, second, links, user, callback));
    }

    /** The games list under the name the viewer list loads it by (PageLauncher). */
    public static void load(ErrorCallback callback, LairGameLinks links, GroupAccess filter, LiveMode first, LiveMode second, MapTexture user) {
        startTask(callback, links, filter, first, second, user);
    }

    /**
     * The joinable games list (ConfigPanel2): players is the lobby's game links as AppModel hands
     * them out; the links are reached through the callback's session, as its kind 1 reaches them.
     */
    public static void requestJoin(LoadGamesCallback callback, PlayerManager players, GroupAccess filter, LiveMode first, LiveMode second, MapTexture user) {
        startTask(callback, ((NetworkInitializer) callback.context.appContext).queue, filter, first, second, user);
    }

    /**
     * Another name for initGame.
     */
    public static void setUpNations(GameWorld world, DateTime time, SeededRandom random) {
        initGame(world, time, random);
    }

    /**
     * Another name for initGame.
     */
    public static void initialize(GameWorld world, DateTime time, SeededRandom random) {
        initGame(world, time, random);
    }

    /**
     * Another name for widthChar.
     */
    public static char widthToChar(int width) {
        return widthChar(width);
    }

    /**
     * Maps a pixel width from 0 to 256 inclusive to one char, width plus 58112, so 16 gives 58128.
     * Widths outside that range are logged and give a plain space.
     */
    public static char widthChar(int width) {
        if (width >= 0 && width <= 256) {
            return (char) (width + 58112);
        }
        UiFactory.logUnknownError("Undefined width used: " + width + "px");
        return ' ';
    }

    /**
     * Refreshes each nation's standing notices. For each kind the notice is raised when its
     * condition holds and an existing one is otherwise cleared by a ToggleFlagAction; NO_RESEARCH,
     * LOW_ON_FOOD and UNHAPPY_RESIDENTS are only raised here. Steps are applied to world at once
     * and recorded only when events is not null, and startGame passes null.
     */
    public static void updateNotices(GameWorld world, ObjectList events, int[] taxIncome) {
        for (int i = 0; i < world.nationCount(); i++) {
            PlayerState nation = world.nation(i);
            boolean decided = world.regions.actionData.hasPendingAt(world, true);
            ToggleFlagAction cleared = null;
            // GRAND_RULER goes to the nation that holds the card while a decision is pending.
            if (decided && nation.equals(world.regions.actionData.card)) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.GRAND_RULER,
                        StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            } else {
                ResourceIndex notices = nation.resourcePool;
                NoticeKey type = NoticeKey.GRAND_RULER;
                if (notices.find(type) != null) {
                    KeyedRecord notice = nation.resourcePool.find(type);
                    ToggleFlagAction clearedEvent;
                    if (notice != null && nation.equals(nation)) {
                        clearedEvent = new ToggleFlagAction();
                        clearedEvent.target = notice.key;
                        clearedEvent.source = nation.entityRef;
                        clearedEvent.enabled = true;
                    } else {
                        clearedEvent = null;
                    }
                    clearedEvent.apply(world);
                    if (events != null) {
                        events.add(clearedEvent);
                    }
                }
            }
            // The voting notice goes to nations that can play at this point but do not hold the
            // card, and names the card holder.
            if (world.regions.actionData.canPlayAt(world, nation, true) && !nation.equals(world.regions.actionData.card)) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.GRAND_RULER_VOTING,
                        StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, world.regions.actionData.card, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            } else {
                ResourceIndex notices = nation.resourcePool;
                NoticeKey type = NoticeKey.GRAND_RULER_VOTING;
                if (notices.find(type) != null) {
                    KeyedRecord notice = nation.resourcePool.find(type);
                    ToggleFlagAction clearedEvent;
                    if (notice != null && nation.equals(nation)) {
                        clearedEvent = new ToggleFlagAction();
                        clearedEvent.target = notice.key;
                        clearedEvent.source = nation.entityRef;
                        clearedEvent.enabled = true;
                    } else {
                        clearedEvent = null;
                    }
                    clearedEvent.apply(world);
                    if (events != null) {
                        events.add(clearedEvent);
                    }
                }
            }
            // TAX_SEASON follows isLastSlot(world, true); TAX_INCOME below follows
            // isLastSlot(world, false) and needs the income array, so a call without it can only
            // clear that notice.
            if (PlayerState.isLastSlot(world, true)) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.TAX_SEASON,
                        StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            } else {
                ResourceIndex notices = nation.resourcePool;
                NoticeKey type = NoticeKey.TAX_SEASON;
                if (notices.find(type) != null) {
                    KeyedRecord notice = nation.resourcePool.find(type);
                    ToggleFlagAction clearedEvent;
                    if (notice != null && nation.equals(nation)) {
                        clearedEvent = new ToggleFlagAction();
                        clearedEvent.target = notice.key;
                        clearedEvent.source = nation.entityRef;
                        clearedEvent.enabled = true;
                    } else {
                        clearedEvent = null;
                    }
                    clearedEvent.apply(world);
                    if (events != null) {
                        events.add(clearedEvent);
                    }
                }
            }
            if (PlayerState.isLastSlot(world, false) && taxIncome != null) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.TAX_INCOME,
                        StateSnapshot.create(null, taxIncome[i], null, 0, null, 0, 0, null, null, null, null, null, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            } else {
                ResourceIndex notices = nation.resourcePool;
                NoticeKey type = NoticeKey.TAX_INCOME;
                if (notices.find(type) != null) {
                    KeyedRecord notice = nation.resourcePool.find(type);
                    if (notice != null && nation.equals(nation)) {
                        cleared = new ToggleFlagAction();
                        cleared.target = notice.key;
                        cleared.source = nation.entityRef;
                        cleared.enabled = true;
                    }
                    cleared.apply(world);
                    if (events != null) {
                        events.add(cleared);
                    }
                }
            }
            // NO_RESEARCH is raised once when the nation researches nothing but can claim at least
            // one alliance entry.
            if (nation.regionRef == null) {
                for (int i1 = 0; i1 < world.getAllianceCount(); i1++) {
                    if (nation.canClaim(world.getAlliance(i1))) {
                        ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.NO_RESEARCH,
                                StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
                        event.apply(world);
                        if (events != null) {
                            events.add(event);
                        }
                        break;
                    }
                }
            }
            // Low on food: the last turn end (TableLayoutPass) covered less than the military or the
            // population ration that the nation set.
            if (nation.layoutWidth < nation.moveSlot.value || nation.layoutHeight < nation.heightSlot.value) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.LOW_ON_FOOD,
                        StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            }
            // UNHAPPY_RESIDENTS needs revolts on, average happiness below the revolt threshold and
            // the nation's flag clear.
            if (world.regions.multipliers.revoltsEnabled && GameUtils.averageHappiness(world, nation) < world.regions.multipliers.revoltThreshold && !nation.flagged) {
                ProcessingStep event = TweenEffect.fromData(world, nation, NoticeKey.UNHAPPY_RESIDENTS,
                        StateSnapshot.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
                event.apply(world);
                if (events != null) {
                    events.add(event);
                }
            }
        }
    }

    /**
     * Moves a set-up game from INIT to its first LIVE turn: fills or drops nations without a user,
     * needs at least two nations, optionally shuffles users and keeps parties together per team,
     * then refreshes notices and queues the opening steps. A game past INIT only logs a warning.
     */
    public static void startGame(GameWorld world, DateTime time, boolean keepEmpty) {
        if (!world.clock.isInit()) {
            UiFactory.logWarning("Game already started (we ignore & continue as normal).");
            return;
        }
        TutorialOptions settings = world.settings;
        // With extraF and keepEmpty false, nations without a user go to the AI; otherwise they are
        // removed, except those a TurnLimitRule listener matches, which go to the AI.
        if (settings.extraF && !keepEmpty) {
            AiDifficulty profile = settings.aiDifficulty;
            for (int i = 0; i < world.nationCount(); i++) {
                PlayerState nation = world.nation(i);
                if (nation.civKey == null) {
                    nation.setUser(profile.aiProfile.key, world);
                    nation.party = null;
                }
            }
        } else {
            int i = 0;
            while (i < world.nationCount()) {
                PlayerState nation = world.nation(i);
                if (nation.civKey == null) {
                    VictoryCondition mode = world.listener;
                    if (!(mode instanceof TurnLimitRule) || !((TurnLimitRule) mode).matchesTarget(nation)) {
                        // The index is not advanced after a removal because the next nation has
                        // moved into it.
                        world.removeNation(nation);
                        continue;
                    }
                    nation.setUser(settings.aiDifficulty.aiProfile.key, world);
                    nation.party = null;
                }
                i++;
            }
        }
        if (world.nationCount() >= 2) {
            if (settings.extraG) {
                /* Swap random pairs of playable nations. */
                int swaps = world.nationCount() * 10;
                for (int i1 = 0; i1 < swaps; i1++) {
                    // The draw counts playable nations only and is then turned into a world index:
                    // with playable nations at 1, 3 and 4, a draw of 1 selects index 3.
                    int first = world.random.nextInt(world.playableCount());
                    for (int i3 = 0; i3 < world.nationCount(); i3++) {
                        if (world.nation(i3).playable) {
                            if (first == 0) {
                                first = i3;
                                break;
                            }
                            first--;
                        }
                    }
                    int second = world.random.nextInt(world.playableCount());
                    for (int i4 = 0; i4 < world.nationCount(); i4++) {
                        if (world.nation(i4).playable) {
                            if (second == 0) {
                                second = i4;
                                break;
                            }
                            second--;
                        }
                    }
                    // The swap exchanges both the user and its party between the two nations.
                    MapTexture user = world.nation(first).civKey;
                    MapTexture party = world.nation(first).party;
                    world.nation(first).setUser(world.nation(second).civKey, world);
                    world.nation(first).party = world.nation(second).party;
                    world.nation(second).setUser(user, world);
                    world.nation(second).party = party;
                }
                if (world.teamCount() > 0) {
                    /* Keep parties together within a team. */
                    KeyedSortedCollection partySizes = new KeyedSortedCollection(world.teamCount(), (byte) 2);
                    for (int i1 = 0; i1 < world.nationCount(); i1++) {
                        MapTexture party = world.nation(i1).party;
                        if (party != null) {
                            partySizes.putInt(party, partySizes.getInt(party) + 1);
                        }
                    }
                    ObjectList parties = partySizes.keys;
                    parties.sort(partySizes);
                    for (int i1 = 0; i1 < world.teamCount(); i1++) {
                        ListEntry team = world.team(i1);
                        int remaining = parties.size;
                        if (remaining > 0) {
                            remaining--;
                            MapTexture party = (MapTexture) parties.get(remaining);
                            parties.remove(party);
                            ((ObjectIntHashMap) partySizes.map).remove(party);
                            // Every member outside that party trades user and party with the first
                            // nation of the party that is not in this team. Teams left over once
                            // the parties run out are not rearranged.
                            for (int i2 = 0; i2 < team.items.size; i2++) {
                                PlayerState member = team.getMember(i2);
                                if (!GameUtils.sameKey(party, member.party)) {
                                    for (int i3 = 0; i3 < world.nationCount(); i3++) {
                                        PlayerState other = world.nation(i3);
                                        if (GameUtils.sameKey(party, other.party) && !team.equals(other.observerSlot)) {
                                            MapTexture user = member.civKey;
                                            MapTexture memberParty = member.party;
                                            member.setUser(other.civKey, world);
                                            member.party = other.party;
                                            other.setUser(user, world);
                                            other.party = memberParty;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            TurnMarker state = world.clock;
            // The clock moves to LIVE at the next turn, notices are refreshed without recording,
            // and the world starts with a NoOpRecord and a TurnStartStep pending and no inputs.
            if (!state.isOver()) {
                world.clock = new TurnMarker(LifecyclePhase2.LIVE, time, state.turn + 1L);
                updateNotices(world, null, null);
                world.pendingEvents = new ProcessingStep[]{new NoOpRecord(), new TurnStartStep()};
                world.inputs.entries.clear();
                return;
            }
            Logger2.writeError("Already OVER.");
            return;
        }
        ErrorsHelper.report("NotEnoughPlayersJoined[i18n]: Not enough players joined.");
    }

    /**
     * The 32x32 action icon at x 171, y 0 of the ModMusicAssets.ACTION_ICONS sheet.
     */
    public static Canvas2 createIconSmall() {
        return new ImageDrawable(171, 0, 32, 32, ModMusicAssets.ACTION_ICONS);
    }

    /**
     * Gives user a nation. A user who already has one keeps it whatever nation says. With extraG
     * and no nation asked for, a free nation is chosen, first in a team where the party already
     * plays, else at random among all free ones. The nation must be playable and not taken by
     * another user; failures are reported through ErrorsHelper and change nothing.
     */
    public static void assignNation(GameWorld world, MapTexture user, PlayerState nation, MapTexture party) {
        if (world.findNationByKey(user) != null) {
            nation = world.findNationByKey(user);
        } else if (nation == null && world.settings.extraG) {
            int i = 0;
            if (party != null) {
                /* Prefer a free nation in a team where the party already plays. */
                for (int i1 = 0; i1 < world.teamCount(); i1++) {
                    ListEntry team = world.team(i1);
                    int i2 = 0;
                    int partyMembers = 0;
                    while (true) {
                        ObjectList members = team.items;
                        if (i2 >= members.size) {
                            break;
                        }
                        if (GameUtils.sameKey(party, ((PlayerState) members.get(i2)).party)) {
                            partyMembers++;
                        }
                        i2++;
                    }
                    if (partyMembers > 0) {
                        for (int i4 = 0; i4 < team.items.size; i4++) {
                            PlayerState member = team.getMember(i4);
                            // Free means playable, available in this world and not taken.
                            if (member.playable && member.isAvailable(world) && !member.isTaken()) {
                                nation = member;
                                break;
                            }
                        }
                    }
                    if (nation != null) {
                        break;
                    }
                }
            }
            if (nation == null) {
                int free = 0;
                for (int i2 = 0; i2 < world.nationCount(); i2++) {
                    PlayerState candidate = world.nation(i2);
                    if (candidate.playable && candidate.isAvailable(world) && !candidate.isTaken()) {
                        free++;
                    }
                }
                if (free == 0) {
                    ErrorsHelper.report("GameIsAlreadyFull[i18n]: Game is already full.");
                    return;
                }
                // pick is a position among the free nations, so with free nations at indexes 0, 2
                // and 5 a pick of 2 selects index 5.
                int pick = MathUtil.randomInt(free);
                for (; i < world.nationCount(); i++) {
                    PlayerState candidate = world.nation(i);
                    if (candidate.playable && candidate.isAvailable(world) && !candidate.isTaken()) {
                        if (pick == 0) {
                            nation = candidate;
                            break;
                        }
                        pick--;
                    }
                }
            }
        }
        if (nation != null) {
            if (nation.playable) {
                // Assigning a nation to the user who already holds it passes; only a different
                // user is refused.
                if (nation.isTaken() && !user.equals(nation.civKey)) {
                    ErrorsHelper.report("NationAlreadyTaken[i18n]: Nation already taken.");
                    return;
                }
                nation.setUser(user, world);
                nation.party = party;
                nation.setOrigin(world.origin());
                return;
            }
            ErrorsHelper.report("NationReservedForAI[i18n]: Nation reserved for AI.");
            return;
        }
        ErrorsHelper.report("NationDoesNotExist[i18n]: Nation does not exist.");
    }

    /**
     * Third stage: loads records for users from index through the app listener with a LoadCallback
     * of kind 1 and a LoBuffer from index; once index reaches users.length the history stage
     * dispatchChunks starts at 0.
     */
    public static void dispatchPending(PurchaseContext callback, NetworkComponentsProvider provider, GroupMerger analysis, long index, MapTexture[] users) {
        if (index >= users.length) {
            dispatchChunks(callback, provider, analysis, 0L, users);
            return;
        }
        ((AppModel) provider.appContext).listener.loadRecords(new LoadCallback(callback, index, users, analysis, provider, (byte) 1), new LoBuffer(users, index));
    }

    /**
     * Last stage: asks the server about users in chunks of 100 with command 44. Past the end it
     * files the sponsors, sorts the groups with an OrderComparator of kind 1 and delivers analysis
     * to callback.onResult.
     */
    public static void sendChunk(PurchaseContext callback, NetworkComponentsProvider provider, GroupMerger analysis, long index, MapTexture[] users) {
        if (index >= users.length) {
            collectSponsors(analysis);
            analysis.groups.sort(new OrderComparator(analysis, (byte) 1));
            callback.onResult(analysis);
            return;
        }
        ClientConnection connection = ((GameWorld) provider.context).client;
        LoadCallback task = new LoadCallback(callback, index, users, analysis, provider, (byte) 3);
        // The chunk is users from index up to 100 further, cut at the array end: 250 users at
        // index 200 send 50.
        int from = (int) index;
        long end = index + 100L;
        long length = users.length;
        int[] table = MathUtil.lookup;
        int to = (int) (end > length ? length : end);
        MapTexture[] chunk = (MapTexture[]) (to < from ? null : GameUtils.copyRange(users, from, to, MapTexture[].class.getComponentType()));
        RequestChannel channel = connection.channel;
        try {
            StreamWrapper packet = channel.newRequest();
            packet.writeCommand((byte) 44);
            // Packet layout: the count, then per user a presence flag and, for a non-null key, a
            // block of version 1 holding its TimeUuid.
            packet.writeInt(chunk.length);
            for (int i3 = 0; i3 < chunk.length; i3++) {
                MapTexture key = chunk[i3];
                if (key != null) {
                    packet.writeBoolean(true);
                    packet.beginBlock(1);
                    TimeUuid.CODEC.write(packet, (TimeUuid) key.value);
                    packet.endBlock();
                } else {
                    packet.writeBoolean(false);
                }
            }
            // The reply goes to the LoadCallback of kind 3 through a TaggedCallback4 of kind 2; a
            // failure while building or sending the request is passed to task.fail instead of
            // being thrown.
            packet.send(new TaggedCallback4(task, (byte) 2));
            return;
        } catch (Exception e) {
            task.fail(e);
            return;
        }
    }

    /**
     * Files under analysis.marked every user that the history stage (dispatchChunks) found a clan
     * membership (TeamRoster) for, by user; the analysis table shows them with a C (clan) or Y
     * (clan and teaming) cell, as the CSV export's "Clan Member" column. The history stage files
     * the memberships under analysis.sides.
     */
    public static void collectClanMembers(GroupMerger analysis) {
        KeyedSortedCollection found = analysis.sides;
        // A null sides table gives an empty marked table rather than an exception.
        int count = found == null ? 0 : found.keys.size;
        KeyedSortedCollection marked = new KeyedSortedCollection(count, (byte) 1);
        for (int i = 0; i < count; i++) {
            Object value = found.valueAt(i);
            if (value instanceof TeamRoster) {
                TeamRoster membership = (TeamRoster) value;
                marked.put(membership.getSecondTeam(), membership);
            }
        }
        analysis.marked = marked;
    }

    /**
     * Files under analysis.sponsors the users that the chunk stage (command 44) answered with true,
     * as collected in analysis.queue; the analysis table shows them with a $ cell.
     */
    public static void collectSponsors(GroupMerger analysis) {
        GrowableList queue = analysis.queue;
        // A null queue gives an empty sponsors table; each user is filed as both key and value.
        int count = queue == null ? 0 : queue.items.size;
        KeyedSortedCollection sponsors = new KeyedSortedCollection(count, (byte) 1);
        for (int i = 0; i < count; i++) {
            Object user = queue.get(i);
            sponsors.put(user, user);
        }
        analysis.sponsors = sponsors;
    }

    /**
     * Fourth stage: loads entries through the app listener with a LoadCallback of kind 2; once
     * index reaches users.length it files clan members and starts sendChunk at 0.
     */
    public static void dispatchChunks(PurchaseContext callback, NetworkComponentsProvider provider, GroupMerger analysis, long index, MapTexture[] users) {
        if (index >= users.length) {
            collectClanMembers(analysis);
            sendChunk(callback, provider, analysis, 0L, users);
            return;
        }
        ((AppModel) provider.appContext).listener.loadEntries(new LoadCallback(callback, index, users, analysis, provider, (byte) 2), new LoBuffer(users, index));
    }

    /**
     * Reads the framing writeValue produces: a presence flag, then a block whose version
     * beginBlock returns and hands to readBody. An absent value reads as null without calling
     * readBody, and the block is closed only after the body is read.
     */
    public final Object readValue(DataReader reader, Object o) {
        if (reader.isPresent()) {
            Object value = readBody(reader, o, reader.beginBlock(getVersion()));
            reader.endBlock();
            return value;
        }
        return null;
    }

    /**
     * A null value writes only a false flag; anything else writes true, a block tagged with
     * getVersion and the body. A reader has to consume exactly these fields in the same order for
     * the stream to stay aligned.
     */
    public final void writeValue(TaggedWriter writer, Object o, Object value) {
        if (value != null) {
            writer.writeBoolean(true);
            writer.beginBlock(getVersion());
            writeBody(writer, o, value);
            writer.endBlock();
            return;
        }
        writer.writeBoolean(false);
    }

    /** The same write for a writer typed by its interface: the codecs write through a TaggedWriter. */
    public final void writeValue(DataWriter writer, Object o, Object value) {
        // The cast expects the writer to be a TaggedWriter; any other DataWriter fails with
        // ClassCastException.
        writeValue((TaggedWriter) writer, o, value);
    }

    /**
     * Parses an integer or decimal text into the kind's value. A decimal is truncated toward zero
     * and its digits after the dot, char 46, must parse as a long: 12.7 gives 12, -3.9 gives -3
     * and 12. gives 12, while 12.x, an empty string or an exception from fromLong give
     * ParsedValue.INVALID.
     */
    @Override
    public final ParsedValue parseValue(String s) {
        try {
            int indexOf = s.indexOf(46);
            long value;
            if (indexOf >= 0) {
                value = (long) Double.parseDouble(s);
                int length = s.length();
                indexOf++;
                if (length - indexOf > 0) {
                    Long.parseLong(s.substring(indexOf));
                }
            } else {
                value = Long.parseLong(s);
            }
            return fromLong(value);
        } catch (Exception e) {
            return ParsedValue.INVALID;
        }
    }

    /**
     * Decodes a value from a byte array through a BinaryReader2 wrapped in a TagAwareReader, with
     * the same framing as readValue; the reader is closed after the read returns.
     */
    public final Object decode(Object o, byte[] bytes) {
        ByteSource source = new ByteSource(bytes);
        ByteBufferReader byteReader = new ByteBufferReader(bytes);
        DataReader reader = new TagAwareReader(new BinaryReader2(byteReader));
        Object value = readValue(reader, o);
        reader.close();
        return value;
    }

    /**
     * Both branches compare by reference: kind 21 directly and the others through Object.equals,
     * as the class extends Object.
     */
    @Override
    public final boolean equals(Object o) {
        switch (verb) {
            case 21:
                return this == o;
            default:
                return super.equals(o);
        }
    }

    /**
     * Formats at scale 1; like format(long, long) it ends in formatWithUnit unless a kind
     * overrides one of them.
     */
    public final String format(long value) {
        return format(value, 1L);
    }

    /**
     * Kinds count as enabled unless they override this.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * These members fail with UnsupportedOperationException naming the class and member unless the
     * kind overrides them.
     */
    public ValueDescriptor descriptor() { throw unsupported("descriptor"); }

    public void configure(Preferences preferences) { throw unsupported("configure"); }

    public Object readBody(DataReader reader, Object o, int version) { throw unsupported("readBody"); }

    public void register(OptionRegistry registry) { throw unsupported("register"); }

    public int getVersion() { throw unsupported("getVersion"); }

    public void writeBody(DataWriter writer, Object o, Object value) { throw unsupported("writeBody"); }

    /** The field reads and writes of the kind-switched record codecs, to which their readBody and writeBody hand on. */
    public Object readField(TagAwareReader reader, Object o, int version) { throw unsupported("readField"); }

    public void writeField(TaggedWriter writer, Object o, Object value) { throw unsupported("writeField"); }

    /** The first pass of the two-pass codecs (TypeCodec5): builds the value, whose body readFields fills later. */
    public Object create(TagAwareReader reader, Object o, int version) { throw unsupported("create"); }

    /** The same as writeValue: a presence flag, then the value's block when it is not null. */
    public final void writeOptional(DataWriter writer, Object o, Object value) {
        writeValue(writer, o, value);
    }

    /** Other names the codecs' callers read and write a value in its context under. */
    public final Object readInContext(DataReader reader, Object o) {
        return readValue(reader, o);
    }

    public final Object readLinked(DataReader reader, Object o) {
        return readValue(reader, o);
    }

    public final void writeInContext(DataWriter writer, Object o, Object value) {
        writeValue(writer, o, value);
    }

    public final void writeLinked(DataWriter writer, Object o, Object value) {
        writeValue(writer, o, value);
    }

    /**
     * Defaults to formatWithUnit, which fails on kinds that override neither method.
     */
    public String format(long value, long scale) { return formatWithUnit(value, scale); }

    public ParsedValue fromLong(long value) { throw unsupported("fromLong"); }

    public void attach(PlayerState nation) { throw unsupported("attach"); }

    /** As a game loader (LoadState's owner): whether the game is loaded already, and the load itself. */
    public boolean isReady() { throw unsupported("isReady"); }

    public void accept(CallbackDispatcher callback) { throw unsupported("accept"); }

    public boolean isReadOnly() { throw unsupported("isReadOnly"); }

    /**
     * As a main-menu dial action (LanguageMenuAction, UpdateAction): what pressing its dial button
     * does, on the app whose screens it opens.
     */
    public void setListener(UiApplication host) { throw unsupported("setListener"); }

    /** The plural category of a count; the plural rule kinds override it. */
    public PluralCategory fromNumber(long value) {
        throw unsupported("fromNumber");
    }

    /**
     * The category named tag when this plural rule gives it for some count, else OTHER; the counts
     * up to 199 cover every last-two-digits case of the rules.
     */
    public PluralCategory findResource(String tag) {
        // Because fromNumber fails on kinds without plural rules, so does this search; the first
        // count that gives the tag wins.
        for (long n = 0; n < 200; n++) {
            PluralCategory category = fromNumber(n);
            if (category.key.equals(tag)) {
                return category;
            }
        }
        return PluralCategory.OTHER;
    }

    /** The number with its unit; the formatter kinds override this one or format(long, long). */
    public String formatWithUnit(long value, long scale) {
        throw unsupported("formatWithUnit");
    }

    /** The members above exist only on some kinds; any other kind fails when one is called. */
    private UnsupportedOperationException unsupported(String member) {
        // The message is the runtime class name, a dot and the member name, as in a class name
        // followed by .getVersion.
        return new UnsupportedOperationException(getClass().getName() + "." + member);
    }

    /**
     * The provider that builds the screen of this screen type; only the screen type keys override
     * it, and on any other kind it fails.
     */
    public ScreenProvider getSettings() {
        throw new UnsupportedOperationException(getClass().getName() + ".getSettings");
    }

    /**
     * The game rule set of the game settings list (MultiplayerSetupScreen.buildGameSettings puts it
     * between the text and the layout rules, as UiFactory and ViewModules keep theirs), as
     * gameRules gives it.
     */
    public static Content gameRuleSet;

    /**
     * Returns whatever was stored in gameRuleSet, null until something assigns it.
     */
    public static Content gameRules() {
        return gameRuleSet;
    }
}
