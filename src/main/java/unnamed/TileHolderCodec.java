package unnamed;

/**
 * The codec of a TileHolder (TileHolder.CODEC, tag 22): its tile part, then its state part.
 * Layout of this program's own; none shown: neither TileData nor TileState declares a member or a
 * codec yet, so each part is written as its presence only and read back in the same order.
 */
public final class TileHolderCodec extends Codec {
    /** The tag the holder type is built with (22 for TileHolder). */
    public final byte kind;

    public TileHolderCodec(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        TileHolder holder = new TileHolder();
        holder.tileData = reader.readPresence() ? new TileData() : null;
        holder.tileState = reader.readPresence() ? new TileState() : null;
        return holder;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        TileHolder holder = (TileHolder) value;
        writer.writePresence(holder.tileData != null);
        writer.writePresence(holder.tileState != null);
    }
}
