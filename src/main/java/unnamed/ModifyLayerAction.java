/*
 * Named message that renames a layer and passes the stored options, insert index and visible and
 * locked flags to the layer manager's paintScaled. The layer id is fixed at construction from the
 * given record's frame count. apply looks that id up in the canvas's layer list.
 */
package unnamed;

public final class ModifyLayerAction extends FormattedMessage {
  public final int layerId;
  public final String layerName;
  public final BitmapBase layerOptions;
  public final int insertIndex;
  public final boolean visible;
  public final boolean locked;
  public ModifyLayerAction(InnerRecord frames, String layerName, BitmapBase layerOptions, int insertIndex, boolean visible, boolean locked) {
    super("ModifyLayer[i18n]: Modify Layer");
    // The id is taken now, so frames added to the record before apply do not change which layer is
    // changed.
    this.layerId = frames.getFrameCount();
    this.layerName = layerName;
    this.layerOptions = layerOptions;
    this.insertIndex = insertIndex;
    this.visible = visible;
    this.locked = locked;
  }

  @Override
  public final void apply(CanvasDocument canvas, Consumer2 handle) {
    LayerManager imageLayerList = canvas.movieSource.metadata;
    InnerRecord imageLayer = imageLayerList.getLayer(this.layerId);
    imageLayer.name = layerName;
    imageLayerList.paintScaled(imageLayer, layerOptions, insertIndex, visible, locked);
  }
}
