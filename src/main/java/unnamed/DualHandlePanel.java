/*
 * A container panel with two ActionRecorder handles, tagged 2 and 3, that is laid out through a
 * NoOpLayoutListener. Its draw methods only defer to the superclass, both marker getters return
 * the superclass marker cast to NoOpLayoutListener, and applyTheme installs a fresh one as the
 * sizer.
 */
package unnamed;

public final class DualHandlePanel extends ContainerWrapper {

	public final ActionRecorder firstHandle = new ActionRecorder(this, (byte) 2);
	public final ActionRecorder secondHandle = new ActionRecorder(this, (byte) 3);

	public DualHandlePanel(BannerView bV, PaletteBase pB) {
		super(NoOpLayoutListener.INSTANCE);
		setView(bV);
	}

	@Override
	public final void drawBackground(DrawSurface g) {
		super.drawBackground(g);
	}

	@Override
	public final void drawForeground(DrawSurface g) {
		super.drawForeground(g);
	}

	@Override
	public final NodeMarker getLayoutNode() {
		// The cast throws ClassCastException if the marker is of any other type.
		return (NoOpLayoutListener) super.getMarker();
	}

	@Override
	public final NodeMarker getMarker() {
		return (NoOpLayoutListener) super.getMarker();
	}

	@Override
	public final void applyTheme(ThemeFactory m) {
		Object instance = NoOpLayoutListener.INSTANCE;
		BaseProvider provider = (BaseProvider) m.lookupProvider(NoOpLayoutListener.EMPTY_PADDING);
		installSizer(m, new NoOpLayoutListener());
	}

}
