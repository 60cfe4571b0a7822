package unnamed;

public final class ReferenceWrapper extends BaseAction {
    public static final ComponentFactory2 DEFAULT = new ComponentFactory2((byte)19);

    public ListContainer target;
    /** The column of rows that ScreenFactory3 (code 13) builds the screen with, 66 apart. */
    public BoxLayoutPanel panel;

    @Override
    public final Content getContent() {
        // Content is the target list, which is null until it is set.
        return this.target;
    }

    public ReferenceWrapper(Object value,byte flag) {
        super(value,flag);
    }
}
