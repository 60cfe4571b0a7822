package unnamed;

/** The request a rating is submitted with (CallbackTask kind 12, its payload); no code reads any member of it. */
public final class RatingRequest {
}
