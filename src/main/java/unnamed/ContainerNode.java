package unnamed;

/**
 * The container panel is the content this node exposes.
 */
public final class ContainerNode extends TaggedHandle {
    public BoxLayoutPanel container;
    public Listener node;
    public RankingHelpHandler style;

    public static final MultiTypeHandler DEFAULT_SPEC = new MultiTypeHandler((byte) 12);

    @Override
    public final Content getContent() {
        // Returns null until container has been set.
        return this.container;
    }

    public ContainerNode(final Object key, final byte typeHandlerId) {
        super(key, typeHandlerId);
    }
}
