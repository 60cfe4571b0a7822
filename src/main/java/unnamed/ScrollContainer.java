package unnamed;

/**
 * A scroll view in a list or a dialog: a ScrollBar (the container that scrolls its content) in a
 * frame whose one child fills it, as AppHelpers.createScrollBox frames one. It is made from a
 * built scroll bar, or from the scroll style and the content to scroll.
 */
public final class ScrollContainer extends ContainerWrapper {
    /** The scrolling container this frame shows. */
    public final ScrollBar scroller;

    /** Whether the content may be scrolled; while false the content is held at its start. */
    public boolean scrollEnabled = true;

    public ScrollContainer(ScrollBar scroller) {
        super(FixedLayout.DEFAULT);
        this.scroller = scroller;
        setContent(scroller);
    }

    public ScrollContainer(EditorCallback style, Content content) {
        this(new ScrollBar(style, content));
    }

    /** A frame whose scrolling is off puts the content back at its start before the update. */
    @Override
    public void onInput(Canvas event) {
        if (!this.scrollEnabled && scroller.offset != 0.0F) {
            scroller.velocity = 0.0F;
            scroller.flinging = false;
            scroller.scrollTo(0);
        }
        super.onInput(event);
    }
}
