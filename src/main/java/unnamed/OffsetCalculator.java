/*
 * Computes a horizontal offset from the app width and a target whose type depends on kind,
 * clamping negative results to zero in most cases.
 */
package unnamed;

public final class OffsetCalculator extends GameContext {
	public final byte kind;
	public final Object target;

	public OffsetCalculator(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final int getOffset() {
		switch(this.kind) {
			// At 800 or wider: (width - sidePanel.y - 350) / 3 clamped at 0, e.g. 1000 and y 200
			// give 150; narrower screens center the preferred width minus 20, unclamped, so it can
			// go negative.
			case 0:
				int sideWidth = UiFactory.app.width;
				SidePanel sidePanel = (SidePanel)this.target;
				if(sideWidth >= 800) {
					int sideOffset = (sideWidth - sidePanel.y - 350) / 3;
					return sideOffset >= 0? sideOffset : 0;
				} else {
					return (sideWidth - sidePanel.preferredWidth()) / 2 - 20;
				}
			case 1:
				LayoutPanel centered = (LayoutPanel)this.target;
				int centeredOffset = (UiFactory.app.width - centered.width) / 2;
				return centeredOffset >= 0? centeredOffset : 0;
			// Reserves 350 and splits the rest in three: width 1000 and panel 400 give 250 / 3 =
			// 83 after integer division.
			case 2:
				LayoutPanel column = (LayoutPanel)this.target;
				int columnOffset = (UiFactory.app.width - column.width - 350) / 3;
				return columnOffset >= 0? columnOffset : 0;
			// Only at 800 or wider: centered offset plus 82, e.g. 900 and 500 give 200 + 82 = 282;
			// narrower always returns 0.
			case 3:
				int width = UiFactory.app.width;
				int offset;
				if(width >= 800) {
					offset = (width - ((VisibilityUpdater)this.target).width) / 2;
					return (offset >= 0? offset : 0) + 82;
				}

				return 0;
			// Reserves 450 and divides by four: 1000 and 350 give 200 / 4 = 50.
			case 4:
				BaseWidget container = (BaseWidget)this.target;
				int containerOffset = (UiFactory.app.width - container.width - 450) / 4;
				return containerOffset >= 0? containerOffset : 0;
			case 5:
				LayoutPanel otherCentered = (LayoutPanel)this.target;
				int otherOffset = (UiFactory.app.width - otherCentered.width) / 2;
				return otherOffset >= 0? otherOffset : 0;
			default:
				MainMenuState menuState = (MainMenuState)this.target;
				// Menu gets 40 when its root's width is at least 600, otherwise 10.
				return menuState.root.width >= 600? 40 : 10;
		}
	}
}
