/*
 * Screen whose content is a horizontal ActionButtonBox built in the constructor; FACTORY holds a
 * ScreenFactory built with the byte 26.
 */
package unnamed;

public final class ChartPanel
extends CoinsScreenBase {

    public static final ScreenFactory FACTORY = new ScreenFactory((byte)26);

    public MapTexture controller;
    
    public NetworkComponentsProvider renderer;

    public ActionButtonBox model;

    public ChartPanel(final Object context, final byte kind) {
        super(context, kind);
        this.model = new ActionButtonBox(Orientation.HORIZONTAL);
    }

    /**
     * Returns whatever model holds, so replacing that field changes the content reported here.
     */
    @Override
    public Content getContent() {
        return this.model;
    }
}
