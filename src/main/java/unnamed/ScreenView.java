/*
 * A screen whose content is one vertical box with spacing 32, created in the constructor;
 * getContent always returns that same box.
 */
package unnamed;

public final class ScreenView extends CoinsScreenBase {
    public static final ByteEnumType typeToken = new ByteEnumType((byte) 16);
    public final BoxLayoutPanel samples;
    public NetworkComponentsProvider renderer;

    public ScreenView(IconLinkResolver context) {
        super(context, (byte) 9);
        samples = AppHelpers.createVerticalBoxSpaced(32);
    }

    @Override
    public final Content getContent() {
        return samples;
    }
}
