package unnamed;

/**
 * The style of a popup layer that a screen builds on the spot instead of taking it from the theme:
 * the effects its content shows and hides with, its background, its padding and its least and
 * greatest size. A RenderState is the layer built from it, so that is the key it answers to.
 */
public final class DrawContext extends LayerConfig {
    public DrawContext(AbstractEffect showEffect, AbstractEffect hideEffect, Drawable background, Insets2 padding, BoxSize minimum, BoxSize maximum) {
        super(showEffect, hideEffect, background, padding, minimum, maximum);
    }

    @Override
    public final ModeDispatcher2 getMode() {
        return RenderState.FACTORY;
    }
}
