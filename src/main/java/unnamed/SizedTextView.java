/*
 * A placeholder view whose size follows an IntSource. It caches the source's count and capacity,
 * checks them on each input pass and requests a new layout only when either has changed.
 */
package unnamed;

public final class SizedTextView extends ViewComponent implements ConfigConstants {
   public int cachedWidth;

   public int cachedHeight;

   public IntSource sizeSource;

   public SizedTextView() {
      this(createLayoutRoot(), DEFAULT_SIZE);
   }

   public SizedTextView(IntSource sizeSource) {
      this(createLayoutRoot(), sizeSource);
   }

   /**
    * Takes the starting size from the source, so the first input pass relayouts only if that size
    * has since changed.
    */
   public SizedTextView(EmptyCellProvider layoutRoot, IntSource sizeSource) {
      super(layoutRoot);
      this.cachedWidth = sizeSource.getCount();
      this.cachedHeight = sizeSource.getCapacity();
      this.sizeSource = sizeSource;
   }

   // Resolves the provider from the shared colors before the empty root is created.
   private static EmptyCellProvider createLayoutRoot() {
      ActionHandler.colors.lookupProvider(EmptyCellProvider.EMPTY_STYLE);
      return new EmptyCellProvider();
   }

   @Override
   public final void onInput(Canvas event) {
      int width = this.sizeSource.getCount();
      int height = this.sizeSource.getCapacity();
      // Comparing against the cache keeps requestLayout off the path while the size is steady.
      if (width != this.cachedWidth || height != this.cachedHeight) {
         this.cachedWidth = width;
         this.cachedHeight = height;
         this.requestLayout();
      }
   }

   @Override
   public final int getPreferredWidth(int height) {
      // Negative sizes clamp to 0, so a source reporting -1 lays out at zero width; the height
      // argument is ignored.
      return Math.max(this.cachedWidth, 0);
   }

   @Override
   public final int getMinWidth() {
      int height = this.cachedHeight;
      int result;
      if (height >= 0) {
         result = height;
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public final int getPreferredHeight(int width) {
      int height = this.cachedHeight;
      int result;
      // The same clamp applies here: a cached 40 gives 40 and -3 gives 0; the width argument is
      // ignored.
      if (height >= 0) {
         result = height;
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public final IntPairPredicate getLayoutRoot() {
      return (EmptyCellProvider) this.layoutRoot;
   }

   @Override
   public final int getMinHeight() {
      int width = this.cachedWidth;
      int result;
      if (width >= 0) {
         result = width;
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public final void applyParams(ThemeFactory colors) {
      colors.lookupProvider(EmptyCellProvider.EMPTY_STYLE);
      this.replaceLayoutRoot(new EmptyCellProvider());
   }
}
