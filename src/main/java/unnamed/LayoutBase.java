package unnamed;

public abstract class LayoutBase
        extends Wrapper {
    /**
     * Without explicit dims, EmptyLayout.INSTANCE is used; the other constructors pass the
     * caller's dims through unchanged.
     */
    public LayoutBase(Element2 content, int minW, int minH, int grows, int shrinks) {
        super(EmptyLayout.INSTANCE, content, minW, minH, grows, shrinks);
    }

    public LayoutBase() {
        super();
    }

    public LayoutBase(EmptyLayout dims, BaseWidget content) {
        super(dims, content);
    }

    public LayoutBase(EmptyLayout dims, Element2 content, int minW, int minH, int grows, int shrinks) {
        super(dims, content, minW, minH, grows, shrinks);
    }
}
