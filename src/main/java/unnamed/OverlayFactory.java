package unnamed;

/**
 * Builds a MenuScreen2 on the registered theme texture, under type code 16
 * (MenuScreen2.defaultStyle). The lazy provider of that key, ComponentFactory13, has no texture,
 * and the screen reads its host texture when it is built.
 */
public final class OverlayFactory extends TypeProvider {
    public final GridLayoutBuilder ui;

    public OverlayFactory(GridLayoutBuilder ui) {
        super((byte) 16);
        this.ui = ui;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new MenuScreen2(context, this.ui);
    }
}
