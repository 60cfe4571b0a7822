package unnamed;

/**
 * A service or listener registered under its type key.
 */
public interface HasType {
	TextNode getType();
}
