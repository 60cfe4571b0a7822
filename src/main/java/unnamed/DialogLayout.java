package unnamed;

/**
 * Gives the width that a dialog window should take.
 */
public interface DialogLayout {
    int getPreferredWidth(DialogWindow dialog);
}
