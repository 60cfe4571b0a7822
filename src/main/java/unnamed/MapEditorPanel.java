/*
 * Builds and drives the map editor's side panel. buildHeaderLayout creates the toggles for
 * provinces, connections, borders and scenery, registers them on one toolbar with
 * TemplateToolHandler delegates, and lays them out under section labels. Drag input goes through
 * setDragPoint, which reads the toggles' checked flags and the editor's pending state to decide
 * what moves. snapToNode and findNearestEdge turn a click position into a snapped vertex or the
 * nearest province link. The toggle fields stay null until buildHeaderLayout has run, so every
 * method that reads them depends on that call.
 */
package unnamed;

public final class MapEditorPanel extends EditorSidePanel
{
    public final TaggedHandler owner;

    /**
     * Holds all twelve toggles as keys, with editIcon selected when the header is built.
     */
    public DiscoveryCashierAdapter          toolbar;
    /**
     * Lists scenery choices. setDragPoint treats selectedIndex 0 as no scenery and looks up an
     * index above 0 as a scenery id.
     */
    public SelectBox       sceneryList;
    public ToggleButton2   editIcon;
    public ToggleButton2   minusIcon;
    public ToggleButton2   seaAreaLabel;
    public ToggleButton2   provinceLabel;
    public ToggleButton2   moveLabel;
    public ToggleButton2   pathLabel;
    public ToggleButton2   connectionStart;
    public ToggleButton2   connectionEnd;
    public ToggleButton2   borderStart;
    public ToggleButton2   borderEnd;
    /**
     * While either scenery toggle is checked, drags place scenery instead of editing province
     * geometry.
     */
    public ToggleButton2   sceneryStart;
    public ToggleButton2   sceneryEnd;
    /** The Sea Area toggle, under the name the map handler reads it by (placing a water shape). */
    public ToggleButton2   waterShape;
    /** The Province toggle, under the name the map handler reads it by (placing a land shape). */
    public ToggleButton2   earthShape;
    /** The scenery minus toggle, under the name the map handler reads it by (removing a stamp). */
    public ToggleButton2   removeStamp;
    /**
     * The Path toggle, under the name the map handler reads it by (dragging a path point of a
     * link between two provinces).
     */
    public ToggleButton2   editSettings;
    
    public int              lastX;
    public int              lastY;

    public MapEditorPanel(TaggedHandler owner)
    {
        super((byte) 5);
        this.owner = owner;
    }

    public final MapEditor getMapEditor()
    {
        return getEditor();
    }

    /**
     * The map editor, under the name the scenery row reads it by: the list of scenery blocks is
     * rebuilt from its map when the selection changes.
     */
    public final MapEditor getSelection()
    {
        return getEditor();
    }

    /** The point a click places a shape vertex at: the click snapped to a nearby node (snapToNode). */
    public final Point2i placeAt(int x, int y)
    {
        return snapToNode(x, y);
    }

    /** The pair of neighbouring provinces whose link a click at (x, y) picks (findNearestEdge). */
    public final Pair placeAt2(int x, int y)
    {
        return findNearestEdge(x, y);
    }

    /**
     * Builds the header column from top to bottom: the Setup button, then the Provinces,
     * Connections, Borders and Scenery sections. Each section is a padded, tinted label followed
     * by its toggles.
     */
    @Override
    public final BoxLayoutPanel buildHeaderLayout()
    {
        BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(16);
        Button setupBtn = new Button(Formatter.appendTranslated(Localizer.logger, "Setup[i18n]: Setup", new StringBuilder(),"..."));
        setupBtn.action = new EditorPanelListener(this, (byte) 0);
        
        // One plus drawable is shared by the connection, border and scenery add toggles. One minus
        // drawable is shared by minusIcon and the three remove toggles.
        ScaledImageDrawable plusDrawable = new ScaledImageDrawable(UiFactory.createGlyphShape('+', 12.0F, 12.0F), -6250336),
                             minusDrawable = new ScaledImageDrawable(UiFactory.createGlyphShape('-', 12.0F, 12.0F), -6250336),
                             editDrawable = new ScaledImageDrawable(UiFactory.createGlyphShape('\u270f', 16.0F, 16.0F), -6250336);
         this.editIcon = new ToggleButton2(editDrawable, editDrawable);
         this.minusIcon = new ToggleButton2(minusDrawable, minusDrawable);
         this.seaAreaLabel = new ToggleButton2(Formatter.appendTranslated(Localizer.logger,"SeaArea[i18n]: Sea Area", new StringBuilder(), "+"));
         this.provinceLabel = new ToggleButton2(Formatter.appendTranslated(Localizer.logger, "Province[i18n]: Province", new StringBuilder(), "+"));
         this.moveLabel = new ToggleButton2(Localizer.INSTANCE.translate("Move[i18n]: Move"));
        this.pathLabel = new ToggleButton2(Localizer.INSTANCE.translate("Path[i18n]: Path"));
         this.connectionStart = new ToggleButton2(plusDrawable, plusDrawable);
         this.connectionEnd = new ToggleButton2(minusDrawable, minusDrawable);
         this.borderStart = new ToggleButton2(plusDrawable, plusDrawable);
         this.borderEnd = new ToggleButton2(minusDrawable, minusDrawable);
         this.sceneryStart = new ToggleButton2(plusDrawable, plusDrawable);
         this.sceneryEnd = new ToggleButton2(minusDrawable, minusDrawable);
        // The aliases refer to the same toggle objects, so a toggle's checked state reads the same
        // through either name. They must be assigned after the toggles are created.
        this.waterShape = this.seaAreaLabel;
        this.earthShape = this.provinceLabel;
        this.removeStamp = this.sceneryEnd;
        this.editSettings = this.pathLabel;
        this.sceneryList = new SelectBox(32);
        // sceneryList and the toolbar each get their own TemplateToolHandler bound to this panel.
        this.sceneryList.popupController = new TemplateToolHandler(this);
        (this.toolbar = new DiscoveryCashierAdapter(32, (byte) 14)).addKey(this.editIcon);
        this.toolbar.addKey(this.minusIcon);
        this.toolbar.addKey(this.seaAreaLabel);
        this.toolbar.addKey(this.provinceLabel);
        this.toolbar.addKey(this.moveLabel);
        this.toolbar.addKey(this.pathLabel);
        this.toolbar.addKey(this.connectionStart);
        this.toolbar.addKey(this.connectionEnd);
        this.toolbar.addKey(this.borderStart);
        this.toolbar.addKey(this.borderEnd);
        this.toolbar.addKey(this.sceneryStart);
        this.toolbar.addKey(this.sceneryEnd);
        this.toolbar.delegate = new TemplateToolHandler(this);
        this.toolbar.updateSelection(this.editIcon);
        // Each ColumnLayout string has one character per element of its array, for example ".-."
        // for the icon, spacer, icon rows. The Scenery row nests a two-button layout beside the
        // list.
        root.addItem(new EditorPanelBody(this,
                new Element2[]
                 {
                  setupBtn
                , UiFactory.pad(5,
                  UiFactory.tint(-2130706433,
                  new ShadowLabel(Localizer.INSTANCE.translate("Provinces[i18n]: Provinces"))))
                , new ColumnLayout(".-.",
                                   new Element2[] { this.editIcon, UiFactory.createSpacer(), this.minusIcon }, (byte) 1)
                , this.provinceLabel
                , this.seaAreaLabel
                , new ColumnLayout("--",
                                   new Element2[] { this.moveLabel, this.pathLabel }, (byte) 1)
                , UiFactory.pad(5,
                  UiFactory.tint(-2130706433,
                  new ShadowLabel(Localizer.INSTANCE.translate("Connections[i18n]: Connections"))))
                , new ColumnLayout(".-.",
                                   new Element2[] { this.connectionStart, UiFactory.createSpacer(), this.connectionEnd }, (byte) 1)
                , UiFactory.pad(5,
                  UiFactory.tint(-2130706433,
                  new ShadowLabel(Localizer.INSTANCE.translate("Borders[i18n]: Borders"))))
                , new ColumnLayout(".-.",
                                   new Element2[] { this.borderStart, UiFactory.createSpacer(), this.borderEnd }, (byte) 1)
                , UiFactory.pad(5,
                  UiFactory.tint(-2130706433,
                  new ShadowLabel(Localizer.INSTANCE.translate("Scenery[i18n]: Scenery"))))
                , new ColumnLayout(".-",
                                   new Element2[] { new ColumnLayout("..",
                                                                     new Element2[] { this.sceneryStart, this.sceneryEnd }, (byte) 2)
                                                  , this.sceneryList
                                   }, (byte) 1)
                 }), true);
        return root;
    }
    /**
     * Moves whatever the current drag targets to (x, y). pendingScenery is cleared first, so a
     * scenery drag with selectedIndex 0 leaves nothing pending.
     */
    public final void setDragPoint(int x, int y)
    {
        getEditor().pendingScenery = null;
        // When neither sceneryStart nor sceneryEnd is selected, the drag edits geometry, checked in
        // this order: new region, selected region, marker, anchor.
        if (!this.sceneryStart.checked && !this.sceneryEnd.checked)
        {
            // While a new region is being drawn, its last vertex follows the drag after snapping.
            // The polygon's cached center, bounds and centroid are cleared so that stale values
            // are not used.
            if (getEditor().editSettings != null)
            {
                Polygon province = getEditor().placement;
                    Point2i targetVertex = this.snapToNode(x, y);
                    province.points.items.set(getEditor().placement.size() - 1, targetVertex);
                    province.points.cachedCenter = null;
                    province.cachedBounds = null;
                    province.cachedCentroid = null;
            } 
            else if (getEditor().hoveredTile != null)
            {
                // A hovered tile without a polygon leaves everything unchanged.
                Polygon border = getEditor().map.geometry.polygonOf(getEditor().hoveredTile);

                if (border != null)
                {
                    // pendingCount selects the handle. Values 0 to 4 move the five named anchor
                    // points, and a negative count -k moves vertex k-1. For example, -1 moves
                    // vertex 0 and -3 moves vertex 2.
                    switch (getEditor().pendingCount)
                    {
                        case 0:
                            border.minBounds = Point2i.of(x, y);
                            break;
                        case 1:
                            border.midBounds = Point2i.of(x, y);
                            break;
                        case 2:
                            border.maxBounds = Point2i.of(x, y);
                            break;
                        case 3:
                            border.lowBounds = Point2i.of(x, y);
                            break;
                        case 4:
                            border.highBounds = Point2i.of(x, y);
                            break;
                        default:
                            // negative handles address polygon vertices
                            Point2i vertex = Point2i.of(x, y);
                            border.points.items.set(-getEditor().pendingCount - 1, vertex);
                            border.points.cachedCenter = null;
                            border.cachedBounds = null;
                            border.cachedCentroid = null;
                    }
                }
            } 
            else if (getEditor().markerPoint != null)
            {
                getEditor().markerPoint = Point2i.of(x, y);
            } 
            else if (getEditor().pendingStamp != null)
            {
                // The stamp point is changed in place rather than replaced, so every holder of
                // that Point2i sees the move.
                Point2i point = getEditor().pendingStamp;
                point.x = x;
                point.y = y;
            }
        }
        else if (this.sceneryList.selectedIndex > 0)
        {
            getEditor().pendingScenery = getEditor().map.geometry.info.sceneryById(this.sceneryList.selectedIndex);
            getEditor().lastPoint            = Point2i.of(x, y);
        }
    }
    /**
     * Returns the neighbouring province pair whose link midpoint is nearest (x, y), or null when
     * none is closer than 25 units. A midpoint is the average of the two polygons' averageA and
     * averageB values. When nodes.valid is set and the two x values lie more than half the map
     * width apart, one of two midpoints shifted across the seam is used instead. A link is checked
     * from both ends when both provinces list each other, and only a strictly closer link replaces
     * the best one.
     */
    public final Pair findNearestEdge(int x, int y)
    {
        SpriteStatsCache nodes = getEditor().getScenario().regions;
        Pair  bestPair     = null;
        // Limit on squared distance, compared strictly. An offset of dx 15, dy 20 gives exactly
        // 625 and does not count, while 24 units straight away gives 576 and does.
        int    bestDist   = 25 * 25;
        
        for (int i = 0; i < nodes.size(); i++)
        {
            Province a  = nodes.nodeAt(i);
            Polygon           aProv = getEditor().map.geometry.polygonOf(a);
            int aX    = aProv.averageA();
            int aY    = aProv.averageB();
            
            for (int j = 0, nn = a.getNeighborCount(); j < nn; j++)
            {
                Province b  = a.getNeighbor(j);
                Polygon           bProv = getEditor().map.geometry.polygonOf(b);
                int bX    = bProv.averageA();
                
                if (nodes.valid)
                {
                    int dx = aX - bX;
                    
                    // across the wrap seam: take the midpoint on the side nearer to x
                    if ((dx < 0 ? -dx : dx) > getEditor().map.geometry.info.width / 2)
                    {
                        // For example, with width 1000, aX 950 and bX 30, dx is 920, which exceeds
                        // 500. mid1 = (980-1000)/2 = -10 and mid2 = (980+1000)/2 = 990. For x =
                        // 980, 990 is at least 10, so bX becomes 990.
                        int mid1 = (aX + bX - getEditor().map.geometry.info.width) / 2;
                        int mid2 = (aX + bX + getEditor().map.geometry.info.width) / 2;
                        
                        bX = mid1;
                        dx = x - mid1;
                        
                        // Ties pick mid2. dx is reassigned inside the condition.
                        if ((dx < 0 ? -dx : dx) >= ((dx = x - mid2) < 0 ? -dx : dx)) bX = mid2;
                    } 
                    else
                    {
                        bX = (aX + bX) / 2;
                    }
                } 
                else
                {
                    bX = (aX + bX) / 2;
                }
                // Only x is adjusted for the seam; the y midpoint is always the plain average.
                int bY = (aY + bProv.averageB()) / 2;
                int dx = bX - x;
                int dy = bY - y;
                int dist = dx * dx + dy * dy;
                
                if (dist < bestDist)
                {
                    bestPair  = new Pair(a, b);
                    bestDist = dist;
                }
            }
        }
        return bestPair;
    }
    /**
     * Returns (x, y) moved onto a vertex of a snap-target province when the nearest such vertex
     * lies at truncated distance 1 or less. Otherwise it returns (x, y) unchanged. Snapping is
     * only tried when the condition below holds.
     */
    public final Point2i snapToNode(int x, int y)
    {
        // With a null newRegionType the Province toggle decides; otherwise its type decides.
        if (getEditor().editSettings == null ? this.provinceLabel.checked : getEditor().editSettings.isSnapTarget())
        {
            SpriteStatsCache nodes      = getEditor().getScenario().regions;
            int          bestDist = Integer.MAX_VALUE;
            int          bestX    = 0;
            int          bestY    = 0;
            
            for (int i = 0; i < nodes.size(); i++)
            {
                Province region = nodes.nodeAt(i);

                // Only regions whose type is a snap target contribute vertices.
                if (region.type.isSnapTarget())
                {
                    Polygon province = getEditor().map.geometry.polygonOf(region);

                    for (int j = 0; j < province.size(); j++)
                    {
                        Point2i point    = province.points.get(j);
                        // The distance is truncated to int, so a vertex 1.9 units away counts as 1
                        // and is snapped to. Because the comparison is strict, the earliest of
                        // equally near vertices wins.
                        int dist = (int) MathUtils.sqrt(point.squaredDistance(x, y));
                        
                        if (dist < bestDist)
                        {
                            bestX    = point.x;
                            bestY    = point.y;
                            bestDist = dist;
                        }
                    }
                }
            }
            // bestDist starts at Integer.MAX_VALUE, so with no candidate vertices nothing snaps.
            if (bestDist <= 1)
            {
                x = bestX;
                y = bestY;
            }
        }
        return Point2i.of(x, y);
    }
}
