/*
 * Buffers characters until the charset can encode them, then pushes the encoded bytes to the
 * wrapped output one by one. Raw byte writes and assertFlushed fail while any character is
 * pending, so text and bytes can't interleave.
 */
package unnamed;

/**
 * Buffers characters and writes them to the wrapped output encoded through a charset.
 */
public final class CharsetWriter extends DelegatingWrapper {

    public void writeChar(char b) throws WrappedIoException {
        var i = charCount;
        final var single = i + 1;
        charCount = single;

        final var chars = charBuffer;
        chars[i] = b;

        // Encoding is tried once _singleEncodingSize chars are held, and a zero result means keep
        // buffering. Reaching _doubleEncodingSize with still no bytes throws, which also keeps i
        // inside charBuffer.
        if (single >= _singleEncodingSize) {
            final var charset = _charset;
            final var byteLength = charset.encodeChars(chars, 0, single);

            if (byteLength == 0 && charCount >= _doubleEncodingSize) {
                throw new WrappedIoException("Cannot encode chars via charset: " + charset, null);
            }

            for (i = 0; i < byteLength; i++) {
                final var v = charset.byteAt(chars, i, 0);
                // Uses super.writeByte because charCount is still nonzero here, and this class's
                // writeByte would throw.
                super.writeByte(v);
            }

            // Pending chars are dropped only after a successful encode.
            if (byteLength > 0) charCount = 0;
        }
    }

    public void writeString(String v) throws WrappedIoException {
        for (var i = 0; i < v.length(); ++i) {
            writeChar(v.charAt(i));
        }
    }

    @Override
    public void write(byte[] bytes) {
        try {
            if (charCount > 0) {
                throw new WrappedIoException(charCount + " unwritten characters left.", null);
            }

            super.write(bytes);
        }

        catch (Throwable t) {
            // Rethrows the throwable unchanged, including the checked WrappedIoException, which
            // these overrides can't declare.
            throw rethrow(t);
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        try {
            if (charCount > 0) {
                throw new WrappedIoException(charCount + " unwritten characters left.", null);
            }

            super.write(bytes, offset, length);
        }

        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void assertFlushed() {
        try {
            if (charCount > 0) {
                throw new WrappedIoException(charCount + " unwritten characters left.", null);
            }
        }

        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void writeByte(byte b) {
        try {
            if (charCount > 0) {
                throw new WrappedIoException(charCount + " unwritten characters left.", null);
            }

            super.writeByte(b);
        }

        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public CharsetWriter(ByteOutput2 target, AppContext charset) {
        super(target, (byte) 8);
        // A null argument falls back to a shared default, so _charset is never null.
        if (charset == null) charset = PasswordCipher.DEFAULT;

        _charset = charset;
        _singleEncodingSize = charset.averageBytesPerChar();
        _doubleEncodingSize = charset.maxBytesPerChar();
        charCount = 0;

        // Sized to the longest char run that writeChar ever hands to encodeChars.
        charBuffer = new char[_doubleEncodingSize];
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final AppContext _charset;

    public final int _singleEncodingSize;
    public final int _doubleEncodingSize;

    public final char[] charBuffer;

    public int charCount;
}
