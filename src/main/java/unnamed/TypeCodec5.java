/*
 * Serializes and restores several record kinds through one codec object whose fixed tag picks the
 * kind, with tags 0 to 8 mapped to set kinds and any other tag handled as a BalloonPopup. Each
 * record moves in two phases: create and writeField carry only an identity key (nothing at all for
 * tag 1 and the default), while writeFields and readFields carry the body. The body sits inside a
 * block that opens with the version from getVersion and closes with writeEnd on the writer and
 * restoreState on the reader. readFields uses the version it reads to give defaults to fields that
 * an older body lacks. Links to other records travel as keys and are resolved on read through
 * lookups on the context object, which is a GameWorld, RootRecord or SceneGroup depending on the
 * tag.
 */
package unnamed;

/**
 * Codec for several record kinds, chosen by tag. Tags 0 to 8 select PlayerState, SpriteStatsCache,
 * Province, ResourceEntry2, Invention, KeyedEntry, ListEntry, Cap and Effect, and any other tag
 * selects BalloonPopup. create, writeField, writeFields, readFields and getVersion must all use the
 * same tag-to-kind mapping, or a stream written under one kind is read as another.
 */
public final class TypeCodec5 extends GameUtil {
    /**
     * Set once in the constructor and final, so one instance handles a single kind for its whole
     * life; every switch below branches on it.
     */
    public final byte tag;

    public TypeCodec5(byte tag) {
        // The byte passed to the superclass is the same for every tag; only the tag field varies
        // between instances.
        super((byte) 12);

        this.tag = tag;
    }

    /**
     * Reads only the value that identifies the record; the body follows later through readFields
     * on the returned object. For tags 0 and 2 to 8 that is one UnsignedByte key, copied into the
     * kind's alias fields so they all hold the same key instance that writeField writes back. The
     * version argument is not consulted here.
     */
    @Override
    public final Object create(TagAwareReader in, Object world, int version) {
        switch (tag) {
            case 0:
                // The context is cast even where the branch never uses it, so passing the wrong
                // context type fails with ClassCastException: tags 3, 4 and 7 expect a RootRecord,
                // the default a SceneGroup, and the other tags a GameWorld.
                GameWorld playerWorld = (GameWorld) world;
                PlayerState playerState = new PlayerState();
                playerState.entityRef = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // id and entityRef end up as the same UnsignedByte object, and writeField writes
                // entityRef, so changing one alias without the other would change which key is
                // stored.
                playerState.id = playerState.entityRef;
                return playerState;
            case 1:
                GameWorld cacheWorld = (GameWorld) world;
                SpriteStatsCache cache = new SpriteStatsCache();
                // No key is read for this kind; the cache starts with null entries and each cached
                // count or total at -1 until readFields supplies its content.
                cache.entries = null;
                cache.cachedTotalSize = -1;
                cache.cachedActiveCount = -1;
                cache.cachedVisibleCount = -1;
                cache.cachedTotalWeight = -1L;
                return cache;
            case 2:
                GameWorld provinceWorld = (GameWorld) world;
                Province province = new Province();
                province.id = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // identity and id share the key read above; writeField writes id back for this
                // kind.
                province.identity = province.id;
                return province;
            case 3:
                RootRecord resourceRoot = (RootRecord) world;
                ResourceEntry2 resource = new ResourceEntry2();
                resource.kind = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // kind, key and id all hold the read key, and readFields later switches on
                // kind.value to decide whether fixed values override the stored ones.
                resource.key = resource.kind;
                resource.id = resource.kind;
                return resource;
            case 4:
                RootRecord inventionRoot = (RootRecord) world;
                Invention invention = new Invention();
                invention.definition = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                invention.id = invention.definition;
                return invention;
            case 5:
                GameWorld entryWorld = (GameWorld) world;
                KeyedEntry keyedEntry = new KeyedEntry();
                // Only key is set here; profile and parent come later from readFields.
                keyedEntry.key = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                return keyedEntry;
            case 6:
                GameWorld listWorld = (GameWorld) world;
                ListEntry listEntry = new ListEntry();
                listEntry.key = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                return listEntry;
            case 7:
                RootRecord refRoot = (RootRecord) world;
                Cap ref = new Cap();
                ref.key = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                return ref;
            case 8:
                GameWorld effectWorld = (GameWorld) world;
                Effect effect = new Effect();
                effect.key = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // id shares the key; readFields later resolves the effect's config and its
                // optional parts.
                effect.id = effect.key;
                return effect;
            default:
                // A BalloonPopup also reads nothing here and is tied to its map at construction. This
                // branch must stay in step with the empty default branch of writeField.
                SceneGroup balloonMap = (SceneGroup) world;
                return new BalloonPopup(balloonMap);
        }
    }

    /**
     * Returns the number that writeFields writes at the start of each body and that readFields
     * passes to readUntil: 9 for tag 0, 1 for tags 2 to 8, and 2 for tag 1 and any other tag,
     * since case 1 is not listed and falls to the default. Raising a number makes every later body
     * carry it, so any field added with it needs a matching version check in readFields.
     */
    @Override
    public final int getVersion() {
        switch (tag) {
            case 0:
                return 9;
            default:
                return 2;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return 1;
        }
    }

    /**
     * Writes the identity value that create reads for the same tag, so the two branches must stay
     * in lockstep; tags 1 and the default write nothing. For tag 2 the codec used here must
     * produce what UnsignedByte.CODEC reads in create.
     */
    @Override
    public final void writeField(TaggedWriter out, Object world, Object entity) {
        switch (tag) {
            case 0:
                GameWorld playerWorld = (GameWorld) world;
                PlayerState playerState = (PlayerState) entity;
                UnsignedByte.CODEC.writeObject(out, playerState.entityRef);
                break;
            case 1:
                GameWorld cacheWorld = (GameWorld) world;
                SpriteStatsCache cache = (SpriteStatsCache) entity;
                // Nothing identifies the cache in the stream, which matches create building a
                // fresh cache without reading.
                break;
            case 2:
                GameWorld provinceWorld = (GameWorld) world;
                Province province = (Province) entity;
                ActionState.CODEC.writeObject(out, province.id);
                break;
            case 3:
                RootRecord resourceRoot = (RootRecord) world;
                ResourceEntry2 resource = (ResourceEntry2) entity;
                UnsignedByte.CODEC.writeObject(out, resource.kind);
                break;
            case 4:
                RootRecord inventionRoot = (RootRecord) world;
                Invention invention = (Invention) entity;
                UnsignedByte.CODEC.writeObject(out, invention.definition);
                break;
            case 5:
                GameWorld entryWorld = (GameWorld) world;
                KeyedEntry keyedEntry = (KeyedEntry) entity;
                UnsignedByte.CODEC.writeObject(out, keyedEntry.key);
                break;
            case 6:
                GameWorld listWorld = (GameWorld) world;
                ListEntry listEntry = (ListEntry) entity;
                UnsignedByte.CODEC.writeObject(out, listEntry.key);
                break;
            case 7:
                RootRecord refRoot = (RootRecord) world;
                Cap ref = (Cap) entity;
                UnsignedByte.CODEC.writeObject(out, ref.key);
                break;
            case 8:
                GameWorld effectWorld = (GameWorld) world;
                Effect effect = (Effect) entity;
                UnsignedByte.CODEC.writeObject(out, effect.key);
                break;
            default:
                SceneGroup balloonMap = (SceneGroup) world;
                // The balloon's identity is its SceneGroup: create builds it from the context map,
                // so nothing is written here.
                BalloonPopup balloon = (BalloonPopup) entity;
                break;
        }
    }

    /**
     * A null entity writes nothing, not even the version, and readFields returns without reading
     * for a null target, so both sides skip the same records. Otherwise the body is the version,
     * the tag's fields in the exact order readFields reads them, and the closing writeEnd after
     * the switch.
     */
    public final void writeFields(TaggedWriter out, Object world, Object entity) {
        if (entity == null) {
            return;
        }

        // readFields gets this number back from readUntil and decides from it which optional
        // fields the body holds.
        out.writeSmallInt(getVersion());

        switch (tag) {
            // PlayerState
            case 0:
                GameWorld playerWorld = (GameWorld) world;
                PlayerState playerState = (PlayerState) entity;
                MapTexture.CODEC.writeObject(out, playerState.civKey);
                MapTexture.CODEC.writeObject(out, playerState.party);
                out.writeBoolean(playerState.hidden);
                out.writeTinyInt(4);
                // Optional nested values share one layout: a presence boolean, then, when present,
                // a small version 1, the fields and writeEnd. readFields mirrors it with
                // readBoolean, readUntil(1), the fields and restoreState, reading this one only
                // when the body's version is at least 4.
                if (playerState.unitData != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    // Only the millisecond value of unitData is stored; readFields rebuilds a
                    // DateTime from it.
                    out.writeLong(playerState.unitData.millis);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }

                out.writeLong(playerState.startX);
                out.writeTinyInt(9);
                out.writeLong(playerState.startY);
                out.writeTinyInt(1);
                out.writeBytes(playerState.payload);
                // Only the template's key is stored; readFields finds the template again in the
                // world's roads map by that key.
                UnsignedByte.CODEC.writeObject(out, playerState.template.key);
                out.writeTinyInt(7);
                out.writeString(playerState.nameOverride);
                out.writeTinyInt(1);
                out.writeBoolean(playerState.alive);
                out.writeLong(playerState.lastTurnIndex);
                // A null link is written as a null key, which readFields turns back into a null
                // linkedPlayer without a lookup.
                UnsignedByte.CODEC.writeObject(out, playerState.linkedPlayer != null ? playerState.linkedPlayer.entityRef : null);
                UnsignedByte.CODEC.writeObject(out, playerState.observerSlot != null ? playerState.observerSlot.key : null);
                out.writeInt(playerState.pendingGold);
                out.writeInt(playerState.gold);
                // Each attribute collection is stored as its size and then one state key and count
                // per entry, in the collection's order. The store maps each key to a one-element
                // int array and element 0 is written. Example: entries A with 5 and B with 12 give
                // size 2, key A, 5, key B, 12. The key must not be null here, because key.state is
                // read without a check.
                out.writeInt(playerState.goldAttr.order.size);
                for (int i = 0; i < playerState.goldAttr.order.size; i++) {
                    StateKey key = (StateKey) playerState.goldAttr.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key.state);
                    out.writeInt(((int[]) ((ProbingObjectMap) playerState.goldAttr.store).get(key))[0]);
                }
                // silver is written between the gold and silver collections, and readFields reads
                // it at the same point.
                out.writeInt(playerState.silver);
                out.writeInt(playerState.silverAttr.order.size);
                for (int i = 0; i < playerState.silverAttr.order.size; i++) {
                    StateKey key = (StateKey) playerState.silverAttr.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key.state);
                    out.writeInt(((int[]) ((ProbingObjectMap) playerState.silverAttr.store).get(key))[0]);
                }
                out.writeInt(playerState.scoreAttr.order.size);
                for (int i = 0; i < playerState.scoreAttr.order.size; i++) {
                    StateKey key = (StateKey) playerState.scoreAttr.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key.state);
                    out.writeInt(((int[]) ((ProbingObjectMap) playerState.scoreAttr.store).get(key))[0]);
                }
                out.writeInt(playerState.extraAttr.order.size);
                for (int i = 0; i < playerState.extraAttr.order.size; i++) {
                    StateKey key = (StateKey) playerState.extraAttr.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key.state);
                    out.writeInt(((int[]) ((ProbingObjectMap) playerState.extraAttr.store).get(key))[0]);
                }
                // Copies flagged into ready before writing, so calling writeFields changes ready
                // as a side effect; on read, ready and flagged both receive the stored value.
                playerState.ready = playerState.flagged;
                out.writeBoolean(playerState.ready);
                // The slots and the two shorts alternate in a fixed order that readFields follows
                // exactly: four slots, sortKey, progressSlot, then tempFlags.
                ProgressStep.descriptorTable.writeObject(out, playerState.defenseSlot);
                ProgressStep.descriptorTable.writeObject(out, playerState.attackSlot);
                ProgressStep.descriptorTable.writeObject(out, playerState.moveSlot);
                ProgressStep.descriptorTable.writeObject(out, playerState.hpSlot);
                out.writeShort(playerState.sortKey);
                ProgressStep.descriptorTable.writeObject(out, playerState.progressSlot);
                out.writeShort(playerState.tempFlags);
                out.writeTinyInt(2);
                // deadlineTime is read only from version 2 and lastCheckTime only from version 3;
                // an older body gives each -1.
                out.writeLong(playerState.deadlineTime);
                out.writeTinyInt(1);
                out.writeTinyInt(3);
                out.writeLong(playerState.lastCheckTime);
                out.writeTinyInt(1);
                out.writeByte2(playerState.statusCode);
                // Unlike the four collections above, a null key is allowed here and written as a
                // null id; readFields then stores that entry's count under a null key.
                out.writeInt(playerState.scoreRecord.order.size);
                for (int i = 0; i < playerState.scoreRecord.order.size; i++) {
                    StateKey key = (StateKey) playerState.scoreRecord.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt(((int[]) ((ProbingObjectMap) playerState.scoreRecord.store).get(key))[0]);
                }
                // regionRef is written by key behind a presence flag, and readFields resolves it
                // with findConfig.
                if (playerState.regionRef != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, playerState.regionRef.key);
                } else {
                    out.writeBoolean(false);
                }
                // The count written is the set's size, but keys are written only for set members
                // found among the world's alliances, so every member must be one of them for the
                // reader to find as many keys as the count says. Keys follow world order, not set
                // order.
                out.writeInt(playerState.regionSet.size);
                // Alliances are written in world order, only those the player belongs to
                for (int i = 0; i < playerWorld.getAllianceCount(); i++) {
                    Cap alliance = playerWorld.getAlliance(i);

                    if (playerState.regionSet.contains(alliance))
                        UnsignedByte.CODEC.writeObject(out, alliance.key);
                }
                // effectList is stored by key behind a presence flag, and readFields looks it up
                // in the world's deals map.
                if (playerState.effectList != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, playerState.effectList.key);
                } else {
                    out.writeBoolean(false);
                }
                // These four values are written by their own codecs with the world as context, in
                // the order readFields reads them back; readFields then sets the diplomacy table's
                // owner to this player instead of reading it.
                DiplomacyTable.DEFAULT_STYLE.writeValue(out, playerWorld, playerState.diplomacy);
                TransactionLog.NO_OP.writeValue(out, playerWorld, playerState.eventQueue);
                ResourceIndex.NO_RESULT.writeValue(out, playerWorld, playerState.resourcePool);
                TradeRoute.CODEC.writeValue(out, playerWorld, playerState.tradeRoute);
                out.writeTinyInt(5);
                // readFields groups these by the version that added them: turnCounter to
                // lifetimeExpenses from version 5, lifetimeTrade from 8, goldGained and goldLost
                // from 6. The write order must match the read order even though the versions are
                // not ascending.
                out.writeInt(playerState.turnCounter);
                out.writeInt(playerState.actionCounter);
                out.writeLong(playerState.lifetimeIncome);
                out.writeLong(playerState.lifetimeExpenses);
                out.writeTinyInt(8);
                out.writeLong(playerState.lifetimeTrade);
                out.writeTinyInt(6);
                out.writeLong(playerState.goldGained);
                out.writeLong(playerState.goldLost);
                out.writeTinyInt(1);
                break;
            // SpriteStatsCache
            case 1:
                GameWorld cacheWorld = (GameWorld) world;
                SpriteStatsCache cache = (SpriteStatsCache) entity;
                // The cache body follows the same order readFields uses: valid, ref, provinces,
                // calendar, multipliers, storage, record, then actionData.
                out.writeBoolean(cache.valid);
                // Only the id allocator's counter is stored, inside its own version-1 block;
                // readFields obtains the allocator from GameUtils2.readIdAllocator and then sets
                // the counter.
                if (cache.ref != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeInt(cache.ref.counter);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // Provinces are written in two passes over the same order: first each slot's
                // presence flag with its id in a block, then each province's body. readFields does
                // the same, so every province exists before any province's body is read.
                out.writeInt(cache.provinces.items.size);
                for (int i = 0; i < cache.provinces.items.size; i++) {
                    Province cachedProvince = (Province) cache.provinces.getAt(i);

                    if (cachedProvince != null) {
                        out.writeBoolean(true);
                        out.writeSmallInt(1);
                        ActionState.CODEC.writeObject(out, cachedProvince.id);
                        out.writeEnd();
                    } else {
                        out.writeBoolean(false);
                    }
                }
                for (int i = 0; i < cache.provinces.items.size; i++) {
                    Province cachedProvince = (Province) cache.provinces.getAt(i);

                    // The second pass writes each body in the order of the first pass; readFields
                    // fills the provinces by index in that same order.
                    Province.EMPTY_OWNER.writeFields(out, cacheWorld, cachedProvince);
                }
                // calendar and multipliers are written by their codecs; readFields also copies
                // each into its alias fields.
                MonthYear.FORMAT.writeObject(out, cache.calendar);
                Multipliers.CODEC.writeObject(out, cache.multipliers);
                // storage is written inline but read back by one StorageEntry.CODEC.readObject
                // call, so this layout must match what that codec reads: presence flag, version 1,
                // kind, count, stroke count, the strokes, and writeEnd.
                if (cache.storage != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeByte2(cache.storage.kind);
                    out.writeInt(cache.storage.count);
                    out.writeInt(cache.storage.strokes.size);
                    // Each stroke has its own presence flag and version-1 block, so a null slot
                    // costs one boolean and keeps the count valid.
                    for (int i = 0; i < cache.storage.strokes.size; i++) {
                        Stroke stroke = (Stroke) cache.storage.strokes.get(i);

                        if (stroke != null) {
                            out.writeBoolean(true);
                            out.writeSmallInt(1);
                            out.writeBoolean(stroke.enabled);
                            out.writeLong(stroke.start);
                            out.writeLong(stroke.end);
                            UnsignedByte.CODEC.writeObject(out, stroke.color);
                            out.writeShort(stroke.radius);
                            out.writeByte2(stroke.opacity);
                            out.writeEnd();
                        } else {
                            out.writeBoolean(false);
                        }
                    }
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // actionData is read only from version 2 onward; an older body gets a fresh
                // tracker built in readFields.
                SimpleRecord.CODEC.writeValue(out, cacheWorld, cache.record);
                out.writeTinyInt(2);
                PlayStateTracker.CODEC.writeValue(out, cacheWorld, cache.actionData);
                out.writeTinyInt(1);
                break;
            // Province
            case 2:
                GameWorld provinceWorld = (GameWorld) world;
                Province province = (Province) entity;
                // The terrain type goes out as its ordinal in one byte and comes back through
                // Terrain.VALUES, so reordering the Terrain constants changes what stored data
                // means.
                out.writeByte2((byte) province.type.ordinal());
                // Biomes are packed one bit per ordinal. Example: biomes with ordinals 0 and 3
                // give 1 | 8 = 9, and readFields adds Biome.VALUES[0] and Biome.VALUES[3]. Only
                // ordinals below 16 fit in the short, and the read rebuilds the set in VALUES
                // order, not the original list order.
                short biomeMask = 0;

                for (int i = 0; i < province.terrain.orderList.size; i++) {
                    biomeMask |= 1 << ((Biome) province.terrain.orderList.get(i)).ordinal();
                }

                out.writeShort(biomeMask);
                out.writeString(province.name);
                // The link count is stored as a short, and readFields sizes the collection from
                // it.
                out.writeShort((short) province.links.items.size);
                for (int i = 0; i < province.links.items.size; i++) {
                    LinkedPair link = (LinkedPair) province.links.getAt(i);

                    // The link is written in full only by the province with the lower id
                    if (province.id.value < link.opposite(province).id.value) {
                        // The full form is a presence flag, version 1, the link value and both end
                        // ids, closed by writeEnd; on read LinkedPair.FACTORY.readValue takes this
                        // form.
                        out.writeBoolean(true);
                        out.writeSmallInt(1);
                        UnsignedByte.CODEC.writeObject(out, link.value);
                        UnsignedByte.CODEC.writeObject(out, link.left.id);
                        UnsignedByte.CODEC.writeObject(out, link.right.id);
                        out.writeEnd();
                    } else {
                        // The other end writes false and then its neighbour's id. On read, when
                        // readValue yields null, that id goes through the world's regions and
                        // attachTo(province). Example: for provinces 3 and 7 sharing a link,
                        // province 3 writes it in full and province 7 writes false then 3.
                        out.writeBoolean(false);
                        ActionState.CODEC.writeObject(out, link.opposite(province).id);
                    }
                }
                // Only the id of the army's other end is stored; readFields resolves it through
                // the world's regions and attaches it to this province.
                if (province.army != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, province.army.opposite(province).id);
                } else {
                    out.writeBoolean(false);
                }
                out.writeShort(province.population);
                // The region is written inline but read back whole by
                // TimedEffectState.DEFAULT.readObject, so this field order must match that codec:
                // target, timer, repeats, active.
                if (province.region != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    Climate.DEFAULT_CACHE.writeObject(out, province.region.target);
                    out.writeByte2(province.region.timer);
                    out.writeByte2(province.region.repeats);
                    out.writeBoolean(province.region.active);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // A missing owner is written as a null key, and readFields then leaves owner and
                // all its aliases null.
                UnsignedByte.CODEC.writeObject(out, province.owner != null ? province.owner.entityRef : null);
                // Each army slot has its own presence block holding only the label of its content;
                // readFields rebuilds each slot with StyledText2.DEFAULT_STYLE.readValue.
                out.writeInt(province.armies.size);
                for (int i = 0; i < province.armies.size; i++) {
                    StyledText2 wrapper = (StyledText2) province.armies.get(i);

                    if (wrapper != null) {
                        out.writeBoolean(true);
                        out.writeSmallInt(1);
                        UnsignedByte.CODEC.writeObject(out, wrapper.content.label);
                        out.writeEnd();
                    } else {
                        out.writeBoolean(false);
                    }
                }
                UnsignedByte.CODEC.writeObject(out, province.garrison != null ? province.garrison.key : null);
                // Neighbours are stored as a short count and their keys. On read, a key with no
                // matching piece is skipped, so the list can come back shorter than the count, and
                // its capacity is at least 16.
                out.writeShort((short) province.neighbors.size);
                for (int i = 0; i < province.neighbors.size; i++) {
                    Effect provinceEffect = (Effect) province.neighbors.get(i);
                    UnsignedByte.CODEC.writeObject(out, provinceEffect.key);
                }
                // The visible neighbours follow the same layout and lookup as the neighbours
                // above.
                out.writeShort((short) province.visibleNeighbors.size);
                for (int i = 0; i < province.visibleNeighbors.size; i++) {
                    Effect pendingEffect = (Effect) province.visibleNeighbors.get(i);
                    UnsignedByte.CODEC.writeObject(out, pendingEffect.key);
                }
                break;
            // ResourceEntry2
            case 3:
                RootRecord resourceRoot = (RootRecord) world;
                ResourceEntry2 resource = (ResourceEntry2) entity;
                // path is written once, and readFields also copies it into description.
                out.writeString(resource.name);
                out.writeString(resource.path);
                out.writeInt(resource.index);
                // Values in this table are boxed Integers, not the int arrays used for player
                // attributes; a null key is written as a null id.
                out.writeInt(resource.table.order.size);
                for (int i = 0; i < resource.table.order.size; i++) {
                    StateKey key = (StateKey) resource.table.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt((Integer) ((ProbingObjectMap) resource.table.store).get(key));
                }
                out.writeBoolean(resource.enabled);
                out.writeLong(resource.start);
                out.writeLong(resource.end);
                // Children and sources are stored as a length and then one key each; readFields
                // resolves them with findConfig and findRecord into arrays of that length.
                out.writeInt(resource.children.length);
                for (int i = 0; i < resource.children.length; i++) {
                    Cap config = resource.children[i];
                    UnsignedByte.CODEC.writeObject(out, config.key);
                }
                out.writeInt(resource.sources.length);
                for (int i = 0; i < resource.sources.length; i++) {
                    Invention required = resource.sources[i];
                    UnsignedByte.CODEC.writeObject(out, required.definition);
                }
                // parent is stored by its identifier behind a presence flag and resolved with
                // findStats on read.
                if (resource.parent != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, resource.parent.identifier);
                } else {
                    out.writeBoolean(false);
                }
                // These four ints are read back last; for kinds 1 to 3 the reader replaces offsetX
                // and offsetY with fixed values but keeps both anchors.
                out.writeInt(resource.offsetX);
                out.writeInt(resource.offsetY);
                out.writeInt(resource.anchorX);
                out.writeInt(resource.anchorY);
                break;
            // Invention
            case 4:
                RootRecord inventionRoot = (RootRecord) world;
                Invention invention = (Invention) entity;
                // nameKey and label are read back into their alias fields too: name follows
                // nameKey, and description and descriptionKey follow label.
                out.writeString(invention.nameKey);
                out.writeString(invention.label);
                out.writeInt(invention.position);
                out.writeInt(invention.tier);
                // The cost entries are written in the order of costs.items, each value read from
                // the store as a boxed Integer.
                out.writeInt(invention.costs.items.size);
                for (int i = 0; i < invention.costs.items.size; i++) {
                    StateKey key = (StateKey) invention.costs.items.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt((Integer) ((ProbingObjectMap) invention.costs.store).get(key));
                }
                // Requirements and bonuses use the same layout: count, then key and boxed value
                // for each entry.
                out.writeInt(invention.requirements.order.size);
                for (int i = 0; i < invention.requirements.order.size; i++) {
                    StateKey key = (StateKey) invention.requirements.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt((Integer) ((ProbingObjectMap) invention.requirements.store).get(key));
                }
                // category is written by SizeLevel2.PARSER and read back by the same parser.
                SizeLevel2.PARSER.writeObject(out, invention.category);
                out.writeBoolean(invention.active);
                out.writeBoolean(invention.hidden);
                // Choices and children are arrays written as a length and keys; readFields builds
                // arrays of exactly that length.
                out.writeInt(invention.choices.length);
                for (int i = 0; i < invention.choices.length; i++) {
                    Cap config = invention.choices[i];
                    UnsignedByte.CODEC.writeObject(out, config.key);
                }
                out.writeInt(invention.children.length);
                for (int i = 0; i < invention.children.length; i++) {
                    Invention required = invention.children[i];
                    UnsignedByte.CODEC.writeObject(out, required.definition);
                }
                // The icon is written by identifier behind a presence flag and resolved with
                // findStats on read.
                if (invention.icon != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, invention.icon.identifier);
                } else {
                    out.writeBoolean(false);
                }
                out.writeBoolean(invention.visible);
                out.writeInt(invention.bonuses.order.size);
                for (int i = 0; i < invention.bonuses.order.size; i++) {
                    StateKey key = (StateKey) invention.bonuses.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt((Integer) ((ProbingObjectMap) invention.bonuses.store).get(key));
                }
                // level is read back into level and also into outputAmount.
                out.writeInt(invention.level);
                // The resource is written by state key behind a presence flag; readFields resolves
                // it with findStore and copies it to outputResource.
                if (invention.resource != null) {
                    out.writeBoolean(true);
                    UnsignedByte.CODEC.writeObject(out, invention.resource.state);
                } else {
                    out.writeBoolean(false);
                }
                break;
            case 5:
                GameWorld entryWorld = (GameWorld) world;
                KeyedEntry keyedEntry = (KeyedEntry) entity;
                // The profile's id must be present, since it is dereferenced without a check; the
                // parent may be null and is written as a null key.
                ActionState.CODEC.writeObject(out, keyedEntry.profile.id);
                UnsignedByte.CODEC.writeObject(out, keyedEntry.parent != null ? keyedEntry.parent.entityRef : null);
                break;
            case 6:
                GameWorld listWorld = (GameWorld) world;
                ListEntry listEntry = (ListEntry) entity;
                // The name holder is stored by key and found again in the world's trades map on
                // read.
                UnsignedByte.CODEC.writeObject(out, listEntry.nameHolder.key);
                // Members are written as a count and each member's entityRef; readFields resolves
                // each with findNationById into a list of that size.
                out.writeInt(listEntry.members.size);
                for (int i = 0; i < listEntry.members.size; i++) {
                    PlayerState member = (PlayerState) listEntry.members.get(i);
                    UnsignedByte.CODEC.writeObject(out, member.entityRef);
                }
                break;
            case 7:
                RootRecord refRoot = (RootRecord) world;
                Cap ref = (Cap) entity;
                // Cap bodies hold two strings, a flag, a count table and child keys, read back in
                // the same order.
                out.writeString(ref.label);
                out.writeString(ref.text);
                out.writeBoolean(ref.enabled);
                // A null key in counts is written as a null id and restored as a null key.
                out.writeInt(ref.counts.order.size);
                for (int i = 0; i < ref.counts.order.size; i++) {
                    StateKey key = (StateKey) ref.counts.order.get(i);
                    UnsignedByte.CODEC.writeObject(out, key != null ? key.state : null);
                    out.writeInt((Integer) ((ProbingObjectMap) ref.counts.store).get(key));
                }
                // Each child must be non-null because its key is read without a check; readFields
                // fills an array of the same length.
                out.writeInt(ref.children.length);
                for (int i = 0; i < ref.children.length; i++) {
                    Cap requirement = ref.children[i];
                    UnsignedByte.CODEC.writeObject(out, requirement.key);
                }
                break;
            case 8:
                GameWorld effectWorld = (GameWorld) world;
                Effect effect = (Effect) entity;
                // The config is written by its source key and found again with findFrontById; the
                // other parts of the effect then read values from that config.
                UnsignedByte.CODEC.writeObject(out, effect.config.source);
                PiecePlacement.TYPE.writeValue(out, effectWorld, effect.owner);
                CommandoPresenter.COMMANDO_UNIT_TYPE.writeValue(out, effectWorld, effect.focusState);
                // layoutMode keeps only ignoreCost and maxSteps; readFields builds a new
                // PathFinder from them and copies ignoreCost into finished.
                if (effect.layoutMode != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeBoolean(effect.layoutMode.ignoreCost);
                    out.writeInt(effect.layoutMode.maxSteps);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // The padding block holds only one tiny int; readFields reads no fields from it
                // and just creates a ComponentGenRules between readUntil(1) and restoreState.
                if (effect.padding != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeTinyInt(1);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // The border keeps only its level and flag; readFields rebuilds it as a
                // RankingValueCell.
                if (effect.border != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeInt(effect.border.level);
                    out.writeBoolean(effect.border.flagged);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                LevelBlockRule.DEFAULT_LEVEL.writeValue(out, effectWorld, effect.clip);
                // The foreground block holds the moves used, three flags, the bonus moves and the
                // stance, in the order readFields reads them into a UnitDefenseState.
                if (effect.foreground != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeInt(effect.foreground.movesUsed);
                    out.writeBoolean(effect.foreground.defending);
                    out.writeBoolean(effect.foreground.attacked);
                    out.writeBoolean(effect.foreground.moved);
                    out.writeInt(effect.foreground.bonusMoves);
                    out.writeByte2(effect.foreground.stance);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                // titleState and iconState are written last by their codecs and read back in the
                // same order.
                ProvinceState.SERIALIZER.writeValue(out, effectWorld, effect.titleState);
                UpgradeProperty.TYPE.writeValue(out, effectWorld, effect.iconState);
                break;

            default:
                // BalloonPopup
                SceneGroup balloonMap = (SceneGroup) world;
                BalloonPopup balloon = (BalloonPopup) entity;
                // The balloon's fields go out in the order readFields reads them; several are
                // written by external codecs whose layouts must match their readers.
                out.writeBoolean(balloon.visible);
                out.writeBoolean(balloon.hasTail);
                Shape.DEFAULT_RENDERER.writeObject(out, balloon.style);
                PointCluster.FACTORY.writeObject(out, balloon.font);
                out.writeBoolean(balloon.dashed);
                out.writeString(balloon.text);
                Region.EMPTY_KEY.writeObject(out, balloon.layout);
                out.writeBoolean(balloon.centredText);
                out.writeBoolean(balloon.shadow);
                IndicatorStyle.DEFAULT_TAG.writeObject(out, balloon.tailStyle);
                // The tail count is stored as a short, and readFields reads it back as a short
                // before sizing the list.
                out.writeShort((short) balloon.tails.size);

                for (int i = 0; i < balloon.tails.size; i++) {
                    Range3 range = (Range3) balloon.tails.get(i);

                    Range3.SERIALIZER.writeObject(out, range);
                }
                out.writeInt(balloon.tailSize);
                // The parent is stored as its index among the map's children, or -1 when there is
                // none. readFields resolves a non-negative index with getNode, so the parent must
                // sit at the same index when the map is read. Example: a parent at index 3 is
                // written as 3 and restored with getNode(3).
                BalloonPopup parent = balloon.parent;

                if (parent != null) {
                    out.writeShort((short) balloonMap.indexOfChild(parent));
                } else {
                    out.writeShort((short) -1);
                }
                // textSize and the padding rectangle are cast to short, so values outside the
                // short range change when cast; for example 40000 becomes -25536.
                out.writeShort((short) balloon.textSize);
                out.writeBoolean(balloon.useBubbleFont);
                // The padding rectangle sits in its own version-1 block behind a presence flag,
                // and readFields rebuilds it as a Rect2.
                if (balloon.padding != null) {
                    out.writeBoolean(true);
                    out.writeSmallInt(1);
                    out.writeShort((short) balloon.padding.x);
                    out.writeShort((short) balloon.padding.y);
                    out.writeShort((short) balloon.padding.width);
                    out.writeShort((short) balloon.padding.height);
                    out.writeEnd();
                } else {
                    out.writeBoolean(false);
                }
                out.writeShort((short) balloon.outlineWidth);
                // Four colours are written by AngleSpan.ADAPTER in the order stroke, fill, text,
                // shadow.
                AngleSpan.ADAPTER.writeObject(out, balloon.strokeColor);
                AngleSpan.ADAPTER.writeObject(out, balloon.fillColor);
                AngleSpan.ADAPTER.writeObject(out, balloon.textColor);
                AngleSpan.ADAPTER.writeObject(out, balloon.shadowColor);
                out.writeTinyInt(2);
                // The three layouts are read only from version 2 on; an older body gets defaults
                // from AnimationConfig.create.
                AnimationConfig.CODEC.writeObject(out, balloon.leftLayout);
                AnimationConfig.CODEC.writeObject(out, balloon.bottomLayout);
                AnimationConfig.CODEC.writeObject(out, balloon.rightLayout);
                out.writeTinyInt(1);
                // startIndex and count close the body and are the last values readFields reads for
                // a balloon.
                out.writeInt(balloon.startIndex);
                out.writeInt(balloon.count);
                break;
        }

        // Closes the block opened by the version above; readFields pairs it with the restoreState
        // at its end.
        out.writeEnd();
    }

    /** Fills the target's fields from the stream in the given context, as readFields (the scene codec reads its balloons so). */
    public final void readInto(TagAwareReader in, Object context, Object target) {
        readFields(in, context, target);
    }

    /** Writes the target's fields in the given context, as writeFields (the scene codec writes its balloons so). */
    public final void writeInto(TaggedWriter out, Object context, Object target) {
        writeFields(out, context, target);
    }

    /**
     * Fills a record that create has already made; the identity fields set there are not read
     * again. The body begins with the version from readUntil and ends with restoreState, and each
     * branch reads the fields in the order its writeFields branch wrote them, giving defaults
     * where the version says a field is absent.
     */
    public final void readFields(TagAwareReader in, Object object, Object plr) {
        if (plr == null) {
            return;
        }

        // version is the number stored in this body, not getVersion(). Example for tag 0: a
        // version-4 body gives unitData and startX, while startY becomes 0, nameOverride null, and
        // the counters added in versions 5, 6 and 8 become 0.
        int version = in.readUntil(getVersion());

        switch (tag) {
            // PlayerState
            case 0:
                GameWorld playerWorld = (GameWorld) object;
                PlayerState playerState = (PlayerState) plr;
                playerState.civKey = (MapTexture) MapTexture.CODEC.readObject(in);
                // The key read for civKey is also stored in its alias fields, so they all refer to
                // one MapTexture.
                playerState.tribe = playerState.tag = playerState.civKey;
                playerState.reader = playerState.texture = playerState.civKey;
                playerState.ownerId = playerState.civKey;
                playerState.party = (MapTexture) MapTexture.CODEC.readObject(in);
                playerState.hidden = in.readBoolean();
                // hidden is copied into playable, selectable, isSelected and available as well.
                playerState.playable = playerState.selectable = playerState.isSelected = playerState.hidden;
                playerState.available = playerState.hidden;
                DateTime calendar;

                // Below version 4 neither the unitData block nor startX is in the body, so no
                // presence flag is read and both get defaults.
                if (version >= 4) {
                    if (in.readBoolean()) {
                        in.readUntil(1);
                        calendar = new DateTime(in.readLong());
                        in.restoreState();
                    } else {
                        calendar = null;
                    }

                    playerState.unitData = calendar;
                    playerState.startX = in.readLong();
                } else {
                    playerState.unitData = null;
                    playerState.startX = 0L;
                }
                if (version >= 9) {
                    playerState.startY = in.readLong();
                } else {
                    playerState.startY = 0L;
                }
                // The payload bytes are read between startY and the template key, matching the
                // write order.
                playerState.payload = in.readBytes();
                UnsignedByte nationId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // The template is found by key in the world's roads map and also stored as banner;
                // a key with no entry leaves both null.
                playerState.template = (TranslationEntry) ((ProbingObjectMap) playerWorld.roads.store).get(nationId);
                playerState.banner = playerState.template;
                if (version >= 7) {
                    playerState.nameOverride = in.readString();
                } else {
                    playerState.nameOverride = null;
                }
                playerState.alive = in.readBoolean();
                playerState.active = playerState.alive;
                playerState.lastTurnIndex = in.readLong();
                UnsignedByte parentStateId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // A null key gives a null linkedPlayer without a lookup.
                playerState.linkedPlayer = parentStateId != null ? playerWorld.findNationById(parentStateId) : null;
                UnsignedByte pactId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // The pact is looked up by key in the world's pacts map and shared with route,
                // league and area.
                playerState.observerSlot = pactId != null ? (ListEntry) (Supplier2) ((ProbingObjectMap) playerWorld.pacts.store).get(pactId) : null;
                playerState.route = playerState.league = playerState.observerSlot;
                playerState.area = playerState.observerSlot;
                playerState.pendingGold = in.readInt();
                playerState.gold = in.readInt();
                // gold is also copied into mainAmount and money.
                playerState.mainAmount = playerState.money = playerState.gold;
                int storeCountsSize = in.readInt();
                // Each collection is sized from the count read. For each entry, a new int[1] is
                // stored under the key from findStore and fetched back from the store, so element
                // 0 can take the count.
                playerState.goldAttr = new KeyedSortedCollection(storeCountsSize, (byte) 1);
                for (int i = 0; i < storeCountsSize; i++) {
                    StateKey key = playerWorld.findStore((UnsignedByte) UnsignedByte.CODEC.readObject(in));

                    playerState.goldAttr.putValue(key, new int[1]);
                    int[] counts = (int[]) ((ProbingObjectMap) playerState.goldAttr.store).get(key);
                    counts[0] = in.readInt();
                }
                playerState.silver = in.readInt();

                int storeIncomeSize = in.readInt();
                playerState.silverAttr = new KeyedSortedCollection(storeIncomeSize, (byte) 1);
                for (int i = 0; i < storeIncomeSize; i++) {
                    StateKey key = playerWorld.findStore((UnsignedByte) UnsignedByte.CODEC.readObject(in));

                    playerState.silverAttr.putValue(key, new int[1]);
                    int[] counts = (int[]) ((ProbingObjectMap) playerState.silverAttr.store).get(key);
                    counts[0] = in.readInt();
                }
                int storeExpensesSize = in.readInt();
                playerState.scoreAttr = new KeyedSortedCollection(storeExpensesSize, (byte) 1);
                for (int i = 0; i < storeExpensesSize; i++) {
                    StateKey key = playerWorld.findStore((UnsignedByte) UnsignedByte.CODEC.readObject(in));

                    playerState.scoreAttr.putValue(key, new int[1]);
                    int[] counts = (int[]) ((ProbingObjectMap) playerState.scoreAttr.store).get(key);
                    counts[0] = in.readInt();
                }
                int storeLimitsSize = in.readInt();
                playerState.extraAttr = new KeyedSortedCollection(storeLimitsSize, (byte) 1);
                for (int i = 0; i < storeLimitsSize; i++) {
                    StateKey key = playerWorld.findStore((UnsignedByte) UnsignedByte.CODEC.readObject(in));

                    playerState.extraAttr.putValue(key, new int[1]);
                    int[] counts = (int[]) ((ProbingObjectMap) playerState.extraAttr.store).get(key);
                    counts[0] = in.readInt();
                }
                // ready is read once and copied into flagged and underSiege.
                playerState.ready = in.readBoolean();
                playerState.flagged = playerState.ready;
                playerState.underSiege = playerState.flagged;
                // Each slot read is also stored in its alias fields, and progressSlot alone feeds
                // five of them.
                playerState.defenseSlot = (ProgressStep) ProgressStep.descriptorTable.readObject(in);
                playerState.attackSlot = (ProgressStep) ProgressStep.descriptorTable.readObject(in);
                playerState.moraleBonus = playerState.attackSlot;
                playerState.moveSlot = (ProgressStep) ProgressStep.descriptorTable.readObject(in);
                playerState.militaryRation = playerState.moveSlot;
                playerState.hpSlot = (ProgressStep) ProgressStep.descriptorTable.readObject(in);
                playerState.defenseBonus = playerState.hpSlot;
                playerState.sortKey = in.readShort();
                playerState.progressSlot = (ProgressStep) ProgressStep.descriptorTable.readObject(in);
                playerState.activeBonus = playerState.populationRation = playerState.tradeSlot = playerState.feeRate = playerState.heightSlot = playerState.progressSlot;
                playerState.tempFlags = in.readShort();
                // layoutWidth takes sortKey, while layoutHeight and basePercent take tempFlags, so
                // both shorts must be read first.
                playerState.layoutWidth = playerState.sortKey;
                playerState.layoutHeight = playerState.basePercent = playerState.tempFlags;
                // Older bodies lack these times, so each falls back to -1, and lastActionTurn
                // follows lastCheckTime.
                if (version >= 2) {
                    playerState.deadlineTime = in.readLong();
                } else {
                    playerState.deadlineTime = -1L;
                }
                if (version >= 3) {
                    playerState.lastCheckTime = in.readLong();
                } else {
                    playerState.lastCheckTime = -1L;
                }
                playerState.lastActionTurn = playerState.lastCheckTime;
                // statusCode is read as one byte and copied into five alias fields.
                playerState.statusCode = in.readByte();
                playerState.sanity = playerState.percentValue = playerState.statusCode;
                playerState.bonusPercent = playerState.growPercent = playerState.speed = playerState.statusCode;
                int storeBonusesSize = in.readInt();
                playerState.scoreRecord = new KeyedSortedCollection(storeBonusesSize, (byte) 1);
                // This collection accepts a null key: a null id gives a null StateKey instead of
                // calling findStore.
                for (int i = 0; i < storeBonusesSize; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key;
                    if (keyId != null) {
                        key = playerWorld.findStore(keyId);
                    } else {
                        key = null;
                    }
                    playerState.scoreRecord.putValue(key, new int[1]);
                    int[] counts = (int[]) ((ProbingObjectMap) playerState.scoreRecord.store).get(key);
                    counts[0] = in.readInt();
                }
                // regionRef follows a presence flag and is resolved with findConfig.
                if (in.readBoolean()) {
                    playerState.regionRef = playerWorld.findConfig((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                } else {
                    playerState.regionRef = null;
                }
                // The set is sized from the count, and unlocked shares the same set object, so
                // later changes show through both fields.
                int allianceCount = in.readInt();
                playerState.regionSet = new ObjectHashSet(allianceCount);
                playerState.unlocked = playerState.regionSet;
                for (int i = 0; i < allianceCount; i++) {
                    Cap alliance = playerWorld.findConfig((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                    playerState.regionSet.add(alliance);
                }
                // effectList is looked up in the world's deals map only when the presence flag is
                // set.
                if (in.readBoolean()) {
                    UnsignedByte tradeId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    playerState.effectList = (KeyedEntry) ((ProbingObjectMap) playerWorld.deals.map).get(tradeId);
                } else {
                    playerState.effectList = null;
                }
                // The diplomacy table's owner is set to this player after reading, so readValue
                // must return a table here, or the assignment throws.
                playerState.diplomacy = (DiplomacyTable) DiplomacyTable.DEFAULT_STYLE.readValue(in, playerWorld);
                playerState.relations = playerState.diplomacy;
                playerState.diplomacy.owner = playerState;
                playerState.eventQueue = (TransactionLog) TransactionLog.NO_OP.readValue(in, playerWorld);
                playerState.messages = playerState.messageLog = playerState.eventQueue;
                playerState.resourcePool = (ResourceIndex) ResourceIndex.NO_RESULT.readValue(in, playerWorld);
                playerState.alertFlags = playerState.resourcePool;
                playerState.rules = playerState.resourcePool;
                playerState.tradeRoute = (TradeRoute) TradeRoute.CODEC.readValue(in, playerWorld);
                playerState.knownNations = playerState.tradeRoute;
                playerState.history = playerState.tradeRoute;
                // Versions 5, 8 and 6 each add fields; a body older than the version gets 0 for
                // those fields.
                if (version >= 5) {
                    playerState.turnCounter = in.readInt();
                    playerState.actionCounter = in.readInt();
                    playerState.lifetimeIncome = in.readLong();
                    playerState.lifetimeExpenses = in.readLong();
                } else {
                    playerState.turnCounter = 0;
                    playerState.actionCounter = 0;
                    playerState.lifetimeIncome = 0L;
                    playerState.lifetimeExpenses = 0L;
                }
                if (version >= 8) {
                    playerState.lifetimeTrade = in.readLong();
                } else {
                    playerState.lifetimeTrade = 0L;
                }
                if (version >= 6) {
                    playerState.goldGained = in.readLong();
                    playerState.goldLost = in.readLong();
                } else {
                    playerState.goldGained = 0L;
                    playerState.goldLost = 0L;
                }
                break;
            // SpriteStatsCache
            case 1:
                GameWorld cacheWorld = (GameWorld) object;
                SpriteStatsCache cache = (SpriteStatsCache) plr;
                // The cache body is read in the writer's order, with actionData gated on version
                // 2.
                cache.valid = in.readBoolean();
                IdAllocator objectRef;
                // The allocator's counter is read inside its version-1 block, and restoreState
                // closes that block before the province count.
                if (in.readBoolean()) {
                    objectRef = GameUtils2.readIdAllocator(in, 1);
                    objectRef.counter = in.readInt();
                    in.restoreState();
                } else {
                    objectRef = null;
                }
                cache.ref = objectRef;
                // First pass: each province is created through Province.EMPTY_OWNER.readValue and
                // added, so all exist before any province's fields are filled.
                int provinceCount = in.readInt();
                cache.provinces = new KeyedSortedCollection(provinceCount, (byte) 0);
                for (int i = 0; i < provinceCount; i++) {
                    Province cachedProvince = (Province) Province.EMPTY_OWNER.readValue(in, cacheWorld);
                    cache.provinces.add(cachedProvince);
                }
                // Second pass: fills each province's body in index order, matching the writer's
                // second pass.
                for (int i = 0; i < cache.provinces.items.size; i++) {
                    Province.EMPTY_OWNER.readFields(in, cacheWorld, (Province) cache.provinces.getAt(i));
                }
                // The lookup table is sized for twice the province count at a load factor of 0.8.
                // Example: if computeCapacity returns 16, the threshold is 12, the mask 15, and
                // the shift 60, because numberOfLeadingZeros counts over the mask widened to 64
                // bits.
                IntHashMap indexMap = new IntHashMap();
                int capacity = ActionHandler.computeCapacity(provinceCount << 1, 0.8F);
                indexMap.threshold = (int) (capacity * 0.8F);
                indexMap.mask = capacity - 1;
                indexMap.shift = Long.numberOfLeadingZeros(indexMap.mask);
                indexMap.keys = new int[capacity];
                indexMap.values = new int[capacity];
                cache.lookupTable = indexMap;
                // reindex runs only after the table exists and every province has been read.
                cache.reindex();
                cache.calendar = (MonthYear) MonthYear.FORMAT.readObject(in);
                cache.date = cache.calendar;
                // multipliers is shared by rules, config, costs and active.
                cache.multipliers = (Multipliers) Multipliers.CODEC.readObject(in);
                cache.rules = cache.config = cache.costs = cache.multipliers;
                cache.active = cache.multipliers;
                // storage comes back through StorageEntry.CODEC, which reads the block the writer
                // laid out inline.
                cache.storage = (StorageEntry) StorageEntry.CODEC.readObject(in);
                cache.stats = cache.storage;
                cache.record = (SimpleRecord) SimpleRecord.CODEC.readValue(in, cacheWorld);
                // A version-1 body has no tracker, so a fresh one is built with ticks at -1,
                // inactive, and empty hand and discard sets of capacity 32.
                if (version >= 2) {
                    cache.actionData = (PlayStateTracker) PlayStateTracker.CODEC.readValue(in, cacheWorld);
                } else {
                    PlayStateTracker actionData = new PlayStateTracker();
                    actionData.card = null;
                    actionData.lastTick = -1L;
                    actionData.phase = null;
                    actionData.ref = null;
                    actionData.startTick = -1L;
                    actionData.active = false;
                    actionData.hand = new DualIndexSet(32);
                    actionData.discard = new DualIndexSet(32);
                    cache.actionData = actionData;
                }
                // Every alias of actionData is set after either branch, so they all refer to the
                // same tracker.
                cache.focus = cache.actionData;
                cache.owner = cache.actionData;
                cache.current = cache.victoryRule = cache.tracker = cache.actionData;
                cache.registry = cache.actionData;
                break;
            // Province
            case 2:
                GameWorld provinceWorld = (GameWorld) object;
                Province province = (Province) plr;
                // The byte is used as an index into Terrain.VALUES, so a value outside that array
                // throws ArrayIndexOutOfBoundsException.
                province.type = Terrain.VALUES[in.readByte()];
                province.kind = province.type;
                // Bit i of the mask selects Biome.VALUES[i]; example: a mask of 9 adds the biomes
                // at indices 0 and 3.
                short biomeMask = in.readShort();
                province.terrain = new DualIndexSet(Biome.VALUES.length);
                for (int i = 0; i < Biome.VALUES.length; i++) {
                    if ((biomeMask & 1 << i) != 0) {
                        province.terrain.addItem(Biome.VALUES[i]);
                    }
                }
                province.features = province.terrain;
                // The name read also goes into customName.
                province.name = province.customName = in.readString();
                // The collection is sized from the short count of links written by the province.
                short linkCount = in.readShort();
                province.links = new KeyedSortedCollection(linkCount, (byte) 0);
                for (int i = 0; i < linkCount; i++) {
                    LinkedPair link = (LinkedPair) LinkedPair.FACTORY.readValue(in, provinceWorld);

                    // A null from readValue means the link was written by its other end, so the
                    // next value is the neighbour's id, and the link comes from the world's
                    // regions attached to this province.
                    if (link == null)
                        link = provinceWorld.regions.findRegion((UnsignedByte) UnsignedByte.CODEC.readObject(in)).attachTo(province);
                    province.links.add(link);
                }
                // The army, when present, is resolved through the regions by the stored id and
                // attached to this province.
                if (in.readBoolean()) {
                    province.army = provinceWorld.regions.findRegion((UnsignedByte) UnsignedByte.CODEC.readObject(in)).attachTo(province);
                } else {
                    province.army = null;
                }
                province.population = in.readShort();
                // The region block is read whole by TimedEffectState.DEFAULT and shared with
                // climateZone.
                province.region = (TimedEffectState) TimedEffectState.DEFAULT.readObject(in);
                province.climateZone = province.region;
                UnsignedByte ownerId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // A null key leaves owner null; owner is then copied into many alias fields.
                province.owner = ownerId != null ? provinceWorld.findNationById(ownerId) : null;
                province.player = province.controller = province.node = province.linkedPlayer = province.nodeKey = province.template = province.owner;
                province.location = province.owner;
                province.country = province.owner;
                province.defaultFocus = province.owner;
                province.unit = province.owner;
                province.detail = province.owner;
                // Each army slot is rebuilt by StyledText2.DEFAULT_STYLE.readValue, which consumes
                // the slot's presence flag and block.
                int wrapperCount = in.readInt();
                province.armies = new ObjectList(wrapperCount, 0);
                for (int i = 0; i < wrapperCount; i++) {
                    province.armies.add((StyledText2) StyledText2.DEFAULT_STYLE.readValue(in, provinceWorld));
                }
                UnsignedByte effectId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // The garrison is found with findPieceById and shared with mainEffect, capital and
                // stats.
                province.garrison = effectId != null ? provinceWorld.findPieceById(effectId) : null;
                province.mainEffect = province.garrison;
                province.capital = province.garrison;
                province.stats = province.garrison;
                // The list capacity is the count or 16, whichever is larger; units and pieces
                // share the same list.
                short effectCount = in.readShort();
                province.neighbors = new ObjectList(effectCount > 16 ? effectCount : 16, 0);
                province.units = province.pieces = province.neighbors;
                for (int i = 0; i < effectCount; i++) {
                    Effect provinceEffect = provinceWorld.findPieceById((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                    if (provinceEffect != null)
                        province.neighbors.add(provinceEffect);
                }
                // The visible neighbours follow the same rules as the neighbours: capacity at
                // least 16, and entries with no matching piece skipped.
                short pendingEffectCount = in.readShort();
                province.visibleNeighbors = new ObjectList(pendingEffectCount > 16 ? pendingEffectCount : 16, 0);
                for (int i = 0; i < pendingEffectCount; i++) {
                    Effect pendingEffect = provinceWorld.findPieceById((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                    if (pendingEffect != null)
                        province.visibleNeighbors.add(pendingEffect);
                }
                break;
            // ResourceEntry2
            case 3:
                RootRecord resourceRoot = (RootRecord) object;
                ResourceEntry2 resource = (ResourceEntry2) plr;
                resource.name = in.readString();
                resource.path = in.readString();
                // description follows path.
                resource.description = resource.path;
                resource.index = in.readInt();
                // A null id gives a null key in the table, and each value is stored as a boxed
                // Integer.
                int costCount = in.readInt();
                resource.table = new KeyedSortedCollection(costCount, (byte) 1);
                for (int i = 0; i < costCount; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key = keyId != null ? resourceRoot.findStore(keyId) : null;
                    resource.table.putValue(key, in.readInt());
                }
                resource.enabled = in.readBoolean();
                resource.start = in.readLong();
                resource.end = in.readLong();
                // The children array has exactly the length read and is shared with requirements.
                int configCount = in.readInt();
                resource.children = new Cap[configCount];
                for (int i = 0; i < configCount; i++) {
                    resource.children[i] = resourceRoot.findConfig((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                }
                resource.requirements = resource.children;
                // The sources array has exactly the length read, and inventions shares it.
                int inventionCount = in.readInt();
                resource.sources = new Invention[inventionCount];
                for (int i = 0; i < inventionCount; i++) {
                    resource.sources[i] = resourceRoot.findRecord((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                }
                resource.inventions = resource.sources;
                // The parent is resolved with findStats only when the presence flag is set.
                if (in.readBoolean()) {
                    resource.parent = resourceRoot.findStats((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                } else {
                    resource.parent = null;
                }
                resource.offsetX = in.readInt();
                resource.offsetY = in.readInt();
                resource.anchorX = in.readInt();
                resource.anchorY = in.readInt();
                // kind comes from create, which must run first. Kinds 1, 2 and 3 replace index,
                // the default store's table entry, enabled, start, end and both offsets with
                // constants, while anchorX and anchorY keep their stream values. Example: a kind-2
                // entry ends with index 1, a default-store value of 150, enabled true, start
                // 1000000, end 1 and offsets 10 and 0, whatever was stored; any other kind keeps
                // what was read.
                int resourceKind = resource.kind.value;

                // Some resources override the values read above with fixed ones
                switch (resourceKind) {
                    case 1:
                        resource.index = 2;
                        resource.table.putValue(resourceRoot.getDefaultStore(), 25);
                        resource.enabled = false;
                        resource.start = 1L;
                        resource.end = 1000000L;
                        resource.offsetX = 25;
                        resource.offsetY = 0;
                        break;
                    case 2:
                        resource.index = 1;
                        resource.table.putValue(resourceRoot.getDefaultStore(), 150);
                        resource.enabled = true;
                        resource.start = 1000000L;
                        resource.end = 1L;
                        resource.offsetX = 10;
                        resource.offsetY = 0;
                        break;
                    case 3:
                        resource.index = 5;
                        resource.table.putValue(resourceRoot.getDefaultStore(), 250);
                        resource.enabled = true;
                        resource.start = 1000000L;
                        resource.end = 6L;
                        resource.offsetX = 0;
                        resource.offsetY = 20;
                        break;
                }
                break;
            // Invention
            case 4:
                RootRecord inventionRoot = (RootRecord) object;
                Invention invention = (Invention) plr;
                invention.nameKey = in.readString();
                invention.label = in.readString();
                // name copies nameKey, and description and descriptionKey copy label.
                invention.name = invention.nameKey;
                invention.description = invention.descriptionKey = invention.label;
                invention.position = in.readInt();
                invention.tier = in.readInt();
                // The cost table takes a null key for a null id and stores each value as a boxed
                // Integer.
                int inventionCostCount = in.readInt();
                invention.costs = new KeyedSortedCollection(inventionCostCount, (byte) 1);
                for (int i = 0; i < inventionCostCount; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key = keyId != null ? inventionRoot.findStore(keyId) : null;
                    invention.costs.putValue(key, in.readInt());
                }
                // rewardCount is the size written for requirements, and the entries follow the
                // same key and value layout.
                int rewardCount = in.readInt();
                invention.requirements = new KeyedSortedCollection(rewardCount, (byte) 1);
                for (int i = 0; i < rewardCount; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key = keyId != null ? inventionRoot.findStore(keyId) : null;
                    invention.requirements.putValue(key, in.readInt());
                }
                invention.category = (SizeLevel2) SizeLevel2.PARSER.readObject(in);
                invention.active = in.readBoolean();
                invention.hidden = in.readBoolean();
                // The choices array has the stored length and is filled with findConfig.
                int inventionConfigCount = in.readInt();
                invention.choices = new Cap[inventionConfigCount];
                for (int i = 0; i < inventionConfigCount; i++) {
                    invention.choices[i] = inventionRoot.findConfig((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                }
                // The children array has the stored length and is filled with findRecord.
                int requiredInventionCount = in.readInt();
                invention.children = new Invention[requiredInventionCount];
                for (int i = 0; i < requiredInventionCount; i++) {
                    invention.children[i] = inventionRoot.findRecord((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                }
                // The icon is resolved with findStats only when the presence flag is set.
                if (in.readBoolean()) {
                    invention.icon = inventionRoot.findStats((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                } else {
                    invention.icon = null;
                }
                invention.visible = in.readBoolean();
                // upkeepCount is the size written for bonuses, and the entries are read the same
                // way as the costs.
                int upkeepCount = in.readInt();
                invention.bonuses = new KeyedSortedCollection(upkeepCount, (byte) 1);
                for (int i = 0; i < upkeepCount; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key = keyId != null ? inventionRoot.findStore(keyId) : null;
                    invention.bonuses.putValue(key, in.readInt());
                }
                invention.level = in.readInt();
                if (in.readBoolean()) {
                    invention.resource = inventionRoot.findStore((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                } else {
                    invention.resource = null;
                }
                // outputAmount and outputResource copy level and resource once both are read.
                invention.outputAmount = invention.level;
                invention.outputResource = invention.resource;
                break;
            case 5:
                GameWorld entryWorld = (GameWorld) object;
                KeyedEntry keyedEntry = (KeyedEntry) plr;
                // The profile is found with findProfile by the key the writer took from
                // profile.id.
                keyedEntry.profile = entryWorld.findProfile((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                UnsignedByte entryOwnerId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // A null owner key gives a null parent without a lookup.
                keyedEntry.parent = entryOwnerId != null ? entryWorld.findNationById(entryOwnerId) : null;
                break;
            case 6:
                GameWorld listWorld = (GameWorld) object;
                ListEntry listEntry = (ListEntry) plr;
                UnsignedByte itemId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                // The item is looked up in the world's trades map by id.
                listEntry.nameHolder = (KeyedItem) ((ProbingObjectMap) listWorld.trades.store).get(itemId);
                // The list is sized from the count, and members shares it, so members added here
                // appear through both fields.
                int size = in.readInt();
                listEntry.items = new ObjectList(size, 0);
                listEntry.item = listEntry.leagueKey = listEntry.nameHolder;
                listEntry.label = listEntry.id = listEntry.nameHolder;
                listEntry.members = listEntry.items;
                // Each member is found with findNationById by the entityRef the writer stored.
                for (int i = 0; i < size; i++) {
                    listEntry.items.add(listWorld.findNationById((UnsignedByte) UnsignedByte.CODEC.readObject(in)));
                }
                break;
            case 7:
                RootRecord refRoot = (RootRecord) object;
                Cap ref = (Cap) plr;
                ref.label = in.readString();
                ref.text = in.readString();
                ref.enabled = in.readBoolean();
                // A null id gives a null key in counts, and each value is stored as a boxed
                // Integer.
                int refCostCount = in.readInt();
                ref.counts = new KeyedSortedCollection(refCostCount, (byte) 1);
                for (int i = 0; i < refCostCount; i++) {
                    UnsignedByte keyId = (UnsignedByte) UnsignedByte.CODEC.readObject(in);
                    StateKey key = keyId != null ? refRoot.findStore(keyId) : null;
                    ref.counts.putValue(key, in.readInt());
                }
                // The children array has the stored length and is filled with findConfig.
                int requirementCount = in.readInt();
                ref.children = new Cap[requirementCount];
                for (int i = 0; i < requirementCount; i++) {
                    ref.children[i] = refRoot.findConfig((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                }
                break;
            case 8:
                GameWorld effectWorld = (GameWorld) object;
                Effect effect = (Effect) plr;
                // config must be resolved first, because each optional part below takes a value
                // from it when present; a null config with any part present throws
                // NullPointerException.
                effect.config = effectWorld.findFrontById((UnsignedByte) UnsignedByte.CODEC.readObject(in));
                effect.type = effect.config;
                effect.unitType = effect.config;
                effect.schema = effect.config;
                // When an owner is present, the effect takes its rect from the config's style and
                // is attached to the owner.
                effect.owner = (PiecePlacement) PiecePlacement.TYPE.readValue(in, effectWorld);
                effect.provinceRef = effect.owner;
                if (effect.owner != null) {
                    effect.rect = effect.config.style;
                    effect.owner.attach(effect);
                }

                // When a focus state is present, the effect becomes focusable, takes focusKey and
                // profile from the config's scale, and is attached to it.
                effect.focusState = (CommandoPresenter) CommandoPresenter.COMMANDO_UNIT_TYPE.readValue(in, effectWorld);
                if (effect.focusState != null) {
                    effect.focusable = true;
                    effect.focusKey = effect.config.scale;
                    effect.profile = effect.focusKey;
                    effect.focusState.attach(effect);
                } else {
                    effect.focusable = false;
                }
                // The focus flag and state are copied into their alias fields whether or not a
                // state was read.
                effect.active = effect.focusable;
                effect.unit = effect.team = effect.nation = effect.focusState;
                effect.owned = effect.focusable;
                effect.alive = effect.focusable;
                effect.ownerRef = effect.focusState;
                effect.commando = effect.focusState;
                PathFinder movePlanner;
                // The movement block holds ignoreCost and maxSteps in a version-1 block; finished
                // copies ignoreCost.
                if (in.readBoolean()) {
                    in.readUntil(1);
                    movePlanner = new PathFinder((byte) 4);
                    movePlanner.ignoreCost = in.readBoolean();
                    movePlanner.finished = movePlanner.ignoreCost;
                    movePlanner.maxSteps = in.readInt();
                    in.restoreState();
                } else {
                    movePlanner = null;
                }
                effect.layoutMode = movePlanner;
                effect.movement = movePlanner;
                // A present planner makes the effect selectable and sets its layout parameters
                // from the config's font; movable, ready, fielded and canMove then follow
                // selectable.
                if (effect.layoutMode != null) {
                    effect.selectable = true;
                    effect.layoutParams = effect.config.font;
                    effect.layoutMode.attach(effect);
                } else {
                    effect.selectable = false;
                }
                effect.ready = effect.movable = effect.selectable;
                effect.fielded = effect.selectable;
                effect.canMove = effect.movable;
                ComponentGenRules componentGen;
                // The padding block carries no fields the reader uses; its presence alone creates
                // a ComponentGenRules and enables layout.
                if (in.readBoolean()) {
                    in.readUntil(1);
                    componentGen = new ComponentGenRules((byte) 4);
                    in.restoreState();
                } else {

                    componentGen = null;
                }
                effect.padding = componentGen;
                if (effect.padding != null) {
                    effect.layoutEnabled = true;
                    effect.gravity = effect.config.color;
                    effect.padding.attach(effect);
                } else {
                    effect.layoutEnabled = false;
                }
                RankingValueCell ranking = null;
                // The ranking block holds a level and a flag; a present ranking enables the
                // margin, taken from the config's shadow.
                if (in.readBoolean()) {
                    in.readUntil(1);
                    ranking = new RankingValueCell();
                    ranking.level = in.readInt();
                    ranking.flagged = in.readBoolean();
                    in.restoreState();
                }

                effect.border = ranking;
                if (effect.border != null) {
                    effect.marginEnabled = true;
                    effect.margin = effect.config.shadow;
                    effect.border.attach(effect);
                } else {
                    effect.marginEnabled = false;
                }
                effect.deployed = effect.marginEnabled;
                // A present clip enables both the border and hosting, and takes items from the
                // config's strike.
                effect.clip = (LevelBlockRule) LevelBlockRule.DEFAULT_LEVEL.readValue(in, effectWorld);
                if (effect.clip != null) {
                    effect.borderEnabled = true;
                    effect.canHost = true;
                    effect.items = effect.config.strike;
                    effect.clip.attach(effect);
                } else {
                    effect.borderEnabled = false;
                    effect.canHost = false;
                }

                UnitDefenseState unitDefense = null;
                // The defence block holds moves used, defending, attacked, moved, bonus moves and
                // stance; active copies defending and moves copies movesUsed.
                if (in.readBoolean()) {
                    in.readUntil(1);
                    unitDefense = new UnitDefenseState((byte) 4);
                    unitDefense.movesUsed = in.readInt();
                    unitDefense.defending = in.readBoolean();
                    unitDefense.active = unitDefense.defending;
                    unitDefense.moves = unitDefense.movesUsed;
                    unitDefense.attacked = in.readBoolean();
                    unitDefense.moved = in.readBoolean();
                    unitDefense.bonusMoves = in.readInt();
                    unitDefense.stance = in.readByte();
                    in.restoreState();
                }

                effect.foreground = unitDefense;
                // A present defence state sets three flags, takes background from the config's
                // padding, and points its config, owner and value back at this effect.
                if (effect.foreground != null) {
                    effect.clipEnabled = true;
                    effect.fogTracked = true;
                    effect.armored = true;
                    effect.background = effect.config.padding;
                    effect.foreground.attach(effect);
                    effect.foreground.config = effect.foreground.owner = effect.foreground.value = effect;
                } else {
                    effect.clipEnabled = false;
                    effect.fogTracked = false;
                    effect.armored = false;
                }
                // A present title state takes its style from the config's margin and points its
                // config, definition and piece back at this effect.
                effect.titleState = (ProvinceState) ProvinceState.SERIALIZER.readValue(in, effectWorld);
                if (effect.titleState != null) {
                    effect.titleEnabled = true;
                    effect.titleStyle = effect.config.margin;
                    effect.citySizing = effect.titleStyle;
                    effect.settings = effect.titleStyle;
                    effect.titleState.attach(effect);
                    effect.titleState.config = effect.titleState.definition = effect;
                    effect.titleState.piece = effect;
                } else {
                    effect.titleEnabled = false;
                }
                effect.hasState = effect.titleEnabled;
                effect.state = effect.titleState;
                // A present icon state takes the icon from the config's gravity and points its
                // definition back at this effect.
                effect.iconState = (UpgradeProperty) UpgradeProperty.TYPE.readValue(in, effectWorld);
                if (effect.iconState != null) {
                    effect.iconEnabled = true;
                    effect.icon = effect.config.gravity;
                    effect.iconState.attach(effect);
                    effect.iconState.definition = effect;
                } else {
                    effect.iconEnabled = false;
                }
                // Runs after every enabled flag above has been set.
                effect.syncFilterFlags();
                break;

            default:
                // BalloonPopup
                SceneGroup balloonMap = (SceneGroup) object;
                BalloonPopup balloon = (BalloonPopup) plr;
                // The balloon is read in the writer's order; only the three layouts depend on the
                // version.
                balloon.visible = in.readBoolean();
                balloon.hasTail = in.readBoolean();
                balloon.style = (Shape) Shape.DEFAULT_RENDERER.readObject(in);
                balloon.font = (PointCluster) PointCluster.FACTORY.readObject(in);
                balloon.dashed = in.readBoolean();
                balloon.text = in.readString();
                balloon.layout = (Region) Region.EMPTY_KEY.readObject(in);
                balloon.centredText = in.readBoolean();
                balloon.shadow = in.readBoolean();
                balloon.tailStyle = (IndicatorStyle) IndicatorStyle.DEFAULT_TAG.readObject(in);
                // The count is read as a short and the tails list is sized to it.
                int rangeCount = in.readShort();
                balloon.tails = new ObjectList(rangeCount, 0);
                for (int i = 0; i < rangeCount; i++) {
                    Range3 range = (Range3) Range3.SERIALIZER.readObject(in);
                    balloon.tails.add(range);
                }
                balloon.tailSize = in.readInt();
                // A negative index, which the writer stores as -1 for no parent, gives a null
                // parent; any other index is resolved with getNode on the context map.
                short parentIndex = in.readShort();
                if (parentIndex >= 0) {
                    balloon.parent = balloonMap.getNode(parentIndex);
                } else {
                    balloon.parent = null;
                }

                balloon.textSize = in.readShort();
                balloon.useBubbleFont = in.readBoolean();
                // The padding rectangle is read from its version-1 block only when the presence
                // flag is set; otherwise padding stays null.
                Rect2 bounds = null;
                if (in.readBoolean()) {
                    in.readUntil(1);
                    bounds = new Rect2();
                    bounds.x = in.readShort();
                    bounds.y = in.readShort();
                    bounds.width = in.readShort();
                    bounds.height = in.readShort();
                    in.restoreState();
                }
                balloon.padding = bounds;

                balloon.outlineWidth = in.readShort();
                balloon.strokeColor = (AngleSpan) AngleSpan.ADAPTER.readObject(in);
                balloon.fillColor = (AngleSpan) AngleSpan.ADAPTER.readObject(in);
                balloon.textColor = (AngleSpan) AngleSpan.ADAPTER.readObject(in);
                balloon.shadowColor = (AngleSpan) AngleSpan.ADAPTER.readObject(in);
                // A version-1 body has no layouts, so left and right get
                // AnimationConfig.create(false) and bottom gets AnimationConfig.create(true).
                if (version >= 2) {
                    balloon.leftLayout = (AnimationConfig) AnimationConfig.CODEC.readObject(in);
                    balloon.bottomLayout = (AnimationConfig) AnimationConfig.CODEC.readObject(in);
                    balloon.rightLayout = (AnimationConfig) AnimationConfig.CODEC.readObject(in);
                } else {
                    balloon.leftLayout = AnimationConfig.create(false);
                    balloon.bottomLayout = AnimationConfig.create(true);
                    balloon.rightLayout = AnimationConfig.create(false);
                }
                balloon.startIndex = in.readInt();
                balloon.count = in.readInt();
                break;
        }

        // Closes the body block opened by readUntil, pairing with the writeEnd in writeFields.
        in.restoreState();
    }

    /**
     * Routes the base class's body hook to create, so the reader passed in must be a
     * TagAwareReader, or the cast throws ClassCastException.
     */
    @Override
    public final Object readBody(DataReader reader, Object world, int version) {
        return create((TagAwareReader) reader, world, version);
    }

    /**
     * Routes the base class's body hook to writeField, so the writer passed in must be a
     * TaggedWriter, or the cast throws ClassCastException.
     */
    @Override
    public final void writeBody(DataWriter writer, Object world, Object entity) {
        writeField((TaggedWriter) writer, world, entity);
    }
}
