package unnamed;

public final class ReaderFactory2 extends BaseFactory
{
    @Override
    public final BaseScreen build(Context4 view)
    {
        return new MessageDeleteScreen(view, this.session );
    }

    public ReaderFactory2(Triangle session)
    {
        super((byte)2 );
        this.session = session;
    }

    public final Triangle session;
}
