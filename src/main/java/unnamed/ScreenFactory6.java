/*
 * Creates ChartScreen instances. Kind 0 ignores the passed context and builds from the shared
 * MarkupText dictionary, while any other kind builds from the given context.
 */
package unnamed;

public final class ScreenFactory6 extends TypeProvider {
    public final byte kind;

    public ScreenFactory6(byte kind) {
        // The parent always receives kind 0, whatever this factory's own kind is.
        super((byte) 0);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (kind) {
            case 0:
                return new ChartScreen(MarkupText.dictionary);

            default:
                return new ChartScreen(context);
        }
    }


}
