/*
 * An abstract subtype of GameContext with no members of its own.
 */
package unnamed;

public abstract class PaletteBase extends GameContext {
}
