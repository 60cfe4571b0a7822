/*
 * Builds a TutorialSelectionPanel for each context, passing null as its second argument.
 */
package unnamed;

public final class SessionFactory extends ByteCodedType {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new TutorialSelectionPanel(context, null);
    }

    public SessionFactory(byte estimatedSuccessRate) {
        super(estimatedSuccessRate);
    }
}
