package unnamed;

/**
 * The link that a clickable row of a news list hears its presses through, kind-switched like the
 * other row links of the list binders (RowCallback, Listener5): kind 1 is a news row's view
 * reporting to the clickable row that holds it (owner a ClickableRow), 3 the clickable row
 * reporting to the list's binder (owner the ViewBinder). The binder sets both when it builds a row.
 */
public final class RowClickListener {
    public final byte kind;
    /** The row or binder that the presses reach. */
    public final Object owner;

    public RowClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
