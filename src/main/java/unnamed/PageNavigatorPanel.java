/*
 * A box panel of RollController buttons tied to a BoxLayoutView pager and laid out along the
 * sizer's ChartLayout orientation. updateNavigationStates gives each button a mode from its
 * position among the unflagged or the flagged buttons. updateEnabledStates enables each button
 * from the pager's value, and getParent and applyTheme defer to the pager.
 */
package unnamed;

public final class PageNavigatorPanel extends BoxLayoutPanel {

	public final BoxLayoutView pager;

	public PageNavigatorPanel(LayoutSizer sizer, BoxLayoutView pager) {
		super(sizer, ((ChartLayout) sizer.target).orientation, 17);
		this.pager = pager;
		addChild(new OwnerAwareAdapter(this), true);
	}

	public final void updateNavigationStates() {
		BoxLayoutView pager = this.pager;
		int n = pager.countFirstItems(), m = pager.countLastItems();
		// i counts down from n - 1 for unflagged buttons, and j counts up from 0 for flagged ones,
		// both in child order.
		int i = n - 1, j = 0;
		for (int k = 0, l = children.size; k < l; k++) {
			Content c = getChild(k);
			if (c instanceof RollController) {
				RollController b = (RollController) c;
				if (!b.flag) {
					// With n = 3 the unflagged buttons get modes 0, 1, 2 in child order; with n =
					// 1 the only one gets 2.
					if (i == 0) b.mode = 2;
					else if (i < n - 1) b.mode = 1;
					else b.mode = 0;
					i--;
				} else {
					// With m = 3 the flagged buttons get modes 3, 4, 5; with m = 1 the only one
					// gets 5, not 3.
					if (j == 0 && m != 1) b.mode = 3;
					else if (j < m - 1) b.mode = 4;
					else b.mode = 5;
					j++;
				}
			}
		}
	}

	public final void updateEnabledStates() {
		for (int k = 0, l = children.size; k < l; k++) {
			Content c = getChild(k);
			if (c instanceof RollController) {
				RollController b = (RollController) c;
				// Flagged buttons stay enabled while value is below maxValue, unflagged ones while
				// value is above align.
				if (b.flag) b.setEnabledState(pager.value < pager.maxValue ? Enabled.ENABLED : Enabled.DISABLED);
				else b.setEnabledState(pager.value > pager.align ? Enabled.ENABLED : Enabled.DISABLED);
			}
		}
	}

	@Override
	public final Component2 getParent() {
		return pager.parent;
	}

	@Override
	public final void applyTheme(ThemeFactory m) {
		installSizer(m, new LayoutSizer((ChartLayout) pager.layoutRoot, (byte) 0));
	}

}
