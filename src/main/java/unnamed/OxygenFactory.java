/*
 * Type coded 17 that builds an UnlockPanel for a context, handing it the ActionHandler given at
 * construction.
 */
package unnamed;

public final class OxygenFactory extends ByteCodedType {

    public OxygenFactory(final ActionHandler task)
    {
        super((byte) 17);
        this.task = task;
    }

    public final ActionHandler task;

    @Override
    public final DelegatingWrapper create(final Context4 context)
    {
        final ActionHandler task = this.task;
        return new UnlockPanel(context, task);
    }
}
