/*
 * Holds one GameSettings reference, set once at construction.
 */
package unnamed;

public final class ContextHolder2
{
	public final GameSettings context;

	public ContextHolder2(GameSettings a) { context = a; }
}
