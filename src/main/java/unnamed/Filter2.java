package unnamed;

/**
 * A filter over the sessions a player list offers: which candidates it accepts, the tile shown for
 * a candidate of a given gender, and the name shown for one. PlayerFilter fills it per mode.
 * These are the hooks of DelegatingWrapper's user filter (its capacity constructor): accepts,
 * createListener (the tile, a PictureProxy) and getResourceKey (the name), keyed by MapTexture.
 */
public abstract class Filter2 {
	/** The number the filter was built with; PlayerFilter hands it up without naming it. */
	public final int limit;

	public Filter2(int limit) {
		this.limit = limit;
	}

	public abstract boolean accepts(Session candidate);

	public abstract MapTile resolveTile(Session candidate, Gender gender);

	public abstract String describe(Session candidate);
}
