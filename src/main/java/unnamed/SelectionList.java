package unnamed;

/** A picker list: selected is the picked entry or null; refresh shows the selection again. */
public abstract class SelectionList {
    public Object selected;

    public abstract void refresh();
}
