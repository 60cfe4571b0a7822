/*
 * Forwards looping and play-state queries to the wrapped player, cast to LoopPlayer, so that
 * player must implement it; with no delegate it reports not playing and not running, and loop does
 * nothing.
 */
package unnamed;

public final class DelegatingPlayer extends ScaledSound implements LoopPlayer {

   @Override
   public final boolean isPlaying() {
      return delegate == null ? false : ((LoopPlayer)delegate).isPlaying();
   }

   @Override
   public final boolean isRunning() {
      return delegate == null ? false : ((LoopPlayer)delegate).isRunning();
   }

   @Override
   public final void loop() {
      if (delegate != null)
         ((LoopPlayer)delegate).loop();
   }

   public DelegatingPlayer(ScaleNotifier volume, SoundPlayer delegate) {
      super(volume, delegate);
   }
}
