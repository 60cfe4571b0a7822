package unnamed;

/**
 * Layout callbacks that a host gives each attached content, for its size, baseline and offset.
 */
public interface Component2 extends UiHost {

    void attach(Content content);

    int computeWidth(Content content, int width, int height);

    int computeHeight(Content content, int width, int height);

    int computeBaseline(Content content, int width, int height);

    void detach(Content content);

    void invalidate(Content content);

    int computeOffset(Content content, int width, int height);
}
