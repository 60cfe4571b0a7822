package unnamed;

/**
 * Resolves the icon links that texts carry, such as {ICON:kind:payload}, to the drawable they
 * name, or null when the link is unknown.
 */
public interface TextLookup {
	Drawable find(String link);
}
