package unnamed;

/**
 * The selection that a match info row's title binding hands on to its channel panel's filter
 * (EntityRowBinder.bindTitle: the channel panel's filter applies it). Nothing reads a member of it
 * and nothing calls bindTitle yet.
 */
public final class Selection {
}
