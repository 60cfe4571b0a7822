package unnamed;

/**
 * Supplies HoverPanel components built with the given config map.
 */
public final class ModelFactory3 extends ViewFactoryBase {
    public final GridLayoutBuilder configMap;

    public ModelFactory3(GridLayoutBuilder configMap) {
        super((byte) 12);
        this.configMap = configMap;
    }

    @Override
    public final Component create(Wrapper wrapper) {
        return new HoverPanel(wrapper, this.configMap);
    }
}
