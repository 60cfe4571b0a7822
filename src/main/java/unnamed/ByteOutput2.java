package unnamed;

public interface ByteOutput2 extends DataSink {
	int INITIAL_STATE = initialState();
	/** The initial state under the name the tagged writer reads it by. */
	int ZERO = INITIAL_STATE;

	static int initialState() {
		return 0;
	}

	boolean basicReady = create();

	// Runs when the interface is initialised; the created instance is discarded.
	// XorFilterStream is the ByteOutput2 with a (ByteOutput, kind) constructor; kind 1 passes bytes
	// through, and the constructor only stores its two arguments. Its delegate is the ByteOutput
	// interface's shared default instance (DEFAULT_BUFFER, an ActionRecorder, itself a ByteOutput).
	static boolean create() {
		new XorFilterStream(ByteOutput.DEFAULT_BUFFER, (byte) 1);
		return true;
	}

	void flush();

	void writeByte(byte value);

	void write(byte[] bytes);

	void write(byte[] bytes, int offset, int length);
}
