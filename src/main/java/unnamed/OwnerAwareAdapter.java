package unnamed;

/**
 * The value display of a page navigator (PageNavigatorPanel): it shows the text of the pager's
 * current value, drawn from the navigator's style (ChartLayout) by a MultiCashier in its chart
 * role, between the navigator's step buttons.
 */
public final class OwnerAwareAdapter extends ViewComponent {
    public final PageNavigatorPanel owner;

    public OwnerAwareAdapter(PageNavigatorPanel owner) {
        super(new MultiCashier((ChartLayout) owner.pager.layoutRoot));
        this.owner = owner;
    }

    @Override
    public final void bindLayout(ThemeFactory theme) {
        // The pager's layout root must be a ChartLayout; it is themed before its navigator.
        ChartLayout pager = (ChartLayout) this.owner.pager.layoutRoot;
        pager.getClass();
        replaceLayoutRoot(new MultiCashier(pager));
    }
}
