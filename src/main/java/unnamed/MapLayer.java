/*
 * Map widget whose preferred size keeps the map's aspect ratio. It draws the map with the layer's
 * current highlight, hover, selection, cursor and renderer state, and turns a press into a
 * province selection. A press maps the view point into map coordinates, tests the region outlines
 * in order, and selects the first one that contains the point, turning off map following first.
 */
package unnamed;

public final class MapLayer extends ConfigProvider {

  public final MapModel model;

  public        ViewHost         context ;
  public GameWorld       game;
  public        Province     cursor  ;
  public PlayerState highlight,
              hover    ;
  public PlayerState selected  ;
  public PlayerState focus   ;
  public ClockAdapter  selection ;
  public StateKey renderer;
  public Layout2       painter ;
  /**
   * The painter and world as the buffering window (ModelState) last set them: it compares with
   * these and sets painter and game with them, so each pair stays equal.
   */
  public Layout2 style;
  public GameWorld world;

  public MapLayer(MapModel model) {
    this.model = model;
  }

  @Override
  public final void onDetach() {
  }

  @Override
  public final int getPreferredWidth(int height) {
    if (this.model == null) return 0;
    int w=this.model.host.width;
    int h=this.model.host.height;

    // Multiplying before dividing keeps precision: a 400x200 map at height 100 prefers width
    // 100*400/200 = 200.
    return height*w/h;
  }

  @Override
  public final int getMinWidth() {
    return 0;
  }

  @Override
  public final boolean hitTestSelf(int x, int y) {
    return x>=0 && y>=0 && x<this.width && y<this.height;
  }

  @Override
  public final int getPreferredHeight(int width) {
    if (this.model == null) return 0;
    int w=this.model.host.width;
    int h=this.model.host.height;

    return width*h/w;
  }

  @Override
  public final int getMinHeight() {
    return 0;
  }

  @Override
  public final void applyOverlay(Canvas canvas) {
    CoreUtil.drawMap(canvas
  , this.model, this.game, this.width, this.height, this.painter
  , this.highlight, this.hover, this.selected, this.cursor, this.renderer
  , this);
  }

  @Override
  public final boolean onDragEvent(boolean pressed, boolean end, int x, int y, GestureTracker data) {
    ClockAdapter selection = this.selection;
    if (pressed && selection != null) {
      ViewHost ap = this.context;
      int w = this.width;
      int h = this.height;
      SpriteStatsCache regions = ((GameWorld) ap.getGame()).regions;
      TileGrid size = ap.getMapModel().host;
      int mapWidth = size.width;
      int mapHeight = size.height;
      // This scales view coordinates to map coordinates: with a 200-wide view over a 400-wide map,
      // x = 50 gives mapX 100.
      int mapX = mapWidth * x / w;
      int mapY = y * mapHeight / h;
      int idx = 0;
      Province first;
      // find the first region whose outline contains the point (even-odd rule)
      while (true) {
        if (idx >= regions.size()) {
          first = null;
          break;
        }
        first = regions.get(idx);
        Polygon outline = ap.getMapModel().getShape(first);
        int count = outline.getPointCount();
        int prev = count - 1;
        boolean inside = false;
        for (int n = 0; n < count; n++) {
          float x1 = outline.getPoint(n).x;
          float y1 = outline.getPoint(n).y;
          float x2 = outline.getPoint(prev).x;
          float y2 = outline.getPoint(prev).y;
          float py = mapY;
          boolean above = y1 > py;
          boolean prevAbove = y2 > py;
          // An edge counts only if its ends lie on opposite sides of the point's row, so y1 and y2
          // then differ and the division never hits zero; the crossing flips inside when mapX lies
          // left of the edge at that row.
          if (above != prevAbove && (y2 == y1 || mapX < (py - y1) * (x2 - x1) / (y2 - y1) + x1)) {
            inside = !inside;
          }
          prev = n;
        }
        if (inside) break;
        idx++;
      }
      if (first != null) {
        GameMapView selector = selection.clock.game.mapState;
        selector.followEnabled = false;
        selector.select(first, false);
        return true;
      }
      // The event is consumed whether or not a region was hit, and also when nothing is pressed or
      // no selection is set.
      return true;
    }
    return true;
  }

  @Override
  public final boolean onScroll (int numClicks, boolean interval, float ch,                  int x, int y, GestureTracker data) {
    // A scroll is handled as a drag whose pressed flag is the interval argument, so it can select
    // a province too.
    this.onDragEvent(interval       ,false    ,x,y  ,data  );
      return true; }
}
