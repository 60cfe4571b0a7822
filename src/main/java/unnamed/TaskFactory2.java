/*
 * Creates a StoreScreen for the given context, with null as its second argument.
 */
package unnamed;

public final class TaskFactory2 extends TypedRecord2 {
    public TaskFactory2(byte kind) {
        super(kind);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new StoreScreen(context, null);
    }
}
