/*
 * Text style whose values all come from one GameSession, read fresh at each call, so later changes
 * to the session's level show at once.
 */
package unnamed;

public final class ColorBarRenderer extends DelegatingTextStyle {

    public final GameSession session;

    public ColorBarRenderer(GameSession zq) {
        session = zq;
    }

    @Override
    public final int getSpacing() {
        return GameUtils.blendColor(0.75F, 0.75F, 0.75F, 1.0F, session.level);
    }

    @Override
    public final int getAlignment() {
        return session.level;
    }

    @Override
    public final ScoreCalculator applyStyle(ScoreCalculator e) {
        // The given calculator is ignored and the session's origin entry is returned instead.
        return session.originEntry;
    }
}
