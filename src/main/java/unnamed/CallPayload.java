package unnamed;

/**
 * Part of a server call as ModeDispatcher2.sendCall builds one (nothing calls sendCall yet); no member of it is used.
 */
public interface CallPayload {
}
