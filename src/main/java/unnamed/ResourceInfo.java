package unnamed;

/**
 * What the rules hold for one resource (the rules' resourceInfo, keyed by the resource's key): its
 * icon, which the piece overview shows in the resource row of a civilian card; a resource without
 * an icon leaves its slot empty.
 */
public final class ResourceInfo {
	/** The resource's icon, or null. */
	public Region icon;
}
