/*
 * View that delegates to a parent screen and also holds a mutable PlayerKickHandler.
 */
package unnamed;

public final class ResultHolder extends DelegatingView2 {
	public PlayerKickHandler handler;

	public ResultHolder(CoinsScreenBase parent) {
		super(parent);
	}
}
