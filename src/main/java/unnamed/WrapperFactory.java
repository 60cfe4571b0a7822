/*
 * Record type whose create builds a GameSetupPanel for the given context, passing null as the
 * second argument.
 */
package unnamed;

public final class WrapperFactory extends TypedRecord2 {
    public WrapperFactory(byte nodeType) {
        super(nodeType);
    }

    @Override
    public final DelegatingWrapper create(Context4 bootstrapContext) {
        return new GameSetupPanel(bootstrapContext, null);
    }
}
