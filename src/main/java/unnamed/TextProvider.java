package unnamed;

/**
 * A view whose shown text can be read back, as TextLabel gives it. TextLabel also follows the
 * pointer and hands out its state objects; a plain text view (TextLabel4) has neither.
 */
public interface TextProvider {

   CharSequence getText();

   /** The pointer left the view; a view that does not follow the pointer has nothing to undo. */
   default void onHoverExit() {
   }

   /** The state that takes the view's input, or null for a view that takes none. */
   default InputState getInputState() {
      return null;
   }

   /** The view's state object, or null for a view that keeps none. */
   default ViewState getViewState() {
      return null;
   }
}
