/*
 * Creates a LoadingScreen for a given Context4. The base receives 28 and the kind byte is stored,
 * but every kind builds the same screen.
 */
package unnamed;

public final class LoadingScreenFactory extends TypedRecord2 {
    public final byte kind;

    public LoadingScreenFactory(byte kind) {
        super((byte) 28);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        LoadingScreen screen;

        switch (this.kind) {
            case (byte) 0:
                screen = new LoadingScreen(context);
                break;
            default:
                screen = new LoadingScreen(context);
                break;
        }

        return screen;
    }
}
