/*
 * Passes 14 to TypeProvider2 and, whatever its kind value, creates a TemplatesScreen from the
 * given context.
 */
package unnamed;

public final class SimpleFactory extends TypeProvider2 {
    public final byte kind;

    public SimpleFactory(byte kind) {
        super((byte) 14);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
            default:
                return new TemplatesScreen(context);
        }
    }
}
