/*
 * Moves a StatsScreen to the previous or next item, shows that item through its updater, and hides
 * the prev button at index 0 and the next button at the last index.
 */
package unnamed;

public final class PageStepAction extends BaseAction {
    public final byte direction; // 0=prev (--), otherwise next (++)
    public final StatsScreen pager;

    public PageStepAction(StatsScreen pager, byte direction) {
        this.direction = direction;
        this.pager = pager;
    }

    @Override
    public final void step() {
        // The index is not clamped, so stepping past either end throws when items is read; with 3
        // items, next from 1 lands on 2 and hides next.
        switch (direction) {
            case 0: --pager.selectedIndex; break;
            default: ++pager.selectedIndex; break;
        }
        pager.updater.update(pager.items[pager.selectedIndex]);
        pager.prevButton.setVisibility(pager.selectedIndex <= 0 ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        pager.nextButton.setVisibility(pager.selectedIndex >= pager.items.length - 1 ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    }
}
