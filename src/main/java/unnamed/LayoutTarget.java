package unnamed;

/**
 * The node that a proxy panel (NodeProxy) takes all its sizes from: its size, its width for a
 * height and height for a width, and a reset that places the content again at a new size. A
 * layout layer (LayoutLayer, such as ProxyLayer, whose host is the NodeProxy) is one.
 */
public interface LayoutTarget extends ContentHandler {
    int getWidth();

    int getHeight();

    int widthFor(int height);

    int heightFor(int width);

    void reset();
}
