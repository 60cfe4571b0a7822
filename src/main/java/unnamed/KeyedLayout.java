package unnamed;

/**
 * The style of a table block layer that a theme provides: the effects its content shows and hides
 * with, its background, its padding and its least and greatest size. A TableBlock is the layer
 * built from it, so that is the key it answers to.
 */
public final class KeyedLayout extends LayerConfig {
    public KeyedLayout(AbstractEffect showEffect, AbstractEffect hideEffect, Drawable background, Insets2 padding, BoxSize minimum, BoxSize maximum) {
        super(showEffect, hideEffect, background, padding, minimum, maximum);
    }

    @Override
    public final ModeDispatcher2 getMode() {
        return TableBlock.CODEC;
    }

    /**
     * The popup pane's look from its style config (the skin's gfx_popup_pane) and the popup image
     * (gfx_popup): its effects, its background through the view key, its padding and its least and
     * greatest size.
     */
    public static KeyedLayout fromConfig(ConfigStore config, Texture image) {
        return new KeyedLayout(ThemeFactory.parseTransition(config.getString("transition", null)), ThemeFactory.parseTransition(config.getString("transition_out", null)),
                ThemeFactory.buildView(image, config.getString("view", null)), Insets2.parse(config.getString("padding", null)),
                BoxSize.parseMinimum(config.getString("minimum", null)), BoxSize.parseMaximum(config.getString("maximum", null)));
    }
}
