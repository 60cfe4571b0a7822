/*
 * A coins screen base built with the byte 9 that keeps App.session as its theme.
 */
package unnamed;

public abstract class ThemedScreen extends CoinsScreenBase {
    public final NetworkComponentsProvider theme = App.session;

    public ThemedScreen(final Context4 c) {
        super(c, (byte) 9);
    }
}
