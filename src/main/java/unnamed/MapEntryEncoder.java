/*
 * An encoder callback chosen by kind. Kind 1 writes a Map.Entry into a ValueWriter2 as a key field
 * followed by a value field. Every other kind throws MissingEncoderException, naming the canonical
 * class of the object.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Marker3 {
    public final byte kind;

    public MapEntryEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj, Object object1) throws IOException {
        switch (kind) {
            case 0:
                // obj.getClass() is called here, so obj must be non-null for the message to be
                // built.
                throw new MissingEncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                {
                    // A map entry is written as its key field followed by its value field.
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
                    ValueWriter2 message = (ValueWriter2) object1;
                    // The key and value are passed to the writer as they are, with no conversion.
                    message.write(ProtoWriter.keyField, entry.getKey());
                    message.write(ProtoWriter.valueField, entry.getValue());
                    return;
                }
            default:
                throw new MissingEncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
