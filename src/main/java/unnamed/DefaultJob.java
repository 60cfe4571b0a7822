package unnamed;

/**
 * A job handed to ResponseHandler.submitJob to run on a session's app queue. Only its type is
 * read so far.
 */
public interface DefaultJob {
}
