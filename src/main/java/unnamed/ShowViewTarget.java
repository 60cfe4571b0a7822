package unnamed;

/**
 * The target of UiActionTask kind 16, whose view the action shows on the app. The first commit
 * names it MarkupText there, but that name is the static markup utility (its icon dictionary and
 * text helpers) and holds no view: this is a class of its own.
 */
public final class ShowViewTarget {
    /** The view that the action shows. */
    public DelegatingWrapper view;
}
