/*
 * Type selector that creates a GameFilterPanel for the given context, passing null as its second
 * argument.
 */
package unnamed;

public final class HandlerFactory6 extends TypeSelector {

    @Override
    public final DelegatingWrapper create(final Context4 resolver) {
        return new GameFilterPanel(resolver, null);
    }

    public HandlerFactory6(byte marker) {
        super(marker);
    }

}
