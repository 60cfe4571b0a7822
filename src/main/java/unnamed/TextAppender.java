package unnamed;

/**
 * The appending helpers of GameUtils2 under the name that the API page uses.
 */
public abstract class TextAppender extends GameUtils2 {
}
