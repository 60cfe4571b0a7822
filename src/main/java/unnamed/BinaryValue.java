package unnamed;

public final class BinaryValue extends ActionItem
{
    public final byte[] data;
    public final byte   kind;

    public BinaryValue(
            final String displayName,
            final byte[] bytes,
            final byte type )
    {
        super( displayName, type == 1 ? '\u0010' : '\u000e' );

        this.kind = type;
        this.data = bytes;
    }

    @Override
    public boolean isEnabled()
    {
        switch ( this.kind )
        {
            case 0:
                return this.data != null;

            default:
                return this.data != null;
        }
    }
}
