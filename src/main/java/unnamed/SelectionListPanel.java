package unnamed;

/**
 * The target of UiActionTask kind 19, which clears its list's selection. The first commit names it
 * SelectionPanel there, but that name is a text style (a TextBlock the theme hands out as a label
 * style) and has no list: this is a class of its own.
 */
public final class SelectionListPanel {
    public SingleSelection list;
}
