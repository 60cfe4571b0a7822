package unnamed;

/**
 * The keyboard layout's remapping of key codes (AppHelpers.keyRemapper): bindings maps a key code
 * onto the code that stands at its place on this layout (a QWERTZ layout maps Z onto Y); a key
 * with no binding stays as it is (AppHelpers.remapKey).
 */
public final class KeyRemapper {
	public final KeyedSortedCollection bindings = new KeyedSortedCollection(4, (byte) 1);
}
