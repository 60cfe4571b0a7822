/*
 * A silent sound: play, loop, stop, release, refresh and setVolume do nothing, and getVolume
 * always returns 0.
 */
package unnamed;

public final class MutedSound implements Looper2 {
   @Override
   public final void release() {
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final float getVolume() {
      return 0.0F;
   }

   @Override
   public final void loop() {
   }

   @Override
   public final void play() {
   }

   @Override
   public final void setVolume(float volume) {
   }

   @Override
   public final void stop() {
   }
}
