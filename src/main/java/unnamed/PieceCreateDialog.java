package unnamed;

/**
 * The piece creation dialog of the play state: the kind of piece to create (pieceType), the
 * province to create it in (tile) and the number field (playerField) whose value is the amount
 * of units the build order gives a stacked kind. Its create action (TileCreateAction, also its
 * listener) reads them, closes it and records the build.
 */
public final class PieceCreateDialog extends SizedDialog {
    public Value pieceType;
    public Province tile;
    public ValueControl playerField;

    public PieceCreateDialog(ViewHost world, SoundMarker callback, String title) {
        super(world, callback, title);
    }
}
