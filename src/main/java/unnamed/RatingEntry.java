package unnamed;

/**
 * The rating a player gives on a profile (CallbackTask kind 12 shows it on the header's rating
 * view and submits it); no code reads any member of it.
 */
public final class RatingEntry {
}
