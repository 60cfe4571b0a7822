package unnamed;

import java.io.IOException;

/**
 * Encodes one object as the fields of a message written to the given ValueWriter2.
 */
public interface EncodingMarker extends IoBiConsumer {
    default void encode(Object value, Object writer) throws IOException {
        accept(value, writer);
    }
}
