package unnamed;

/**
 * Supplies GameDetailsTooltip (hover panel) components built with the given config map.
 */
public final class ModelFactory3 extends ViewFactoryBase {
    public final GridLayoutBuilder configMap;

    public ModelFactory3(GridLayoutBuilder configMap) {
        super((byte) 12);
        this.configMap = configMap;
    }

    @Override
    public final DelegatingWrapper create(Context4 wrapper) {
        return new GameDetailsTooltip(wrapper, this.configMap);
    }
}
