package unnamed;

/** The constants of PieceAction under the name some callers use. */
public final class ChangeKind {
    private ChangeKind() {
    }

    public static final PieceAction REMOVE = PieceAction.REMOVE;
    public static final PieceAction REVAMP = PieceAction.REVAMP;
    public static final PieceAction ATTACK = PieceAction.ATTACK;
}
