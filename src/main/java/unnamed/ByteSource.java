/*
 * Holds one of four payloads, chosen by a kind code, and hands out ByteReaders for it. Kind 0
 * holds a FileNode, kind 1 a RingBuffer over a byte array, kind 2 a stored path resolved through
 * the client session, and any other kind a ConnectionSource to delegate to. getConnection and open
 * switch on the same kind. Kinds 0 and the delegate are wrapped in an ActionRecorder with code 22,
 * and open for kind 2 goes through getConnection.
 */
package unnamed;

public final class ByteSource implements ConnectionSource {
    public final byte kind;
    public final Object payload;

    public ByteSource(byte[] data) {
        this.kind = 1;
        // count and head start at 0, so reading begins at the array's first byte. The array itself
        // is stored, not copied.
        RingBuffer buffer = new RingBuffer((byte) 3);
        buffer.count = 0;
        buffer.head = 0;
        buffer.buffer = data;
        this.payload = buffer;
    }

    public ByteSource(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ByteReader getConnection(int size) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                FileNode file = (FileNode) payload;
                return new ActionRecorder(file.openAt(size), (byte) 22);
            case 1:
                // Returns the same RingBuffer object on every call, not a new reader.
                return (RingBuffer) payload;
            case 2:
                String path = (String) payload;
                BaseFileNode stored = (BaseFileNode) ClientSession.getInstance().resolve(path, false);
                return stored.open();
            default:
                ConnectionSource source = (ConnectionSource) payload;
                return new ActionRecorder(source.getConnection(size), (byte) 22);
        }
    }

    @Override
    public final ByteReader open() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                FileNode file = (FileNode) payload;
                return new ActionRecorder(file.open(), (byte) 22);
            case 1:
                return (RingBuffer) payload;
            case 2:
                // Kind 2 opens through getConnection, with a size of 4096.
                return this.getConnection(4096);
            default:
                ConnectionSource source = (ConnectionSource) payload;
                return new ActionRecorder(source.open(), (byte) 22);
        }
    }

    @Override
    public final String toString() {
        String text;
        switch (this.kind) {
            case 1:
                text = "Handle.InputByte@" + Integer.toHexString(this.hashCode());
                break;
            default:
                text = super.toString();
        }

        return text;
    }
}
