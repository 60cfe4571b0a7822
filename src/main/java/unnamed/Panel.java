package unnamed;

/**
 * A selector panel as the diplomacy tabs read it (Screen.nationSelect, ActionHandler kind 6): the
 * selected item is the nation whose relations and chart the tabs show.
 */
public interface Panel {
    Object getSelection();
}
