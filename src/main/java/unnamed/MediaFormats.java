/*
 * Holds one shared SignaturePattern for ogg music, made with the "OggS" marker.
 */
package unnamed;

public abstract class MediaFormats {

   public static final SignaturePattern oggMusicFormat;


   static {
      oggMusicFormat = SignaturePattern.fromAscii(0, "music", "ogg", "OggS");
   }
}
