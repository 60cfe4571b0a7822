package unnamed;

/**
 * The state object a UiHost hands out from getHostState; TextLabel's LabelState is one.
 */
public interface HostState {
}
