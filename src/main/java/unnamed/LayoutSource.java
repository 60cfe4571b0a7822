/*
 * Sizes a settings element. The minimum tracks the owner's root view width less 5, and the
 * measured size is fixed at 275.
 */
package unnamed;

public final class LayoutSource implements Measurable {
	@Override
	public final int getMinSize() {
		if (owner.rootView != null) return owner.rootView.width - 5;
		
		// The minimum is zero until a root view exists.
		return 0;
	}
	
	@Override
	public final int measureWith(AutoSizedPanel panel) {
		return 275;
	}
	
	public final SettingsPanel7 owner;
	
	public LayoutSource(SettingsPanel7 panel) {
		this.owner = panel;
	}
};
