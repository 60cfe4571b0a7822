package unnamed;

/**
 * The style, layout and text helpers of BrushFactory under the name that most screens call them
 * by.
 */
public abstract class UiUtils extends BrushFactory {
}
