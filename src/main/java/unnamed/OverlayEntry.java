package unnamed;

/**
 * A part of a map animation as the map renderer reads it from its overlay list (MapRenderer2): the
 * state that the part gives (EffectTimer's getters) and the renderer's names for it: how long the
 * screen shake for a player and the blast at a piece have run (-1 for none), whether the part
 * shows a piece, and the piece's layer, move mode, facing, province and x/y position.
 */
public interface OverlayEntry {

    MoveMode2 getCategory(Effect piece);

    long getValue(PlayerState state);

    long getTimeValue(Effect piece);

    CompassDirection2 getDirection(Effect piece);

    Level getLevel(Effect piece);

    int getRank(Effect piece);

    int getWeight(Effect piece);

    Province getTarget(Effect piece);

    boolean matchesOwner(Effect piece);

    default long shakeElapsed(PlayerState state) {
        return getValue(state);
    }

    default long blastElapsed(Effect piece) {
        return getTimeValue(piece);
    }

    default boolean involves(Effect piece) {
        return matchesOwner(piece);
    }

    default MoveMode2 getMove(Effect piece) {
        return getCategory(piece);
    }

    default Province getProvince(Effect piece) {
        return getTarget(piece);
    }

    default int getX(Effect piece) {
        return getRank(piece);
    }

    default int getY(Effect piece) {
        return getWeight(piece);
    }
}
