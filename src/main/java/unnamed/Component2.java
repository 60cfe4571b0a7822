package unnamed;

/**
 * Layout callbacks that a host gives each attached content, for its size, baseline and offset.
 */
public interface Component2 extends UiHost {

    void notifyChildInvalidated(Content content);

    int convertFromChildX(Content content, int x, int y);

    int convertFromChildY(Content content, int x, int y);

    int convertToParentX(Content content, int x, int y);

    void notifyChildRemoved(Content content);

    void onChildLayoutChanged(Content content);

    int convertToParentY(Content content, int x, int y);
}
