package unnamed;

/**
 * Runs a request of the rating service: sends the request and hands its answer, or the failure,
 * to the callback.
 */
public interface RatingExecutor {

   void execute(UserInfoLoader callback, LoBuffer request);
}
