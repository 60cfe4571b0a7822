package unnamed;

/**
 * A callback of a page: its target (a page launcher, or the page callback it refers back to)
 * and the kind that tells which page action it is. Kind 4 is the brush of the moderator's room
 * list (ActionRunnable2 kind 6); kinds 19 and 21 take the files chosen for a report page
 * (UiActionTask kind 28).
 */
public final class PageCallback implements BrushModel, Readable {
    public final Object target;
    public final byte kind;

    public PageCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
