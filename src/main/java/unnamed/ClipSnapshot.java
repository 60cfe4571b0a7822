/*
 * Copies one ScenarioMap into a standalone snapshot: header fields, a MapSizeInfo built from the
 * map data, and one TaggedItem per scenario in the frames list. The BaseEntry getters then answer
 * from these copies. The keepFull flag decides whether the region and per-scenario images come
 * along or stay null.
 */
package unnamed;

final public class ClipSnapshot extends BaseEntry
{

    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 24);
    public AlarmKey source;
    public DateTime startTime;
    public DateTime endTime;
    public long duration;
    public String code;

    /**
     * 来源的“最后的动作”字段。
     */
    public SmallInt extra;

    public MapSizeInfo meta;

    public final PackProperty owner;

    public ObjectList frames;

    public ClipSnapshot(PackProperty owner)
    {
        this.owner = owner;
    }

    /**
     * Reads every value at call time. With keepFull false, meta.region and every item's image are
     * left null; all other fields are copied the same way in both cases.
     */
    public static ClipSnapshot fromSource(ScenarioMap source, boolean keepFull)
    {
        final PackProperty key = source.key;
        final ClipSnapshot snap = new ClipSnapshot(key);

        snap.source = source.bundle;
        snap.startTime = source.primaryPlayer;
        snap.endTime = source.secondaryPlayer;
        snap.duration = source.timestamp;
        snap.code = source.code;
        snap.extra = source.lastAction;

        {
            final MapData mapInfo = source.mapData;
            final MapSizeInfo mapSize = new MapSizeInfo();

            mapSize.texture = mapInfo.texture;
            mapSize.name = mapInfo.name;
            mapSize.label = mapInfo.label;
            mapSize.region = keepFull ? mapInfo.region : null;
            // Stores the size of the world's regions collection, not the collection itself.
            mapSize.size = mapInfo.world.regions.getSize();

            snap.meta = mapSize;
        }

        // 填充数据
        final ObjectList output = snap.frames = new ObjectList(source.countScenarios(), 0);

        // Item i in frames matches scenario i of the source, so getItem(i) and
        // source.getScenario(i) describe the same scenario.
        for (int i = 0; i < source.countScenarios(); ++i)
        {
            final Entry fs = source.getScenario(i);

            final TaggedItem movie = new TaggedItem();
            movie.key = fs.source;
            movie.owner = fs.kind;
            movie.title = fs.name;
            movie.subtitle = fs.label;
            movie.image = keepFull ? fs.owner : null;

            final GameWorld game = fs.parent;
            // The networked flag, region style and the four nation and pact counts are read from
            // the scenario's GameWorld when the snapshot is built. Later changes to that world do
            // not reach the item.
            movie.visible = game.networked;
            movie.style = game.regions.style;
            movie.count = game.getNationCount();
            movie.rowCount = game.countActiveNations();
            movie.columnCount = game.getPactCount();
            movie.index = game.countNonEmptyPacts();

            output.add(movie);
        }

        return snap;
    }

    @Override
    public final PackProperty getKey()
    {
        return this.owner;
    }

    @Override
    public final MapObject getDescriptor()
    {
        return this.meta;
    }

    /**
     * The pairing is crossed by name: getExtra returns endTime (the source's secondaryPlayer) and
     * getOwner returns startTime (primaryPlayer).
     */
    @Override
    public final DateTime getExtra()
    {
        return this.endTime;
    }

    @Override
    public final long getDuration()
    {
        return this.duration;
    }

    @Override
    public final String getCode()
    {
        return this.code;
    }

    @Override
    public final DateTime getOwner()
    {
        return this.startTime;
    }

    @Override
    public final AlarmKey getSprite()
    {
        return this.source;
    }

    @Override
    public final SmallInt getParent()
    {
        return this.extra;
    }

    @Override
    public final TaggedItem getItem(int idx)
    {
        // Valid indexes run from 0 to size() - 1, as filled by fromSource. Each element is cast to
        // TaggedItem.
        return (TaggedItem) this.frames.get(idx);
    }

    @Override
    public final int size()
    {
        return this.frames.size;
    }

}
