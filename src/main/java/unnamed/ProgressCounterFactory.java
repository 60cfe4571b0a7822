/*
 * Type provider keyed by a kind byte that creates a CommunityMenu for a context, passing null as
 * the second argument.
 */
package unnamed;

public final class ProgressCounterFactory extends TypeProvider {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new CommunityMenu(context, null);
    }

    public ProgressCounterFactory(byte kind) {
        super(kind);
    }
}
