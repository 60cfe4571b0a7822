/*
 * Final subclass of GameUtils that declares no members of its own.
 */
package unnamed;

public final class SessionStateHolder extends GameUtils {
}
