/*
 * Wraps a short array as a GlBuffer by copying it into a direct buffer in native byte order. flip
 * leaves position at 0 and limit at the element count.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class ShortIndexBuffer extends GlBuffer {
    public ShortIndexBuffer(final short[] nativeArray) {
        // The byte size is the length shifted left by one, so 6 indices give 12 bytes.
        super(34963, nativeArray.length << 1, 35044, toNativeShortBuffer(nativeArray));
    }

    private static ShortBuffer toNativeShortBuffer(final short[] array) {
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length << 1);
        byteBuffer.order(ByteOrder.nativeOrder());
        final ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.clear();
        shortBuffer.put(array);
        shortBuffer.flip();
        return shortBuffer;
    }
}
