package unnamed;

/**
 * A factory record of kind 4 that builds a new GameScreen for the given context on each call,
 * whatever the variant value.
 */
public final class ViewFactory7 extends TypedRecord2
{
    public final byte variant;

    public ViewFactory7(byte variant)
    {
        super((byte) 4);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context)
    {
        switch (this.variant)
        {
            case 0:
            {
                return new GameScreen(context);
            }
            default:
            {
                return new GameScreen(context);
            }
        }
    }
}
