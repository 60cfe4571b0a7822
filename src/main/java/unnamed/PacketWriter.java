/*
 * Declares, without bodies, the packet-writing calls that a request is built with on top of
 * TaggedWriter's output. As PackDataSource shows, a packet comes from newPacket and starts with
 * writeOpcode. Its fields follow, with a nested object between beginObject and endObject. It ends
 * with send, which takes the ResultCallback4 that reads the reply, such as ResponseDispatcher or
 * PackHandler.
 */
package unnamed;

/** The name some callers use for StreamWrapper, which extends it; it stands between StreamWrapper and TaggedWriter. */
public abstract class PacketWriter extends TaggedWriter {
    /**
     * The DataWriter goes straight to TaggedWriter; this class declares no fields of its own.
     */
    protected PacketWriter(DataWriter out) {
        super(out);
    }

    public abstract void close();
    public abstract void flush();
    public abstract void closeWith(ResultCallback4 callback);
    public abstract void writeOpcode(byte opcode);
    public abstract void writeCommand(byte opcode);
    public abstract void setType(byte opcode);
    public abstract void writeHeader(byte opcode);
    public abstract void writeTag(byte opcode);
    public abstract void writeCount(int header);
    public abstract void writeVarInt(int header);
    public abstract void endRecord();
    public abstract void end();
    public abstract void endPacket();
    public abstract void endMessage();
    public abstract void writeOp(byte opcode);
    public abstract void writePresent(boolean present);
    public abstract void writeText(String text);
    public abstract void beginArray(int header);
    public abstract void beginObject(int header);
    public abstract void endArray();
    public abstract void endObject();
    public abstract void setMode(byte opcode);
    public abstract void writeTypeId(int header);
    public abstract void writeSize(int header);
    public abstract void begin(int header);
    public abstract void beginSection(int header);
    public abstract void beginStruct(int header);
    public abstract void beginVersion(int header);
    public abstract void endSection();
    public abstract void endStruct();
    public abstract void endValue();
    public abstract void finish();
    public abstract void finish(boolean flag);
    public abstract void writeNull(Object absent);
    public abstract void finish(ResultCallback4 callback);
    /**
     * send comes after the last field. Its callback gets the reply through onResult3, or the
     * failure through onError2, as PackHandler handles both.
     */
    public abstract void send(ResultCallback4 callback);
    public abstract void flush(ResultCallback4 callback);
}
