/*
 * A 16-byte key. fromBytes checks the length and keeps the given array itself. The text form is
 * sk_ followed by HexEncoder's Q of the bytes, and equality and hashing go by byte content.
 */
package unnamed;

public final class SecretKey
{

    public static final PayloadCodec codec = new PayloadCodec((byte) 3);

    public static final SecretKey defaultKey = SecretKey.fromBytes(HexEncoder.INSTANCE.X("9d55978c5e03d3592e0b1389b0805394"));

    public byte[] bytes;

    public static SecretKey fromBytes(byte[] bytes)
    {
        try
        {
            // A wrong length, or a null array whose length read throws, is caught below and
            // rethrown as a BitmapRuntimeException.
            if (bytes.length != 16) {
                throw new LocalizedException2("Salt needs to be 128 bits in length.", null);
            }
        }
        catch (Exception e)
        {
            throw new BitmapRuntimeException(e);
        }

        SecretKey key = new SecretKey();
        // The key keeps the caller's array, so later writes to that array change the key.
        key.bytes = bytes;
        return key;
    }

    public final String toKeyString()
    {
        return "sk_" + HexEncoder.INSTANCE.Q(this.bytes);
    }

    /** The same text, as the room settings show the salt (its three-character prefix is stripped on input). */
    public final String encode()
    {
        return this.toKeyString();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        else if (other instanceof SecretKey)
        {
            SecretKey key = (SecretKey)other;
            return GameUtils.bytesEqual(this.bytes, key.bytes);
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return GameUtils.hashBytesSimple(this.bytes);
    }

    @Override
    public final String toString() {
        return this.toKeyString();
    }
}
