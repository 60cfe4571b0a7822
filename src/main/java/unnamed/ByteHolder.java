/*
 * Keeps one int narrowed to a byte, so only its low eight bits remain.
 */
package unnamed;

public final class ByteHolder extends ValueHolder
{
    public final byte value;

    public ByteHolder(final int n)
    {
        super();

        this.value = (byte) n;
    }
}
