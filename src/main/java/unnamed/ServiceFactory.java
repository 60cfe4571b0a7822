/*
 * A byte-coded factory whose create ignores the owner and returns a new MenuPanel over the shared
 * dictionary.
 */
package unnamed;

public final class ServiceFactory extends ByteCodedType {

    @Override
    public final DelegatingWrapper create(Context4 owner) {
        return new MenuPanel(MarkupText.dictionary,null);
    }

    public ServiceFactory(final byte kind) {
        super(kind);
    }
}
