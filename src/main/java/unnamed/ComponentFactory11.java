/*
 * Provider whose create builds a RemoveContentPanel3 for the given theme, with null as its second
 * argument.
 */
package unnamed;

public final class ComponentFactory11 extends TypeProvider {
    public ComponentFactory11(
            final byte flag
    ) {
        super(flag);
    }
    @Override
    public final DelegatingWrapper create(
            final Context4 theme
    ) {
        return new RemoveContentPanel3(theme, null);
    }
}
