/*
 * One-method callback receiving a player state; implementers decide its effect.
 */
package unnamed;

public interface TargetHandler {
	void handleTarget(PlayerState player);
}
