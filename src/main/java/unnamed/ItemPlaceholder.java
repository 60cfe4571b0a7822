package unnamed;

/**
 * Has no members of its own and inherits everything from ContainerBase.
 */
public final class ItemPlaceholder extends ContainerBase {
}
