/*
 * Declares only abstract operations for a subclass to supply and passes the owner screen up to
 * DelegatingView2; with no fields or logic here, every behaviour below lies in the subclass.
 */
package unnamed;

/** The name some callers use for ConfigPanel2, which extends it; it stands between ConfigPanel2 and DelegatingView2. */
public abstract class IconPicker extends DelegatingView2 implements GroupEditor, ImagePicker {
    /**
     * The constructor is protected, so only subclasses construct it; owner goes to DelegatingView2
     * unchanged.
     */
    protected IconPicker(CoinsScreenBase owner) {
        super(owner);
    }

    public abstract ProxyEntry getConnectionSettings();
    public abstract BanEntry buildBanEntry();
    /**
     * This and getLabelKey both map a ComparableKey2 to a String.
     */
    public abstract String lookupNameByKey(final ComparableKey2 key);
    public abstract String getLabelKey(final ComparableKey2 key);
    public abstract int getIconSize();
    /**
     * These four take no arguments and each returns an ImageResource.
     */
    public abstract ImageResource getPicture();
    public abstract ImageResource getSelected();
    public abstract ImageResource createRegion();
    public abstract ImageResource getImage();
    public abstract void joinRoom(final NetworkComponentsProvider provider, final JoinMode joinMode, MapTexture user, final boolean first, final boolean second);
    public abstract void setServerAddress(final ProxyEntry entry, final ProxyEntry active);
    public abstract void setRoomInfo(final GameInfo info);
    public abstract void setCreatedInfo(final ProgressTracker2 tracker);
    public abstract void setRoomFields(final Group2 room);
    public abstract void setBanFields(final BanEntry entry);
    /**
     * This and setSelection both take a FileNode.
     */
    public abstract void setSource(final FileNode source);
    public abstract void setSelection(final FileNode source);
    public abstract void selectImage(final ImageResource image);
    public abstract void setImage(final ImageResource image);
    /**
     * This and setDisplayMode both take a ButtonStyle.
     */
    public abstract void setIcon(final ButtonStyle style);
    public abstract void setDisplayMode(final ButtonStyle style);
}
