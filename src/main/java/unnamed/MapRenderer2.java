/*
 * Draws a province map onto a DrawSurface in a fixed order of passes, and finds which province
 * lies under a map point. rebuildSpatialGrid caches each tile's shape in unitViews and buckets
 * those shapes into 128-pixel grid cells for armyAt. It also sizes the row buckets and object
 * pools that drawing reuses, and validateCache rebuilds all of this when the regions no longer
 * match the cache. render runs once per frame: it samples the clock into timeMillis, frames the
 * map, and layers decorations, ownership fills, war and fog overlays, highlights, borders and
 * texts. It hands three levels to renderLayer, which queues armies and decorations by pixel row
 * and draws row 0 first, and it ends by setting ambient loop volumes from what is on screen. The
 * selection fields and flags are set from outside and read each frame.
 */
package unnamed;

// Renders the world map: terrain decorations, nation colouring, borders, labels, army sprites and highlights.
public final class MapRenderer2 {

    /**
     * The host whose map, world and selected player are drawn. rebuildSpatialGrid, the size
     * getters and render accept null here, but validateCache dereferences it without a check, so
     * call that only with a host present, as render does.
     */
    public final MapActions game;
    /**
     * Settings taken from the session once, at construction. render reads their render-candy level
     * and their fog, relation-border, settlement-label and ambient-volume options every frame, so
     * a change to that object shows on the next frame.
     */
    public final GameSettings palette;

    /**
     * Layout2.NATION colours owned land by the owner's banner and hatches warring owners. Any
     * other value, when a player is selected, colours land by that player's stance toward the
     * owner and drops the hatching.
     */
    public Layout2 viewMode;
    /**
     * When set, render writes each visible province's key id in textRenderer at the province's
     * middle point.
     */
    public boolean showArmyCount;
    /**
     * When set, render writes each visible garrisoned province's troop count in thousands; in a
     * MapEditor host it adds the civilisation level ordinal and the upkeep.
     */
    public boolean showDetails;
    /**
     * Large font wrapped with a black base style, used by the id and garrison-detail texts.
     */
    public final CachedTextLayout textRenderer;
    /**
     * Seconds form of timeMillis. Both are refreshed at the top of every render call and
     * renderLayer reads them without refreshing, so a renderLayer call made outside render draws
     * with the last frame's time.
     */
    public double elapsedSeconds;
    public long timeMillis;
    /**
     * Province given an extra fill and, on water, an outline. render uses it only while
     * hasPendingSelection is true and only when the regions cache reports it through isExpired.
     */
    public Province pendingSelection;
    /**
     * Starts true, so assigning pendingSelection alone is enough to show it; clearing this hides
     * it without dropping the reference.
     */
    public boolean hasPendingSelection;
    /**
     * Origin of render's pulse waves. With the 1600 ms wave, at phaseStartMillis the wrapped value
     * is 800 and the pulse is at its peak of 1.0; 400 ms later it is 0.5 and at 800 ms it is 0.
     * Setting this to the current time restarts the pulse from full strength.
     */
    public long phaseStartMillis;
    /**
     * Highlighted province. The move-marker and showNames passes read its polygon, so it must be
     * set whenever selectedMove is alive and fielded or showNames is on.
     */
    public Province selectedArmy;
    /**
     * Army whose move marker is drawn while it is alive and fielded. In renderLayer it also keeps
     * its own sprite animating and, when deployed, chooses between the two comparison badges on
     * enemy armies in selected provinces.
     */
    public Effect selectedMove;
    /**
     * The previewed link (selectedArmy) and the unit whose move is previewed (selectedMove) under
     * the names the play screen's map input reads them by; set with them.
     */
    public Province hoverLink;
    /**
     * Holds selectedMove's value at construction, which is null. Like hoverLink it is a separate
     * field, so assigning selectedMove later leaves it unchanged.
     */
    public Effect selectedEffect;
    /**
     * When set, render pulses the slider marker and nationLabel over selectedArmy's polygon once
     * per second.
     */
    public boolean showNames;
    /** Set on the map editor's view when it is made (MapStateEditor.createMapView); the renderer tells the editor by its host (MapEditor) and reads no flag yet. */
    public boolean enabled;
    /**
     * Provinces in the highlighted selection, with a starting capacity of 64. render fills each
     * one and draws arrows on links that cross the selection's edge, and renderLayer uses the list
     * to pick battle badges.
     */
    public final ObjectList selectedArmies;
    /** The provinces of the chosen move route, the same list as selectedArmies (drawn as the highlighted area). */
    public final ObjectList targets;
    /**
     * Frame drawn around the whole map when the regions cache is not valid; panelBackgroundAlt is
     * drawn when it is. Both slice the same panelView bitmap.
     */
    public final NinePatch panelBackground;
    public final NinePatch panelBackgroundAlt;
    /**
     * Five equal columns of iconView, cycled every 110 ms above the capture-goal province.
     */
    public final Drawable[] timeBarFrames;
    /**
     * Five equal rows of cursorView, indexed by the morale band computed for settlement labels.
     */
    public final Drawable[] iconFrames;
    /**
     * Marker under the strength text for armies whose focusState is not commando-enabled.
     * armyMarkerLarge replaces it for commando ones, and then the shield is shifted down 1 pixel.
     */
    public final OffsetSprite armyMarker;
    public final ImageDrawable armyMarkerLarge;
    /**
     * Flag drawn on commando markers when the army has no player or the owner's emblem has no
     * flag.
     */
    public final ImageDrawable flagPlain;
    /**
     * Animation of 24 frames built in the constructor, drawn over commando markers when render
     * candy is on.
     */
    public final FrameAnimation markerSheet;
    /**
     * Badge drawn, with a pulsing tint, on armies of players at war with the selected player,
     * unless a comparison badge applies.
     */
    public final ImageDrawable flagTop;
    /**
     * badgeLeft and badgeRight are the comparison badges: badgeLeft when selectedMove's adjusted
     * strength in the province exceeds the enemy army's, and badgeRight otherwise, ties included.
     */
    public final OffsetSprite badgeLeft;
    public final OffsetSprite badgeRight;
    /**
     * Badge drawn on armies of players whose stance toward the selected player is neither neutral
     * nor at war.
     */
    public final ImageDrawable badgeWar;
    /**
     * Badge that blinks, 500 ms on and 500 ms off, on the selected player's own armies whose owner
     * reports isThreatened.
     */
    public final ImageDrawable badgeNeutral;
    /**
     * Nine 32-pixel frames of buttonView, animated at 80 ms per frame on burning or pillaged
     * settlements.
     */
    public final Drawable[] relationIcons;
    /**
     * Nine 32-pixel frames of tooltipView, animated at 100 ms per frame on settlements below the
     * morale threshold.
     */
    public final Drawable[] alertIcons;
    /**
     * Ten 128-pixel frames of footerView, one for each 100 ms of an overlay blast, so a blast
     * shows for one second.
     */
    public final Drawable[] shieldFrames;
    /**
     * True off the desktop. render then draws every setup label and subtitle twice: first a dark
     * copy one pixel down and right, then the real text.
     */
    public final boolean isMobile;
    /**
     * On desktop these two are wrapped with the shadowed outline style; elsewhere they are the
     * bare fonts. labelFontSmall draws player names and detailFont their subtitles in the setup
     * phase.
     */
    public final TextMeasurer labelFontSmall;
    public final TextMeasurer detailFont;
    /**
     * Font for command text that is not emphasized, such as settlement names; headerFont takes
     * emphasized text such as army strength.
     */
    public final TextMeasurer cityNameFont;
    public final CachedTextLayout headerFont;
    /**
     * Font of nationLabel under the slider marker when showNames is on.
     */
    public final CachedTextLayout titleFont;
    /**
     * Formatted once in the constructor and not changed afterwards.
     */
    public final String nationLabel;

    /**
     * Shape of each tile by index. render, validateCache and armyAt index it with region indexes,
     * so its size must match the region count, which validateCache checks.
     */
    public ObjectList unitViews;
    /**
     * Rows then columns of 128-pixel cells, each listing the unitViews indexes whose bounds touch
     * it. It is null when there is no map, which makes armyAt return null.
     */
    public IntList[][] spatialGrid;

    /**
     * One list per map pixel row. renderLayer queues each draw command into the row of its anchor
     * y, clamped to 0..maxRow, and then draws row 0 first, so sprites further down the screen
     * cover those above them.
     */
    public ObjectList rowBuckets;
    /**
     * Last valid row index, the map height minus one.
     */
    public int maxRow;
    /**
     * Free DrawCommands. renderLayer takes from its end, returns every queued command at the start
     * of the next layer, and allocates a new command only when the pool is empty.
     */
    public ObjectList commandPool;
    /**
     * Player labels gathered for the current setup frame and emptied into labelPool at its end;
     * labelPool keeps the spent entries for reuse.
     */
    public ObjectList labelQueue;
    public ObjectList labelPool;
    /**
     * Maps a player's entity ref value to the province key of that player's strongest live army.
     * It is filled on first need during setup and kept, null results included; the shown code
     * clears it only by replacing it in rebuildSpatialGrid.
     */
    public IntObjectMap flagCache;
    /**
     * Active overlay animations. render takes the newest shake among them, and renderLayer lets
     * the first overlay that involves an army place and pose that army.
     */
    public ObjectList overlays;
    public ObjectList spareList;
    /** The animations the map view plays (the overlays list) and their start times (the spare list), index by index. */
    public ObjectList primaryQueue;
    public ObjectList secondaryQueue;

    /**
     * Builds all sprites from the shared asset bitmaps, picks fonts for the platform and then
     * builds the map caches; the selection starts empty.
     */
    public MapRenderer2(MapActions game) {
        this.game = game;
        palette = NavigationController.getSession();

        viewMode = Layout2.NATION;
        showArmyCount = false;
        showDetails = false;
        final TextStyle baseStyle = TextStyle.create();
        baseStyle.setColor(-16777216);
        this.textRenderer = CachedTextLayout.wrap(ModMusicAssets.fontLarge, baseStyle);
        pendingSelection = null;
        hasPendingSelection = true;
        selectedArmy = null;
        selectedMove = null;
        // These copy the current null values. They are separate fields, so later writes to
        // selectedArmy or selectedMove do not reach them.
        hoverLink = selectedArmy;
        selectedEffect = selectedMove;
        showNames = false;
        selectedArmies = new ObjectList(64, 0);
        // Same list object, not a copy: anything added through selectedArmies shows up in targets.
        targets = selectedArmies;

        panelBackground = new NinePatch(ModMusicAssets.panelView, 0, 26, 102, 130, 0, 26, 102, 130, true);
        panelBackgroundAlt = new NinePatch(ModMusicAssets.panelView, 27, 28, 100, 101, 0, 26, 102, 130, true);
        timeBarFrames  = new Drawable[5];
        final RefCountedBitmap iconView = (RefCountedBitmap) ModMusicAssets.iconView;
        // Each frame is a fifth of the bitmap's width. A 160-pixel-wide iconView gives frames at x
        // 0, 32, 64, 96 and 128, each the full bitmap height.
        final int w = iconView.width / 5;
        final int d = iconView.height;
        for (int i = 0; i < timeBarFrames.length; i++) {
            timeBarFrames[i] = new ImageDrawable(i * w, 0, w, d, ModMusicAssets.iconView);
        }
        iconFrames  = new Drawable[5];
        final RefCountedBitmap cursorFrame = (RefCountedBitmap) ModMusicAssets.cursorView;
        final int w2 = cursorFrame.width;
        // Here the bitmap is split into five rows instead, each the full width.
        final int d2 = cursorFrame.height / 5;
        for (int i = 0; i < iconFrames.length; i++) {
            iconFrames[i] = new ImageDrawable(0, i * d2, w2, d2, ModMusicAssets.cursorView);
        }

        final ImageDrawable drawable = new ImageDrawable(0, 16, 52, 56, ModMusicAssets.frameView);
        armyMarker = new OffsetSprite(drawable, 0, 0, 16, 0);
        armyMarkerLarge = new ImageDrawable(52, 0, 52, 72, ModMusicAssets.frameView);
        flagPlain  = new ImageDrawable(0, 0, 16, 16, ModMusicAssets.frameView);
        markerSheet  = FrameAnimation.create(ModMusicAssets.frameView, 28, 22, 24);
        // Each pass takes one 16-pixel cell at x = 120 + 16*(i/4) and y = 16*(i%4), so i = 5 reads
        // (136, 16). It adds that cell three times with different first arguments and offsets; for
        // i = 7 those first arguments are 700, 100 and 400.
        for (int i = 0; i < 8; i++) {
            final int w1 = (i / 4 << 4) + 120;
            final int d1 = i % 4 << 4;
            markerSheet.add(new AnimationFrame(i % 8 * 100, 100, 0, 0, 16, 16, w1, d1, 16, 16, -1));
            markerSheet.add(new AnimationFrame((i + 2) % 8 * 100, 100, 10, 4, 16, 16, w1, d1, 16, 16, -1));
            markerSheet.add(new AnimationFrame((i + 5) % 8 * 100, 100, 4, 6, 16, 16, w1, d1, 16, 16, -1));
        }

        flagTop   = new ImageDrawable(104, 0, 16, 25, ModMusicAssets.frameView);
        final ImageDrawable drawable1 = new ImageDrawable(152, 0, 18, 32, ModMusicAssets.frameView);
        badgeLeft  = new OffsetSprite(drawable1, 0, -4, -2, 0);
        final ImageDrawable drawable2 = new ImageDrawable(152, 32, 18, 32, ModMusicAssets.frameView);
        badgeRight = new OffsetSprite(drawable2, 0, -4, -4, 0);
        badgeWar   = new ImageDrawable(104, 25, 16, 25, ModMusicAssets.frameView);
        badgeNeutral = new ImageDrawable(104, 50, 16, 22, ModMusicAssets.frameView);
        relationIcons = new Drawable[9];
        for (int i = 0; i < relationIcons.length; i++) {
            // Frames sit side by side 32 pixels apart (i << 5), so the ninth starts at x = 256.
            final int x = i << 5;
            relationIcons[i] = new ImageDrawable(x, 0, 32, 32, ModMusicAssets.buttonView);
        }
        alertIcons = new Drawable[9];
        for (int i = 0; i < alertIcons.length; i++) {
            final int x1 = i << 5;
            alertIcons[i] = new ImageDrawable(x1, 0, 32, 32, ModMusicAssets.tooltipView);
        }
        shieldFrames  = new Drawable[10];
        for (int i = 0; i < shieldFrames.length; i++) {
            // Frames are 128 pixels apart, so the tenth starts at x = 1152.
            final int x2 = i << 7;
            shieldFrames[i] = new ImageDrawable(x2, 0, 128, 128, ModMusicAssets.footerView);
        }

        final TextStyle style = TextStyle.create();
        style.shadowColor = FixedValue.of(Integer.MIN_VALUE);
        style.shadowAngle = 2.3561945f;
        style.shadowSmooth = true;
        style.outlined = true;
        style.setColor(-16777216);

        final SystemInfoBase info = GameContext.current().getSystemInfo();
        // A missing system info falls back to PlatformType.UNKNOWN, and the branch below then
        // depends on that value's kind.
        final PlatformType info1 = info != null ? (PlatformType) info.value : PlatformType.UNKNOWN;
        if (info1.kind == PlatformType2.DESKTOP) {
            isMobile = false;
            labelFontSmall  = CachedTextLayout.wrap(ModMusicAssets.fontLarge, style);
            detailFont = CachedTextLayout.wrap(ModMusicAssets.fontSmall, style);
        } else {
            // without a desktop shadow style, labels get a drawn drop shadow instead
            isMobile = true;
            labelFontSmall  = ModMusicAssets.fontLarge;
            detailFont = ModMusicAssets.fontSmall;
        }

        cityNameFont = ModMusicAssets.fontItalic;
        // headerFont and titleFont keep the shadowed style on every platform, unlike the two fonts
        // chosen above.
        headerFont  = CachedTextLayout.wrap(ModMusicAssets.fontMono, style);
        titleFont  = CachedTextLayout.wrap(ModMusicAssets.fontSmall, style);

        final StringBuilder builder = new StringBuilder();
        nationLabel = Formatter.format(LogSettings.logger, "extras[i18n]: extras", builder, "...");

        // Runs last because it reads game and fills unitViews, rowBuckets and the pools that
        // render needs. With no game or map it only nulls unitViews and spatialGrid and leaves the
        // pools null.
        rebuildSpatialGrid();
    }

    /**
     * Rebuilds every cache tied to the current map: tile shapes, the hit-test grid, row buckets,
     * the draw-command and label pools, the flag cache and the overlay lists. Replacing overlays
     * and spareList drops any queued animations, and primaryQueue and secondaryQueue are pointed
     * at the new lists.
     */
    public final void rebuildSpatialGrid() {
        final MapActions game = this.game;
        // Without a map both caches are nulled, so armyAt answers null; the other fields keep
        // whatever they held.
        if (game == null || game.getMap().host == null) {
            unitViews = null;
            spatialGrid = null;
            return;
        }

        // Sized to the tile count; validateCache later compares its size with the region count.
        unitViews = new ObjectList(game.getMap().getTileCount(), 0);
        final int width = game.getMap().host.width;
        final int height = game.getMap().host.height;
        final int width1 = Formatter.clamp(width, 1, 128, 1);
        final int height1 = Formatter.clamp(height, 1, 128, 1);
        // Cells are 128 pixels. The clamped width and height give the grid's column and row
        // counts, and cells outside them are skipped both when bucketing below and in armyAt.
        spatialGrid = new IntList[height1][width1];
        for (int i = 0; i < height1; i++) {
            for (int j = 0; j < width1; j++) {
                spatialGrid[i][j] = new IntList(16);
            }
        }

        // bucket every tile shape into the 128px grid cells its bounds touch
        for (int i = 0; i < game.getMap().getTileCount(); i++) {
            final Polygon3 e = game.getMap().getTileAt(i).getShape();
            // Bounds must be computed before minX..maxY are read below and before render culls
            // with them.
            e.computeBounds();
            // Index the shape is about to take; the cells store this number, not the shape.
            final int size = unitViews.size;
            unitViews.add(e);
            // A shape spanning x 100..300 and y 250..260 gives columns 0 to 2 in row 1, so three
            // cells list it. Integer division truncates toward zero, so x = -50 also lands in
            // column 0.
            int left = MathUtils.floorToInt(e.minX) / 128;
            int top = MathUtils.floorToInt(e.minY) / 128;
            int right = MathUtils.floorToInt(e.maxX) / 128;
            int bottom = MathUtils.floorToInt(e.maxY) / 128;

            for (; top <= bottom; top++) {
                for (int i1 = left; i1 <= right; i1++) {
                    // Drops cells past the grid's edges, including those of shapes that reach
                    // beyond the clamped grid.
                    if (top >= 0 && i1 >= 0 && top < spatialGrid.length && i1 < spatialGrid[0].length) {
                        spatialGrid[top][i1].add(size);
                    }
                }
            }
        }

        final GameWorld world = (GameWorld) game.getWorld();
        final SpriteStatsCache p = world.regions;
        // One bucket per pixel row of the map height, so every clamped anchor y has a list.
        rowBuckets = new ObjectList(game.getMap().host.height, 0);
        maxRow = game.getMap().host.height - 1;

        for (int i = 0; i < game.getMap().host.height; i++) {
            rowBuckets.add(new ObjectList(game.getMap().host.width / 256, 0));
        }

        // Pool capacity is one command per army plus one per decoration entry of every polygon,
        // plus 32 spare. This only sets the starting size, since renderLayer allocates when the
        // pool is empty.
        int n = world.armyCount();

        for (int i = 0; i < p.size(); i++) {
            n += game.getMap().getPolygon(p.get(i)).entries.size;
        }

        commandPool = new ObjectList(n + 32, 0);
        labelQueue = new ObjectList(world.playerCount(), 0);
        labelPool = new ObjectList(world.playerCount(), 0);
        flagCache  = new IntObjectMap(world.playerCount());
        overlays = new ObjectList(8, 0);
        spareList = new ObjectList(8, 0);
        // The map view queues its animations and their start times in these two lists.
        primaryQueue = overlays;
        secondaryQueue = spareList;
    }

    /**
     * Detects a stale shape cache and rebuilds it. A change in region count is caught for every
     * host. In a MapEditor, each polygon's points are also compared with the cached vertices, and
     * the first differing count or point triggers a rebuild. Other hosts skip the point check, so
     * vertices moved there need an explicit rebuildSpatialGrid call.
     */
    public final void validateCache() {
        final MapActions game = this.game;
        final SpriteStatsCache p = ((GameWorld) game.getWorld()).regions;
        if (p.size() != unitViews.size) {
            rebuildSpatialGrid();
            return;
        }

        if (!(game instanceof MapEditor)) return;
        for (int i = 0; i < p.size(); i++) {
            final Province n = p.get(i);
            final Polygon l = game.getMap().getPolygon(n);
            final Polygon3 shape = (Polygon3) unitViews.get(i);
            if (l.pointCount() != shape.points.size) {
                rebuildSpatialGrid();
                return;
            }

            for (int j = 0; j < l.pointCount(); j++) {
                final Point2i point = l.points.get(j);
                final Point shapePoint = shape.getVertex(j);
                // Cached vertices are floored before comparing, so a cached 10.7 matches a point
                // at 10 but not one at 11.
                if (point.x != MathUtils.floorToInt(shapePoint.positionX) || point.y != MathUtils.floorToInt(shapePoint.positionY)) {
                    rebuildSpatialGrid();
                    return;
                }
            }
        }
    }

    /**
     * Map height in pixels, or 0 without a host or map; armyAt uses this and the width getter as
     * its bounds.
     */
    public final int getMapHeight() {
        return (game == null || game.getMap().host == null) ? 0 : game.getMap().host.height;
    }

    public final int getMapWidth() {
        return (game == null || game.getMap().host == null) ? 0 : game.getMap().host.width;
    }

    /**
     * Renders onto the canvas a view hands its overlay pass (the map editor's view): that canvas
     * is the drawing surface, as the widgets' paint passes take it.
     */
    public final void render(Canvas canvas, int minX, int maxX, int minY, int maxY) {
        render((DrawSurface) canvas, minX, maxX, minY, maxY);
    }

    /**
     * Draws one frame of the map, limited to the view rectangle minX..maxX by minY..maxY, in a
     * fixed order where later passes cover earlier ones. The order is: frame, base tiles, level-0
     * decorations, ownership fills, war and fog overlays, setup pulse, selection highlights,
     * relation borders, level-1 decorations, move marker, the three sorted levels, level-5
     * decorations, texts and setup labels. The shake translation set near the start is undone at
     * the end.
     */
    public final void render(DrawSurface drawSurface, int minX, int maxX, int minY, int maxY) {
        // Time is sampled before the null check, so the clocks advance even when there is nothing
        // to draw.
        elapsedSeconds = (timeMillis = GameContext.current().currentTimeMillis()) / 1000.0;
        final MapActions game = this.game;
        if (game == null || game.getMap().host == null) return;

        final GameWorld world = (GameWorld) game.getWorld();
        final SpriteStatsCache p = world.regions;
        final TileGrid host = game.getMap().host;
        // b marks an open panel, b2 the setup phase, b3 a waiting host and b4 the editor. During
        // setup the panel check is skipped, so b stays false.
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        boolean b4 = false;
        if (game instanceof ViewHost) {
            final Model2 model = (ViewHost) game;
            if (((DirectorBase) model).getStatus() == GamePhase.SETUP) {
                b2 = true;
            }else {
                if (model.getPanel() != null && !model.getPanel().isClosed()) {
                    b = true;
                }
            }
            b3 = model.isWaiting();
        } else if (game instanceof MapEditor) {
            b4 = true;
        }

        PlayerState selected;
        // No player counts as selected during setup, so colours, fog and highlights there ignore
        // the selection.
        if (game.getSelected() != null && !b2) {
            selected = world.findPlayer(game.getSelected().id);
        } else {
            selected = null;
        }

        // Must come before any unitViews lookup below, because a rebuild can replace unitViews.
        validateCache();
        final int size = rowBuckets.size;
        final int g = p.size();
        // Triangle wave with a 1600 ms period that runs from 0 to 1 and back; see phaseStartMillis
        // for worked numbers. n4 below is the same wave with a 1500 ms period, held at 1.0 while
        // no panel is open.
        final long n2 = MathUtils.wrapLong(timeMillis - phaseStartMillis + 800L, 1600L);
        final float n3 = ((n2 >= 800L) ? (1600L - n2) : n2) / 800.0f;
        float n4;
        if (game instanceof ViewHost) {
            final Model2 model2 = (ViewHost) game;
            if (model2.getPanel() == null || model2.getPanel().isClosed()) {
                n4 = 1.0f;
            }else {
                final long n5 = MathUtils.wrapLong(timeMillis - phaseStartMillis + 750L, 1500L);
                n4 = ((n5 >= 750L) ? (1500L - n5) : n5) / 750.0f;
            }
        } else {
            n4 = 1.0f;
        }

        Province province = null;
        if (hasPendingSelection) {
            province = pendingSelection;
        }

        // screen shake while an overlay effect that concerns the selected player is fresh
        boolean b5 = false;
        if (overlays.size > 0 && selected != null) {
            // Starts at -1, so shaking needs some overlay to report an elapsed time of 0 or more;
            // the largest reported time wins.
            long n6 = -1L;
            int i = 0;
            while (i < overlays.size) {
                final long j = ((OverlayEntry) overlays.get(i)).shakeElapsed(selected);
                if (j > n6) {
                    n6 = j;
                }
                ++i;
            }

            if (n6 >= 0L) {
                final float n7 = n6 / 1000.0f;
                if (n7 < 1.0f) {
                    // The offset shrinks from 3 pixels to 0 over the first second, and its sign
                    // flips every 1/30 s. At 0.5 s it is (1 - 0.5) * 3 = 1.5 with a positive sign,
                    // since (int) 15 is odd, and it truncates to 1 pixel.
                    final int n8 = (int) ((1.0f - n7) * 3.0f * (((int) (n7 * 30.0f) & 0x1) == 0x0 ? -1 : 1));
                    drawSurface.translate(n8, 0.0f);
                    // Remembered so the translation is undone at the end of render.
                    b5 = true;
                }
            }
        }

        final int mapWidth = getMapWidth();
        final int mapHeight = getMapHeight();

        // The valid case frames the full map and stripes only the top and bottom edges; the other
        // case insets a 32-pixel margin and stripes all four sides.
        if (p.valid) {
            panelBackgroundAlt.drawSized(drawSurface, 0, -26, mapWidth, mapHeight + 54, timeMillis);
            final int n10 = mapWidth / 80;
            // For example, with mapWidth = 800, 10 segments of 80px are drawn. The loop bound is
            // the segment count.
            final float n11 = (float) mapWidth / (n10 % 2 != 0 ? n10 + 1 : n10);

            // An odd segment count is rounded up to even. mapWidth 880 gives 11, so 12 segments of
            // about 73.3 pixels, and stepping by two fills segments 0, 2 and so on up to 10, six
            // stripes.
            for (int n12 = 0; n12 < (n10 % 2 != 0 ? n10 + 1 : n10); n12 += 2) {
                drawSurface.fillRect(n12 * n11 + 0.0f, -17.0f, n11, 16.0f, -16777216);
                drawSurface.fillRect(n12 * n11 + 0.0f, mapHeight + 1, n11, 16.0f, -16777216);
            }
        } else {
            panelBackground.drawSized(drawSurface, -26, -26, mapWidth + 54, mapHeight + 54, timeMillis);
            final int n13 = mapWidth - 64;
            final int n14 = n13 / 80;
            // Here the count is made odd instead, so the first and last segments are both filled.
            // mapWidth 864 leaves 800 pixels, 10 becomes 11 segments of about 72.7, and six
            // stripes start at x = 32.
            final float n15 = (float) n13 / (n14 % 2 == 0 ? n14 + 1 : n14);

            for (int n16 = 0; n16 < (n14 % 2 == 0 ? n14 + 1 : n14); n16 += 2) {
                drawSurface.fillRect(n16 * n15 + 32.0f, -17.0f, n15, 16.0f, -16777216);
                drawSurface.fillRect(n16 * n15 + 32.0f, mapHeight + 1, n15, 16.0f, -16777216);
            }

            // The same odd split runs down the left and right edges, from the map height less 64.
            final int n17 = mapHeight - 64;
            final int n18 = n17 / 80;
            final float n19 = (float) n17 / (n18 % 2 == 0 ? n18 + 1 : n18);

            for (int n20 = 0; n20 < (n18 % 2 == 0 ? n18 + 1 : n18); n20 += 2) {
                drawSurface.fillRect(-17.0f, n20 * n19 + 32.0f, 16.0f, n19, -16777216);
                drawSurface.fillRect(mapWidth + 1, n20 * n19 + 32.0f, 16.0f, n19, -16777216);
            }
        }

        // Base tiles go first so every later fill and sprite lands on top of them.
        game.getMap().host.draw(drawSurface);

        // Level-0 decorations of visible provinces are drawn straight away, unsorted, under every
        // later pass. Entries with the enabled flag appear only when render candy is on.
        for (int i = 0; i < g; ++i) {
            final Province n21 = p.get(i);
            final Polygon map3 = game.getMap().getPolygon(n21);
            final Polygon3 e = (Polygon3) unitViews.get(i);
            // A province counts as visible when its shape's bounds overlap the view rectangle,
            // edges included; the same test culls most later passes.
            if (e.getMinX() <= maxX && e.getMaxX() >= minX && e.getMinY() <= maxY && e.getMaxY() >= minY) {
                for (int j = 0; j < map3.entries.size; j++) {
                    final Pair pair = map3.getLabel(j);
                    final DataEntry entry = (DataEntry) pair.first;
                    if (entry.type == Level.LEVEL_0 && (!entry.enabled || palette.getRenderCandy().isOn())) {
                        final Point2i point2i = (Point2i) pair.second;
                        final boolean retrying = n21.region.isRetrying();
                        // The region's retrying state picks which tile set the entry uses.
                        final ImageResource[] tilesFor = host.getTilesFor((DataEntry) pair.first, retrying);
                        final Point2i[] dataFor = host.getDataFor((DataEntry) pair.first, retrying);
                        // The variant index depends only on the entry's position, through hashPair
                        // and wrapIndex. The same hash also shifts the animation clock by its
                        // remainder modulo 5000 ms, so neighbouring entries start at different
                        // points of their animation.
                        final int index = MathUtils.wrapIndex(RenderUtils.hashPair(point2i.x, point2i.y), tilesFor.length);
                        final Point2i offset = dataFor[index];
                        tilesFor[index].drawAtTime(drawSurface, offset.x + point2i.x, offset.y + point2i.y, timeMillis + RenderUtils.hashPair(point2i.x, point2i.y) % 5000);
                    }
                }
            }
        }

        // Ownership fill. Only land with an owner is filled, and the patterned fillShapeTinted
        // marks owners at war.
        for (int i = 0; i < g; ++i) {
            final Polygon3 k = (Polygon3) unitViews.get(i);
            if (k.getMinX() <= maxX && k.getMaxX() >= minX && k.getMinY() <= maxY && k.getMaxY() >= minY) {
                final Province n22 = p.get(i);
                if (n22.type.isLand() && n22.hasOwner()) {
                    int n23;
                    boolean b6;
                    // Stance mode. The selected player's own land gets a fixed colour, other
                    // owners the colour of the selected player's stance toward them, and a null
                    // owner a third fixed colour; nothing is hatched here.
                    if (selected != null && viewMode != Layout2.NATION) {
                        final PlayerState owner = n22.owner;
                        if (owner != null) {
                            if (selected.equals(owner)) {
                                n23 = -142812;
                            } else {
                                n23 = selected.relations.getStance(owner).color;
                            }
                        } else {
                            n23 = -1513240;
                        }
                        b6 = false;
                    } else {
                        // Hatched when the owner is at war with anyone, unless it is at war with
                        // the selected player; those provinces get their own overlay after the
                        // next pass.
                        b6 = n22.owner.relations.isAtWarWithAnyone() && (selected == null || n22.owner.equals(selected) || n22.owner.relations.getStance(selected) != DiplomaticStance.AT_WAR);
                        n23 = n22.owner.banner.color;
                    }

                    // Land that the selected player's tradeRoute does not see is blended, with
                    // weight 0.3, against a fixed colour.
                    if (selected != null && !selected.tradeRoute.sees(world, n22)) {
                        n23 = RenderUtils.blendColors(0.3f, n23, -16777216);
                    }

                    // Keeps the low 24 bits and ANDs the top byte with 0x90: a top byte of 0xFF
                    // becomes 0x90, while 0x70 becomes 0x10.
                    final int n24 = n23 & 0x90FFFFFF;
                    if (b6) {
                        drawSurface.fillShapeTinted(ModMusicAssets.smallFont, k, n24);
                    } else {
                        drawSurface.fillShape(k, n24);
                    }
                }
            }
        }

        // A second pattern is drawn over warring owners' land in their suzerain's banner colour,
        // with the same visibility blend and mask. Land at war with the selected player is skipped
        // here as well.
        for (int i = 0; i < g; ++i) {
            final Polygon3 l = (Polygon3) unitViews.get(i);
            if (l.getMinX() <= maxX && l.getMaxX() >= minX && l.getMinY() <= maxY && l.getMaxY() >= minY) {
                final Province n25 = p.get(i);
                if (n25.type.isLand() && n25.hasOwner() && n25.owner.relations.isAtWarWithAnyone()) {
                    if (selected != null && !n25.owner.equals(selected) && n25.owner.relations.getStance(selected) == DiplomaticStance.AT_WAR) {
                        continue;
                    }
                    int n26 = n25.owner.relations.getSuzerain().banner.color;
                    if (selected != null && !selected.tradeRoute.sees(world, n25)) {
                        n26 = RenderUtils.blendColors(0.3f, n26, -16777216);
                    }

                    final int n27 = n26 & 0x90FFFFFF;
                    drawSurface.fillShapeTinted(ModMusicAssets.largeFont, l, n27);
                }
            }
        }

        // Land of owners at war with the selected player gets a fixed-colour pattern of its own.
        if (selected != null) {
            for (int i = 0; i < g; ++i) {
                final Polygon3 n29 = (Polygon3) unitViews.get(i);
                if (n29.getMinX() <= maxX && n29.getMaxX() >= minX && n29.getMinY() <= maxY && n29.getMaxY() >= minY) {
                    final Province n30 = p.get(i);
                    if (n30.type.isLand() && n30.hasOwner() && !n30.owner.equals(selected) && n30.owner.relations.getStance(selected) == DiplomaticStance.AT_WAR) {
                        drawSurface.fillShapeTinted(ModMusicAssets.iconFont, n29, 671088640);
                    }
                }
            }
        }

        // Fog over provinces the selected player cannot see. Unowned land gets a flat fill and
        // owned land none. Water gets a plain fill, or, when the system is active and render candy
        // is full, four fills shifted by -1 or 3 pixels on each axis.
        final boolean displayTileFogofwar = palette.displayTileFogofwar;
        final ScaleNotifier ambientVolume = palette.ambientVolume;
        if (displayTileFogofwar) {
            for (int i = 0; i < g; ++i) {
                final Polygon3 k = (Polygon3) unitViews.get(i);
                if (k.getMinX() <= maxX && k.getMaxX() >= minX && k.getMinY() <= maxY && k.getMaxY() >= minY) {
                    final Province n31 = p.get(i);
                    if (selected != null && !selected.tradeRoute.sees(world, n31)) {
                        if (n31.type.isLand()) {
                            if (!n31.hasOwner()) {
                                drawSurface.fillShape(k, 1352820759);
                            }
                        } else if (GameContext.current().getSystemInfo().isActiveState() && palette.getRenderCandy().isFull()) {
                            for (int n32 = 0; n32 < 2; ++n32) {
                                final float n33 = (n32 == 0) ? -2.0f : 2.0f;
                                for (int n34 = 0; n34 < 2; ++n34) {
                                    // Each translate is paired with untranslate inside the loop,
                                    // so the transform stack stays balanced.
                                    drawSurface.translate(((n34 == 0) ? -2.0f : 2.0f) + 1.0f, n33 + 1.0f);
                                    drawSurface.fillShape(k, 218111265);
                                    drawSurface.untranslate();
                                }
                            }
                        } else {
                            drawSurface.fillShape(k, 805313825);
                        }
                    }
                }
            }
        }

        // Setup pulse over the selected player's own provinces, skipped when the world settings
        // have netIoBinary set. It is not culled by the view and finds each shape through countOf.
        if (b2 && !world.settings.netIoBinary) {
            final PlayerState selected2 = game.getSelected();
            if (selected2 != null) {
                final long n35 = MathUtils.wrapLong(timeMillis, 1600L);
                // Same triangle wave as above, but taken from the raw clock and divided by 1.5, so
                // it peaks at about 0.67.
                final float n36 = ((n35 >= 800L) ? (1600L - n35) : n35) / 800.0f / 1.5f;

                for (int n37 = 0; n37 < g; ++n37) {
                    final Province n38 = p.get(n37);
                    if (n38.isOwnedBy(selected2)) {
                        final int gradientColor = RenderUtils.gradientColor(1073741824, n36, 822083583, -1325400065);
                        drawSurface.fillShape((Polygon3) unitViews.get(p.countOf(n38)), gradientColor);
                    }
                }
            }
        }

        final Province selectedArmy = this.selectedArmy;
        final ObjectList selectedArmies = this.selectedArmies;
        // The single-selection highlight is drawn when no multi-selection exists or the
        // multi-selection contains it. The loop below draws the other provinces.
        if (selectedArmy != null && (selectedArmies.size == 0 || selectedArmies.contains(selectedArmy))) {
            final Province n39 = selectedArmy;
            // Water and land use different base colours. Land pulses with n3 between a faint copy
            // of its colour, with the top byte masked by 0x30, and the full colour. Water is
            // blended with n3 and then stroked twice along its outline.
            final int n40 = n39.type.isWater() ? 1627389951 : -1325400065;
            final int tint = n39.type.isWater() ? GameUtils.blendColors(n3, 16777215, n40) : GameUtils.gradientColor(1073741824, n3, n40 & 0x30ffffff, n40);
            final Polygon3 k2 = (Polygon3) unitViews.get(p.countOf(n39));
            drawSurface.fillShape(k2, tint);
            if (n39.type.isWater()) {
                // Antialiasing is switched on only for the outline at full render candy and reset
                // straight after, so the next passes draw as before.
                if (palette.getRenderCandy().isFull()) {
                    drawSurface.setAntialias(true);
                }
                drawSurface.strokeShape(k2, tint);
                drawSurface.strokeShape(k2, tint);
                if (palette.getRenderCandy().isFull()) {
                    drawSurface.resetSmoothing();
                }
            }
        }

        for (int n41 = 0; n41 < selectedArmies.size; ++n41) {
            final Province n42 = (Province) selectedArmies.get(n41);
            // Skipping selectedArmy avoids a second fill over the one drawn above.
            if (n42 != this.selectedArmy) {
                final int n43 = n42.type.isWater() ? 1627389951 : -1325400065;
                final int tint2 = n42.type.isWater() ? GameUtils.blendColors(n3, 16777215, n43) : GameUtils.gradientColor(1073741824, n3, n43 & 0x30ffffff, n43);
                final Polygon3 k3 = (Polygon3) unitViews.get(p.countOf(n42));
                drawSurface.fillShape(k3, tint2);
                if (n42.type.isWater()) {
                    if (palette.getRenderCandy().isFull()) {
                        drawSurface.setAntialias(true);
                    }
                    drawSurface.strokeShape(k3, tint2);
                    drawSurface.strokeShape(k3, tint2);
                    if (palette.getRenderCandy().isFull()) {
                        drawSurface.resetSmoothing();
                    }
                }
            }
        }

        // Pending selection gets a fixed fill and, on water, an outline, drawn only when the cache
        // reports the province through isExpired.
        if (province != null && p.isExpired(province)) {
            final Polygon3 k4 = (Polygon3) unitViews.get(p.countOf(province));
            drawSurface.fillShape(k4, 1627389951);
            if (province.type.isWater()) {
                if (palette.getRenderCandy().isFull()) {
                    drawSurface.setAntialias(true);
                }
                drawSurface.strokeShape(k4, -1056964609);
                if (palette.getRenderCandy().isFull()) {
                    drawSurface.resetSmoothing();
                }
            }
        }

        // Border sprites between neighbouring land provinces whose keys match, shown when
        // displayTileRelations is on. Different owners get a sprite at each link point, chosen by
        // their stance, with NEUTRAL when either side has no owner; equal owners get none.
        // Separately, links with exactly one side in selectedArmies get a pulsing arrow at each
        // point, which outlines the selection.
        if (palette.displayTileRelations) {
            for (int n44 = 0; n44 < g; ++n44) {
                final Province n45 = p.get(n44);
                if (n45.isLand()) {
                    final Polygon3 k5 = (Polygon3) unitViews.get(n44);
                    if (k5.getMinX() <= maxX && k5.getMaxX() >= minX && k5.getMinY() <= maxY && k5.getMaxY() >= minY) {
                        for (int n46 = 0; n46 < n45.links.order.size; ++n46) {
                            final LinkedPair pair2 = (LinkedPair) n45.links.getAt(n46);
                            final Province opposite = pair2.getOpposite(n45);
                            if (opposite.isLand() && opposite.getKey().matches(n45.getKey())) {
                                final PlayerState owner = n45.owner;
                                final PlayerState oppositeOwner = opposite.owner;
                                if (owner != oppositeOwner) {
                                    DiplomaticStance stance;
                                    if (owner != null && oppositeOwner != null) {
                                        stance = owner.relations.getStance(oppositeOwner);
                                    } else {
                                        stance = DiplomaticStance.NEUTRAL;
                                    }
                                    final Drawable drawable;
                                    // Stance ordinals map to four sprites: 0 friendly, 1 allied, 5
                                    // hostile, and 2, 3, 4 and 6 neutral. Any other ordinal leaves
                                    // render through ThrowHelper.
                                    switch (stance.ordinal()) {
                                        case 0:
                                            drawable = host.friendlyBorder;
                                            break;
                                        case 1:
                                            drawable = host.alliedBorder;
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 6:
                                            drawable = host.neutralBorder;
                                            break;
                                        case 5:
                                            drawable = host.hostileBorder;
                                            break;
                                        default:
                                            ThrowHelper.throwWithMessage(stance, "Relation not implemented: ");
                                            return;
                                    }
                                    // Negative half sizes centre the sprite on each link point: a
                                    // 24 by 16 sprite is drawn from (x - 12, y - 8).
                                    final int n47 = -(drawable.getWidth() / 2);
                                    final int n48 = -(drawable.getHeight() / 2);
                                    final ItemList x = game.getMap().getLinkItems(pair2);

                                    for (int n49 = 0; n49 < x.primaryItems.size; ++n49) {
                                        final Point2i primaryItem = x.getPrimaryItem(n49);
                                        drawable.drawAtTime(drawSurface, primaryItem.x + n47, primaryItem.y + n48, timeMillis);
                                    }
                                }

                                // True when exactly one side of the link is selected, which is
                                // where the selection's edge runs.
                                if (selectedArmies.contains(n45) != selectedArmies.contains(opposite)) {
                                    final ItemList x2 = game.getMap().getLinkItems(pair2);
                                    for (int n50 = 0; n50 < x2.primaryItems.size; ++n50) {
                                        final Point2i primaryItem2 = x2.getPrimaryItem(n50);
                                        drawSurface.setColor(RenderUtils.blendColors(n3, -2130706433, -1));
                                        // The arrow is centred horizontally on the point, and its
                                        // bottom row sits on the point's y.
                                        final int arrowX = primaryItem2.x - ((RefCountedBitmap) ModMusicAssets.bgView).getWidth() / 2;
                                        final int arrowY = primaryItem2.y - ((RefCountedBitmap) ModMusicAssets.bgView).getHeight() + 1;
                                        ((BlitForwarder) ModMusicAssets.bgView).drawAt(drawSurface, arrowX, arrowY);
                                        drawSurface.resetColor();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Level-1 decorations are drawn after highlights and borders, so they stay above them, and
        // before the move marker.
        for (int i = 0; i < g; ++i) {
            final Province n51 = p.get(i);
            final Polygon map4 = game.getMap().getPolygon(n51);
            final Polygon3 e2 = (Polygon3) unitViews.get(i);
            if (e2.getMinX() <= maxX && e2.getMaxX() >= minX && e2.getMinY() <= maxY && e2.getMaxY() >= minY) {
                for (int n52 = 0; n52 < map4.entries.size; n52++) {
                    final Pair pair3 = map4.getLabel(n52);
                    final DataEntry entry = (DataEntry) pair3.first;
                    if (entry.type == Level.LEVEL_1 && (!entry.enabled || palette.getRenderCandy().isOn())) {
                        final Point2i point2i2 = (Point2i) pair3.second;
                        final boolean retrying2 = n51.region.isRetrying();
                        final ImageResource[] tilesFor2 = host.getTilesFor((DataEntry) pair3.first, retrying2);
                        final Point2i[] dataFor2 = host.getDataFor((DataEntry) pair3.first, retrying2);
                        final int index = MathUtils.wrapIndex(RenderUtils.hashPair(point2i2.x, point2i2.y), tilesFor2.length);
                        final Point2i offset = dataFor2[index];
                        tilesFor2[index].drawAtTime(drawSurface, offset.x + point2i2.x, offset.y + point2i2.y, timeMillis + RenderUtils.hashPair(point2i2.x, point2i2.y) % 5000);
                    }
                }
            }
        }

        // The move marker cycles four frames of headerView, one per 100 ms, so at 1234 ms it shows
        // frame 12 mod 4 = 0. It sits at selectedArmy's maxBounds point when that province is land
        // owned by the player of selectedMove's focusState, and at its middle point otherwise.
        final Effect selectedMove = this.selectedMove;
        if (selectedMove != null && selectedMove.alive && selectedMove.fielded) {
            final RefCountedBitmap refCountedBitmap = (RefCountedBitmap) ModMusicAssets.headerView;
            final int n53 = refCountedBitmap.getWidth() / 4;
            final int height = refCountedBitmap.getHeight();
            final Province selectedArmy2 = this.selectedArmy;
            final Polygon map5 = game.getMap().getPolygon(this.selectedArmy);
            final Point2i point2i3 = (selectedArmy2.isLand() && selectedArmy2.owner == this.selectedMove.focusState.getPlayer()) ? map5.maxBounds : map5.midBounds;
            final int frame = (int) MathUtils.wrapLong(timeMillis / 100L, 4L);
            drawSurface.drawTextureRegion(refCountedBitmap, point2i3.x - n53 / 2, point2i3.y - height / 2, n53, height, frame * n53, 0.0f, n53, height);
        }

        // The three sorted levels run in order. Each begins by returning the previous level's
        // commands to the pool, so a later level's sprites draw over all earlier ones regardless
        // of row.
        renderLayer(drawSurface, minX, maxX, minY, maxY, Level.LEVEL_2, world, p, g, selected, host, size, b, b3, b4, n4);
        renderLayer(drawSurface, minX, maxX, minY, maxY, Level.LEVEL_3, world, p, g, selected, host, size, b, b3, b4, n4);
        renderLayer(drawSurface, minX, maxX, minY, maxY, Level.LEVEL_4, world, p, g, selected, host, size, b, b3, b4, n4);

        // Level-5 decorations are drawn unsorted over all armies.
        for (int n54 = 0; n54 < g; ++n54) {
            final Province n55 = p.get(n54);
            final Polygon map6 = game.getMap().getPolygon(n55);
            final Polygon3 e3 = (Polygon3) unitViews.get(n54);
            if (e3.getMinX() <= maxX && e3.getMaxX() >= minX && e3.getMinY() <= maxY && e3.getMaxY() >= minY) {
                for (int n56 = 0; n56 < map6.entries.size; n56++) {
                    final Pair pair4 = map6.getLabel(n56);
                    final DataEntry entry = (DataEntry) pair4.first;
                    if (entry.type == Level.LEVEL_5 && (!entry.enabled || palette.getRenderCandy().isOn())) {
                        final Point2i point2i4 = (Point2i) pair4.second;
                        final boolean retrying3 = n55.region.isRetrying();
                        final ImageResource[] tilesFor3 = host.getTilesFor((DataEntry) pair4.first, retrying3);
                        final Point2i[] dataFor3 = host.getDataFor((DataEntry) pair4.first, retrying3);
                        final int index = MathUtils.wrapIndex(RenderUtils.hashPair(point2i4.x, point2i4.y), tilesFor3.length);
                        final Point2i offset = dataFor3[index];
                        tilesFor3[index].drawAtTime(drawSurface, offset.x + point2i4.x, offset.y + point2i4.y, timeMillis + RenderUtils.hashPair(point2i4.x, point2i4.y) % 5000);
                    }
                }
            }
        }

        if (showArmyCount) {
            for (int n57 = 0; n57 < g; ++n57) {
                final Province n58 = p.get(n57);
                final Polygon map7 = game.getMap().getPolygon(n58);
                final Polygon3 e4 = (Polygon3) unitViews.get(n57);
                if (e4.getMinX() <= maxX && e4.getMaxX() >= minX && e4.getMinY() <= maxY && e4.getMaxY() >= minY) {
                    final int x3 = map7.midBounds.x;
                    final int y3 = map7.midBounds.y;
                    // The text box is 100 by 32, with its left edge 50 pixels left of the middle
                    // point, so the id is centred on that point.
                    textRenderer.drawText(drawSurface, String.valueOf(n58.getKey().id), -1, x3 - 50, y3 - 12, 100, 32, FitMode.CENTRED, FitMode.POPULAR);
                }
            }
        }

        if (showDetails) {
            for (int n59 = 0; n59 < g; ++n59) {
                final Province n60 = p.get(n59);
                if (n60.isGarrisoned()) {
                    final Polygon map8 = game.getMap().getPolygon(n60);
                    final Polygon3 e5 = (Polygon3) unitViews.get(n59);
                    if (e5.getMinX() <= maxX && e5.getMaxX() >= minX && e5.getMinY() <= maxY && e5.getMaxY() >= minY) {
                        // Integer division makes 12500 troops show as 12k. In the editor the text
                        // becomes the civilisation ordinal, a colon and the count, then a new line
                        // with $ and the upkeep, for example 3:12k above $40.
                        String s = String.valueOf(n60.garrison.titleState.troopCount / 1000) + "k";
                        if (game instanceof MapEditor) {
                            s = n60.garrison.titleState.civLevel.ordinal() + ":" + s + "\n$" + String.valueOf(n60.garrison.titleState.computeUpkeep(world, null));
                        }

                        final int x4 = map8.midBounds.x;
                        final int y4 = map8.midBounds.y;
                        textRenderer.drawText(drawSurface, s, -1, x4 - 50, y4 - 12, 100, 32, FitMode.CENTRED, FitMode.POPULAR);
                    }
                }
            }
        }

        if (showNames) {
            // Tenths of the current second, folded so the value rises from 0 to 5 and falls back:
            // at 700 ms it is 7, folded to 3. The colour's fourth argument then runs from 1.5 at 0
            // down to 0.5 at 5.
            int n61 = (int) MathUtils.wrapLong(timeMillis, 1000L) / 100;
            if (n61 >= 5) {
                n61 = 10 - n61;
            }
            final Province selectedArmy3 = this.selectedArmy;
            final Polygon map9 = game.getMap().getPolygon(this.selectedArmy);
            final Effect move = this.selectedMove;
            Point2i point2i5;
            // Like the move marker, the point is maxBounds for land owned by the player of
            // selectedMove's ownership and the middle point otherwise; selectedArmy must be set
            // whenever showNames is.
            if (move != null && move.alive && selectedArmy3.isLand() && selectedArmy3.owner == this.selectedMove.ownership.getPlayer()) {
                point2i5 = map9.maxBounds;
            } else {
                point2i5 = map9.midBounds;
            }

            drawSurface.setColor(GameUtils.scaleColor(1.0f, 1.0f, 1.0f, (5 - n61) / 5.0f + 0.5f, -1));
            drawSurface.drawTextureAt(ModMusicAssets.sliderView, point2i5.x - ((RefCountedBitmap) ModMusicAssets.sliderView).getWidth() / 2 - 10, point2i5.y);
            titleFont.drawText(drawSurface, nationLabel, -1, point2i5.x - 110, point2i5.y + 30, 200, 32, FitMode.CENTRED, FitMode.POPULAR);
            drawSurface.resetColor();
        }

        // Setup phase: one label per live player at the province of that player's strongest army,
        // with a name, an optional subtitle and an emblem, pooled through labelQueue and
        // labelPool.
        if (b2) {
            final Model2 model3 = (ViewHost) game;
            final long n63 = MathUtils.wrapLong(timeMillis, 1600L);
            final float n64 = ((n63 >= 800L) ? (1600L - n63) : n63) / 800.0f;

            for (int n65 = 0; n65 < world.playerCount(); ++n65) {
                final PlayerState t = world.getPlayer(n65);
                if (t.alive) {
                    // the province of each player's strongest live army is cached per player
                    UnsignedByte key = (UnsignedByte) flagCache.get(t.entityRef.value);
                    // containsKey tells a cached null, meaning a player with no army, apart from a
                    // missing entry, so such players are not rescanned every frame.
                    if (key == null && !flagCache.containsKey(t.entityRef.value)) {
                        Effect y = null;
                        for (int n66 = 0; n66 < world.armyCount(); ++n66) {
                            final Effect b6 = world.getArmy(n66);
                            // Picks the strongest army: a titled army beats an untitled one, among
                            // titled armies the higher troopCount wins, and ties keep the earlier
                            // one. With no titled army, the first live one found stays.
                            if (b6.alive && t.equals(b6.focusState.getPlayer()) && (y == null || b6.titleEnabled && (!y.titleEnabled || b6.titleState.troopCount > y.titleState.troopCount))) {
                                y = b6;
                            }
                        }

                        if (y != null) {
                            key = y.owner.getProvince().getKey();
                        } else {
                            key = null;
                        }

                        flagCache.put(t.entityRef.value, key);
                    }

                    if (key != null) {
                        final Province n68 = p.findByKey(key);
                        final Polygon polygon4 = game.getMap().getPolygon(n68);
                        final Polygon3 e6 = polygon4.getShape();
                        // A 60-pixel margin keeps labels whose province lies just off screen.
                        if (e6.getMinX() <= maxX + 60 && e6.getMaxX() >= minX - 60 && e6.getMinY() <= maxY + 60 && e6.getMaxY() >= minY - 60) {
                            boolean a1;
                            // Without a selected player, players whose user id is null or passes
                            // AiDifficulty.isKnownKey are highlighted; with one, only the selected
                            // player is.
                            if (selected == null) {
                                a1 = (t.getUserId() == null || AiDifficulty.isKnownKey(t.getUserId()));
                            }else {
                                a1 = t.equals(selected);
                            }

                            final String string = t.toString();
                            String localizedName;
                            // A subtitle comes only for user ids that fail isKnownKey, from the
                            // host's session lookup. With netIoBinary and an initialised world
                            // session there is no subtitle, and the label is highlighted instead.
                            if (t.getUserId() != null && !AiDifficulty.isKnownKey(t.getUserId())) {
                                if (world.settings.netIoBinary) {
                                    if (world.session != null && world.session.isInit()) {
                                        localizedName = null;
                                        a1 = true;
                                    } else {
                                        final SessionState2 findSession = model3.findSession(t.getUserId());
                                        localizedName = findSession != null ? findSession.getLocalizedName() : null;
                                    }
                                } else {
                                    final SessionState2 findSession2 = model3.findSession(t.getUserId());
                                    localizedName = findSession2 != null ? findSession2.getLocalizedName() : null;
                                }
                            } else {
                                localizedName = null;
                            }

                            // Half of countWords for the name is subtracted from the polygon's
                            // label x to place the text.
                            final int n69 = polygon4.labelX() - labelFontSmall.countWords(string) / 2;
                            final int labelY = polygon4.labelY();
                            final ImageResource a2 = game.getMap().getEmblem(t).icon;
                            LabelEntry labelEntry;
                            // Entries are reused from the end of labelPool before any new one is
                            // made.
                            if (labelPool.size > 0) {
                                labelEntry = (LabelEntry) labelPool.removeAt(labelPool.size - 1);
                            }else {
                                labelEntry = new LabelEntry();
                            }

                            labelEntry.init(n69, labelY, a1, string, localizedName, a2);
                            labelQueue.add(labelEntry);
                        }
                    }
                }
            }

            // Names, subtitles and emblems are drawn in three separate passes, so each kind lies
            // above the previous kind across all labels. Highlighted entries use alpha 0.8 to 1.0,
            // following n64, and on mobile a dark copy goes one pixel down and right first.
            for (int n70 = 0; n70 < labelQueue.size; ++n70) {
                final LabelEntry labelEntry2 = (LabelEntry) labelQueue.get(n70);
                int n71;
                if (labelEntry2.highlight) {
                    drawSurface.setAlpha(0.2f * n64 + 0.8f);
                    n71 = -1;
                } else {
                    n71 = -986896;
                }
                if (isMobile) {
                    labelFontSmall.drawText(drawSurface, labelEntry2.label, -268435456, labelEntry2.x + 1, labelEntry2.y + 1, 1000, 32, FitMode.POPULAR, FitMode.POPULAR);
                }
                labelFontSmall.drawText(drawSurface, labelEntry2.label, n71, labelEntry2.x, labelEntry2.y, 1000, 32, FitMode.POPULAR, FitMode.POPULAR);
                if (labelEntry2.highlight) {
                    drawSurface.resetColor();
                }
            }
            for (int n72 = 0; n72 < labelQueue.size; ++n72) {
                final LabelEntry labelEntry3 = (LabelEntry) labelQueue.get(n72);
                if (labelEntry3.subtitle != null) {
                    if (labelEntry3.highlight) {
                        drawSurface.setAlpha(n64 * 0.2f + 0.8f);
                    }
                    if (isMobile) {
                        // Subtitles sit 22 pixels below the name, and their dark copy one pixel
                        // further.
                        detailFont.drawText(drawSurface, labelEntry3.subtitle, -268435456, labelEntry3.x + 1, labelEntry3.y + 23, 1000, 20, FitMode.POPULAR, FitMode.POPULAR);
                    }
                    detailFont.drawText(drawSurface, labelEntry3.subtitle, -2565928, labelEntry3.x, labelEntry3.y + 22, 1000, 20, FitMode.POPULAR, FitMode.POPULAR);
                    if (labelEntry3.highlight) {
                        drawSurface.resetColor();
                    }
                }
            }
            // Each emblem gets an 18-pixel dark backing at (x - 20, y + 2), with the 16-pixel icon
            // one pixel in, leaving a one-pixel rim. Highlighted emblems scale by 0.9 to 1.1 about
            // (x - 11, y + 11) and restore afterwards.
            for (int n73 = 0; n73 < labelQueue.size; ++n73) {
                final LabelEntry labelEntry4 = (LabelEntry) labelQueue.get(n73);
                final int n74 = labelEntry4.x - 19;
                final int n75 = labelEntry4.y + 3;
                if (labelEntry4.highlight) {
                    drawSurface.scaleAt(n64 * 0.2f + 0.9f, labelEntry4.x - 11, labelEntry4.y + 11);
                }
                drawSurface.setColor(-1879048192);
                labelEntry4.icon.drawScaled(drawSurface, labelEntry4.x - 20, labelEntry4.y + 2, 18, 18);
                drawSurface.resetColor();
                labelEntry4.icon.drawScaled(drawSurface, n74, n75, 16, 16);
                if (labelEntry4.highlight) {
                    drawSurface.restore();
                }
            }

            // Entries go back to the pool every setup frame, so labelQueue is empty between
            // frames.
            while (labelQueue.size > 0) {
                final LabelEntry labelEntry5 = (LabelEntry) labelQueue.removeAt(labelQueue.size - 1);
                labelEntry5.recycle();
                labelPool.add(labelEntry5);
            }
        }

        // ambient loops follow the share of visible provinces in each state
        if (ModMusicAssets.activeLoop != null) {
            int n77 = 0;
            int n78 = 0;
            int n79 = 0;
            int n80 = 0;
            int n81 = 0;
            for (int n82 = 0; n82 < g; ++n82) {
                final Province n83 = p.get(n82);
                final Polygon3 e7 = game.getMap().getPolygon(n83).getShape();
                if (e7.getMinX() < maxX && e7.getMaxX() >= minX && e7.getMinY() < maxY && e7.getMaxY() >= minY) {
                    final TimedEffectState region = n83.region;
                    // Each visible province counts once in the total n81. It may also count as
                    // active (active with level 0 or more) or else pending, and separately as
                    // retrying and as water; active and pending exclude each other.
                    if (region.active && region.level >= 0) {
                        ++n77;
                    } else if (region.isPending()) {
                        ++n78;
                    }

                    if (region.isRetrying()) {
                        ++n79;
                    }
                    if (n83.type.isWater()) {
                        ++n80;
                    }
                    ++n81;
                }
            }

            final float total = n81 > 0 ? n81 : 1;
            // The share is scaled by 6 and capped at 1: 5 active out of 50 give 0.6, and 9 out of
            // 50 give 1.08, held at 1.
            float n84 = n77 / total * 6.0f;
            if (n84 > 1.0f) {
                n84 = 1.0f;
            }
            ModMusicAssets.activeLoop.setVolume(ambientVolume.scale * n84);
            float n85 = n78 / total * 6.0f;
            if (n85 > 1.0f) {
                n85 = 1.0f;
            }
            if (ModMusicAssets.pendingLoop != null) {
                ModMusicAssets.pendingLoop.setVolume(ambientVolume.scale * n85);
            }
            // The retry and water loops start only above 15% and 30% shares, and are capped at
            // 0.3. For example, 20 water out of 50 gives (20-15)/50 = 0.1. When no province is
            // visible, total is taken as 1, so every volume is 0.
            float n86 = ((float) n79 - n81 * 15 / 100) / total * 1.0f;
            // The 15% threshold is integer-divided: with 7 visible provinces it is 105 / 100 = 1,
            // so two retrying ones give (2 - 1) / 7, about 0.14.
            if (n86 > 0.3f) {
                n86 = 0.3f;
            }
            if (n86 < 0.0f) {
                n86 = 0.0f;
            }
            ModMusicAssets.retryLoop.setVolume(ambientVolume.scale * n86);
            float n87 = ((float) n80 - n81 * 30 / 100) / total * 1.0f;
            if (n87 > 0.3f) {
                n87 = 0.3f;
            }
            if (n87 < 0.0f) {
                n87 = 0.0f;
            }
            ModMusicAssets.waterLoop.setVolume(ambientVolume.scale * n87);
        }

        // Pairs with the shake translation made before the frame was drawn.
        if (b5) {
            drawSurface.untranslate();
        }
    }

    /**
     * Draws one depth-sorted level. It first returns every command left in the row buckets to
     * commandPool. It then queues commands for the capture-goal timer (level 2 only), for every
     * army shown at this level and for every decoration entry of this level, each into the bucket
     * of its anchor row, and finally draws the buckets from row 0 down. n is the region count, n2
     * the bucket count, b an open panel, b2 a waiting host, b3 the editor and n3 the pulse; the
     * commands stay queued until the next call.
     */
    public final void renderLayer(DrawSurface drawSurface, int minX, int maxX, int minY, int maxY, Level type, GameWorld world, SpriteStatsCache p, int n, PlayerState selected, TileGrid tileGrid, int n2, boolean b, boolean b2, boolean b3, float n3) {
        // recycle the commands queued by the previous layer
        for (int i = 0; i < n2; ++i) {
            final ObjectList list = (ObjectList) rowBuckets.get(i);

            for (int j = 0; j < list.size; ++j) {
                final DrawCommand drawCommand = (DrawCommand) list.get(j);
                // References are dropped so pooled commands hold no drawables or text between
                // uses.
                drawCommand.drawable = null;
                drawCommand.text = null;
                commandPool.add(drawCommand);
            }

            list.clear();
        }

        final MapActions game = this.game;
        if (type == Level.LEVEL_2) {
            // Capture-goal maps show the timer animation above the goal province, with frames
            // switching every 110 ms. It is queued at row y - 5 but drawn at y - 59.
            final VictoryCondition m = world.victoryCondition;
            if (m instanceof CaptureControlGoal) {
                final CaptureControlGoal captureControlGoal = (CaptureControlGoal) m;
                final Province f = captureControlGoal.game.regions.findByKey(captureControlGoal.goalTile);
                final Polygon map = game.getMap().getPolygon(f);
                final int frameIndex = (int) MathUtils.wrapLong(timeMillis / 110L, timeBarFrames.length);
                final Point2i minBounds = map.minBounds;
                final int x = minBounds.x;
                final int y = minBounds.y;
                final int n10 = y - 5;
                DrawCommand drawCommand2;
                if (commandPool.size > 0) {
                    drawCommand2 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                } else {
                    drawCommand2 = new DrawCommand();
                }

                drawCommand2.set(x - 5, y - 59, timeBarFrames[frameIndex], elapsedSeconds, -1, 100);
                ((ObjectList) rowBuckets.get(MathUtils.clamp(n10, 0, maxRow))).add(drawCommand2);
            }
        }

        for (int i = 0; i < world.armyCount(); i++) {
            final Effect b4 = world.getArmy(i);
            OverlayEntry overlayEntry = null;

            // Only the first overlay that involves the army is used.
            for (int j = 0; j < overlays.size; ++j) {
                if (((OverlayEntry) overlays.get(j)).involves(b4)) {
                    overlayEntry = (OverlayEntry) overlays.get(j);
                    break;
                }
            }

            // An army involved in an overlay passes this test regardless of selection. Otherwise,
            // with no selected player, an army shows while the host waits, in the editor, or when
            // it is not fielded; with a selected player it shows only when that player's
            // tradeRoute.canApply allows.
            if (overlayEntry != null || (selected == null ? (b2 || b3 || !b4.fielded) : selected.tradeRoute.canApply(world, b4))) {
                MoveMode2 move2 = null;
                CompassDirection2 compassDirection2 = null;
                Province n16 = null;
                int n17 = 0;
                int n18 = 0;
                if (overlayEntry != null) {
                    // An overlay gives pose, direction, province and position only on its own
                    // level. On other levels move2 stays null and nothing is queued for the army.
                    if (overlayEntry.getLevel(b4) == type) {
                        move2 = overlayEntry.getMove(b4);
                        compassDirection2 = overlayEntry.getDirection(b4);
                        n16 = overlayEntry.getProvince(b4);
                        n17 = overlayEntry.getX(b4);
                        n18 = overlayEntry.getY(b4);
                    }
                } else if (type == Level.LEVEL_2) {
                    final Province location = b4.owner.getProvince();
                    final Polygon map = game.getMap().getPolygon(location);
                    final Polygon3 e = map.getShape();
                    if (e.minX <= maxX && e.maxX >= minX && e.minY <= maxY && e.maxY >= minY) {
                        n16 = location;
                        // Titled armies sit at the polygon's minBounds point and unfielded ones at
                        // lowBounds. Fielded armies in their player's own land sit at maxBounds,
                        // lifted 4 pixels, and the rest at the middle point; these last two cases
                        // are offset by their place in the stack.
                        if (b4.titleEnabled) {
                            n17 = map.minBounds.x;
                            n18 = map.minBounds.y;
                        } else if (!b4.fielded) {
                            n17 = map.lowBounds.x;
                            n18 = map.lowBounds.y;
                        } else if (n16.isLand() && n16.owner == b4.ownership.getPlayer()) {
                            // armies stacked in their owner's province are offset by their place in the stack
                            n17 = map.maxBounds.x;
                            n18 = map.maxBounds.y - 4;
                            // n19 counts the armies drawn below this one. For the selected
                            // player's armies, non-defending ones stack first and defending ones
                            // above them, and each group is ordered by scanning from the end of
                            // the list until this army is reached. For other players' armies, all
                            // of the selected player's armies count first.
                            int n19 = 0;
                            final PlayerState i1 = n16.owner;
                            if (selected == b4.ownership.getPlayer()) {
                                if (b4.foreground.defending) {
                                    for (int j2 = n16.armies.size - 1; j2 >= 0; --j2) {
                                        final Effect u = n16.getArmy(j2);
                                        if (i1 == u.focusState.getPlayer() && selected == u.focusState.getPlayer() && !u.foreground.defending) {
                                            ++n19;
                                        }
                                    }

                                    for (int j3 = n16.armies.size - 1; j3 >= 0; --j3) {
                                        final Effect u2 = n16.getArmy(j3);
                                        if (i1 == u2.ownership.getPlayer()) {
                                            if (u2 == b4) {
                                                break;
                                            }
                                            if (selected == u2.focusState.getPlayer() && u2.foreground.defending) {
                                                ++n19;
                                            }
                                        }
                                    }
                                } else {
                                    for (int j4 = n16.armies.size - 1; j4 >= 0; --j4) {
                                        final Effect u3 = n16.getArmy(j4);
                                        if (i1 == u3.ownership.getPlayer()) {
                                            if (u3 == b4) {
                                                break;
                                            }
                                            if (selected == u3.focusState.getPlayer() && !u3.foreground.defending) {
                                                ++n19;
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (int j5 = n16.armies.size - 1; j5 >= 0; --j5) {
                                    final Effect u4 = n16.getArmy(j5);
                                    if (i1 == u4.ownership.getPlayer() && selected == u4.ownership.getPlayer()) {
                                        ++n19;
                                    }
                                }

                                for (int j6 = n16.armies.size - 1; j6 >= 0; --j6) {
                                    final Effect u5 = n16.getArmy(j6);
                                    if (i1 == u5.ownership.getPlayer()) {
                                        if (u5 == b4) {
                                            break;
                                        }
                                        if (selected != u5.ownership.getPlayer()) {
                                            ++n19;
                                        }
                                    }
                                }
                            }

                            // Each step moves the army right 5 and up 9: with n19 = 2 the sprite
                            // shifts by (+10, -18).
                            n17 -= n19 * -5;
                            n18 += n19 * -9;
                        } else {
                            // Same stacking for armies not standing in their own player's land,
                            // counting only other armies outside that case; these stacks grow up
                            // and to the left.
                            int n20 = 0;
                            n17 = map.midBounds.x;
                            n18 = map.midBounds.y;
                            final PlayerState i2 = n16.owner;
                            if (selected == b4.ownership.getPlayer()) {
                                if (b4.foreground.defending) {
                                    for (int j7 = n16.armies.size - 1; j7 >= 0; --j7) {
                                        final Effect u6 = n16.getArmy(j7);
                                        if ((!n16.isLand() || i2 != u6.focusState.getPlayer()) && selected == u6.focusState.getPlayer() && !u6.foreground.defending) {
                                            ++n20;
                                        }
                                    }

                                    for (int j8 = n16.armies.size - 1; j8 >= 0; --j8) {
                                        final Effect u7 = n16.getArmy(j8);
                                        if ((!n16.isLand() || i2 != u7.ownership.getPlayer())) {
                                            if (u7 == b4) {
                                                break;
                                            }
                                            if (selected == u7.focusState.getPlayer() && u7.foreground.defending) {
                                                ++n20;
                                            }
                                        }
                                    }
                                } else {
                                    for (int j9 = n16.armies.size - 1; j9 >= 0; --j9) {
                                        final Effect u8 = n16.getArmy(j9);
                                        if ((!n16.isLand() || i2 != u8.ownership.getPlayer())) {
                                            if (u8 == b4) {
                                                break;
                                            }
                                            if (selected == u8.focusState.getPlayer() && !u8.foreground.defending) {
                                                ++n20;
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (int j10 = n16.armies.size - 1; j10 >= 0; --j10) {
                                    final Effect u9 = n16.getArmy(j10);
                                    if ((!n16.isLand() || i2 != u9.ownership.getPlayer()) && selected == u9.ownership.getPlayer()) {
                                        ++n20;
                                    }
                                }

                                for (int j11 = n16.armies.size - 1; j11 >= 0; --j11) {
                                    final Effect u10 = n16.getArmy(j11);
                                    if ((!n16.isLand() || i2 != u10.ownership.getPlayer())) {
                                        if (u10 == b4) {
                                            break;
                                        }
                                        if (selected != u10.ownership.getPlayer()) {
                                            ++n20;
                                        }
                                    }
                                }
                            }

                            // With n20 = 2 the shift is (-10, -18).
                            n18 += n20 * -9;
                            n17 += n20 * -5;
                        }
                        // Armies placed without an overlay stand still, facing DEG_225.
                        move2 = MoveMode2.STATIC;
                        compassDirection2 = CompassDirection2.DEG_225;
                    }
                }

                if (move2 != null) {
                    // The army type's sprite set resolves the body and optional overlay drawables,
                    // with their offsets, for this pose, direction and province.
                    final SlotGroup gq1 = game.getMap().spriteSets.get(b4.type.id).resolveIndex(b4, move2, compassDirection2, n16);
                    final DelegatingUpdater a = gq1.body;
                    final DelegatingUpdater b5a = gq1.overlay;
                    // Only overlay-driven armies and selectedMove animate; the rest are drawn at
                    // time 0, a still frame.
                    final double n21 = (overlayEntry != null || b4.equals(selectedMove)) ? elapsedSeconds : 0.0;
                    if (b4.deployed) {
                        // Deployed armies draw a troop group from OFFSET_TABLES chosen by level:
                        // 150 is below 200 and picks table 1 with two sprites, while 1000 or more
                        // picks table 4 with five.
                        final int c = b4.border.level;
                        int mainIdx = 4;
                        if (c < 100) {
                            mainIdx = 0;
                        } else if (c < 200) {
                            mainIdx = 1;
                        } else if (c < 400) {
                            mainIdx = 2;
                        } else if (c < 1000) {
                            mainIdx = 3;
                        }

                        final int[] array2 = OFFSET_TABLES[mainIdx];
                        for (int j12 = 0; j12 < array2.length; j12 += 2) {
                            final int n25 = n17 + array2[j12];
                            final int n26 = array2[j12 + 1] + n18;
                            // Each sprite's clock is offset by j12 * 1.348, so the second sprite
                            // runs 2.696 s ahead of the first and the group does not animate in
                            // step.
                            final double n27 = j12 * 1.348 + n21;
                            DrawCommand drawCommand3;
                            if (commandPool.size > 0) {
                                drawCommand3 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            } else {
                                drawCommand3 = new DrawCommand();
                            }
                            drawCommand3.set(n25 + a.x, n26 + a.y, a.drawable, n27, -1, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n26, 0, maxRow))).add(drawCommand3);
                            if (b5a != null) {
                                DrawCommand drawCommand4;
                                if (commandPool.size > 0) {
                                    drawCommand4 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                                }else {
                                    drawCommand4 = new DrawCommand();
                                }
                                // The overlay drawable is tinted with the owner's banner colour,
                                // or a fixed colour when there is no player.
                                final int n28 = b4.ownership.hasPlayer() ? b4.ownership.getPlayer().banner.color : -1513240;
                                drawCommand4.set(n25 + b5a.x, n26 + b5a.y, b5a.drawable, n27, n28, 100);
                                ((ObjectList) rowBuckets.get(MathUtils.clamp(n26, 0, maxRow))).add(drawCommand4);
                            }
                        }

                        final CommandoPresenter ownership = b4.focusState;
                        final Drawable drawable4;
                        final int n30;
                        // Commando-enabled armies get the larger marker, and n30 = 1 moves the
                        // shield one pixel down to fit it.
                        if (ownership.commandoEnabled) {
                            drawable4 = armyMarkerLarge;
                            n30 = 1;
                        } else {
                            drawable4 = armyMarker;
                            n30 = 0;
                        }
                        // Marker, flag, shield and badges share row n18 - 3, three rows above the
                        // army's anchor, so sprites queued at the anchor row draw after them.
                        final int n31 = n18 - 3;
                        Drawable drawable5;
                        int n32;
                        int n33;
                        int n34;
                        // For the selected player's own army the text takes a fixed colour. With a
                        // panel open, defending armies get a paler text colour and a partly
                        // transparent marker tint, and the others a text colour computed from n3.
                        if (ownership.isPlayer(selected)) {
                            n32 = -142812;
                            if (b) {
                                if (b4.foreground.defending) {
                                    n32 = RenderUtils.blendColors(0.5f, -142812, 16777215);
                                    n34 = -1593835521;
                                } else {
                                    n32 = RenderUtils.gradientColor(-5994475, n3, -142812, -142812);
                                    n34 = -1;
                                }
                            } else {
                                n34 = -1;
                            }
                            // The threat badge blinks, showing during the first 500 ms of each
                            // second.
                            if (b4.owner.isThreatened(world) && MathUtils.wrapLong(timeMillis, 1000L) < 500L) {
                                drawable5 = badgeNeutral;
                                n33 = -1;
                            } else {
                                n33 = 0;
                                drawable5 = null;
                            }
                        } else {
                            // Other armies take their stance colour, or a fixed one when neutral.
                            // At war they get flagTop with a pulsing tint, unless selectedMove is
                            // deployed and their province is selected, which swaps in a comparison
                            // badge.
                            final PlayerState g2 = b4.ownership.getPlayer();
                            if (g2 != null && selected != null) {
                                final DiplomaticStance stance = g2.diplomacy.getStance(selected);
                                n32 = stance != DiplomaticStance.NEUTRAL ? stance.color : -5197648;
                                if (stance == DiplomaticStance.AT_WAR) {
                                    final Province i3 = b4.owner.getProvince();
                                    final Effect move = this.selectedMove;
                                    if (move == null || !move.deployed || !selectedArmies.contains(i3)) {
                                        n33 = RenderUtils.blendColors(n3, -6250336, -1);
                                        drawable5 = flagTop;
                                    } else {
                                        drawable5 = this.selectedMove.border.calculateAdjusted(i3, true) > b4.border.calculateAdjusted(i3, false) ? badgeLeft : badgeRight;
                                        n33 = -1;
                                    }
                                } else if (stance == DiplomaticStance.NEUTRAL) {
                                    drawable5 = null;
                                    n33 = 0;
                                } else {
                                    drawable5 = badgeWar;
                                    n33 = -1;
                                }
                                n34 = -1;
                            } else {
                                // With no owner or no selected player, the text takes a fixed
                                // colour and no badge is drawn.
                                n33 = 0;
                                drawable5 = null;
                                n34 = -1;
                                n32 = -1513240;
                            }
                        }

                        DrawCommand drawCommand5;
                        if (commandPool.size > 0) {
                            drawCommand5 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                        }else {
                            drawCommand5 = new DrawCommand();
                        }
                        // The strength text comes from border.formatValue, offset 26 by 18 from
                        // the marker's corner, in text colour n32; n34 tints the marker itself.
                        drawCommand5.setWithText(n17 - 21, n18 - 66, drawable4, elapsedSeconds, n34, 100, b4.border.formatValue(), 26, 18, true, false, n32);
                        ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand5);
                        final CommandoPresenter ownership1 = b4.focusState;
                        int n35;
                        if (ownership1.commandoEnabled) {
                            final boolean hasPlayer = ownership1.hasPlayer();
                            Drawable drawable7 = flagPlain;
                            if (hasPlayer) {
                                // An emblem flag replaces flagPlain and has its tint blended
                                // halfway; n35 then tints the marker animation below as well.
                                final ImageResource flag = game.getMap().getEmblem(b4.ownership.getPlayer()).flag;
                                if (flag != null) {
                                    n35 = RenderUtils.blendColors(0.5f, n34, 16777215);
                                    drawable7 = flag;
                                }else {
                                    n35 = n34;
                                }
                            } else {
                                n35 = n34;
                            }
                            DrawCommand drawCommand6;
                            if (commandPool.size > 0) {
                                drawCommand6 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            }else {
                                drawCommand6 = new DrawCommand();
                            }

                            drawCommand6.set(n17 - 3, n18 - 62, drawable7, elapsedSeconds, n34, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand6);
                        } else {
                            n35 = n34;
                        }

                        if (palette.renderCandy.isOn() && b4.focusState.commandoEnabled) {
                            DrawCommand drawCommand7;
                            if (commandPool.size > 0) {
                                drawCommand7 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            } else {
                                drawCommand7 = new DrawCommand();
                            }
                            drawCommand7.set(n17 - 7, n18 - 67, markerSheet, elapsedSeconds, n35, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand7);
                        }

                        final SlotPair a2 = game.getMap().getEmblem(b4.ownership.getPlayer());
                        final ImageResource shield = a2.shield;
                        DrawCommand drawCommand8;
                        if (commandPool.size > 0) {
                            drawCommand8 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                        }else {
                            drawCommand8 = new DrawCommand();
                        }

                        // Scale 75 draws the shield at three quarters size: a 32-pixel shield
                        // comes out 24 pixels wide.
                        drawCommand8.set(n17 + 6 + a2.offsetX, n18 - 26 + a2.offsetY + n30, shield, elapsedSeconds, -1, 75);
                        ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand8);
                        if (drawable5 != null) {
                            DrawCommand drawCommand9;
                            if (commandPool.size > 0) {
                                drawCommand9 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            }else {
                                drawCommand9 = new DrawCommand();
                            }
                            drawCommand9.set(n17 - 30, n18 - 50, drawable5, elapsedSeconds, n33, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand9);
                        }

                        final PlayerState g4 = b4.ownership.getPlayer();
                        if (g4 != null && g4.league != null) {
                            // Players in a league also get the league emblem above the marker.
                            final DualStage leagueInfo = game.getMap().getLeagueInfo(g4.league.id);
                            final ImageResource second = leagueInfo.second;
                            DrawCommand drawCommand10;
                            if (commandPool.size > 0) {
                                drawCommand10 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            } else {
                                drawCommand10 = new DrawCommand();
                            }
                            drawCommand10.set(n17 + 15 + leagueInfo.offsetX, n18 - 60 + leagueInfo.offsetY, second, elapsedSeconds, n34, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n31, 0, maxRow))).add(drawCommand10);
                        }
                    }else {
                        DrawCommand drawCommand11;
                        if (commandPool.size > 0) {
                            drawCommand11 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                        }else {
                            drawCommand11 = new DrawCommand();
                        }
                        // Armies in places the selected player cannot see are tinted with a fixed
                        // colour.
                        final int n36 = (selected != null && !selected.tradeRoute.sees(world, b4.owner.getProvince())) ? -2039584 : -1;
                        drawCommand11.set(n17 + a.x, n18 + a.y, a.drawable, n21, n36, 100);
                        ((ObjectList) rowBuckets.get(MathUtils.clamp(n18, 0, maxRow))).add(drawCommand11);
                        if (b5a != null) {
                            DrawCommand drawCommand12;
                            if (commandPool.size > 0) {
                                drawCommand12 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            }else {
                                drawCommand12 = new DrawCommand();
                            }
                            final int n37 = b4.ownership.hasPlayer() ? b4.ownership.getPlayer().banner.color : -1513240;
                            drawCommand12.set(n17 + b5a.x, n18 + b5a.y, b5a.drawable, n21, n37, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n18, 0, maxRow))).add(drawCommand12);
                        }
                        if (b4.titleEnabled) {
                            Drawable[] array3 = null;
                            if (b4.titleEnabled) {
                                // Burning settlements use relationIcons and low morale uses
                                // alertIcons; the pillage check below overrides both.
                                if (b4.titleState.isBurning()) {
                                    array3 = relationIcons;
                                }else if (b4.titleState.morale < world.regions.rules.moraleThreshold) {
                                    array3 = alertIcons;
                                }
                            }
                            // A building still pillaged (turns left in its stacks) burns as well.
                            if (b4.iconEnabled && b4.iconState.stacks != 0) {
                                array3 = relationIcons;
                            }

                            if (array3 != null) {
                                // Icon count by civilisation ordinal: 0 to 2 give 1, 3 and 4 give
                                // 2, 5 and 6 keep 3, 7 gives 4, and higher ordinals give
                                // UNIT_OFFSETS.length / 2, also 4.
                                int n38 = 3;
                                if (b4.titleEnabled) {
                                    if (b4.titleState.civLevel.ordinal() <= 2) {
                                        n38 = 1;
                                    }else if (b4.titleState.civLevel.ordinal() <= 4) {
                                        n38 = 2;
                                    }else if (b4.titleState.civLevel.ordinal() > 6) {
                                        if (b4.titleState.civLevel.ordinal() <= 7) {
                                            n38 = 4;
                                        }else {
                                            n38 = UNIT_OFFSETS.length / 2;
                                        }
                                    }
                                }

                                for (int j13 = 0; j13 < n38 << 1; j13 += 2) {
                                    final int n39 = n17 + UNIT_OFFSETS[j13];
                                    final int n40 = n18 + UNIT_OFFSETS[j13 + 1];
                                    final long timeMillis = this.timeMillis;
                                    // The frame switches every 80 ms for relationIcons and every
                                    // 100 ms for alertIcons, shifted by a hash of the icon's spot
                                    // so the icons do not flicker together.
                                    final int n41 = (array3 == relationIcons) ? 80 : 100;
                                    final int n42 = (int) (timeMillis / n41 + RenderUtils.hashPair(n39, n40));
                                    final int wrapIndex2 = MathUtils.wrapIndex(n42 + 1, array3.length);
                                    DrawCommand drawCommand13;
                                    if (commandPool.size > 0) {
                                        drawCommand13 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                                    }else {
                                        drawCommand13 = new DrawCommand();
                                    }
                                    drawCommand13.set(n39, n40, array3[wrapIndex2], 0.0, -1, 100);
                                    ((ObjectList) rowBuckets.get(MathUtils.clamp(n18, 0, maxRow))).add(drawCommand13);
                                }
                            }
                        }
                        // Settlement label: drawn only for titled armies, with names or infos
                        // enabled, in provinces the selected player's tradeRoute reaches.
                        if ((palette.displaySettlementNames || palette.displaySettlementInfos) && b4.titleEnabled && (selected == null || selected.tradeRoute.reaches(world, b4.owner.getProvince()))) {
                            int n43 = p.rules.moraleThreshold;
                            final byte z = b4.titleState.morale;
                            // Morale band n44 indexes iconFrames. Below the threshold t it is 4 -
                            // morale / ((t + 1) / 2); from t up it is 2 - (morale - t) / ((102 -
                            // t) / 3). With t = 40: morale 10 gives 4 - 10 / 20 = 4, morale 30
                            // gives 3, morale 40 gives 2, and morale 81 gives 2 - 41 / 20 = 0.
                            int n44;
                            if (z < n43) {
                                n43++;
                                n44 = 4 - z / (n43 / 2);
                            } else {
                                n44 = 2 - (z - n43) / ((102 - n43) / 3);
                            }

                            String format;
                            if (b4.owner.getProvince().label != null) {
                                format = b4.owner.getProvince().toString();
                            } else {
                                format = null;
                            }

                            DrawCommand drawCommand14;
                            if (commandPool.size > 0) {
                                drawCommand14 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            } else {
                                drawCommand14 = new DrawCommand();
                            }

                            final boolean b6 = selected == null || selected.tradeRoute.sees(world, b4.owner.getProvince());
                            // Name with icon when the province is seen and infos are on, name
                            // alone otherwise; with no name, the icon alone is queued when the
                            // province is seen and infos are on.
                            if (format != null && palette.displaySettlementNames) {
                                if (b6 && palette.displaySettlementInfos) {
                                    drawCommand14.setWithText(n17 + gq1.offsetX, n18 + gq1.offsetY, iconFrames[n44], n21, -1, 100, format, 0, 6, false, true, -1);
                                } else {
                                    drawCommand14.setWithText(n17 + gq1.offsetX, n18 + gq1.offsetY, null, n21, -1, 100, format, 0, 0, false, true, -1);
                                }
                            } else if (b6 && palette.displaySettlementInfos) {
                                drawCommand14.set(n17 + gq1.offsetX, n18 + gq1.offsetY, iconFrames[n44], n21, -1, 100);
                            }

                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n18, 0, maxRow))).add(drawCommand14);
                        }
                    }
                } else if (overlayEntry != null && overlayEntry.getLevel(b4) == type) {
                    // A blast with no pose plays the shield frames at 100 ms each from
                    // blastElapsed, so 350 ms shows frame 3 and the blast is gone after 1 s.
                    final long c2 = overlayEntry.blastElapsed(b4);
                    if (c2 >= 0L) {
                        final int n45 = (int) (c2 / 100L);
                        if (n45 < 10) {
                            DrawCommand drawCommand15;
                            if (commandPool.size > 0) {
                                drawCommand15 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                            }else {
                                drawCommand15 = new DrawCommand();
                            }
                            drawCommand15.set(n17 - 64, n18 - 82, shieldFrames[n45], 0.0, -1, 100);
                            ((ObjectList) rowBuckets.get(MathUtils.clamp(n18, 0, maxRow))).add(drawCommand15);
                        }
                    }
                }
            }
        }

        // Decoration entries of this level are queued by their y so they interleave with the
        // armies; unseen provinces get the fixed tint.
        for (int i = 0; i < n; ++i) {
            final Province n47 = p.get(i);
            final Polygon map2 = game.getMap().getPolygon(n47);
            final Polygon3 e2 = (Polygon3) unitViews.get(i);
            if (e2.minX <= maxX && e2.maxX >= minX && e2.minY <= maxY && e2.maxY >= minY) {
                for (int n48 = 0; n48 < map2.entries.size; n48++) {
                    final Pair pair = map2.getLabel(n48);
                    final DataEntry entry = (DataEntry) pair.first;
                    if (entry.type == type && (!entry.enabled || palette.renderCandy.isOn())) {
                        DrawCommand drawCommand16;
                        if (commandPool.size > 0) {
                            drawCommand16 = (DrawCommand) commandPool.removeAt(commandPool.size - 1);
                        }else {
                            drawCommand16 = new DrawCommand();
                        }
                        final boolean retrying = n47.region.isRetrying();
                        final Point2i point2i = (Point2i) pair.second;
                        final ImageResource[] tilesFor = tileGrid.getTilesFor((DataEntry) pair.first, retrying);
                        final Point2i[] dataFor = tileGrid.getDataFor((DataEntry) pair.first, retrying);
                        final int index = MathUtils.wrapIndex(RenderUtils.hashPair(point2i.x, point2i.y), tilesFor.length);
                        final ImageResource b4 = tilesFor[index];
                        final Point2i point2i2 = dataFor[index];
                        final int n49 = point2i2.x;
                        final int n50 = point2i2.y;
                        final int n51 = (selected != null && !selected.tradeRoute.sees(world, n47)) ? -2039584 : -1;
                        final int x = point2i.x;
                        final int y = point2i.y;
                        // The clock offset in seconds is the position hash modulo 5000, divided by
                        // 1000, added to elapsedSeconds.
                        drawCommand16.set(x + n49, y + n50, b4, RenderUtils.hashPair(x, y) % 5000 / 1000.0 + elapsedSeconds, n51, 100);
                        ((ObjectList) rowBuckets.get(MathUtils.clamp(point2i.y, 0, maxRow))).add(drawCommand16);
                    }
                }
            }
        }

        // draw queued commands row by row so lower sprites overlap higher ones
        for (int i = 0; i < n2; ++i) {
            final ObjectList list2 = (ObjectList) rowBuckets.get(i);
            for (int j = 0; j < list2.size; ++j) {
                final DrawCommand drawCommand17 = (DrawCommand) list2.get(j);
                final Point2i a3 = drawCommand17.position;
                final Drawable b7 = drawCommand17.drawable;
                if (b7 != null) {
                    // Command time is stored in seconds and drawn in milliseconds.
                    final long round = Math.round(drawCommand17.time * 1000.0);
                    final int d = drawCommand17.color;
                    // -1 marks an untinted command, which skips setting and resetting the colour.
                    if (d != -1) {
                        drawSurface.setColor(d);
                    }

                    final byte e3 = drawCommand17.scale;
                    final int n53 = a3.x;
                    // Scale is a percentage: 100 draws at natural size, and any other value goes
                    // through drawSized.
                    if (e3 == 100) {
                        b7.drawAtTime(drawSurface, n53, a3.y, round);
                    } else {
                        b7.drawSized(drawSurface, n53, a3.y, b7.getWidth() * e3 / 100, b7.getHeight() * e3 / 100, round);
                    }

                    if (d != -1) {
                        drawSurface.resetColor();
                    }
                }
                final String f2 = drawCommand17.text;
                if (f2 != null) {
                    // Emphasized text uses headerFont and other text cityNameFont; centred text
                    // gets a 300-wide box starting 150 pixels left of its x.
                    final boolean centred = drawCommand17.centred;
                    (
                            drawCommand17.emphasized ?
                            headerFont :
                            cityNameFont
                    ).drawText(
                            drawSurface,
                            f2,
                            drawCommand17.textColor,
                            a3.x + drawCommand17.textOffsetX - (centred ? 150 : 0),
                            a3.y + drawCommand17.textOffsetY,
                            300,
                            30,
                            centred ?
                            FitMode.CENTRED :
                            FitMode.POPULAR,
                            FitMode.POPULAR
                    );
                }
            }
        }
    }

    /**
     * Returns the province whose shape contains the map point, or null off the map, with no grid,
     * or when no shape matches. The point's 128-pixel cell is looked up, so (300, 130) reads row
     * 1, column 2, and only the shapes listed there are tested, the first match winning.
     */
    public final Province armyAt(int x, int y) {
        if (spatialGrid == null || x < 0 || x >= getMapWidth() || y < 0 || y >= getMapHeight()) return null;
        final int n = x / 128;
        final int n2 = y / 128;
        // Points in cells beyond the clamped grid find nothing.
        if (n2 >= spatialGrid.length || n >= spatialGrid[0].length) return null;
        final IntList list = spatialGrid[n2][n];

        int n3 = -1;
        for (int n4 = 0; n4 < list.size; ++n4) {
            final int c = list.get(n4);

            // A shape that touches a cell need not contain the point, so each one is tested.
            if (((Polygon3) unitViews.get(c)).containsPoint(x, y)) {
                n3 = c;
                break;
            }
        }

        // Guards against a grid built for more shapes than there are regions now.
        if (n3 >= 0 && n3 < ((GameWorld) game.getWorld()).regions.size()) {
            return ((GameWorld) game.getWorld()).regions.get(n3);
        }

        return null;
    }

    // x/y pairs for the troop sprites of a deployed army, by army size
    public static final int[][] OFFSET_TABLES;
    // x/y pairs for the settlement status icons
    public static final int[] UNIT_OFFSETS;

    static {
        // spacing is twice MathUtils.scaled(32), and half is half of that, so if scaled(32)
        // returns 32, spacing is 64 and half is 32. Table 3 uses fixed offsets of 8 pixels, while
        // the other tables follow spacing.
        final int spacing = MathUtils.scaled(32) << 1;
        final int half = spacing / 2;
        OFFSET_TABLES = new int[][] {
                new int[] { 0, 0 },
                new int[] { -half, -half, half, half },
                new int[] { 0, half, -spacing, -half, spacing, -half },
                new int[] { -8, -8, 8, 8, -8, 8, 8, -8 },
                new int[] { 0, 0, -spacing, -spacing, spacing, -spacing, -spacing, spacing, spacing, spacing },
        };
        // Four x/y pairs; renderLayer reads at most UNIT_OFFSETS.length / 2 of them.
        UNIT_OFFSETS = new int[] { -16, -32, -26, -35, -8, -31, -13, -42 };
    }

    /** The province under the map point, as armyAt. */
    public final Province findNode(int x, int y) {
        return armyAt(x, y);
    }

    /** The province at the map point (x, y), as armyAt; TextSelectionState finds a tutorial step's province with it. */
    public final Province lookup(short x, short y) {
        return armyAt(x, y);
    }
}
