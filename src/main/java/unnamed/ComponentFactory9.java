/*
 * Factory whose create method returns a new RoundStatusWidget for the context, with null for the
 * two remaining arguments.
 */
package unnamed;

public final class ComponentFactory9 extends TypedRecord2 {
    public ComponentFactory9(byte subclassIndex) {
        super(subclassIndex);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new RoundStatusWidget(context, null, null);
    }
}
