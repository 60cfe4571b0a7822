package unnamed;

/**
 * The model of the button that shows an action item (ActionItem.model). The item only keeps it;
 * nothing in the code sets or reads it yet, so it asks nothing of the model.
 */
public interface ButtonModel {
}
