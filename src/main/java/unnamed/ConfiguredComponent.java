package unnamed;

public final class ConfiguredComponent extends TileMap {

    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte)16);

    public final ImageLayerProvider layerProvider;

    public ConfiguredComponent(ThemeFactory theme) {
        // The theme provider must be a SourceBinding, or this throws ClassCastException.
        this((SourceBinding)theme.lookupProvider(KEY));
    }

    // looks up the configuration only once and hands it on to the super constructor
    private ConfiguredComponent(SourceBinding config) {
        super(config.model);
        layerProvider = config.controller;
    }

    @Override
    public void layout(TextLayout2 textLayout) {
        // Replaces the inherited layout on every call; the cast throws if it is given another
        // layout type.
        viewport = (FileTable)textLayout;
    }
}
