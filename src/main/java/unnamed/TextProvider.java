package unnamed;

/**
 * A view whose shown text can be read back, as TextLabel gives it.
 */
public interface TextProvider {

   CharSequence getText();
}
