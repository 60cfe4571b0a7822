/*
 * Receives a chosen Cap and shows the owner's information window, refreshing its content only when
 * the selection changed.
 */
package unnamed;

public final class SelectionChangeListener implements ResultListener {

    public SelectionChangeListener(ResearchColumnPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void accept(Cap t) {
        ResearchColumnPanel p = this.owner;
        InformationWindow info = (InformationWindow) (p.infoWindow);
        if (t != info.selected) {
            info.selected = t;
            info.refreshContent();
        }

        p.showWindow(info);

    }

    final public ResearchColumnPanel owner;
}
