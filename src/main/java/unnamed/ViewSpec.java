package unnamed;

/**
 * Holds the view's dimensions and renderable. Its handler is always the shared default.
 */
public final class ViewSpec implements ActionSupplier {
   public final CompositeWidget dimension3;
   public final Dimension dimension;
   public final Renderable renderable;

   public ViewSpec(CompositeWidget dimension3, Dimension dimension, Renderable renderable) {
      this.dimension3 = dimension3;
      this.dimension = dimension;
      this.renderable = renderable;
   }

   @Override
   public final ActionHandler handler() {
      return ViewSpecHandlers.DEFAULT;
   }
}
