package unnamed;

public final class ModelState extends BufferedWindow {

   public long revision;

   /**
    * The map layer this window buffers (its child), under the names the painter and world setters
    * below and MapOverlay (view) and PropertyController (content) read it by; setChild keeps both
    * equal to the child.
    */
   public Content view;
   public Content content;

   public ModelState(MapModel world) {
      super(new MapLayer(world), false);
      revision = -1;
   }

   @Override
   public final int measureWidth(int availableSpace) {
      // Width keeps the grid aspect ratio; for example a 200 by 100 grid with 300 available gives
      // 600.
      return getDimensions() == null ? 0 : availableSpace * getDimensions().grid.width / getDimensions().grid.height;
   }

   @Override
   public final int getExtraWidth() {
      return 0;
   }

   @Override
   public final int measureHeight(int availableSpace) {
      if (getDimensions() == null)
         return 0;
      else {
         final TileGrid indexedImageSize = getDimensions().grid;
         final int h0 = availableSpace * indexedImageSize.height / indexedImageSize.width;
         // Height is capped at 1.5 times the available space; for example 200 available and a 100
         // by 400 grid give 800, capped to 300.
         final int mapMaxHeight = availableSpace * 3 / 2;
         final int h = h0 > mapMaxHeight ? mapMaxHeight : h0;
         return h;
      }
   }

   @Override
   public final int getExtraHeight() {
      return 0;
   }

   @Override
   public final Content getRenderable() {
      return (MapLayer)view;
   }

   public final MapModel getDimensions() {
      return ((MapLayer)view).model;
   }

   /** The layer's painter is its style; PropertyController sets it under this name. */
   public final void setPainter(Layout2 painter) {
      setStyle(painter);
   }

   public final void setStyle(Layout2 panelStyle) {
      if (panelStyle != ((MapLayer)view).style) {
         ((MapLayer)view).style = panelStyle;
         ((MapLayer)view).painter = panelStyle;
         dirty = true;
      }
   }

   /**
    * Dirty is set when the world changes or its clock time moves on, so redraws follow time steps
    * as well as swaps.
    */
   public final void setSource(GameWorld model) {
      if (model != ((MapLayer)view).world) {
         ((MapLayer)view).world = model;
         ((MapLayer)view).game = model;

         if (model != null) {
            requestLayout();

            // A world without a clock records -1, so it compares as unchanged until a clock time
            // appears.
            revision = model.clock == null ? -1 : model.clock.turn;
         }

         dirty = true;
      }
      else if (model != null && model.clock != null && revision != model.clock.turn) {
         revision = model.clock.turn;
         dirty = true;
      }
   }

   /** The style under the name the turn info panel switches the map mode by. */
   public final void setMode(Layout2 mode) {
      setStyle(mode);
   }

   /** AiRunnerScreen sets the style and world under these names, RoundReportTask refreshes it. */
   public final void setLayout(Layout2 panelStyle) {
      setStyle(panelStyle);
   }

   public final void setGame(GameWorld model) {
      setSource(model);
   }

   public final void refresh(GameWorld model) {
      setSource(model);
   }

   public ModelState(MapLayer layer, boolean buffered) {
      super(layer, buffered);
   }

   @Override
   public final void setChild(Element2 widget) {
      super.setChild(widget);
      view = child;
      content = child;
   }
}
