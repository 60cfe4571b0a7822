/*
 * Retries one upload request: runs a guarded transport step, then either queues a fetch or uploads
 * at once, depending on connectivity.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {

	public final NetworkComponents owner;
	public final CacheKey request;
	public final int attempt;
	public final Runnable onDone;

	public NetworkRetryTask(NetworkComponents owner, CacheKey request, int attempt, Runnable onDone) {
		this.owner = owner;
		this.request = request;
		this.attempt = attempt;
		this.onDone = onDone;
	}

	@Override
	public final void run() {
		final CacheKey populationcontrol = request;
		final int intindex = attempt;
		final Runnable intinput = onDone;

		final NetworkComponents intowner = owner;
		final TransactionGuard intmanager = intowner.guard;
		try {
			final EventStore intinstance = (EventStore) intowner.eventStore;
			Objects.requireNonNull(intinstance);
			final TransportTask actionexecutor = new TransportTask(intinstance, (byte) 19);
			// The transport task runs first, through the guard, before connectivity is checked.
			intmanager.runGuarded(actionexecutor);
			final ConnectivityManager intconnections = (ConnectivityManager) intowner.context.getSystemService("connectivity");
			final NetworkInfo info = intconnections.getActiveNetworkInfo();
			// With no active network, or one not connected, a FetchCallable goes through the guard
			// instead of uploading now.
			if(info == null || !info.isConnected()) {
				final FetchCallable cllable = new FetchCallable(intowner, populationcontrol, intindex);
				intmanager.runGuarded(cllable);
			} else {
				intowner.uploadNow(populationcontrol, intindex);
			}
		} catch(ResourceException e) {
			final DataHolder holder = intowner.workScheduler;
			// On a ResourceException the request is rescheduled with the next attempt number, e.g.
			// attempt 2 becomes 3.
			holder.schedule(populationcontrol, intindex + 1, false);
		} finally {
			// onDone runs on every path, including exceptions other than ResourceException, which
			// still propagate after it.
			intinput.run();
		}
	}
}
