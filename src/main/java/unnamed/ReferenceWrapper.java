package unnamed;

public final class ReferenceWrapper extends BaseAction {
    public static final ComponentFactory2 DEFAULT = new ComponentFactory2((byte)19);

    public ListContainer target;

    @Override
    public final Content getContent() {
        // Content is the target list, which is null until it is set.
        return this.target;
    }

    public ReferenceWrapper(Object value,byte flag) {
        super(value,flag);
    }
}
