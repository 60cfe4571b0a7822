package unnamed;

/**
 * The kind of work a canvas document holds. Files store the ordinal, so the order is fixed:
 * 0 a still image, 1 a movie, 2 a movie clip with sound, 3 a comic.
 */
public enum WorkStatus {
   IMAGE,
   MOVIE,
   MOVIE_CLIP,
   COMIC;

   public static final WorkStatus[] VALUES = values();
   public static final WorkStatus[] ALL = VALUES;
   public static final PayloadCodec CODEC = new PayloadCodec((byte) 21);
}
