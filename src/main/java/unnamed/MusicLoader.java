package unnamed;

/**
 * Starts sounds on behalf of the client (ClientState.getLog()). A loader made stopped never starts
 * anything; release() stops it, and PlaybackTimeout then ends every sound it started.
 */
public final class MusicLoader {
   public final Object lock = new Object();
   /** Set while no new sound may start; MusicStartCallback reads it under lock. */
   public boolean stopped;
   /** Set once released; PlaybackTimeout ends a running sound when it sees it. */
   public boolean ready;
   /** Sounds started before this time are ended by PlaybackTimeout. */
   public long readyTime = Long.MIN_VALUE;

   public MusicLoader(boolean stopped) {
      this.stopped = stopped;
   }

   /**
    * Loads the sound and plays it at the volume, scaled by the given volume group. Setting slot 0
    * of the returned handle's target (a boolean[]) ends the sound.
    */
   public final ResponseDispatcher play(ActionCallback3 source, float volume, ScaleNotifier factory) {
      boolean[] finished = new boolean[1];
      boolean[] failed = new boolean[1];
      source.onCancel(new MusicStartCallback(this, volume, factory, finished, failed, source));
      return new ResponseDispatcher(finished, (byte) 0);
   }

   /**
    * Plays the music file once, at full volume under the music volume of the settings.
    */
   public final ResponseDispatcher playMusic(FileNode file) {
      GameSettings settings = (GameSettings) ClientState.session.screenFactory;
      return this.play(new AcousticMusicSource(file), 1.0F, settings.musicVolume);
   }

   /** The same as playMusic. */
   public final ResponseDispatcher play(FileNode file) {
      return this.playMusic(file);
   }

   /** The same as playMusic. */
   public final ResponseDispatcher logMessage(FileNode file) {
      return this.playMusic(file);
   }

   public final void release() {
      synchronized (this.lock) {
         this.stopped = true;
         this.ready = true;
      }
   }
}
