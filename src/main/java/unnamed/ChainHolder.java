package unnamed;

/**
 * Keeps the callback that started a chain of requests, so a later callback of the chain can reset
 * its label and reach its owner.
 */
public final class ChainHolder {
	public final SwitchCallback callback;

	public ChainHolder(SwitchCallback callback) {
		this.callback = callback;
	}
}
