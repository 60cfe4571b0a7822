package unnamed;

/**
 * A server call as ModeDispatcher2.sendCall sends it (nothing calls sendCall yet): it gives the
 * payload that the call task carries.
 */
public interface ServerCall {
	CallPayload getPayload();
}
