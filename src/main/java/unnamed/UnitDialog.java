package unnamed;

/**
 * A dialog that a button closes through UiActionTask kind 10, as kinds 7 to 9 close the festival
 * and sized dialogs.
 */
public interface UnitDialog {
    void close();
}
