package unnamed;

/**
 * A scrolling column of rows (TextPanel's text page, EmptyView): a list container that knows the
 * screen it belongs to and the kind that screen made it with. Rows are added with add(Content,
 * boolean), as on any list container.
 */
public class ScrollBox extends ListContainer {
    /** The screen the box belongs to; null for a free-standing box. */
    public final Object owner;
    public final byte kind;
    /** The flag the owner gave: whether the box scrolls sideways instead of down. */
    public final boolean horizontal;

    public ScrollBox(Object owner, byte kind, boolean horizontal) {
        super();
        this.owner = owner;
        this.kind = kind;
        this.horizontal = horizontal;
    }

    public ScrollBox() {
        this(null, (byte) 0, false);
    }
}
