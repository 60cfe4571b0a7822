package unnamed;

/**
 * An item of a view that can be shown or hidden; a visibility toggle follows its flag.
 */
public class ViewItem {
    public boolean visible = true;
}
