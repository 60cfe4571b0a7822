/*
 * Writes string and boolean values; each call returns a ValueWriter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeString(final String value) throws IOException;
    
    ValueWriter writeBoolean(final boolean value) throws IOException;
}
