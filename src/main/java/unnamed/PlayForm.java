package unnamed;

/**
 * One of the four forms a paid play can take; each form is a single shared instance, compared by
 * identity.
 */
public abstract class PlayForm {
}
