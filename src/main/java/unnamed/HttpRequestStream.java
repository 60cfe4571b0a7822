/*
 * HTTP request exposed as a buffered stream. Written bytes collect in memory until connect sends
 * them in one request, which openStream triggers before returning the response body.
 * initialBufferSize doubles as the sent flag, set to -1 once connect runs. A failure in connect is
 * kept in pendingError: openStream rethrows it and setSink hands it to the listener. Writes must
 * come before connect, because after it a fresh buffer would get capacity -1, which
 * ByteArrayOutputStream rejects.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpRequestStream extends BufferedInput implements Reloadable {
	public final boolean useFixedTimeouts;
	public final long fixedConnectTimeout;
	public final long fixedReadTimeout;
	public int initialBufferSize;
	public ByteArrayOutputStream buffer2;
	public HttpURLConnection connection;
	public final UrlFile request;
	public WrappedIoException pendingError;

	public HttpRequestStream(final UrlFile request, final int bufferSize, final boolean useFixedTimeouts, final long fixedConnectTimeout, final long fixedReadTimeout, final boolean doNotDrainAllQueuedEvents) {
		super(false, true, doNotDrainAllQueuedEvents, bufferSize, request.path, null);
		this.request = request;
		this.useFixedTimeouts = useFixedTimeouts;
		this.fixedConnectTimeout = fixedConnectTimeout;
		this.fixedReadTimeout = fixedReadTimeout;
		this.initialBufferSize = bufferSize;
		this.buffer2 = null;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final BufferedInputStream openStream() {
		try {
			// A stored connect failure is rethrown as is; no new connection is tried.
			if (this.pendingError != null) throw this.pendingError;

			try {
				connect(); // does nothing once the request was sent
				InputStream is = this.connection.getInputStream();
				return new BufferedInputStream(is);
			} catch (final FileNotFoundException f) {
				throw new WrappedIoException(f, "File not found: " + f, null);
			} catch (final InterruptedIOException o) {
				throw new WrappedIoException(o, "Connection timeout for " + request.path + ".", null);
			} catch (final Exception e) {
				throw ErrorResult.wrap(e);
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public final void connect() {
		try {
			// -1 means connect has already run, successfully or not, so later calls return at
			// once.
			if (this.initialBufferSize == -1) return;

			byte[] buf = null;
			if (this.buffer2 != null) buf = this.buffer2.toByteArray();

			// The flag and the buffer are cleared before the request is built, so a failing
			// connect is not retried on the next call.
			this.initialBufferSize = -1;
			this.buffer2 = null;

			try {
				int connectTimeout;
				int readTimeout;
				if (this.useFixedTimeouts) {
					connectTimeout = (int) this.fixedConnectTimeout;
					readTimeout = (int) this.fixedReadTimeout;
				} else {
					// Without fixed timeouts, the connect timeout comes from the request and the
					// read timeout is 30000 ms; each long value is narrowed to int.
					connectTimeout = (int) (long) this.request.timeoutMs;
					readTimeout = 30000;
				}

				var gateway = new URL(this.request.path).openConnection();
				this.connection = (HttpURLConnection) gateway;
				// Any buffered bytes make this a POST with output enabled; with no writes it is a
				// GET.
				var method = buf!=null ? "POST" : "GET";
				// A non-null request.query is used as the HTTP method in place of the one chosen
				// above.
				this.connection.setRequestMethod(this.request.query!=null ? this.request.query : method);
				this.connection.setDoOutput(buf!=null);
				this.connection.setDoInput(true);
				this.connection.setUseCaches(false);

				if (this.request.mimeType!=null) this.connection.setRequestProperty("Content-Type", this.request.mimeType);

				this.connection.setRequestProperty("Connection", "close");

				this.connection.setConnectTimeout(connectTimeout);
				this.connection.setReadTimeout(readTimeout);
				// The null check runs on each pass, so a request without metadata sends no extra
				// headers; keys and values are cast to String.
				for (int metadata = 0; this.request.metadata!=null && metadata<this.request.metadata.keys.size; metadata++) {
					var key = (String) this.request.metadata.keys.get(metadata);
					var value = (String) ((ProbingObjectMap) this.request.metadata.store).get(key);
					this.connection.setRequestProperty(key, value);
				}

				if (buf!=null) {
					var output = this.connection.getOutputStream();
					// The body is sent only when bytes were written; a zero-length buffer still
					// sends an empty body.
					output.write(buf);
				}

			} catch (final FileNotFoundException f) {
				throw this.pendingError = new WrappedIoException(f, "File not found: " + f, null);
			} catch (final InterruptedIOException o) {
				throw this.pendingError = new WrappedIoException(o, "Connection timeout for " + this.request.path + ".", null);
			} catch (final Exception e) {
				throw this.pendingError = ErrorResult.wrap(e);
			} finally {
				// After any failure in the block above, pendingError is set and the connection is
				// dropped; a failure while dropping it is only logged.
				if (this.pendingError != null) {
					try {
						this.connection.disconnect();
						this.connection = null;
					} catch (final Exception ex) {
						UiFactory.logWarningWithCause("Error closing URLConnection (after error).", ex);
					}
				}
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void close() {
		super.close();

		// Disconnects only after the buffered stream itself is closed.
		if (this.connection != null) try {
			this.connection.disconnect();
			this.connection = null;
		} catch (final Exception e) {
			UiFactory.logWarningWithCause("Error closing URLConnection.", e);
		}
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void setSink(final PacketListener listener) {
		// A listener added after a failed connect gets the stored error right away and is never
		// installed.
		if (this.pendingError != null) {
			listener.onMessage(this.pendingError);
			return;
		}
		super.setSink(listener);
	}

	@Override
	public final void writeByte(final byte b) {
		try {
			// The buffer is made lazily on the first write, with initialBufferSize as its starting
			// capacity.
			if (this.buffer2 == null) this.buffer2 = new ByteArrayOutputStream(this.initialBufferSize);

			try {
				this.buffer2.write(b);
			} catch (final Exception e) {
				throw new WrappedIoException(e, "ERR", null);
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void write(final byte[] data) {
		try {
			if (this.buffer2 == null) this.buffer2 = new ByteArrayOutputStream(this.initialBufferSize);

			try {
				this.buffer2.write(data);
			} catch (final Exception e) {
				throw new WrappedIoException(e, "ERR", null);
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void write(final byte[] data, final int off, final int len) {
		try {
			if (this.buffer2 == null) this.buffer2 = new ByteArrayOutputStream(this.initialBufferSize);

			try {
				this.buffer2.write(data, off, len);
			} catch (final Exception e) {
				throw new WrappedIoException(e, "ERR", null);
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast does nothing and any Throwable leaves unchecked; the declared
		// return value is never produced.
		throw (T) thrown;
	}
}
