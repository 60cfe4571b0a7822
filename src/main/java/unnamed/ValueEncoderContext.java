/*
 * Writes exactly one value, a string or a boolean, to the ProtoWriter under the output field with
 * the nullable setting; a second write throws EncodingException before reaching the encoder.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueWriter
{

    public final ProtoWriter encoder;
    public FieldDescriptor output;
    public boolean valueWritten = false;
    public boolean nullable = false;

    public ValueEncoderContext(ProtoWriter encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueWriter writeString(String s) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the encoder call, so a write that fails with IOException still
        // uses up the context.
        this.valueWritten = true;
        encoder.writeObject(this.output, s, this.nullable);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean state) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        // A boolean goes out as a 32-bit int, 1 for true and 0 for false.
        encoder.writeInt32(this.output, state ? 1 : 0, this.nullable);
        return this;
    }
}
