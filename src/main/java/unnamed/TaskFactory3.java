/*
 * Creates a ProfileScreen2 from the given resolver with a null second argument; the byte goes to
 * TypeProvider.
 */
package unnamed;

public final class TaskFactory3 extends TypeProvider {
    @Override
    public final DelegatingWrapper create(Context4 resolver) {
        return new ProfileScreen2(resolver, null);
    }

    public TaskFactory3(byte b) {
        super(b);
    }
}
