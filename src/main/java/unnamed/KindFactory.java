package unnamed;

public final class KindFactory extends Factory {
    public final byte kind;

    public KindFactory(byte kind) {
        super((byte) 2);
        this.kind = kind;
    }

    /**
     * Every kind yields a new GameSidebarPanel.
     */
    public final Presenter create(Context4 context) {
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
