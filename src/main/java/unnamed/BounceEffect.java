/*
 * Supplies the shared EmptyHandler.DEFAULT dispatcher on every get call.
 */
package unnamed;

public final class BounceEffect implements ActionSupplier {

    public BounceEffect() {
        super();
    }

    @Override
    public final ModeDispatcher2 get() {
        return EmptyHandler.DEFAULT;
    }

}
