package unnamed;

/**
 * The parent of a listed competition (IdentifiedItem3.parent), read with the choice codec (TypedCodec kind 5).
 */
public interface ItemParent {
}
