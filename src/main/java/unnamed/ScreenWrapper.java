package unnamed;

/**
 * The wrapper NetworkComponentsProvider keeps as its current screen (ActionHandler6.current): its
 * delegate is the NetworkScreen whose setup screen and pending status the provider reads and
 * releases under the screen's lock.
 */
public final class ScreenWrapper extends DelegatingWrapper {

    public ScreenWrapper(Object delegate, byte kind) {
        super(delegate, kind);
    }
}
