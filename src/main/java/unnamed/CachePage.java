package unnamed;

/**
 * A page of the cache screen whose content the subclass gives (SettingsTab, a box of cache rows).
 * KEY builds it through ScreenFactory8 kind 11, which fills the settings tab's box and list.
 */
public abstract class CachePage extends CoinsScreenBase {
    public static final StageFactory2 KEY = new StageFactory2((byte) 2);

    public CachePage(Object owner, byte type) {
        super(owner, type);
    }
}
