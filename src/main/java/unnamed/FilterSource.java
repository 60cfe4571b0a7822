package unnamed;

/**
 * What an item list filters by: a player (whose claims show alliances) or an effect (whose
 * offers show inventions). ItemVisibilityController casts it back to the concrete kind.
 */
public interface FilterSource {
}
