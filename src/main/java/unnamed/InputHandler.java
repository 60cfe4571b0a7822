/*
 * Takes its int option from the FixedStyleProvider found in a theme under key 16; layout only
 * casts its owner, and layoutCell and paint draw nothing.
 */
package unnamed;

public final class InputHandler implements Stoppable {
	
    /**
     * The key that the constructor looks up in the theme; KEY refers to this same object.
     */
    public static final ModeDispatcher2 CALLBACK = new ModeDispatcher2((byte) 16);
    /** The same key under the name that FixedStyleProvider registers itself by. */
    public static final ModeDispatcher2 KEY = CALLBACK;
    public final IntOption option;

    public InputHandler(ThemeFactory colors) {
        // The cast requires the theme to hold a FixedStyleProvider under CALLBACK; any other entry
        // there fails with ClassCastException.
        FixedStyleProvider provider = (FixedStyleProvider) colors.lookup(CALLBACK);
        this.option = provider.style;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final int columnWidth(int i) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int i) {
        throw null;
    }

    @Override
    public final void layout(TextLayout2 owner) {
        FlexContainer editor = (FlexContainer) owner;
    }

    @Override
    public final void layoutCell(DrawSurface canvas) {
    }

    @Override
    public final void paint(DrawSurface canvas) {
    }
}
