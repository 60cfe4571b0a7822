package unnamed;

public interface SoundPlayer extends Refreshable2 {
   /**
    * A silent player shared by all callers.
    */
   SilentAudioChannel DEFAULT_PLAYER = new SilentAudioChannel();

   float getVolume();

   void play();

   void setVolume(float volume);

   void stop();
}
