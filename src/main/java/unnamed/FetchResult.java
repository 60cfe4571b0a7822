package unnamed;

/**
 * What a timed fetch delivers (SwitchCallback kind 26): the task keeps it as its result and
 * passes it on to its handler unread.
 */
public final class FetchResult {
}
