/*
 * Abstract listener type that adds no members to its base.
 */
package unnamed;

public abstract class PoolStateListener extends BaseListener {
}
