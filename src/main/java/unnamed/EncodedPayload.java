package unnamed;

import java.util.Arrays;

/**
 * An event's payload bytes with the encoding they are written in; two payloads are equal when
 * both the encoding and the bytes are equal.
 */
public final class EncodedPayload {

    public final EncodingName encoding;
    public final byte[] bytes;

    public EncodedPayload(EncodingName encoding, byte[] bytes) {
        if (encoding == null) {
            ThrowHelper.throwNull("encoding is null");
            throw null;
        }
        if (bytes == null) {
            ThrowHelper.throwNull("bytes is null");
            throw null;
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof EncodedPayload)) return false;
        EncodedPayload other = (EncodedPayload) o;
        return this.encoding.equals(other.encoding) && Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return (this.encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "EncodedPayload{encoding=" + this.encoding + ", bytes=[...]}";
    }
}
