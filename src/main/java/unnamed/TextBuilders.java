package unnamed;

/**
 * The text building helpers of BrushFactory under the name that the API page uses.
 */
public abstract class TextBuilders extends BrushFactory {
}
