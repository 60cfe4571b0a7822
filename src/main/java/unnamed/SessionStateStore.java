package unnamed;

/**
 * The session traffic states of the user's listener by node (Listener.sessionStates), as the comm
 * panel asks one per tab node. As the other per-node counters of the panel (the channel, note and
 * bond lookups), a node's state is created on first use and kept.
 */
public final class SessionStateStore {
	/** The states by their node. */
	public final ProbingObjectMap states = new ProbingObjectMap();

	/** The traffic state of the node; two calls with the same node return the same state. */
	public final SessionTrafficState stateFor(MapTexture node) {
		SessionTrafficState state = (SessionTrafficState) this.states.get(node);
		if (state == null) {
			state = new SessionTrafficState(node);
			this.states.put(node, state);
		}
		return state;
	}
}
