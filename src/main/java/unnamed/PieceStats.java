package unnamed;

/**
 * A piece's standing (Effect.stats): the rank by which a nation's settlements are ordered when an
 * annexation keeps only its first ones (Comparators kind 2, SettlementTakeover: higher rank first,
 * ties by province id). Nothing sets the rank yet.
 */
public final class PieceStats {
    public int rank;
}
