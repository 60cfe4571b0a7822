package unnamed;

/**
 * A panel that shows one content element: the content is the panel's single child, set and
 * cleared through setContent and clearContent.
 */
public class BaseContainerView extends LayoutPanel {
    public Content content;

    public BaseContainerView(ComponentSource peerNode) {
        super(peerNode);
    }

    /** Keeps content the same as the child whenever the child changes. */
    @Override
    public void setChild(Element2 widget) {
        super.setChild(widget);
        this.content = this.child;
    }

    public void setContent(Element2 element) {
        setChild(element);
    }

    /** Puts the element in as the content, in place of the one before. */
    public void add(Element2 element) {
        setContent(element);
    }

    /** The panel's current size, which a viewport layout keeps its child inside. */
    public BoxSize size() {
        return BoxSize.of(this.width, this.height);
    }

    /** Takes the content out of the panel; the argument is not read. */
    public void clearContent(Object unused) {
        setChild((Element2) null);
    }
}
