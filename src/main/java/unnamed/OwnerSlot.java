package unnamed;

/**
 * The slot of a root scene that holds its owner layer (ActionHandler6 reads
 * {@code scene.ownerSlot.holder} as an OwnerHolder and logs an unhandled link only when that
 * layer has a payload, as its kind 1 does for an OwnerHolder target).
 */
public final class OwnerSlot {

	public OwnerHolder holder;
}
