/*
 * Wraps another ByteStream and forwards each method here, close and toString included, to it
 * unchanged, so a subclass overrides only the calls it wants to alter.
 */
package unnamed;

public abstract class DelegatingByteSource implements ByteStream {

	public final ByteStream delegate;

	public DelegatingByteSource(ByteStream delegate) {
		this.delegate = delegate;
	}

	@Override
	public byte byteAt(int index) {
		return delegate.byteAt(index);
	}

	@Override
	public void close() {
		delegate.close();
	}

	@Override
	public byte[] readBytes(int count) {
		return delegate.readBytes(count);
	}

	@Override
	public boolean isClosed() {
		return delegate.isClosed();
	}

	@Override
	public byte read() {
		return delegate.read();
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public void skip(int count) {
		delegate.skip(count);
	}

	/**
	 * Final, so every subclass prints as its delegate.
	 */
	@Override
	public final String toString() {
		return delegate.toString();
	}
}
