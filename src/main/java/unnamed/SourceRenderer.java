/*
 * Game context that, on start, launches a task on the source initializer's queue with the given
 * error callback.
 */
package unnamed;

public final class SourceRenderer extends GameContext {
   public final NetworkInitializer source;

   public SourceRenderer(NetworkInitializer var1) {
      this.source = var1;
   }

   @Override
   public final void start(ErrorCallback var1) {
      GameUtil.startTask(var1, this.source.queue, null, null, null, null);
   }
}
