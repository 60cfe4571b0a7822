package unnamed;

/**
 * The layout source of a box that sizes itself (SizeLimitedWrapper and its subclasses): the box
 * answers every size query from its child and its limits, and asks the source only to paint and to
 * lay out its cell. The box reads its host back as this type (SizeLimitedWrapper.getContext): the
 * source it is made with (NoOpRenderer) or the theme's plain one that a relayout gives it (NoOpListener).
 */
public interface LayoutContext extends ContentHandler
{
}
