/*
 * Draws the map and takes pointer and key input for it. It sizes the map widget from the map's
 * aspect ratio and renders the visible slice of the map each frame through MapRenderer2. When the
 * host is a MapView, it also draws the editor overlay chosen by the cursor mode. Pointer x is
 * folded on wrapping maps and sent to the DrawSink as a position, then becomes either a hover
 * selection or a press-and-release drag whose drop goes to the DrawSink. Keys toggle display
 * flags, step region values, pick a layer or save the game. The dragging, dragMode and dragItem
 * fields carry a drag from one call to the next until release or reset.
 */
package unnamed;

/**
 * Input and overlay handler for the map view and, when the host is a MapEditor, its editing layer.
 */
public final 
class MapEditorHandler extends ConfigProvider {
    /**
     * The game or editor this handler serves. The save key needs it to be a GameSession, and the
     * edit layer exists only when it is a MapView.
     */
    public final MapActions host;
    /**
     * Null unless the host is a MapView. While it is null, the edit-only keys and the whole
     * editing overlay are skipped.
     */
    public final TaggedHandler editLayer;
    /**
     * Renders the map and finds the node under a point. Its pendingSelection holds the hovered
     * node.
     */
    public final MapRenderer2 mapView;
    /**
     * Receives the pointer position on every drag event, the layer chosen by keys, and each
     * finished drag through drawImage.
     */
    public final DrawSink callback;
    /**
     * True from the press that starts a drag until the release that ends it in handleDrag.
     */
    public boolean dragging=false;
    /**
     * Set when a drag starts: true when the primary button began it, false when only the secondary
     * did. It is passed to drawImage on release.
     */
    public boolean dragMode;
    /**
     * The node under the pointer when the drag started, which is null when findNode returns none.
     * Release and reset both clear it.
     */
    public Province dragItem =null;
    /** The map's width in pixels: on a wrapping map x is folded into 0..wrapWidth. */
    public int wrapWidth;
    /**
     * The anchor that places this handler in the map camera (GameMapView makes it and sets this):
     * the overlay finds the camera, the scrolled padded box and the map view above it.
     */
    public Element2 view;

    /**
     * With no map host, wrapWidth stays 0. That value only matters where regions.valid makes x
     * wrap.
     */
    public MapEditorHandler(MapActions game, DrawSink callback) {
        this.host = game;
        this.mapView = new MapRenderer2(game);
        this.wrapWidth = game.getMap().host != null ? game.getMap().host.width : 0;

        if(game instanceof MapView) {
            this.editLayer = new TaggedHandler((MapView)game, (byte) 22);
        } else editLayer = null;

        this.callback = callback;
    }

    @Override
    public final void onFocusChanged(boolean focused) {
        Looper2 d = ModMusicAssets.codeStyle;
        if(d != null) {
            if(focused) {
                d.setVolume(0F);
                d.loop();
            } else {
                d.stop();
            }
        }

        d = ModMusicAssets.listStyle;
        if(d != null) {
            if(focused) {
                d.setVolume(0F);
                d.loop();
            } else {
                d.stop();
            }
        }

        d = ModMusicAssets.tableStyle;
        if(d != null) {
            if(focused) {
                d.setVolume(0F);
                d.loop();
            } else {
                d.stop();
            }
        }

        d = ModMusicAssets.buttonStyle;
        if(d != null) {
            if(focused) {
                d.setVolume(0F);
                d.loop();
            } else {
                d.stop();
            }
        }
    }

    @Override
    public final void reset() {
        dragging = false;
        dragItem = null;

        MapRenderer2 w = mapView;
        if(w.pendingSelection != null) w.pendingSelection = null;
    }

    @Override
    public final int getPreferredWidth(int maxwidth) {
        MapRenderer2 w = mapView;
        return w.getMapWidth()*maxwidth/w.getMapHeight();
    }

    @Override
    public final int getPreferredHeight(int maxheight) {
        MapRenderer2 w = mapView;
        return w.getMapHeight()*maxheight/w.getMapWidth();
    }

    @Override
    public final int getMinWidth() { return mapView.getMapWidth(); }

    @Override
    public final int getMinHeight() { return mapView.getMapHeight(); }

    @Override
    public final boolean onKeyEvent(ActionRecorder event, KeyCode c, boolean consumed) {
        int index = 0;
        if(!consumed && !event.isAltDown()) {
            int ordinal = c.ordinal();
            TaggedHandler x = this.editLayer;
            MapRenderer2 t = this.mapView;

            if(ordinal != 4) {
                if(ordinal == 20) {
                    // Ordinal 20 saves only with a modifier held, only for a networked game host,
                    // and only when the session passes the permission check; otherwise it returns
                    // false.
                    if(event.hasModifier()) {
                        MapActions game = host;
                        if(game instanceof GameSession) {
                            GameSession actions = (GameSession) game;
                            if(AccessRules.canAccess(actions.gameContext.getSession(), true)) {
                                // Builds the account snapshot from the world first. It then looks
                                // up the existing save slot by the world's identity and writes the
                                // snapshot into that slot.
                                AccountSet snapshot = AccountSet.create((GameWorld) actions.getWorld());
                                FileNode slot = SaveStore.getInstance().readSave(((GameWorld) actions.getWorld()).identity);
                                SaveStore.getInstance().writeSave(null, snapshot, slot);
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                }

                if(ordinal != 25) {
                    if(ordinal == 14) {
                        // Toggles the army count display. It does not check editLayer, so it works
                        // in play and in the editor alike.
                        t.showArmyCount = !t.showArmyCount;
                        return true;
                    }

                    if(ordinal != 15) {
                        // keys with ordinals 92 to 96 select levels 1 to 5
                        switch(ordinal) {
                            case 92:
                                callback.setLayer(1);
                                return true;
                            case 93:
                                callback.setLayer(2);
                                return true;
                            case 94:
                                callback.setLayer(3);
                                return true;
                            case 95:
                                callback.setLayer(4);
                                return true;
                            case 96:
                                callback.setLayer(5);
                                return true;
                            default:
                                return false;
                        }
                    }

                    // Ordinal 15 toggles the detail display only in the editor. Without an edit
                    // layer, the key is still reported as handled.
                    if(x != null) {
                        t.showDetails = !t.showDetails;
                        return true;
                    }
                } else if(x != null) {
                    // Ordinal 25 steps every region's timer down by 5, going back to 20 once the
                    // timer is -40 or lower. For example, 20 gives 15, -35 gives -40 and -40 gives
                    // 20, so a timer at 0 runs 0, -5, ... -40, 20, 15, ... The clamp to -80..70
                    // keeps the value inside byte range before the cast. Temperature and level are
                    // then copied from the new timer.
                    SpriteStatsCache regions = ((GameWorld) t.game.getWorld()).regions;
                    for(int k=0;k<regions.size();++k) {
                        Province n = regions.nodeAt(k);
                        TimedEffectState region = n.region;
                        int a = region.timer;
                        a = a > -40?a-5:20;
                        region.timer = (byte)MathUtils.clamp(a,-80,70);
                        region.temperature = region.level = region.timer;

                        region = n.region;
                        // The constant 100, clamped into 0..100, is written to repeats and then
                        // copied to grade and groundwater on every press.
                        region.repeats = (byte)MathUtils.clamp(100,0,100);
                        region.groundwater = region.grade = region.repeats;
                    }
                }
            } else if(x != null) {
                // Ordinal 4 reads region 0's active flag, negates it and writes that one value to
                // every region, so mixed flags become uniform. If region 0 is active, every region
                // becomes inactive.
                SpriteStatsCache regions = ((GameWorld) t.game.getWorld()).regions;
                boolean newActive = !regions.nodeAt(0).region.active;

                for(;index<regions.size();++index) {
                    regions.nodeAt(index).region.active = newActive;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public final void applyOverlay(Canvas g) {
        // The view (the anchor around this handler) sits in the ScalableContainer, which sits in the
        // padded box that the GameMapView scrolls; a different layout fails on these casts.
        ScalableContainer scene = (ScalableContainer)this.view.getParent();
        ComponentHandle area = (ComponentHandle)scene.getParent();
        GameMapView viewport = (GameMapView)area.getParent();
        float scale = scene.scale;
        // Converts the screen offset of the scrolled box and the scaled scene into map
        // coordinates. With the area at x -300, the scene at x 0 and scale 2, minimumX is (300 -
        // 0) / 2 = 150. An 800-wide viewport then gives maximumX = 400 + 150 + 1 = 551; the +1
        // covers the column cut off by truncation.
        int minimumX = (int)((-area.getX() - scene.getX()) / scale);
        int minimumY = (int)((-area.getY() - scene.getY()) / scale);
        int maximumX = (int)(viewport.width / scale) + minimumX + 1;
        int maximumY = (int)(viewport.height / scale) + minimumY + 1;
        int endX;
        // On a wrapping map, a view that reaches or passes the right edge renders the whole width
        // from 0 to wrapWidth instead of a slice. With wrapWidth 500 and maximumX 551, this gives
        // 0..500. Otherwise only the visible columns are drawn.
        if(((GameWorld) this.mapView.game.getWorld()).regions.valid) {
            endX = wrapWidth;
            if(maximumX >= endX) {
                minimumX = 0;
            } else {
                endX = maximumX;
            }
        } else {
            endX = maximumX;
        }

        this.mapView.render(g, minimumX, endX, minimumY, maximumY);
        TaggedHandler x = this.editLayer;
        if(x!=null) {
            MapEditor map = (MapEditor)x.target;
            GameWorld world = map.getWorld();
            ScenarioMap mapData = map.map;
            SpriteStatsCache regions = world.regions;
            TileGrid grid = mapData.mapInfo.grid;
            boolean valid = regions.valid;
            int width = grid.width;
            // smooth is passed to every shape and link call below. It is true only for a grid
            // narrower than 2000 on a map that does not wrap.
            boolean smooth = width < 2000 && !valid;

            // Region outlines and the cursor layer are drawn only while a template is being edited
            // with a cursor set. The placement outline after this block is drawn regardless of
            // mode.
            if(map.mode == ScenarioType.TEMPLATE && map.cursor != null) {
                g.beginShapes(smooth);
                // Every region gets the same fill and an outline whose color depends on whether
                // its type is primary.
                for(int r=0;r<regions.size();++r) {
                    Province node = regions.nodeAt(r);
                    Polygon shape = mapData.mapInfo.shapeOf(node);
                    g.fillShape(shape.getCachedBounds(), 1090519039);
                    int color = node.type.isPrimary() ? -16711936:-16732433;
                    g.strokeShape(shape.getCachedBounds(), color);
                }
                g.endShapes();

                // Each cursor ordinal picks one layer to draw. Ordinals 2 and 8 add nothing beyond
                // the outlines.
                switch(map.cursor.ordinal()) {
                    case 0:
                        // Marks a point for each vertex counted in the cached bounds, taking the
                        // coordinates from shape.points.
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            for(int k=0;k<shape.getCachedBounds().vertices.size;++k) {
                                Point2i point = shape.points.get(k);
                                g.drawPoint(point.x, point.y, -65536);
                            }
                        }
                        break;
                    case 1:
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            // Draws an 8x8 square centered on the shape's averages. A center of
                            // (100, 60) gives a square starting at (96, 56).
                            RectRenderer.drawRect(g, shape.averageA() - 4, shape.averageB() - 4, 8.0F, 8.0F, -65536);
                        }
                        break;
                    case 2:
                        break;
                    case 3: {
                        Province selected = map.selectedNode;
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            // With no node selected, every region shows its labels. With a
                            // selection, only that region does, and only while the map's selected
                            // index is 0 or more, because && binds tighter than ||. The vertex
                            // points after this block are drawn for every region either way.
                            if(selected == null || selected.equals(node) && map.getSelectedIndex() >= 0) {
                                TaggedHandler.drawLabel(g, shape.midBounds, "MOV");
                                TaggedHandler.drawLabel(g, shape.highBounds, "BAT");
                                if(node.type.isPrimary()) {
                                    TaggedHandler.drawLabel(g, shape.maxBounds, "OWN");
                                    TaggedHandler.drawLabel(g, shape.minBounds, "CIV");
                                    TaggedHandler.drawLabel(g, shape.lowBounds, "FIX");
                                }

                                // lines between nearby points blink every half second
                                if(PlatformBase.getInstance().elapsedMillis() % 1000L < 500L) {
                                    Point2i move = shape.midBounds;
                                    Point2i owner = shape.maxBounds;
                                    if(!node.type.isSecondary()) {
                                        // A line is drawn only between points less than 50 apart
                                        // in x and less than 30 apart in y. For example, (100,
                                        // 100) to (140, 125) is drawn but (100, 100) to (160, 100)
                                        // is not. The same test guards every line below.
                                        int x1 = move.x;
                                        int x2 = owner.x;
                                        int dx = x1 - x2;
                                        int[] table = MathUtils.table;
                                        if(dx < 0) {
                                            dx = -dx;
                                        }
                                        if(dx < 50) {
                                            int y1 = move.y;
                                            int y2 = owner.y;
                                            int dy = y1 - y2;
                                            if(dy < 0) {
                                                dy = -dy;
                                            }
                                            if(dy < 30) {
                                                g.drawLine(x1, y1, x2, y2, -65536);
                                            }
                                        }
                                    }

                                    // For each neighbor, up to three more lines are tried: mid to
                                    // neighbor mid, own owner to neighbor mid, and own mid to
                                    // neighbor owner. A fourth line joins the two owner points.
                                    // Each end that is an owner point requires its region not to
                                    // be secondary.
                                    for(int k=0;k<node.getNeighborCount();++k) {
                                        Province neighbor = node.getNeighbor(k);
                                        Polygon neighborShape = mapData.mapInfo.shapeOf(neighbor);
                                        Point2i neighborMove = neighborShape.midBounds;
                                        Point2i neighborOwner = neighborShape.maxBounds;
                                        int x1 = move.x;
                                        int x2 = neighborMove.x;
                                        int dx = x1 - x2;
                                        int[] table = MathUtils.table;
                                        if(dx < 0) {
                                            dx = -dx;
                                        }
                                        if(dx < 50) {
                                            int y1 = move.y;
                                            int y2 = neighborMove.y;
                                            int dy = y1 - y2;
                                            if(dy < 0) {
                                                dy = -dy;
                                            }
                                            if(dy < 30) {
                                                g.drawLine(x1, y1, x2, y2, -65536);
                                            }
                                        }

                                        if(!node.type.isSecondary()) {
                                            int ox = owner.x;
                                            int nx = neighborMove.x;
                                            int ddx = ox - nx;
                                            if(ddx < 0) {
                                                ddx = -ddx;
                                            }
                                            if(ddx < 50) {
                                                int oy = owner.y;
                                                int ny = neighborMove.y;
                                                int ddy = oy - ny;
                                                if(ddy < 0) {
                                                    ddy = -ddy;
                                                }
                                                if(ddy < 30) {
                                                    g.drawLine(ox, oy, nx, ny, -65536);
                                                }
                                            }
                                        }

                                        if(!neighbor.type.isSecondary()) {
                                            int mx = move.x;
                                            int nx = neighborOwner.x;
                                            int ddx = mx - nx;
                                            if(ddx < 0) {
                                                ddx = -ddx;
                                            }
                                            if(ddx < 50) {
                                                int my = move.y;
                                                int ny = neighborOwner.y;
                                                int ddy = my - ny;
                                                if(ddy < 0) {
                                                    ddy = -ddy;
                                                }
                                                if(ddy < 30) {
                                                    g.drawLine(mx, my, nx, ny, -65536);
                                                }
                                            }
                                        }

                                        if(!node.type.isSecondary() && !neighbor.type.isSecondary()) {
                                            int ox = owner.x;
                                            int nx = neighborOwner.x;
                                            int ddx = ox - nx;
                                            if(ddx < 0) {
                                                ddx = -ddx;
                                            }
                                            if(ddx < 50) {
                                                int oy = owner.y;
                                                int ny = neighborOwner.y;
                                                int ddy = oy - ny;
                                                if(ddy < 0) {
                                                    ddy = -ddy;
                                                }
                                                if(ddy < 30) {
                                                    g.drawLine(ox, oy, nx, ny, -65536);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            for(int k=0;k<shape.getCachedBounds().vertices.size;++k) {
                                Point2i point = shape.points.get(k);
                                g.drawPoint(point.x, point.y, -65536);
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Draws each neighbor link once, from whichever region's id is later. The
                        // link color depends on whether both ends share the secondary flag and, if
                        // they do, on which value it has. Each region then gets an 8x8 square
                        // colored by its own flag.
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            int cx = shape.averageA();
                            int cy = shape.averageB();
                            for(int k=0;k<node.getNeighborCount();++k) {
                                Province neighbor = node.getNeighbor(k);
                                if(neighbor.id.isBefore(node.id)) {
                                    Polygon neighborShape = mapData.mapInfo.shapeOf(neighbor);
                                    TaggedHandler.drawLink(g, valid, width, smooth, cx, cy, neighborShape.averageA(), neighborShape.averageB(),
                                            neighbor.type.isSecondary() == node.type.isSecondary() ? neighbor.type.isSecondary() ? -16776961 : -65536 : -16740352, 0);
                                }
                            }
                            int color;
                            if(node.type.isSecondary()) {
                                color = -16776961;
                            } else {
                                color = -65536;
                            }
                            cx -= 4;
                            cy -= 4;
                            RectRenderer.drawRect(g, cx, cy, 8.0F, 8.0F, color);
                        }
                        // While the editor has a drag source, a line runs from that region's
                        // center to the current drag point. A source with no shape draws nothing.
                        Province source = map.dragSource;
                        if(source != null) {
                            Polygon sourceShape = mapData.mapInfo.shapeOf(source);
                            if(sourceShape != null) {
                                Point2i point = map.dragPoint;
                                TaggedHandler.drawLink(g, valid, width, smooth, sourceShape.averageA(), sourceShape.averageB(), point.x, point.y, -65536, 0);
                            }
                        }
                        break;
                    }
                    case 5:
                        // Draws the same links as ordinal 4, but with 4 instead of 0 as the last
                        // drawLink argument, and with no region squares or drag line.
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            int cx = shape.averageA();
                            int cy = shape.averageB();
                            for(int k=0;k<node.getNeighborCount();++k) {
                                Province neighbor = node.getNeighbor(k);
                                if(neighbor.id.isBefore(node.id)) {
                                    Polygon neighborShape = mapData.mapInfo.shapeOf(neighbor);
                                    int nx = neighborShape.averageA();
                                    int ny = neighborShape.averageB();
                                    int color;
                                    if(neighbor.type.isSecondary() == node.type.isSecondary()) {
                                        color = neighbor.type.isSecondary() ? -16776961 : -65536;
                                    } else {
                                        color = -16740352;
                                    }
                                    TaggedHandler.drawLink(g, valid, width, smooth, cx, cy, nx, ny, color, 4);
                                }
                            }
                        }
                        break;
                    case 6:
                    case 7: {
                        // Markers are offset by half the sprite size so each sprite is centered on
                        // its route tile. A 16x12 sprite is drawn 8 left and 6 up.
                        Drawable marker = grid.pathSprite;
                        int offsetX = -(marker.getWidth() / 2);
                        int offsetY = -(marker.getHeight() / 2);
                        LinkedPair link = map.selectedLink;
                        // With no link selected, every link between two primary regions is drawn
                        // once. Its color depends on whether its route has any tiles, and each
                        // route tile gets a marker. The break skips the selected-link drawing
                        // below.
                        if(link == null) {
                            for(int r=0;r<regions.size();++r) {
                                Province node = regions.nodeAt(r);
                                if(node.type.isPrimary()) {
                                    Polygon shape = mapData.mapInfo.shapeOf(node);
                                    int cx = shape.averageA();
                                    int cy = shape.averageB();
                                    for(int k=0;k<node.getNeighborCount();++k) {
                                        Province neighbor = node.getNeighbor(k);
                                        if(neighbor.id.isBefore(node.id) && neighbor.type.isPrimary()) {
                                            Polygon neighborShape = mapData.mapInfo.shapeOf(neighbor);
                                            int nx = neighborShape.averageA();
                                            int ny = neighborShape.averageB();
                                            LinkedPair connection = node.getLinkTo(neighbor);
                                            Route route = mapData.mapInfo.routeOf(connection);
                                            TaggedHandler.drawLink(g, valid, width, smooth, cx, cy, nx, ny, route.tiles.size == 0 ? -65536 : -16776961, 4);
                                            for(int p=0;p<route.tiles.size;++p) {
                                                marker.draw(g, route.tileAt(p).x + offsetX, route.tileAt(p).y + offsetY);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // With a link selected, only its two end regions get squares and only its
                        // route gets markers.
                        Polygon fromShape = mapData.mapInfo.shapeOf(link.left);
                        RectRenderer.drawRect(g, fromShape.averageA() - 4, fromShape.averageB() - 4, 8.0F, 8.0F, -65536);
                        Polygon toShape = mapData.mapInfo.shapeOf(link.right);
                        RectRenderer.drawRect(g, toShape.averageA() - 4, toShape.averageB() - 4, 8.0F, 8.0F, -65536);
                        Route route = mapData.mapInfo.routeOf(link);
                        for(int p=0;p<route.tiles.size;++p) {
                            marker.draw(g, route.tileAt(p).x + offsetX, route.tileAt(p).y + offsetY);
                        }
                        break;
                    }
                    case 8:
                        break;
                    case 9:
                        // A cross marks the point stored in each entry of every region's shape.
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            for(int k=0;k<shape.entries.size;++k) {
                                TaggedHandler.drawCross(g, (Point2i)shape.getEntry(k).value);
                            }
                        }
                        break;
                    case 10:
                        // Each link is drawn once per pair. The route's first point is tied to the
                        // region's mid point and, when the region has an owner point, also to that
                        // owner point, with a line from mid to owner. The route's last point is
                        // tied to the neighbor in the same way.
                        for(int r=0;r<regions.size();++r) {
                            Province node = regions.nodeAt(r);
                            Polygon shape = mapData.mapInfo.shapeOf(node);
                            for(int k=0;k<node.getNeighborCount();++k) {
                                Province neighbor = node.getNeighbor(k);
                                Polygon neighborShape = mapData.mapInfo.shapeOf(neighbor);
                                if(neighbor.id.isBefore(node.id)) {
                                    LinkedPair connection = node.getLinkTo(neighbor);
                                    Route route = mapData.mapInfo.routeOf(connection);
                                    Point2i first = route.pointAt(0);
                                    if(node.hasOwnerPoint()) {
                                        Point2i move = shape.midBounds;
                                        int mx = move.x;
                                        int my = move.y;
                                        Point2i owner = shape.maxBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, mx, my, owner.x, owner.y, -16711936, 0);
                                        Point2i moveAgain = shape.midBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, moveAgain.x, moveAgain.y, first.x, first.y, 1073742079, 0);
                                        Point2i ownerAgain = shape.maxBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, ownerAgain.x, ownerAgain.y, first.x, first.y, 1073742079, 0);
                                        Point2i moveDot = shape.midBounds;
                                        g.drawPoint(moveDot.x, moveDot.y, -16744193);
                                        Point2i ownerDot = shape.maxBounds;
                                        g.drawPoint(ownerDot.x, ownerDot.y, -16744193);
                                    } else {
                                        Point2i move = shape.midBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, move.x, move.y, first.x, first.y, 1073742079, 0);
                                        Point2i moveDot = shape.midBounds;
                                        g.drawPoint(moveDot.x, moveDot.y, -16744193);
                                    }

                                    Point2i last = route.pointAt(route.points.size - 1);
                                    if(neighbor.hasOwnerPoint()) {
                                        Point2i move = neighborShape.midBounds;
                                        int mx = move.x;
                                        int my = move.y;
                                        Point2i owner = neighborShape.maxBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, mx, my, owner.x, owner.y, -16711936, 0);
                                        Point2i moveAgain = neighborShape.midBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, moveAgain.x, moveAgain.y, last.x, last.y, 1073742079, 0);
                                        Point2i ownerAgain = neighborShape.maxBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, ownerAgain.x, ownerAgain.y, last.x, last.y, 1073742079, 0);
                                        Point2i moveDot = neighborShape.midBounds;
                                        g.drawPoint(moveDot.x, moveDot.y, -16744193);
                                        Point2i ownerDot = neighborShape.maxBounds;
                                        g.drawPoint(ownerDot.x, ownerDot.y, -16744193);
                                    } else {
                                        Point2i move = neighborShape.midBounds;
                                        TaggedHandler.drawLink(g, valid, width, smooth, move.x, move.y, last.x, last.y, 1073742079, 0);
                                        Point2i moveDot = neighborShape.midBounds;
                                        g.drawPoint(moveDot.x, moveDot.y, -16744193);
                                    }

                                    // Each route segment is drawn in a color set by the route's
                                    // level, with a cross at both ends. Interior points therefore
                                    // get a cross from each of the two segments that meet there.
                                    for(int p=1;p<route.points.size;++p) {
                                        Point2i from = route.pointAt(p - 1);
                                        Point2i to = route.pointAt(p);
                                        int fromX = from.x;
                                        int fromY = from.y;
                                        int toX = to.x;
                                        int toY = to.y;
                                        int color;
                                        if(route.level == Level.LEVEL_2) {
                                            color = -16776961;
                                        } else {
                                            color = -65536;
                                        }
                                        TaggedHandler.drawLink(g, valid, width, smooth, fromX, fromY, toX, toY, color, 0);
                                        TaggedHandler.drawCross(g, from);
                                        TaggedHandler.drawCross(g, to);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        // An unknown cursor is reported through ErrorReporter. The return then
                        // leaves before the scenery stamp and the placement outline are drawn.
                        ErrorReporter.throwWithPrefix(map.cursor, "Edit type not implemented: ");
                        return;
                }

                // A pending scenery stamp is previewed at the last pointer point, using the first
                // sprite and first offset the grid returns for it. Nothing shows until a last
                // point exists.
                DataEntry stamp = map.pendingScenery;
                if(stamp != null) {
                    Point2i coordinate = map.lastPoint;
                    if(coordinate != null) {
                        ImageResource[] foregrounds = mapData.mapInfo.grid.getSprites(stamp, false);
                        Point2i[] offsets = mapData.mapInfo.grid.getSpriteOffsets(stamp, false);
                        Drawable foreground = foregrounds[0];
                        int coordinateX = coordinate.x;
                        Point2i offset = offsets[0];
                        foreground.draw(g, coordinateX + offset.x, coordinate.y + offset.y);
                    }
                }
            }

            // The placement outline is drawn in any edit mode, colored by whether water is being
            // edited. A single point is drawn as a point, and the method returns before the shape
            // path.
            Polygon terrainSet = map.placement;
            if(terrainSet != null) {
                int color;
                if(map.editSettings == Terrain.WATER) {
                    color = -16777088;
                } else {
                    color = -65536;
                }
                if(terrainSet.getCount() == 1) {
                    Point2i coordinateInfo = terrainSet.points.get(0);
                    g.drawPoint(coordinateInfo.x, coordinateInfo.y, color);
                    return;
                }

                g.beginShapes(smooth);
                // The path shape is built from the points on first use and cached on the polygon.
                // It is rebuilt here only when that field is null.
                PathShape cachedCentroid = terrainSet.cachedCentroid;
                if(cachedCentroid == null) {
                    cachedCentroid = terrainSet.points.toShape(false);
                    terrainSet.cachedCentroid = cachedCentroid;
                }

                g.strokeShape(cachedCentroid, color);
                g.endShapes();
            }
        }
    }

    /**
     * Runs a press-and-release drag. The first event with either button down starts it, recording
     * which button it was and the node under the point. The first later event with both buttons up
     * ends it: it hands the end point, start node and mode to the DrawSink when one is set, then
     * clears the node. Events while the button is held change nothing. A cancelled or captured
     * gesture returns false and leaves the drag state as it is.
     */
    public final boolean handleDrag(boolean primary, boolean secondary, int x, int y, GestureTracker info) {
        if(!info.cancelled && !info.captured) {
            if(dragging) {
                if(!primary && !secondary) {
                    dragging = false;
                    DrawSink handle = callback;
                    if(handle != null) {
                        handle.drawImage(x, y, dragItem, dragMode);
                    }
                    dragItem = null;
                    return true;
                }
            } else if(primary || secondary) {
                dragging = true;
                dragMode = primary;
                dragItem = mapView.findNode(x, y);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onDragEvent(boolean primary, boolean secondary, int x, int y, GestureTracker info) {
        MapRenderer2 w = mapView;
        // On a wrapping map, x is folded by wrapWidth before anything else uses it. The DrawSink,
        // the hover lookup and the drag all see the folded coordinate.
        int wrappedX = ((GameWorld) w.game.getWorld()).regions.valid ? MathUtils.wrap(x, wrapWidth) : x;
        callback.setPosition(wrappedX, y);
        // With no drag in progress and no button down, the event is a hover: the node under the
        // pointer becomes the pending selection. The exception is the editor's MOVE cursor: while
        // a node is selected there, that node stays pending instead.
        if(!dragging && !primary && !secondary) {
            Province hovered = w.findNode(wrappedX, y);
            MapActions game = w.game;
            if(game instanceof MapView) {
                MapEditor map = (MapEditor) game;
                if(map.cursor == CursorState.MOVE) {
                    Province selected = map.selectedNode;
                    if(selected != null) {
                        hovered = selected;
                    }
                }
            }
            w.pendingSelection = hovered;
            return true;
        }
        return handleDrag(primary, secondary, wrappedX, y, info);
    }

    @Override
    public final boolean onScroll(int pointer, boolean primary, float pressure, int x, int y, GestureTracker info) {
        return handleDrag(primary, false, ((GameWorld) mapView.game.getWorld()).regions.valid ? MathUtils.wrap(x, wrapWidth) : x, y, info);
    }
}
