/*
 * Completion callback for a poll of wall-message users. On failure it logs the error, schedules
 * the feed's next poll one refresh interval from now and, when clearOnFail is set, clears
 * firstTarget. On finish it merges each polled user, message and detail into the wall store's
 * three parallel lists. The merge happens only while the feed's session is still the task this
 * callback was made for, and applyMessages is called in either case.
 */
package unnamed;

public final class WallUsersPollCallback extends LoadScreen {
	public final ThreadMessageFeed feed;
	public final TimedFetchTask expected;
	public final DefaultSettings2 users;
	public final DefaultSettings2 pending;
	public final IdentifiedObjectList poll;
	public final boolean clearOnFail;

	@Override
	public final void fail(final Exception ex) {
		UiFactory.logException("Error polling for latest wall message users.", ex);

		final long interval = feed.refreshIntervalMillis;
		// For interval 30000 at time T, the next poll is due at T+30000.
		feed.nextPollTime = Clock.currentMillis() + interval;

		if (clearOnFail) {
			feed.firstTarget = null;
		}
	}

	@Override
	public final void finish() {
		// If feed.session is no longer the expected task, the merge is skipped, but applyMessages
		// below still runs.
		if (feed.session == expected) {
			for (int i = 0; i < ((Pair[])users.value).length; i++) {
				final WallMessageStore store = (WallMessageStore)feed.store;
				final Pair pair = ((Pair[])users.value)[i];
				final SessionState2 user = (SessionState2)pair.first;
				final Norm message = (Norm)pair.second;
				// pending must list details in the same order as the users array, because both are
				// read at index i.
				final SessionState2 detail = (SessionState2)((IdentifiedObjectList)pending.value).get(i);

				final WallDataModel model = store.dataModel;
				final ObjectArrayList details = model.details;
				final ObjectArrayList entries = model.entries;
				final ObjectArrayList sessions = model.sessions;

				// replace an existing entry for the same user, otherwise append
				if (user != null) {
					// sessions, entries and details are parallel lists, so each set or add touches
					// all three at the same index.
					final int index = sessions.indexOf(user, false);

					if (index >= 0) {
						sessions.set(index, user);
						entries.set(index, message);
						details.set(index, detail);
					} else {
						sessions.add(user);
						entries.add(message);
						details.add(detail);
					}
					feed.pendingQueue.touch(
						((SessionState2)((Pair[])users.value)[i]
							.first)
							.key
					);
				}
			}
		}

		feed.applyMessages(expected, poll, clearOnFail);
	}

	public WallUsersPollCallback(final ThreadMessageFeed feed, final TimedFetchTask expected, final DefaultSettings2 users, final DefaultSettings2 pending, final IdentifiedObjectList poll, final boolean clearOnFail) {
		this.feed = feed;
		this.expected = expected;
		this.users = users;
		this.pending = pending;
		this.poll = poll;
		this.clearOnFail = clearOnFail;
	}
}
