package unnamed;

/**
 * Codec of a text (version 1), as the game-join panel's details request writes a game entry's name
 * (ViewBinder kind 7, opcode 25): the text as one string, read back as that string. A null text is
 * the absent flag that writeObject puts in its place. Layout of this program's own; none shown.
 */
public final class TextCodec extends Codec<String> {
    public static final TextCodec CODEC = new TextCodec();

    @Override
    public final Object readValue(TagAwareReader reader, int typeCode) {
        return reader.readString();
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        writer.writeString(value.toString());
    }
}
