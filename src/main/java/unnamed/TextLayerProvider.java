package unnamed;

/**
 * The theme's provider for a text layer's look, as ThemeFactory.newTextLayer looks it up under
 * TextLayer.KEY (as the other layer looks: TooltipConfig, BorderLayerProvider, LabelLayout).
 */
public interface TextLayerProvider extends ActionSupplier {
}
