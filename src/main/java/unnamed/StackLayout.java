/*
 * Measures sizes for a player summed over the map's pieces and stores them in three fields:
 * getSubtotal returns baseSize and getTotal returns childSize plus extraSize. calculate has to run
 * before those getters reflect the current map; a null player sets all three to 0.
 */
package unnamed;

public final class StackLayout extends DelegatingWrapper {

    @Override
    public int getTotal() {
        return this.childSize + this.extraSize;
    }

    @Override
    public int getSubtotal() {
        return this.baseSize;
    }

    @Override
    public void calculate(GameWorld map, PlayerState player) {
        if (player != null) {
            final StateKey stateKey = (StateKey)this.delegate;
            int increment = 0;
            for (int i = 0; i < map.getPieceCount(); ++i) {
                final Effect piece = map.getPiece(i);
                // A piece counts when it is focusable and focused on the player, or when its owner
                // is nested under a parent whose node is the player.
                if ((piece.focusable && player.equals(piece.focusState.getNode())) || (piece.owner.isNested() && player.equals(piece.owner.getParentNode().node))) {
                    // Icon size is used when the icon is enabled and owned by the delegate's
                    // StateKey, otherwise title size when the title is enabled; a piece with
                    // neither is skipped.
                    if (piece.iconEnabled && stateKey.equals(piece.icon.owner)) {
                        increment += piece.iconState.measure();
                    } else {
                        if (!piece.titleEnabled) {
                            continue;
                        }
                        increment += piece.titleState.measure(map, stateKey);
                    }
                }
            }
            this.baseSize = increment;
            this.childSize = 0;
            // The child pass counts only pieces focused directly on the player whose titles are
            // enabled.
            for (int i = 0; i < map.getPieceCount(); ++i) {
                final Effect piece = map.getPiece(i);
                if (piece.focusable && player.equals(piece.focusState.getNode()) && piece.titleEnabled) {
                    this.childSize += piece.titleState.measureChild(map, stateKey);
                }
            }
            final Cap region = player.regionRef;
            if (region != null) {
                // Extra is a percentage of baseSize with integer division, capped by the region
                // limit: base 250 at 10% gives 25, but score 90 with limit 100 cuts it to 10.
                this.extraSize = this.baseSize * player.growPercent / 100;
                if (player.getScore(stateKey) + this.extraSize > region.limitFor(stateKey)) {
                    this.extraSize = region.limitFor(stateKey) - player.getScore(stateKey);
                }
            } else {
                this.extraSize = 0;
            }
        } else {
            this.baseSize = 0;
            this.childSize = 0;
            this.extraSize = 0;
        }
    }

    public int childSize;
    public int baseSize;
    public int extraSize;

    public StackLayout(Object delegate, byte auto) {
        super(delegate, auto);
    }
}
