package unnamed;

/**
 * Reads and writes a SafetyMode as its ordinal in one byte, the way the other enum codecs store
 * an enum (version 1).
 */
public final class SafetyModeCodec extends Codec {

    @Override
    public final Object readValue(TagAwareReader decoder, int version) {
        int index = decoder.readByte();
        // An ordinal that no constant has fails instead of indexing SafetyMode.VALUES.
        if (index < 0 || index >= SafetyMode.VALUES.length) {
            Errors.throwMessage("SafetyMode index out of range: " + index);
            return null;
        }
        return SafetyMode.VALUES[index];
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter encoder, Object object) {
        encoder.writeByteValue((byte) ((SafetyMode) object).ordinal());
    }
}
