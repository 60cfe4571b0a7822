package unnamed;

/**
 * An image that a painter was drawn into (GdxUtils.toImage): a key icon's label
 * (AppHelpers.createKeyIcon), which is drawn as any drawable, inside the margins around it.
 */
public interface Image extends Drawable {
}
