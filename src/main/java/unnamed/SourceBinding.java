/*
 * Holds a model and a controller as fixed fields and reports ConfiguredComponent.KEY as its key,
 * whatever those fields hold.
 */
package unnamed;

public final class SourceBinding implements ActionSupplier {
   public final OptionListStyle model;

   public final ImageLayerProvider controller;

   public SourceBinding(OptionListStyle model, ImageLayerProvider controller) {
      this.model = model;
      this.controller = controller;
   }

   @Override
   public final ModeDispatcher2 get() {
      return ConfiguredComponent.KEY;
   }
}
