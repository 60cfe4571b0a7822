/*
 * A Texture subtype that declares no members of its own.
 */
package unnamed;

public interface ExtendedInterface extends Texture {}
