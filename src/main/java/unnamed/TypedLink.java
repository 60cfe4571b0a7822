package unnamed;

public final class TypedLink extends ComparableHolder2
{
    public static final TypeCodec CODEC = new TypeCodec( ( byte ) 24 );
    public static final TypeCodec INSTANCE = CODEC;

    public TypedLink(
            final ComparableKey2 t,
            final MapTexture node )
    {
        super( new KeyValuePair( t, node ) );
    }

    /**
     * Key of the pair given to the constructor.
     */
    public ComparableKey2 getType()
    {
        return ( ComparableKey2 ) ( ( KeyValuePair ) this.value ).key;
    }

    public MapTexture getNode()
    {
        return ( MapTexture ) ( ( KeyValuePair ) this.value ).value;
    }

    /** The type key, under the name that the topic subscriber looks entries up by. */
    public ComparableKey2 getKey()
    {
        return this.getType();
    }

    /** The node, under the name that the topic subscriber compares with its topic. */
    public MapTexture getId()
    {
        return this.getNode();
    }
}
