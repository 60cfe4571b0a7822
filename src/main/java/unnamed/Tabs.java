package unnamed;

/**
 * The tabs of a play state's advice view: holder gives the world they show, and the advice
 * actions (SwitchTask code 3) pick the tab by index before the view shows the tabs again.
 */
public final class Tabs {
    /** What holds the world that the tabs show. */
    public Holder holder;

    /** The index of the tab that is shown. */
    public int selectedIndex;

    public Tabs(Holder holder) {
        this.holder = holder;
    }

    public final void selectTab(int index) {
        this.selectedIndex = index;
    }
}
