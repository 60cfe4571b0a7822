/*
 * A kind-coded factory whose create returns a new KeyboardPanel2 for the given context, with null
 * as its second argument.
 */
package unnamed;

public final class HandlerFactory8 extends ByteCodedType {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new KeyboardPanel2(context, null);
    }

    public HandlerFactory8(byte kind) {
        super(kind);
    }
}
