/*
 * Turns a stream of hex-character chunks into packed bytes for a downstream listener. It keeps one
 * character between calls in pendingHigh, so a pair split across two chunks still packs. Messages
 * and close pass straight through.
 */
package unnamed;

// Packs pairs of hex characters into bytes, carrying an odd trailing character over to the next chunk.
public final class ByteToCharPacker implements PacketListener {
    public final PacketListener downstream;
    /**
     * Integer.MIN_VALUE means nothing is held. A held value is a widened byte, so it lies in
     * -128..127 and can't equal the marker.
     */
    public int pendingHigh;

    public ByteToCharPacker(PacketListener downstream) {
        this.downstream = downstream;
        this.pendingHigh = Integer.MIN_VALUE;
    }

    @Override
    public final void onData(byte[] bytes) {
        byte[] data;
        if (this.pendingHigh != Integer.MIN_VALUE && bytes.length == 0) {
            // Nothing new arrived, so the carried character stays held.
            data = new byte[0];
        } else if (this.pendingHigh != Integer.MIN_VALUE) {
            // Example: with 'a' held, chunk "bcd" gives pairs (a,b) and (c,d) and holds nothing;
            // chunk "bc" gives (a,b) and holds 'c'.
            data = new byte[((bytes.length + 1) / 2)];
            data[0] = HexCodec.packHexPair((char) this.pendingHigh, (char) bytes[0]);
            for (int i = 1; i < data.length; i++) {
                data[i] = HexCodec.packHexPair((char) bytes[(i * 2) - 1], (char) bytes[i * 2]);
            }
            if ((bytes.length & 1) == 0) {
                this.pendingHigh = bytes[bytes.length - 1];
            } else {
                this.pendingHigh = Integer.MIN_VALUE;
            }
        } else {
            data = new byte[(bytes.length / 2)];
            for (int i2 = 0; i2 < data.length; i2++) {
                data[i2] = HexCodec.packHexPair((char) bytes[i2 * 2], (char) bytes[(i2 * 2) + 1]);
            }
            if ((bytes.length & 1) != 0) {
                this.pendingHigh = bytes[bytes.length - 1];
            } else {
                this.pendingHigh = Integer.MIN_VALUE;
            }
        }
        // Downstream gets an array on every call, and it is empty when no full pair formed.
        this.downstream.onData(data);
    }

    @Override
    public final void onMessage(WrappedIoException message) {
        this.downstream.onMessage(message);
    }

    @Override
    public final void onClose() {
        this.downstream.onClose();
    }
}
