package unnamed;

/** The status of a game field (GameField.status): whether it is open. */
public final class FieldStatus {
    public boolean open;

    public final boolean isOpen() {
        return this.open;
    }
}
