/*
 * Screen whose content is a LevelNodeView of variant 9 around a ConfigPanel2 menu, built from the
 * resolver's cached RemoveContentScreen. Setting the view's enabled state therefore reaches this
 * menu.
 */
package unnamed;

public final class MapScreen2 extends CoinsScreenBase {

    public final static ComponentFactory5 FACTORY = new ComponentFactory5((byte)22);


    public final ConfigPanel2 menu;

    public final LevelNodeView view;

    public PanelState panel;

    public ActionTask5 overlay;

    public FileNode cameraScope;

    public boolean visible;

    public boolean dirty = false;


    public MapScreen2(IconLinkResolver resolver) {
        super(resolver, (byte)9);
        // The menu is created and given its payload before the view, because the view wraps it and
        // its variant 9 reaches it through this field.
        this.menu = new ConfigPanel2((RemoveContentScreen)resolver.getCachedFont(RemoveContentScreen.REMOVE_TYPE));
        this.menu.payload = new MultiListener2(this, (byte)0);
        this.view = new LevelNodeView(this, this.menu, (byte)9);
    }


    @Override
    public final Content getContent() {
        return this.view;
    }
}
