package unnamed;

/**
 * Builds a GameDetailsTooltip on the registered texture strip, under type code 12
 * (GameDetailsTooltip.FACTORY). The lazy provider of that key, ViewFactory3, has no texture,
 * and the tooltip reads its host texture when it is built.
 */
public final class HudFactory extends TypeProvider {
    public final GridLayoutBuilder texture;

    public HudFactory(GridLayoutBuilder texture) {
        super((byte) 12);
        this.texture = texture;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new GameDetailsTooltip(context, this.texture);
    }
}
