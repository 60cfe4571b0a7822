package unnamed;

/**
 * Type code 17, whose presenter is an UnlockPanel over the deferred task.
 */
public final class OxygenFactory extends ByteCodedType {

    public OxygenFactory(final DeferredTask task)
    {
        super((byte) 17);
        this.task = task;
    }

    public final DeferredTask task;

    @Override
    public final DelegatingWrapper create(final Context4 context)
    {
        final DeferredTask task = this.task;
        return new UnlockPanel(context, task);
    }
}
