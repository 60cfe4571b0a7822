/*
 * Byte-coded factory whose create returns a new SettingsPanel7 for the context, passing null.
 */
package unnamed;

public final class SessionFactory9 extends
        ByteCodedType {

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new SettingsPanel7(context, null);
    }

    public SessionFactory9(byte code) {
        super(code);
    }
}
