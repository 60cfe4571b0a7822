/*
 * Turns twenty-two loaded holder values into a SessionResources set and installs it, then cuts
 * drawables from the tile image into shared slot arrays. Every holder must already hold its loaded
 * value when doUpdate runs, because each is read here exactly once into the resources. Twenty
 * values are cast straight to Texture, and the texture and vertex values go through the session
 * store. Several buffers are also published under panel, sheet and sound names before
 * installation.
 */
package unnamed;

public final class StateLoader extends ThreadedUpdateTask
{
  public final ValueHolder3 headerState;

  public final ValueHolder3 bodyState;

  public final ValueHolder3 cursorState;

  public final ValueHolder3 dataState;

  public final ValueHolder3 edgeState;

  public final ValueHolder3 frameState;

  public final ValueHolder3 glyphState;

  public final ValueHolder3 hudState;

  public final ValueHolder3 indexState;

  public final ValueHolder3 jointState;

  public final ValueHolder3 keyState;

  public final ValueHolder3 labelState;

  public final ValueHolder3 meshState;

  public final ValueHolder3 normalState;

  public final ValueHolder3 outlineState;

  public final ValueHolder3 pixelState;

  public final ValueHolder3 quadState;

  public final ValueHolder3 rayState;

  public final ValueHolder3 shadowState;

  public final ValueHolder3 tileState;

  public final ValueHolder3 textureState;

  public final ValueHolder3 vertexState;

  /**
   * Parameters map one-to-one, in order, onto the same-named State fields. All share one type, so
   * a swapped argument would compile and silently load the wrong image under a name.
   */
  public StateLoader(ValueHolder3 header, ValueHolder3 body, ValueHolder3 cursor, ValueHolder3 data, ValueHolder3 edge, ValueHolder3 frame, ValueHolder3 glyph, ValueHolder3 hud, ValueHolder3 index, ValueHolder3 joint, ValueHolder3 key, ValueHolder3 label, ValueHolder3 mesh, ValueHolder3 normal, ValueHolder3 outline, ValueHolder3 pixel, ValueHolder3 quad, ValueHolder3 ray, ValueHolder3 shadow, ValueHolder3 tile, ValueHolder3 texture, ValueHolder3 vertex)
  {
    this.headerState = header;
    this.bodyState = body;
    this.cursorState = cursor;
    this.dataState = data;
    this.edgeState = edge;
    this.frameState = frame;
    this.glyphState = glyph;
    this.hudState = hud;
    this.indexState = index;
    this.jointState = joint;
    this.keyState = key;
    this.labelState = label;
    this.meshState = mesh;
    this.normalState = normal;
    this.outlineState = outline;
    this.pixelState = pixel;
    this.quadState = quad;
    this.rayState = ray;
    this.shadowState = shadow;
    this.tileState = tile;
    this.textureState = texture;
    this.vertexState = vertex;
  }

  @Override
  public final void doUpdate()
  {
    SessionResources resources = new SessionResources();
    resources.headerBuffer = (Texture) this.headerState.value;
    resources.bodyBuffer = (Texture) this.bodyState.value;
    resources.cursorBuffer = (Texture) this.cursorState.value;
    resources.dataBuffer = (Texture) this.dataState.value;
    resources.edgeBuffer = (Texture) this.edgeState.value;
    resources.frameBuffer = (Texture) this.frameState.value;
    resources.glyphBuffer = (Texture) this.glyphState.value;
    resources.hudBuffer = (Texture) this.hudState.value;
    resources.indexBuffer = (Texture) this.indexState.value;
    resources.jointBuffer = (Texture) this.jointState.value;
    resources.keyBuffer = (Texture) this.keyState.value;
    resources.labelBuffer = (Texture) this.labelState.value;
    resources.meshBuffer = (Texture) this.meshState.value;
    resources.normalBuffer = (Texture) this.normalState.value;
    resources.outlineBuffer = (Texture) this.outlineState.value;
    resources.pixelBuffer = (Texture) this.pixelState.value;
    resources.quadBuffer = (Texture) this.quadState.value;
    resources.rayBuffer = (Texture) this.rayState.value;
    resources.shadowBuffer = (Texture) this.shadowState.value;
    // The tile holder is kept in a local because its value is read again below to build the column
    // drawables.
    ValueHolder3 tile = this.tileState;
    resources.tileBuffer = (Texture) tile.value;
    // Only the texture and vertex entries go through the client's asset store; the rest are plain
    // casts of the holder values.
    // The store is the session's sound group (GameSettings.store, the sound volume), which the theme
    // loader also wraps its loaded effects in (ThemeResourceLoader): the lead sound (a LoopPlayer
    // from the platform audio path) and the note sound (a Looper2 from UiFactory.loadSound).
    resources.textureBuffer = NavigationController.getSession().store.wrap((LoopPlayer) this.textureState.value);
    resources.vertexBuffer = NavigationController.getSession().store.lookup((Looper2) this.vertexState.value);
    // The hud panels read the hud_mini and hud_main images, and the note sound, under their own
    // names.
    resources.panelImage = resources.glyphBuffer;
    resources.tabImage = resources.hudBuffer;
    resources.buttonImage = resources.indexBuffer;
    resources.iconSheet = resources.jointBuffer;
    resources.frameSheet = resources.cursorBuffer;
    resources.buttonSheet = resources.dataBuffer;
    resources.alertButtonSheet = resources.edgeBuffer;
    resources.alertIconSheet = resources.frameBuffer;
    resources.alertSound = resources.vertexBuffer;
    // Every buffer and alias field is assigned before this call, so the set is complete when it is
    // installed.
    DisposableCache.install(resources);
    // The tile image is split into three equal-width columns.
    ImageDrawable k = new ImageDrawable(0, 0, ((RefCountedBitmap) (Texture) tile.value).width / 3, ((RefCountedBitmap) (Texture) tile.value).height, (Canvas2) tile.value);
    // Slots 0 to 5 of MathUtils.drawables all receive the same left-column drawable object.
    Drawable[] slots = MathUtils.drawables;
    slots[0] = k;
    int i = 1;
    slots[1] = k;
    slots[2] = k;
    slots[3] = k;
    slots[4] = k;
    slots[5] = k;
    // Example with a 90-pixel-wide tile: i2 and i3 are both 30, so k covers x 30 to 59 and k2
    // starts at x 60 (i3 << 1). With a width of 91, the last pixel column is left out, since 91 /
    // 3 is 30.
    int i2 = ((RefCountedBitmap) (Texture) tile.value).width / 3;
    int i3 = i2;
    k = new ImageDrawable(i3, 0, i2, ((RefCountedBitmap) (Texture) tile.value).height, (Canvas2) tile.value);
    ImageDrawable k2 = new ImageDrawable(i3 << 1, 0, i3, ((RefCountedBitmap) (Texture) tile.value).height, (Canvas2) tile.value);
    // k3 has the same bounds as the new k, so the two are separate objects over the same middle
    // column.
    ImageDrawable k3 = new ImageDrawable(i3, 0, i3, ((RefCountedBitmap) (Texture) tile.value).height, (Canvas2) tile.value);
    // ArrayPools slots 0 to 2 receive the middle, right and middle columns; the left column goes
    // only into MathUtils.drawables.
    Drawable poolSlots [] = ArrayPools.drawables;
    poolSlots[0] = k;
    poolSlots[1] = k2;
    poolSlots[2] = k3;
    // Since i is 1, this sets count to max(1, count + 1). For example, a count of 0 becomes 1, 3
    // becomes 4, and -5 becomes 1.
    ArrayPools.count = (1 > ArrayPools.count + i ? i : ArrayPools.count + i);
  }

}
