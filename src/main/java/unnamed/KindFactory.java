package unnamed;

/**
 * Type provider constructed with 2 whose create returns a new GameSidebarPanel for every kind
 * value, without using the context.
 */
public final class KindFactory extends TypeProvider {
    public final byte kind;

    public KindFactory(byte kind) {
        super((byte) 2);
        this.kind = kind;
    }

    public final DelegatingWrapper create(Context4 context) {
        GameSidebarPanel panel;
        switch (this.kind) {
            case 0:
                panel = new GameSidebarPanel();
                break;
            default:
                panel = new GameSidebarPanel();
                break;
        }
        return panel;
    }
}
