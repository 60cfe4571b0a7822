/*
 * Holds vertex data as an int array, copied once at construction into a native-order direct buffer
 * for GlBuffer, then filled further through a shared write cursor. putColor writes one int and
 * putVertex writes four, both at position and advancing it, so the order of calls fixes how each
 * vertex's values are interleaved. Neither method checks capacity; writing past the array's end
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class IntVertexBuffer extends GlBuffer {
    public final int[] data2;
    public int position;
    public final int capacity;

    public IntVertexBuffer(int[] data) {
        // The byte size is four bytes per int, so 12 ints give 48 bytes.
        super(34962, data.length << 2, 35048, toIntBuffer(data));
        this.data2 = data;
        this.position = 0;
        this.capacity = data.length;
    }

    /**
     * Copies the ints into a direct buffer in native byte order and flips it so position is 0 and
     * the limit is the int count, ready to be read. Because put copies, later writes to data2 do
     * not reach this buffer.
     */
    private static IntBuffer toIntBuffer(int[] data) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length << 2);
        buffer.order(ByteOrder.nativeOrder());
        IntBuffer intBuffer = buffer.asIntBuffer();
        intBuffer.clear();
        intBuffer.put(data);
        intBuffer.flip();
        return intBuffer;
    }

    public final void putColor(int color) {
        int[] buffer = data2;

        // The three listed values come out of the general formula unchanged, so they are stored
        // without the arithmetic.
        switch (color) {
            case 0: {
                buffer[position++] = 0;
                break;
            }
            case -16777216: {
                buffer[position++] = -16777216;
                break;
            }
            case -1: {
                buffer[position++] = -1;
                break;
            }
            default: {
                int a = color >>> 24; // alpha; channels are premultiplied and red/blue swapped
                // Example: 0x80FF0000 gives a=128 and red 255*128/255=128 moved to the low byte,
                // so 0x80000080 is stored.
                color = (a << 24) | (((color >>> 16) & 0xFF) * a / 255)
                        | ((((color >>> 8) & 0xFF) * a / 255) << 8)
                        | (((color & 0xFF) * a / 255) << 16);
                buffer[position++] = color;
                break;
            }
        }
    }

    public final void putVertex(float x, float y, float z, float w) {
        // Floats are stored as their raw bit patterns in the int buffer

        int[] data = data2;

        data[position++] = Float.floatToRawIntBits(x);
        data[position++] = Float.floatToRawIntBits(y);
        data[position++] = Float.floatToRawIntBits(z);
        data[position++] = Float.floatToRawIntBits(w);
    }
}
