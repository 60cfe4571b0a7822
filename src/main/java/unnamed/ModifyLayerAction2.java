/*
 * A named edit that renames a layer and sets its visibility, opacity and propagation, then lays
 * out the movie's sprites again. The layer is found by the index taken at construction. When the
 * change touches the image, the layer is repainted from its cropped frame and every layer that
 * shared its old frame is reshaped to the frame it ends up with.
 */
package unnamed;

public final class ModifyLayerAction2 extends FormattedMessage {
   public final int layerIndex;
   public final boolean visible;
   public final String newName;
   public final boolean propagate;
   public final int opacity;

   public ModifyLayerAction2(InnerRecord layer, String newName, boolean visible, int opacity, boolean propagate) {
      super("ModifyLayer[i18n]: Modify Layer");
      this.layerIndex = layer.getIndex();
      this.newName = newName;
      this.visible = visible;
      this.opacity = opacity;
      this.propagate = propagate;
   }

   @Override
   public void apply(CanvasDocument context, Consumer2 handle) {
      LayerManager manager = context.movieSource.metadata;
      InnerRecord layer = manager.getLayer(this.layerIndex);
      // The rename comes before the early return, so it applies even when nothing else changes.
      layer.name = this.newName;
      MovieFrame document = manager.document;
      boolean hidden = layer.hidden;
      // Stops when visible differs from the hidden flag, meaning the visibility already matches
      // (visible and not hidden, or hidden and not visible), and opacity is the full 100.
      if (this.visible != hidden && this.opacity == 100) {
         return;
      }

      short layerOriginX = layer.originX;
      short layerOriginY = layer.originY;
      short layerFrameWidth = layer.frameWidth;
      short layerFrameHeight = layer.frameHeight;
      int index = 0;
      // layers sharing the frame of the modified layer follow its new frame
      ObjectList sameFrame = new ObjectList(manager.layers.size, 0);

      while(index < manager.layers.size) {
          InnerRecord other = manager.getLayer(index);
          if (other.originX == layerOriginX && other.originY == layerOriginY && other.frameWidth == layerFrameWidth && other.frameHeight == layerFrameHeight) {
              sameFrame.add(other);
          }

          index++;
      }

      if (this.visible || this.opacity != 100) {
         BitmapBase bitmap = (BitmapBase)document.source;
         manager.paintScaled(layer, bitmap.crop(layerOriginX, layerOriginY, layerFrameWidth, layerFrameHeight), this.opacity, this.visible, this.propagate);
         // The frame is read again after painting so the shared layers below follow whatever frame
         // paintScaled left.
         layerOriginX = layer.originX;
         layerOriginY = layer.originY;
         layerFrameWidth = layer.frameWidth;
         layerFrameHeight = layer.frameHeight;
      }

      index = 0;

      while(index < sameFrame.size) {
          ((InnerRecord)sameFrame.get(index)).reshape(layerOriginX, layerOriginY, layerFrameWidth, layerFrameHeight, this.visible, this.propagate);
          index++;
      }

      document.layoutSprites(true, true);
   }
}
