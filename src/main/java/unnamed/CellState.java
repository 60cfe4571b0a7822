package unnamed;

/**
 * The widget that a CellLayout2 lays out and paints (its layout root's owner, set through layout):
 * its size comes from the view, and the cell adds the icon, the icon shown while pressed, the text,
 * the button mode, the enabled state and whether it is pressed. EntityRowBinder.bindTitle shows one
 * as a title.
 */
public abstract class CellState extends ViewComponent {
    public Drawable icon;
    public Drawable pressedIcon;
    public CharSequence text;
    public ActionMode mode;
    public Enabled state;
    public boolean pressed;

    public CellState(IntPairPredicate layoutRoot) {
        super(layoutRoot);
    }
}
