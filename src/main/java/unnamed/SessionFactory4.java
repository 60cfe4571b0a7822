/*
 * Each create call returns a new FileListPanel built from the given resolver, with null as its
 * second argument.
 */
package unnamed;

public final class SessionFactory4 extends ByteCodedType
{
    @Override
    public final DelegatingWrapper create(final Context4 resolver) {
        return new FileListPanel(resolver, null);
    }
    
    public SessionFactory4(final byte b) {
        super(b);
    }
}
