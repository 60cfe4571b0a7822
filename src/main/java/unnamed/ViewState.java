package unnamed;

/**
 * The state object a view hands out from getViewState; TextLabel's LabelState is one.
 */
public interface ViewState {
}
