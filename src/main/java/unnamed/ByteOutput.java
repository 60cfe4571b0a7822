package unnamed;

/** Interface for writing binary data. */
public interface ByteOutput extends DataSink {
	/**
	 * Shared instance created once, when the interface is first initialised.
	 */
	public static final ActionRecorder DEFAULT_BUFFER = new ActionRecorder((byte)25);
    /** Writes the specified bytes.
     * @param bytes The bytes to write.
     * @see #write(byte[], int, int) */
    public void write(byte[] bytes);

    /** Writes the specified bytes.
     * @param bytes The bytes to write.
     * @param offset The offset to start writing from the buffer.
     * @param length The number of bytes to write. */
    public void write(byte[] bytes, int offset, int length);

    /** Writes a byte. */
    public void writeByte(byte value);

    /** Flushes all written contents. */
    public void flush();
    
}
