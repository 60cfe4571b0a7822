/*
 * Screen built on the default app context whose content is a vertical box panel with spacing 32,
 * created once in the constructor.
 */
package unnamed;

public final class ListDataRequest extends CoinsScreenBase {

    public static final Defaults2 FACTORY = new Defaults2((byte) 20);
    public final BoxLayoutPanel buffer;

    @Override
    public final Content getContent() {
        return this.buffer;
    }

    public ListDataRequest() {
        super(AppContext.DEFAULT, (byte) 9);
        this.buffer = UiFactory.createVerticalBoxSpaced(32);
    }
}
