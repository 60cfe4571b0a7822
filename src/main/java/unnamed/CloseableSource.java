/*
 * A Closeable type that declares no methods of its own.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableSource extends Closeable {
}
