package unnamed;

/**
 * The host of a panel that shows one content centred in its box (SpriteBackedWidget), built from
 * the theme's screen layout style (ScreenLayoutFactory): the effects the content fades in and out
 * with, the background drawn around the content grown by the padding, the content's preferred and
 * largest size, and the frame. Its ProxyLayer (kind 0) centres the content and paints the
 * background; the panel reads this host back through getHost.
 */
public final class ContentView implements StateSource, LayerOwner {

    /** The key the theme registers the screen layout style under (ScreenLayoutFactory.get). */
    public static final ModeDispatcher2 TYPE = new ModeDispatcher2((byte) 16);

    public final AbstractEffect showEffect;
    public final AbstractEffect hideEffect;
    /** Drawn behind the content, over the content's bounds grown by the padding. */
    public final Drawable background;
    public final Insets2 padding;
    public final BoxSize preferredSize;
    public final BoxSize maxSize;
    public final Drawable frame;

    /** The panel this host serves; set when the panel takes it (setOwner), null when it lets go. */
    public SpriteBackedWidget content;
    /** Content handed over before the panel took this host; it is put in when the panel arrives. */
    public Element2 pending;

    public ContentView(LayoutFactoryBase style) {
        this.showEffect = style.syncEffect2;
        this.hideEffect = style.coroutine;
        this.background = style.attachmentNotifier;
        this.padding = style.contentSizeChangedNotifier;
        this.preferredSize = style.gameDataRefresher;
        this.maxSize = style.viewProps;
        this.frame = style.scrollBarEnableHandler;
    }

    /** The layer that lays out and paints the panel's content for this host. */
    public final ProxyLayer createLayer() {
        return new ProxyLayer(this, (byte) 0);
    }

    @Override
    public final AbstractEffect getPrimaryStyle() {
        return this.showEffect;
    }

    @Override
    public final AbstractEffect getSecondaryStyle() {
        return this.hideEffect;
    }

    /** Paints nothing itself: the ProxyLayer draws the background around the content. */
    @Override
    public final void paint(DrawSurface surface) {
    }

    @Override
    public final void layout(TextLayout2 area) {
        this.content = area instanceof SpriteBackedWidget ? (SpriteBackedWidget) area : null;
        Element2 waiting = this.pending;
        if (this.content != null && waiting != null) {
            this.pending = null;
            this.content.renderer.setContent(waiting);
        }
    }

    /** Shows the element as the panel's content, or keeps it until the panel takes this host. */
    public final void setContent(Element2 element) {
        if (content != null) {
            content.renderer.setContent(element);
        } else {
            this.pending = element;
        }
    }

    /** No state of its own to report; the content holds what it shows. */
    @Override
    public final SourceState getState() {
        return null;
    }
}
