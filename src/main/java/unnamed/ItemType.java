package unnamed;

/**
 * Key under which a Context4 caches one kind of screen. Kind 17 is the buffered view, which needs
 * nothing from the context, so this key builds it itself; every other kind comes from the provider
 * registered for it (Context4.register), and without one getSettings fails as in GameUtil.
 */
public final class ItemType extends GameUtil implements ScreenProvider {
    public final byte kind;

    public ItemType(byte kind) {
        super(kind);
        this.kind = kind;
    }

    @Override
    public final ScreenProvider getSettings() {
        return kind == 17 ? this : super.getSettings();
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 connection) {
        return new BufferedView2();
    }
}
