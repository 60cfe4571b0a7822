/*
 * A menu tab button whose behaviour depends on mode. In mode 1 it shows the Modding label and
 * opens a modding menu; in mode 0 it shows the network listener's display name and opens the
 * normal map download page. The constructor picks the label key, the color and the last TabButton
 * argument from mode, and getLabel and activate switch on mode again.
 */
package unnamed;

public final 
class ModdingDownloadButton extends TabButton {
    public final byte mode;
    public final MenuScreen panel;

    public ModdingDownloadButton(MenuScreen panel, byte mode) {
        super(mode == 1?"Modding[i18n]: Modding":"Download[i18n]: Download"
                ,mode == 1? -11776:-986896
                ,false
                ,mode == 1?12:11);
        this.mode = mode;
        this.panel=panel;
    }

    @Override
    public final String getLabel() {
        switch(mode) {
            case 0:
                return ((NetworkInitializer)App.session.appContext).listener.getDisplayName();
            default:
                return super.getLabel();
        }
    }

    @Override
    public final void activate() {
        switch(mode) {
            case 0:
                panel.forwardToParent(new MapDownloadPage(panel, MapCategory.NORMAL));
                break;
            default:
                // Any mode other than 0 builds a new MenuScreen holding the modding content and
                // forwards it through the panel.
                MenuScreen m = new MenuScreen("Modding[i18n]: Modding", panel, 0, (byte) 4);
                m.add(new ModdingMenuContent(m));
                panel.forwardToParent(m);
        }
    }
}
