/*
 * Supplies EmptyLeaf.EMPTY_LAYOUT as the layout key on every get call.
 */
package unnamed;

public final class DefaultStyleProvider2 implements ActionSupplier {

    @Override
    public final ModeDispatcher2 get() {
        return EmptyLeaf.EMPTY_LAYOUT;
    }
}
