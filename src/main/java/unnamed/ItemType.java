package unnamed;

/**
 * Key under which a Context4 caches one kind of screen. The screen itself comes from the provider
 * registered for this key (Context4.register); without one, getSettings fails as in GameUtil.
 */
public final class ItemType extends GameUtil {
    public final byte kind;

    public ItemType(byte kind) {
        super(kind);
        this.kind = kind;
    }
}
