/*
 * Creates a BalloonSettingsPanel for a context, with null as its second argument, under a type id.
 */
package unnamed;

public final class StyleFactory2 extends TypeProvider {
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new BalloonSettingsPanel(context, null);
    }

    public StyleFactory2(byte typeId) {
        super(typeId);
    }
}
