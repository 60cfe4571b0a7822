/*
 * Playback control with volume. SILENT and DEFAULT_PLAYER refer to one shared silent channel.
 */
package unnamed;

public interface SoundPlayer extends Lifecycle2, AudioAsset {
   SilentAudioChannel DEFAULT_PLAYER = new SilentAudioChannel();

   SilentAudioChannel SILENT = DEFAULT_PLAYER;

   float getVolume();

   void play();

   void setVolume(float volume);

   void stop();
}
