package unnamed;

/**
 * A world as the world preparation (AppHelpers.prepareWorld) reads it: its terrain, its teams
 * (whose states get attached to it), its pieces (a piece that cannot be placed again is removed)
 * and its goal, which is unassigned when its validator rejects the world. Not the game's
 * province world (GameWorld).
 */
public final class World {
    public WorldTerrain terrain;
    public Goal goal;
    public final ObjectList teams = new ObjectList();
    public final ObjectList pieces = new ObjectList();
    public boolean dirty;

    public final int getTeamCount() {
        return teams.size;
    }

    public final WorldTeam getTeam(int index) {
        return (WorldTeam) teams.get(index);
    }

    public final int getPieceCount() {
        return pieces.size;
    }

    public final Piece getPiece(int index) {
        return (Piece) pieces.get(index);
    }

    public final void removePiece(Piece piece) {
        pieces.removeValue(piece);
    }

    public final void markDirty() {
        dirty = true;
    }

    /**
     * The world preparation's last steps (AppHelpers.prepareWorld) after pieces were removed, the
     * cell climates recomputed and team states attached: what each recomputes is not in the code,
     * so each marks the world changed, as markDirty does (plainest).
     */
    public final void updatePieces() {
        markDirty();
    }

    public final void updateTerrain() {
        markDirty();
    }

    public final void updateTeams() {
        markDirty();
    }
}
