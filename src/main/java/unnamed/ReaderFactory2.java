/*
 * Factory with type id 2 that builds a MessageDeleteScreen for a view, passing the session data it
 * was created with.
 */
package unnamed;

public final class ReaderFactory2 extends TypeSelector
{
    @Override
    public final DelegatingWrapper create(Context4 view)
    {
        return new MessageDeleteScreen(view, this.session );
    }

    public ReaderFactory2(DataHolder session)
    {
        super((byte)2 );
        this.session = session;
    }

    public final DataHolder session;
}
