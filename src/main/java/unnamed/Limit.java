package unnamed;

/**
 * The limit a catalog entry sets on the items listed for it; a SizeLimit bounds their size.
 */
public abstract class Limit {
}
