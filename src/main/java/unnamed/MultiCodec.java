/*
 * Serializes four shapes of keyed value, chosen by the kind byte. Kind 0 pairs a key box with a
 * TimeUuid inside a ComparableHolder3, kind 1 pairs it with a MapTexture inside a
 * ComparableValue5, and kind 2 does the same inside an IdWrapper. Every other kind is a
 * WeightedScore, stored as a key followed by one long per WeightTable.WEIGHTS entry. writeValue
 * emits the same fields in the same order that readValue consumes them, so a value reads back
 * correctly only through a codec with the same kind.
 */
package unnamed;

public final class MultiCodec extends Codec {
  public final byte kind;
  public final ObjectSerializer codec;

  public MultiCodec(ObjectSerializer codec, byte kind) {
    this.kind = kind;
    this.codec = codec;
  }

  /**
   * Reads the key first through this.codec and then the second part through that part's own codec.
   * The stream carries no kind marker, so the caller must choose a codec with the matching kind.
   */
  @Override
  public final Object readValue(TagAwareReader stream, int tag) {
    byte kind = this.kind;
    ObjectSerializer mapCodec = MapTexture.CODEC;
    ObjectSerializer codec = this.codec;

    switch (kind) {
      case 0:
        ComparableValueBox keyBox = (ComparableValueBox)codec.readObject(stream);
        TimeUuid uuid = (TimeUuid)TimeUuid.typeToken.readObject(stream);
        SortablePair pair = new SortablePair(keyBox, uuid);
        return new ComparableHolder3(pair);
      case 1:
        keyBox = (ComparableValueBox)codec.readObject(stream);
        MapTexture map = (MapTexture)mapCodec.readObject(stream);
        pair = new SortablePair(keyBox, map);
        return new ComparableValue5(pair);
      case 2:
        keyBox = (ComparableValueBox)codec.readObject(stream);
        map = (MapTexture)mapCodec.readObject(stream);
        return new IdWrapper(keyBox, map);
      default:
        ComparableValueBox key = (ComparableValueBox)codec.readObject(stream);
        WeightedScore scoreS = new WeightedScore(key);
        // The stream holds no count: the number of longs comes from the current table length, so
        // data written while the table had a different length reads back misaligned.
        scoreS.weights = new long[WeightTable.WEIGHTS.length];

        for (int i = 0; i < WeightTable.WEIGHTS.length; i++)
          scoreS.weights[i] = stream.readLong();

        return scoreS;
    }
  }

  /**
   * Every kind reports type code 1.
   */
  @Override
  public final int getTypeCode() {
    byte i = this.kind;
    return 1;
  }

  /**
   * The casts require val to match the kind; a mismatched object throws ClassCastException before
   * anything is written.
   */
  @Override
  public final void writeValue(TaggedWriter sink, Object val) {
    byte kind = this.kind;
    ObjectSerializer mapCodec = MapTexture.CODEC;
    ObjectSerializer codec = this.codec;

    switch (kind) {
      case 0:
        ComparableHolder3 holder = (ComparableHolder3)val;
        codec.writeObject(sink, (ComparableValueBox)((SortablePair)holder.value).first);
        TimeUuid.typeToken.writeObject(sink, (TimeUuid)((SortablePair)holder.value).second);
        break;
      case 1:
        ComparableValue5 holder2 = (ComparableValue5)val;
        codec.writeObject(sink, (ComparableValueBox)((SortablePair)holder2.value).first);
        mapCodec.writeObject(sink, (MapTexture)((SortablePair)holder2.value).second);
        break;
      case 2:
        IdWrapper holder4 = (IdWrapper)val;
        codec.writeObject(sink, (ComparableValueBox)((Pair)holder4.value).first);
        mapCodec.writeObject(sink, (MapTexture)((Pair)holder4.value).second);
        break;
      default:
        WeightedScore scoreS = (WeightedScore)val;
        codec.writeObject(sink, scoreS.key);

        // Writes exactly WEIGHTS.length longs, so a score whose weights array is shorter throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < WeightTable.WEIGHTS.length; i++)
          sink.writeLong(scoreS.weights[i]);
    }
  }
}
