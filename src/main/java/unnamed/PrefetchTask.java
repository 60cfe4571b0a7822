/*
 * Passes its Resettable2 straight to GamePanelPresenter and adds no behaviour of its own.
 */
package unnamed;

public final class PrefetchTask extends GamePanelPresenter {
   public PrefetchTask(Resettable2 prefetcher) {
      super(prefetcher);
   }
}
