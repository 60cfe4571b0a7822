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
}
