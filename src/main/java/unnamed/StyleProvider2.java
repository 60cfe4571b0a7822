/*
 * Returns the shared ByteStateHandler.DEFAULT_HANDLER on every call.
 */
package unnamed;

public final class StyleProvider2 implements ActionSupplier
{
    @Override
    public final ModeDispatcher2 get()
    {
        return ByteStateHandler.DEFAULT_HANDLER;
    }
}
