/*
 * accept hands its context to write as the writer, so implementations need to supply only write.
 */
package unnamed;

import java.io.IOException;

public interface StateMarker {
    void write(Object value, Object writer) throws IOException;

    default void accept(Object value, ValueEncoderContext context) throws IOException {
        write(value, context);
    }
}
