package unnamed;

/**
 * Holds the changeable details of one record keyed by a fixed ComparableWrapper2 identity, which
 * id() returns for the Identifiable contract.
 */
public final class ConnectionState implements Identifiable
{
    /**
     * One codec instance is shared under three names, so READER and INITIAL_REQUEST2 are the same
     * object as CODEC.
     */
    public static final TypedCodec3 CODEC = new TypedCodec3((byte) 4);
    public static final TypedCodec3 READER = CODEC;
    public static final TypedCodec3 INITIAL_REQUEST2 = CODEC;

    /**
     * The identity is final, while every other field can be changed after construction.
     */
    public final ComparableWrapper2 identity;
    public String label;
    public SmallInt rank;
    public String title;
    public Attr sessionKey;
    public PlayKey handler;
    public MapTexture texture;
    public String subtitle;
    public ImageResource image;
    public DateTime createdAt;
    public DateTime updatedAt;
    public DateTime startedAt;
    public DateTime closedAt;
    public String note;
    public int count;
    public Fraction ratio;

    public ConnectionState(ComparableWrapper2 identity)
    {
            this.identity = identity;
    }

    @Override
    public final ComparableValueBox id()
    {
            return this.identity;
    }

    @Override
    public final String toString()
    {
            // Shows the label translated for the current locale rather than the identity.
            return LogSettings.logger.translate(AppLocale.getCurrent(), this.label);
    }
}
