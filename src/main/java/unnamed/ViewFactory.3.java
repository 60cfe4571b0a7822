package unnamed;

/**
 * Supplies the action handler for a view.
 */
public interface ViewFactory {
   ActionHandler handler();
}
