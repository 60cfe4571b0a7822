/*
 * Enumerates three media kinds, ANY, MP3 and WAV, in that order.
 */
package unnamed;

public enum MediaType {
  ANY,

  MP3,

  WAV;

  static {
    values();
  }
}
