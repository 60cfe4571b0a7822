package unnamed;

/**
 * Decides whether an entry of a wall or sync table belongs to the expected key; WallConnection
 * holds one for the entries it hands on.
 */
public interface SessionFilter {

    boolean accepts(ComparableValueBox value, MapTexture expected);
}
