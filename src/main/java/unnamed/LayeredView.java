/*
 * Connection manager whose writer is the codec it was given and whose reader is a MultiCodec built
 * around that same codec.
 */
package unnamed;

public final class LayeredView extends ConnectionManager
{
    /**
     * Fixed at construction; getWriter returns it.
     */
    public final Codec primaryLayer;
    public final MultiCodec secondaryLayer;

    @Override
    public final Codec getWriter()
    {
        return primaryLayer;
    }

    @Override
    public final Codec getReader()
    {
        return secondaryLayer;
    }

    public LayeredView(ChainedSource network,
                       SecretKey       dispatcher, Listener       dispHandler, Codec primCodec)
    {
        super(network, dispatcher, dispHandler);
        primaryLayer = primCodec;

        // the reader wraps the primary codec
        secondaryLayer = new MultiCodec(primCodec, (byte) 3);
    }
}
