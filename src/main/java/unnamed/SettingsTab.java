/*
 * Cache page tab whose content is its box panel; the cache, model and editor fields hold nothing
 * until assigned, and KEY is a shared type handler.
 */
package unnamed;

public final class SettingsTab extends CachePage {
    public static final MultiTypeHandler KEY = new MultiTypeHandler((byte)17);
    public BoxLayoutPanel panel;

    @Override
    public final Content getContent() {
        return this.panel;
    }

    public ObjectArrayList cache;
    public PlayerKickHandler model;
    public Listener editor;

    public SettingsTab(Object owner, byte type) {
        super(owner, type);
    }
}
