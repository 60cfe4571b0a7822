/*
 * Schedules the key's work at the next index: get calls the host's workScheduler with key, index +
 * 1 and false, and returns null.
 */
package unnamed;

public final class FetchCallable implements Task6 {
	@Override
	public final Object get () {
		this.host.workScheduler.schedule(this.key, this.index + 1, false);
		return null;
	}
	public final NetworkComponents host;
	public final CacheKey key;
	public final int index;

	public FetchCallable (NetworkComponents host, CacheKey key, int index) {
		this.host = host;
		this.key = key;
		this.index = index;
	}
}
