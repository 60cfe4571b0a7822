package unnamed;

/**
 * The shared defaults that TaggedHolder loads before it creates its maps (TaggedHolder(byte), any
 * tag but 28): reading the instance loads the class once.
 */
public final class MapDefaults {
	/** The one instance; plainest. */
	public static final MapDefaults instance = new MapDefaults();

	private MapDefaults() {
	}
}
