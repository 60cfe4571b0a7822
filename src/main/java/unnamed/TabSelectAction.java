package unnamed;

/**
 * The action of a tab button of the side panel tabs (the icon and the label button of one tab
 * share it). A click, the release, reports the tab's event to the guided flow, so that a step
 * which waits for that panel to be opened moves on.
 */
public final class TabSelectAction implements Callback5 {
    public final SidePanelTabs owner;
    /** The guided-flow event of the tab (Tags 123, 132, 137 and 142 for tabs 0 to 3). */
    public final EntityId event;
    /** The tab's number in the rows, the index that setTabVisible takes. */
    public final int tab;

    public TabSelectAction(SidePanelTabs owner, EntityId event, int tab) {
        this.owner = owner;
        this.event = event;
        this.tab = tab;
    }

    /** The button was detached or reset: a tab keeps no pressed state, so nothing is undone. */
    @Override
    public final void update() {
    }

    /** Only the release (down false) acts; a press or a hover does nothing. */
    @Override
    public final void setState(boolean down, boolean current) {
        if (!down) {
            AppContext.track(this.event, null);
        }
    }
}
