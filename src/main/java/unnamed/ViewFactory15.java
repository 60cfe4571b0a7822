package unnamed;

/**
 * Builds a TimelineToolbar with a null second argument for the given context.
 */
public final class ViewFactory15 extends ByteCodedType
{
    public ViewFactory15(byte byte0)
    {
        super(byte0);
    }

    @Override
    public final DelegatingWrapper create(Context4 ctx)
    {
        return new TimelineToolbar(ctx, null);
    }
}
