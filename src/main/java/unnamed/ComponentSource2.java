/*
 * Every get call returns the shared EmptyNode2.EMPTY_LAYOUT.
 */
package unnamed;

public final class ComponentSource2 implements ActionSupplier {

    @Override
    public ModeDispatcher2 get() {
        return EmptyNode2.EMPTY_LAYOUT;
    }
}
