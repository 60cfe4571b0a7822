package unnamed;

/**
 * One cell of an investigation row (level, flags, sponsor, ties, country): a ChessPanel on the
 * label panel of the context, whose frame colour tells the mode of the value it shows.
 */
public final class ChessCell extends ChessPanel {

    public ChessCell(AnchoredPanel panel, SafetyMode mode, String text) {
        super(panel, mode, text);
    }
}
