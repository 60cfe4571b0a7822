package unnamed;

/**
 * Tagged writer over a source that may only be finished through
 * {@link #closeWith(ResultCallback4)}.
 *
 **/
public final class StreamWrapper extends PacketWriter implements TransferRequest {



	public final Reloadable processor;

	public final WriterPool source;
	/** The same pool, under the name that reply readers use. */
	public final WriterPool header;






	/**
	 * The count is written first, so a reader sees it before any other data.
	 */
	public StreamWrapper (WriterPool source, Reloadable processor) {
		super(new BinaryWriter(new XorFilterStream(processor, (byte) 1)));

		this.source = source;
		this.header = source;
		writeSmallInt(source.count);

		this.processor = processor;
	}







	/**
	 * Plain close and flush always throw, so the stream ends only through closeWith.
	 */
	@Override
	public final void close ()  {

		throw sneakyThrow(new WrappedIoException("close() is not permitted. Use close(Processor) instead.", null));
	}

	@Override
	public final void flush ()  {

		throw sneakyThrow(new WrappedIoException("flush() is not permitted. Use close(Processor) instead.", null));
	}

	/**
	 * Writes the end marker, then reads the output back through the listener chain; any failure
	 * goes to the callback, not to the caller.
	 */
	public final void closeWith (ResultCallback4 callback) {

		final Reloadable output = processor;

		try {

			writeEnd();

			final TaggedHolder adapter = new TaggedHolder((byte) 8, this, callback, false);
			final BufferedByteStream plain = new BufferedByteStream(output);
			final BinaryReader2 reader = new BinaryReader2(plain);
			final TagAwareReader sis = new TagAwareReader(reader);

			reader.process( new DiscoveryCashierAdapter(sis, adapter, (byte) 9) );

			output.refresh();
		} catch (Exception ex) {
			callback.onError2(ex);
		}
	}



	// A request starts with its opcode byte; an optional value is a true flag, a block header of
	// 1, the value and an end marker.

	public final void writeOpcode (byte opcode) {

		writeByte2(opcode);
	}

	public final void writeCommand (byte opcode) {

		writeByte2(opcode);
	}

	public final void setType (byte opcode) {

		writeByte2(opcode);
	}

	/** The opcode, as a transfer request (a download's speed query, TaskCallback kind 7) sets it. */
	@Override
	public final void setFlags (byte opcode) {

		writeByte2(opcode);
	}

	public final void writeHeader (byte opcode) {

		writeByte2(opcode);
	}

	public final void writeTag (byte opcode) {

		writeByte2(opcode);
	}

	public final void writeCount (int header) {

		writeSmallInt(header);
	}

	public final void writeVarInt (int header) {

		writeSmallInt(header);
	}

	public final void endRecord () {

		writeEnd();
	}

	public final void end () {

		writeEnd();
	}

	public final void endPacket () {

		writeEnd();
	}

	public final void endMessage () {

		writeEnd();
	}

	public final void writeOp (byte opcode) {

		writeByte2(opcode);
	}

	public final void writePresent (boolean present) {

		writeBoolean(present);
	}

	public final void writeText (String text) {

		writeString(text);
	}

	public final void beginArray (int header) {

		writeSmallInt(header);
	}

	public final void beginObject (int header) {

		writeSmallInt(header);
	}

	public final void endArray () {

		writeEnd();
	}

	public final void endObject () {

		writeEnd();
	}

	public final void setMode (byte opcode) {

		writeByte2(opcode);
	}

	public final void writeTypeId (int header) {

		writeSmallInt(header);
	}

	public final void writeSize (int header) {

		writeSmallInt(header);
	}

	public final void begin (int header) {

		writeSmallInt(header);
	}

	/** The opcode, as the settings page's details request begins by it (a frame begins by an int). */
	public final void begin (byte opcode) {

		writeByte2(opcode);
	}

	public final void beginSection (int header) {

		writeSmallInt(header);
	}

	public final void beginStruct (int header) {

		writeSmallInt(header);
	}

	public final void beginVersion (int header) {

		writeSmallInt(header);
	}

	public final void endSection () {

		writeEnd();
	}

	public final void endStruct () {

		writeEnd();
	}

	public final void endValue () {

		writeEnd();
	}

	public final void finish () {

		writeEnd();
	}

	/** A trailing flag field. */
	public final void finish (boolean flag) {

		writeBoolean(flag);
	}

	/** An absent optional value: a false flag alone. */
	public final void writeNull (Object absent) {

		writeBoolean(false);
	}

	/** Ends the request and hands it on, as closeWith does. */
	public final void finish (ResultCallback4 callback) {

		closeWith(callback);
	}

	/** Ends the request and hands it on, as closeWith does. */
	public final void send (ResultCallback4 callback) {

		closeWith(callback);
	}

	/** Ends the request and hands it on, as closeWith does, as a transfer request runs. */
	@Override
	public final void execute (ResultCallback4 callback) {

		closeWith(callback);
	}

	/**
	 * Ends the request and hands it on, as closeWith does, under the name the bond page loader
	 * sends its requests by; only the plain flush() without a reply reader is refused.
	 */
	public final void flush (ResultCallback4 callback) {

		closeWith(callback);
	}

	/**
	 * The presence flag of the block that follows (the user of the settings page's details request,
	 * written as the erase request writes its user: flag, count 1, id, end).
	 */
	public final void setAwaitReply (boolean present) {

		writeBoolean(present);
	}

	/** Rethrows the given exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
		throw (T) thrown;
	}



}
