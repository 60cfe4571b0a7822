package unnamed;

/**
 * The account a session answer brings (TaggedCallback4.onSession), which the map editor's
 * workspace keeps.
 */
public final class AccountInfo {
}
