/*
 * Callback for two auto-setup pool requests, picked by mode. Mode 0 handles a ratings query and
 * any other mode handles a pool poll. Every outcome writes retry and state fields into the shared
 * SessionState owner. An error always schedules another try 10 seconds later. A ratings result
 * builds a fresh PlannerState from the session's mapping, game host and requests.
 */
package unnamed;

public final class AutoSetupCallback extends UserInfoLoader {
	public final byte mode;
	public final SessionState owner;

	public AutoSetupCallback(SessionState session, byte mode) {
		this.mode = mode;
		this.owner = session;
	}

	@Override
	public final void onError(Exception e) {
		// Both branches do the same thing and differ only in the logged message.
		switch(this.mode) {
			case 0:
				AppHelpers.logFailure("Error querying ratings for auto-setup pool.", e);
				// The next try is due 10 000 ms from now.
				this.owner.timestamp = Clock.currentMillis() + 10000L;
				this.owner.active = true;
				break;
			default:
				AppHelpers.logFailure("Error polling auto-setup pool.", e);
				this.owner.timestamp = Clock.currentMillis() + 10000L;
				this.owner.active = true;
		}
	}

	@Override
	public final void onResult2(Object result) {
		MapTexture map;
		switch(this.mode) {
			case 0: {
				IdFactory snapshot = (IdFactory)result;
				Range4 start_date;
				MapTexture region;
				// A null snapshot takes the else branch. That branch builds the same planner state
				// but uses Range4.createDefault() as the route.
				if(snapshot != null) {
					start_date = snapshot.owner;
					PlayMappingStore active_mode = this.owner.mapping;
					PoolModel handler1 = (PoolModel)this.owner.delegate;
					Pair[] elapsed_time;
					if(active_mode != null) {
						// Only visible entries are copied, in index order, as key and label pairs.
						// With no mapping, the vehicles array is empty rather than null.
						int end_date = this.owner.mapping.countVisible();
						elapsed_time = new Pair[end_date];

						for(int i = 0; i < end_date; ++i) {
							elapsed_time[i] = new Pair(this.owner.mapping.getAt(i).value.getKey(), this.owner.mapping.getAt(i).value.getLabel());
						}
					} else {
						elapsed_time = new Pair[0];
					}

					region = handler1.game.getHost();
					// The destination stays null when the game has no owner map.
					if(handler1.game.getOwnerMap() != null) {
						map = handler1.game.getOwnerMap().getMap();
					} else {
						map = null;
					}

					LiveMode next = this.owner.nextRequest;
					LiveMode pending = this.owner.pendingRequest;
					PlannerState state = new PlannerState();
					state.origin = region;
					state.destination = map;
					state.route = start_date;
					state.departure = DateTime.now();
					state.vehicles = elapsed_time;
					state.start = next;
					state.end = pending;
					state.startTime = 0L;
					// The window spans from 0 to Long.MAX_VALUE, so it puts no time limit.
					state.endTime = Long.MAX_VALUE;
					this.owner.cursor = state;
					// Long.MIN_VALUE is the smallest possible timestamp, set together with active
					// = true.
					this.owner.timestamp = Long.MIN_VALUE;
					this.owner.active = true;
				} else {
					start_date = Range4.createDefault();
					PlayMappingStore end_date = this.owner.mapping;
					PoolModel elapsed_time1 = (PoolModel)this.owner.delegate;
					Pair[] region1;
					if(end_date != null) {
						int map1 = this.owner.mapping.countVisible();
						region1 = new Pair[map1];

						for(int i = 0; i < map1; ++i) {
							region1[i] = new Pair(this.owner.mapping.getAt(i).value.getKey(), this.owner.mapping.getAt(i).value.getLabel());
						}
					} else {
						region1 = new Pair[0];
					}

					MapTexture origin = elapsed_time1.game.getHost();
					if(elapsed_time1.game.getOwnerMap() != null) {
						map = elapsed_time1.game.getOwnerMap().getMap();
					} else {
						map = null;
					}

					LiveMode next = this.owner.nextRequest;
					LiveMode end_time = this.owner.pendingRequest;
					PlannerState state = new PlannerState();
					state.origin = origin;
					state.destination = map;
					state.route = start_date;
					state.departure = DateTime.now();
					state.vehicles = region1;
					state.start = next;
					state.end = end_time;
					state.startTime = 0L;
					state.endTime = Long.MAX_VALUE;
					this.owner.cursor = state;
					this.owner.timestamp = Long.MIN_VALUE;
					this.owner.active = true;
				}

				return;
			}
			default: {
				AbstractFlagged dto = (AbstractFlagged)result;
				// A label result stores the label, sets expiresAt to -1 and retries in 10 s.
				if(dto instanceof LabelHolder) {
					this.owner.title = ((LabelHolder)dto).label;
					this.owner.expiresAt = -1L;
					this.owner.timestamp = Clock.currentMillis() + 10000L;
					this.owner.active = true;
				}
				else if(dto instanceof TypedRecord) {
					TypedRecord success = (TypedRecord)dto;
					this.owner.session = new Pair(success.ownerRef, success.valueRef);
					this.owner.title = null;
					// A typed record stores the session pair and sets the timestamp to
					// Long.MAX_VALUE with active false, so no retry time is set.
					this.owner.timestamp = Long.MAX_VALUE;
					this.owner.active = false;
				}
				else {
					this.owner.title = null;
					// Any other result clears the title and retries in 5 s. Only a LongTag also
					// updates expiresAt; other results leave it unchanged.
					if(dto instanceof LongTag) {
						this.owner.expiresAt = ((LongTag)dto).value;
					}

					this.owner.timestamp = Clock.currentMillis() + 5000L;
					this.owner.active = false;
				}
			}
		}
	}
}
