/*
 * Record type 25 that builds a PlayerMenuScreen for the given context; mode 0 and every other mode
 * lead to the same screen.
 */
package unnamed;

public final class GridScreen extends TypedRecord2 {

    public final byte mode;

    public GridScreen(final byte mode)
    {
        super((byte) 25);
        this.mode = mode;
    }

    @Override
    public final DelegatingWrapper create(final Context4 context)
    {
        switch (mode)
        {
            case 0: {
                return new PlayerMenuScreen(context);
            }

            default: {
                return new PlayerMenuScreen(context);
            }
        }
    }
}
