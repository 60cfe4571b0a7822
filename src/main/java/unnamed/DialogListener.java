package unnamed;

/**
 * Follows a dialog: told when it is shown, then which of its buttons closed it.
 */
public interface DialogListener {
    void onShow();

    void onIndex(int index);
}
