/*
 * Screen node whose content is its link box view, with a shared default channel op spec.
 */
package unnamed;

public final class PaneNode extends CoinsScreenBase {
    public LinkBox view;

    public static final ChannelOp DEFAULT_SPEC = new ChannelOp((byte) 16);

    @Override
    public final Content getContent() {
        return this.view;
    }

    public PaneNode(final Object key, final byte typeHandlerId) {
        super(key, typeHandlerId);
    }
}
