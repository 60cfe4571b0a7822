package unnamed;

/**
 * Screen whose content is a single vertical box.
 */
public final class BufferedView extends CoinsScreenBase {

    public static final Comparators TYPE_KEY = new Comparators((byte) 17);
    /** The screen's key: ChannelOp 1 builds it (ScreenFactory3 kind 21); the statistics screen's list. */
    public static final ChannelOp TYPE = new ChannelOp((byte) 1);

    public final BoxLayoutPanel buffer;

    public BufferedView() {
        super(MarkupText.dictionary, (byte) 9);
        // Spaced vertical box created with 512 as its argument.
        buffer = AppHelpers.createVerticalBoxSpaced(512);
    }

    @Override
    public final Content getContent() {
        return buffer;
    }

}
