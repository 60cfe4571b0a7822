/*
 * A factory for any type byte it is given, which builds a RemoveContentDialog with two null
 * arguments.
 */
package unnamed;

public final class StubFactory extends TypedRecord2 {
    @Override
    public DelegatingWrapper create(Context4 context) {
        return new RemoveContentDialog(context, null, null);
    }

    public StubFactory(byte type) {
        super(type);
    }
}
