/*
 * TypeProvider of type 25 whose create returns a new ContentRootPanel for the given context; every
 * kind value yields the same panel type.
 */
package unnamed;

public final class SwitchableFactory2 extends TypeProvider {
    public final byte kind;

    public SwitchableFactory2(byte mode) {
        super((byte) 25);
        this.kind = mode;
    }

    @Override
    public final DelegatingWrapper create(Context4 contextId) {
        switch (kind) {
            case 0: return new ContentRootPanel(contextId);
            default: return new ContentRootPanel(contextId);
        }
    }
}
