package unnamed;

/**
 * What a picture is drawn from: a movie (Movie and its films) is one. No caller asks it for
 * anything through this type; the movie's own interfaces (MovieSource, SerializedBuffer) carry its
 * members. NumberedPicture, which nothing creates, builds one from a number as if it were a class.
 */
public interface PictureSource {
}
