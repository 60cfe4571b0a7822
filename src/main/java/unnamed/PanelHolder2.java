/*
 * Screen holder whose getContent returns rootPanel, which stays null until a caller assigns it.
 */
package unnamed;

public final class PanelHolder2 extends CoinsScreenBase {

    public static final ChannelOp marker = new ChannelOp((byte) 22);
    /** Root panel. */
    public BoxLayoutPanel rootPanel;

    @Override
    public Content getContent() {
        return rootPanel;
    }

    public PanelHolder2(Object handle, byte width) {
        super(handle, width);
    }
}
