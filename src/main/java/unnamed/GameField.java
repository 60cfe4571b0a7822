package unnamed;

/**
 * A field of the play state, as StatePlay.findField finds it for the selected entry: the diplomacy
 * message panel offers a plain text message to a player only when no field is known or the
 * field's status is open.
 */
public final class GameField {
    /** The field's status, which the message panel asks whether it is open. */
    public FieldStatus status;
}
