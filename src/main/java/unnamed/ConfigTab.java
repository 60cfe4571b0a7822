/*
 * Screen tab whose content is its box panel; TEMPLATE and defaultStyle are one and the same
 * ChannelOp instance.
 */
package unnamed;

public final class ConfigTab extends CoinsScreenBase {
    public static final ChannelOp defaultStyle = new ChannelOp((byte)11);
    public static final ChannelOp TEMPLATE = defaultStyle;
    public TextWidget2 header;
    public AlignedLayout footer;
    public BoxLayoutPanel panel;

    @Override
    public final Content getContent() {
        return this.panel;
    }

    public ConfigTab(Object owner, byte type) {
        super(owner, type);
    }
}
