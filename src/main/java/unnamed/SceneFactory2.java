/*
 * create returns a new BoardScreen2 for every kind15 value; case 0 and default do the same.
 */
package unnamed;

public final class SceneFactory2 extends TypedRecord2
{
    public final byte kind15;

    @Override
    public final DelegatingWrapper create(Context4 context)
    {
        switch (kind15)
        {
          case 0: return new BoardScreen2(context);
          default: return new BoardScreen2(context);
        }
    }

    /**
     * The superclass always gets 3, whatever kind15 is.
     */
    public SceneFactory2(byte kind15)
    {super((byte) 3);
        this.kind15 = kind15;
    }
}
