/*
 * Reads bytes from a ByteStream and also decodes characters from them through the charset object,
 * which defaults to DEFAULT_CHARSET when null is given. readChar peeks bytes with readByteAt until
 * the charset decodes at least one char, then consumes those bytes with read. It returns the first
 * decoded char and stacks any others in charBuffer, which available and later readChar calls pop
 * first. While chars are stacked, every byte-level read throws. readAll drains the chars into a
 * CsvWriter.
 */
package unnamed;

public final class CharReader extends BaseReader {

    public static final PasswordCipher DEFAULT_CHARSET = PasswordCipher.DEFAULT;

    public final AppContext charset;
    public final int bufferSize;
    public final int maxBytes;
    public final byte[] byteBuffer;
    /**
     * Number of decoded chars stacked in charBuffer; the next one returned is
     * charBuffer[unreadCount - 1].
     */
    public int unreadCount;
    public final char[] charBuffer;

    public CharReader(ByteStream source, AppContext charset) {
        super(source);
        if (charset == null) charset = DEFAULT_CHARSET;
        this.charset = charset;
        // Bytes readChar reads before its first decode attempt; it then adds one byte at a time,
        // up to maxBytes.
        this.bufferSize = 1;
        this.maxBytes = charset.getMaxBytes();
        this.byteBuffer = new byte[this.maxBytes];
        this.unreadCount = 0;
        // One slot above getMaxChars, so available can push its char on top of the chars readChar
        // already stacked.
        this.charBuffer = new char[charset.getMaxChars() + 1];
    }

    /**
     * Hands this reader to the receiver once its whole source has arrived, or failed.
     */
    public final void readAll(final Receiver receiver) {
        this.source.addListener(stream -> {
            if (((ByteStream) stream).isClosed()) receiver.receive(this);
        });
    }

    public final CsvWriter readAll() throws WrappedIoException {
        int size = this.source.size();
        int[] table = MathUtils.TABLE;
        // The initial capacity is the source size, but never below 64.
        int capacity = (64 >= size) ? 64 : size;
        CsvWriter remainingChars = new CsvWriter(capacity);
        while (this.available() > 0) {
            remainingChars.append(this.readChar());
        }
        return remainingChars;
    }

    public final int available() {
        int count = this.unreadCount;
        if (count > 0) return count;
        ByteStream psi = this.source;
        // With nothing stacked and an empty source there is nothing to read. Otherwise one char is
        // decoded and pushed back, so the count returned is the stacked chars, not all chars left.
        // Any failure counts as 0.
        if (psi.size() == 0) return 0;
        try {
            char c = this.readChar();
            char[] cbuf = this.charBuffer;
            cbuf[this.unreadCount++] = c;
            return this.unreadCount;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final byte readByteAt(int arg0) {
        try {
            // Byte reads are refused while chars are stacked, since the bytes after those chars
            // would be read before the chars themselves.
            if (this.unreadCount > 0) {
                throw new WrappedIoException(UiUtils.appendIntAndString(new StringBuilder(), this.unreadCount, " unread characters left."), null);
            }
            return this.source.byteAt(arg0);
        } catch (Throwable t) { throw rethrow(t); }
    }

    @Override
    public final byte[] readBytes(int arg0) {
        try {
            if (this.unreadCount > 0) {
                throw new WrappedIoException(UiUtils.appendIntAndString(new StringBuilder(), this.unreadCount, " unread characters left."), null);
            }
            return super.readBytes(arg0);
        } catch (Throwable t) { throw rethrow(t); }
    }

    @Override
    public final byte read() {
        try {
            if (this.unreadCount > 0) {
                throw new WrappedIoException(UiUtils.appendIntAndString(new StringBuilder(), this.unreadCount, " unread characters left."), null);
            }
            return this.source.read();
        } catch (Throwable t) { throw rethrow(t); }
    }

    public final char readChar() throws WrappedIoException {
        int unreadCount = this.unreadCount;
        char[] charBuffer = this.charBuffer;
        if (unreadCount > 0) {
            this.unreadCount = unreadCount - 1;
            return charBuffer[this.unreadCount];
        }

        // Fill byteBuffer up to bufferSize
        byte[] byteBuffer = this.byteBuffer;
        int numBytes = this.bufferSize;
        for (int i = 0; i < numBytes; i++) {
            byteBuffer[i] = this.readByteAt(i);
        }

        // Peek further bytes until the charset decodes at least one char
        AppContext charset = this.charset;
        int charCount;
        while (true) {
            charCount = charset.decode(byteBuffer, 0, numBytes);
            if (charCount != 0) break;
            // If the charset decodes nothing from maxBytes bytes, readChar fails instead of
            // peeking further.
            if (numBytes >= this.maxBytes) {
                throw new WrappedIoException("Cannot decode bytes via charset: " + charset, null);
            }
            byteBuffer[numBytes] = this.readByteAt(numBytes);
            numBytes++;
        }

        // Consume the decoded bytes
        for (int i = 0; i < numBytes; i++) {
            // Bytes are consumed while unreadCount is still 0, before any char is pushed;
            // otherwise read would throw.
            this.read();
        }

        // Push remaining decoded chars
        for (int i = charCount - 1; i >= 1; i--) {
            // Chars are pushed from the last one down to the second, so pops return them in order.
            // With 3 chars, c2 and then c1 are pushed and c0 is returned; the next two calls give
            // c1, then c2.
            charBuffer[this.unreadCount++] = charset.decodeChar(byteBuffer, i, 0);
        }

        // First decoded char is the result
        return charset.decodeChar(byteBuffer, 0, 0);
    }

    @Override
    public final void addListener(Receiver listener) {
        TaggedHolder holder = new TaggedHolder((byte)21, this, listener, false);
        this.source.addListener(holder);
    }

    /**
     * Throws any Throwable without declaring it, because T is inferred as an unchecked type at the
     * call sites. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
