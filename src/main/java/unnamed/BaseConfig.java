package unnamed;

/**
 * The common part of a style that a theme provides: category, effect, background, insets, size and
 * minimum size; getModeDispatcher gives the key it is registered under.
 */
public abstract class BaseConfig implements ActionSupplier {
    public final AbstractEffect category;
    public final AbstractEffect effect;
    public final Drawable pool;
    public final Insets2 insets;
    public final Dimension size;
    public final Dimension minSize;

    public BaseConfig(AbstractEffect category, AbstractEffect effect, Drawable pool, Insets2 insets, Dimension size, Dimension minSize) {
        this.category = category;
        this.effect = effect;
        this.pool = pool;
        this.insets = insets;
        this.size = size;
        this.minSize = minSize;
    }

    public abstract ModeDispatcher2 getModeDispatcher();

    @Override
    public final ModeDispatcher2 get() {
        return getModeDispatcher();
    }
}
