package unnamed;

/**
 * One status label of the join controls (not enrolled, enrolled, playing, winner and so on): a
 * ChessPanel on the label panel of the controls' context, drawn in the given mode.
 */
public final class StatusLabel extends ChessPanel {

    public StatusLabel(AnchoredPanel panel, SafetyMode mode, String text) {
        super(panel, mode, text);
    }
}
