package unnamed;

public final class ChatRenderer extends ContainerWrapper {
    public ChatRenderer(ComponentSource source) {
        super(source);
    }

    @Override
    public final void prepare(ThemeFactory themeFactory) {
        themeFactory.lookup(FixedLayout.FIXED);
        applyLayout(themeFactory, new FixedLayout((byte) 0));
    }

    /**
     * Left empty on purpose; listeners are registered only through onEvent, after the parent has
     * handled the event.
     */
    @Override
    public final void addChangeListener(DrawSurface drawSurface) {
    }

    @Override
    public final void onEvent(DrawSurface drawSurface) {
        super.onEvent(drawSurface);
        super.addChangeListener(drawSurface);
    }

    /**
     * The second pass comes to onEvent on a full drawing surface, so the look that the first pass
     * leaves out (addChangeListener) is drawn there, over the content.
     */
    @Override
    public final void setRenderer(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            onEvent((DrawSurface) canvas);
        } else {
            super.setRenderer(canvas);
        }
    }

    /**
     * Both views return the delegate cast to FixedLayout, the layout that prepare installs.
     */
    @Override
    public final ContentHandler getFirstView() {
        return (FixedLayout) super.getDelegate();
    }

    @Override
    public final NodeMarker getDelegate() {
        return (FixedLayout) super.getDelegate();
    }
}
