package unnamed;

/**
 * The dialog that names a value of a province (RelationPanel, UiActionTask kind 11): a header text,
 * the name field, and the listener that is completed when the value is not editable.
 */
public final class AlterDialog extends CoinsScreenBase {
    public Builder header;
    public Object nameField;
    public Object listener;

    public AlterDialog(Object context, byte kind) {
        super(context, kind);
    }
}
