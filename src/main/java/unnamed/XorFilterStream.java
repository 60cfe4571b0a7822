/*
 * Wraps a ByteOutput and forwards every call to it; the bytes written are changed in mode 0 only.
 */
package unnamed;

// Mode 0 XORs every written byte with 0x77; any other mode passes bytes through unchanged.
public final class XorFilterStream implements ByteOutput, ByteOutput2 {
	@Override
	public final void close() {
		if (mode != 0) {
			delegate.close();
			return;
		}
		delegate.close();
	}

	@Override
	public final void flush() {
		if (mode != 0) {
			delegate.flush();
			return;
		}
		delegate.flush();
	}

	@Override
	public final void writeByte(byte x) {
		if (mode != 0) {
			delegate.writeByte(x);
			return;
		}
		delegate.writeByte((byte)(x ^ 119));
	}

	@Override
	public final String toString() {
		// Only mode 1 reports the wrapped stream's text; mode 0 and any other mode use the default
		// Object text.
		if (mode != 1) return super.toString();
		return delegate.toString();
	}

	@Override
	public final void write(byte[] buf) {
		if (mode != 0) {
			delegate.write(buf, 0, buf.length);
			return;
		}
		GameUtils.decodeSerialized(buf);
		delegate.write(buf);
	}

	@Override
	public final void write(byte[] buf, int offset, int size) {
		if (mode != 0) {
			delegate.write(buf, offset, size);
			return;
		}
		// The caller's array is changed in place from offset to offset+size, so it holds the
		// transformed bytes after the call.
		for (int i = 0; i < size; i++) buf[i + offset] ^= 119;
		delegate.write(buf, offset, size);
	}

	public XorFilterStream(ByteOutput output, byte variant) {
		mode = variant;
		delegate = output;
	}

	public final byte mode;
	public final ByteOutput delegate;
}
