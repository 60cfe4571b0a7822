/*
 * Draws an overlay for the selected effect on a map screen: background and feature sprites,
 * building icons, markers for other regions, icons for the selected regions, the nation's figure,
 * and a name label with a league flag. The constructor orders the world's offers by the vertical
 * anchor of their ship info, so later ones paint over earlier ones. Pointer input goes from
 * onDragEvent to onScroll, which tracks a drag and the hovered region. When a drag is released
 * over a region, the host's production info is shown for that region. setSelectedRegion keeps a
 * cursor push and pop in step with the hover changes.
 */
package unnamed;

public final class MapSelectionOverlay extends ConfigProvider {

    /**
     * normalColor tints unhovered selected-region icons when the province is not grayed;
     * selectedColor is the tint used while it is grayed.
     */
    public static final int normalColor = GameUtils.scaleColor(0.8333333f, 0.8333333f, 0.8333333f, 1.0f, -1);
    public static final int selectedColor = GameUtils.scaleColor(0.952381f, 0.952381f, 0.952381f, 1.0f, -1);

    public final ScreenSizeProvider controller;
    public final ViewHost mapScreen;
    /**
     * Offers in ascending order of the endIndex of their ship info, which applyOverlay uses as the
     * icon's y anchor, so lower regions are drawn later and on top.
     */
    public final ObjectArrayList sortedRegions;

    /**
     * Built in the constructor only when detailed shapes are enabled; applyOverlay only uses them
     * under the same setting.
     */
    public PathShape tailShape, outlineShape;
    public final CachedTextLayout labelLayout;

    /**
     * While null, applyOverlay draws nothing and findRegionAt returns null.
     */
    public Effect selection;
    /** The dialog the selection is applied to (a SizedDialog, as kind 9 closes one), and the screen whose display shows it (UiActionTask kind 4). */
    public SizedDialog setupContext;
    public CoinsScreenBase screen;
    /**
     * Set by onScroll when a drag starts, and cleared when it is released or on detach.
     */
    public boolean dragging = false;

    /**
     * Assigned only through setSelectedRegion, which pushes the cursor when a hover begins and
     * pops it when the hover ends.
     */
    public Invention hoveredRegion = null;

    public MapSelectionOverlay(final ViewHost mapScreen, final ScreenSizeProvider controller) {
        this.mapScreen = mapScreen;
        this.controller = controller;

        final GameWorld gameWorld = (GameWorld) mapScreen.getWorld();
        this.sortedRegions = new ObjectList(gameWorld.getOfferCount(), 0);
        for (int i = 0; i < gameWorld.getOfferCount(); i++) {
            final Invention region = gameWorld.getOffer(i);
            final int endY = mapScreen.getMapModel().getShipInfo(region).endIndex;
            // Insertion sort: each offer goes before the first placed region whose endIndex is at
            // least its own. For endIndex values 5, 3, 5 the order becomes 3, then the third
            // offer, then the first, so among equal keys a later offer lands ahead of an earlier
            // one.
            int insertIndex = 0;
            for (int j = 0; j < this.sortedRegions.size; j++) {
                final Invention other = (Invention) this.sortedRegions.get(j);
                if (mapScreen.getMapModel().getShipInfo(other).endIndex >= endY) break;
                insertIndex++;
            }
            this.sortedRegions.insert(insertIndex, region);
        }

        if (NavigationController.getSession().settings.isDetailedShapes()) {
            PathBuilder outlineBuilder = new PathBuilder(true, 8);
            // A unit-square octagon with its corners cut at 0.45 and 0.55; applyOverlay scales it
            // to each marker's size before filling it.
            outlineBuilder.lineTo(0.0f, 0.45f); outlineBuilder.lineTo(0.45f, 0.0f); outlineBuilder.lineTo(0.55f, 0.0f); outlineBuilder.lineTo(1.0f, 0.45f);
            outlineBuilder.lineTo(1.0f, 0.55f); outlineBuilder.lineTo(0.55f, 1.0f); outlineBuilder.lineTo(0.45f, 1.0f); outlineBuilder.lineTo(0.0f, 0.55f);
            this.outlineShape = outlineBuilder.build();

            // Points are added directly so the four placeholder vertices are not merged as duplicates
            final PathBuilder tailBuilder = new PathBuilder(false, 4);
            final ObjectArrayList tailPoints = (ObjectArrayList) tailBuilder.target;
            tailPoints.add(new Point()); tailPoints.add(new Point());
            tailPoints.add(new Point()); tailPoints.add(new Point());
            // The builder is open, so build keeps all four points; applyOverlay sets every vertex
            // position before each stroke, so the shape serves as a reusable four-point polyline.
            this.tailShape = tailBuilder.build();
        }

        final TextStyle labelStyle = TextStyle.create();
        labelStyle.setColor(1862270976);
        this.labelLayout = CachedTextLayout.wrap(ModMusicAssets.fontLarge, labelStyle);
        this.selection = null;
    }

    /**
     * Picks the overlay sprite with its right and bottom insets when useSecondaryIcon is set and
     * that sprite exists, otherwise the primary sprite with its left and top insets; a null holder
     * or a null chosen sprite draws nothing.
     */
    public static void drawSprite(final DrawSurface surface, final DualSurfaceHolder holder, final boolean useSecondaryIcon, final long clock) {
        if (holder == null) return;
        final Drawable sprite = (useSecondaryIcon && holder.overlaySurface != null) ? holder.overlaySurface : holder.primarySurface;
        if (sprite == null) return;
        sprite.paintAtTime(surface,
            (useSecondaryIcon && holder.overlaySurface != null) ? holder.rightInset : holder.leftInset,
            (useSecondaryIcon && holder.overlaySurface != null) ? holder.bottomInset : holder.topInset, clock);
    }

    // ConfigProvider overrides

    @Override
    public void onDetach() {
        // Clearing the hover here also pops any cursor that setSelectedRegion pushed.
        this.dragging = false;
        this.setSelectedRegion(null);
    }

    @Override
    public int getPreferredWidth(int defaultWidth) {
        // These sizes are fixed and ignore their arguments.
        return 350;
    }

    @Override
    public int getMinWidth() {
        return 250;
    }

    @Override
    public int getPreferredHeight(int y) {
        return 250;
    }

    @Override
    public int getMinHeight() {
        return 350;
    }

    @Override
    public void applyOverlay(final DrawSurface canvas) {
        if (this.selection == null) return;

        final MapModel mapModel = this.mapScreen.getMapModel();

        // Grayed when the region still has repeats and its timer is negative; it selects the
        // secondary sprites and the grayed tint below.
        final boolean grayed = this.selection.owner.getProvince().region.repeats > 0 && this.selection.owner.getProvince().region.timer < 0;
        final long clock = GameContext.getPlatform().getElapsedRealtime();

        final Province province = this.selection.owner.getProvince();

        // left is the base background, right is drawn once for a water neighbour, leftChildren
        // holds one layer per terrain feature and rightChildren holds the building icons.
        final TreeNode infoPair = mapModel.provinceOwnerMap.get(this.selection.config.source);

        /* Draw region backgrounds */

        drawSprite(canvas, infoPair.left, grayed, clock);
        // The water sprite is drawn at most once, however many neighbours are water.
        for (int i = 0; i < province.getNeighborCount(); i++) {
            if (province.getNeighbor(i).type.isWater()) {
                drawSprite(canvas, infoPair.right, grayed, clock);
                break;
            }
        }
        // River and block layers come before flora, so in this fixed order the flora sprites paint
        // over them.
        if (province.hasFeature(Biome.RIVER)) drawSprite(canvas, infoPair.leftChildren[7], grayed, clock);
        if (province.hasFeature(Biome.BLOCK_FIRE)) drawSprite(canvas, infoPair.leftChildren[6], grayed, clock);
        if (province.hasFeature(Biome.BLOCK_ROCK)) drawSprite(canvas, infoPair.leftChildren[5], grayed, clock);
        if (province.hasFeature(Biome.BLOCK_HILL)) drawSprite(canvas, infoPair.leftChildren[4], grayed, clock);
        if (province.hasFeature(Biome.FLORA_PINE)) drawSprite(canvas, infoPair.leftChildren[0], grayed, clock);
        if (province.hasFeature(Biome.FLORA_LEAF)) drawSprite(canvas, infoPair.leftChildren[1], grayed, clock);
        if (province.hasFeature(Biome.FLORA_PALM)) drawSprite(canvas, infoPair.leftChildren[2], grayed, clock);
        if (province.hasFeature(Biome.FLORA_BUSH)) drawSprite(canvas, infoPair.leftChildren[3], grayed, clock);

        /* Draw infrastructure building icons */

        for (int i = 0, compS = infoPair.rightChildren.length, compV = this.selection.titleState.level.ordinal();
             i < (compS > compV ? compV : compS); i++) {
            // Draws the first min(icon count, level ordinal) icons; with five icons and level
            // ordinal 3, icons 0 to 2 are drawn.
            drawSprite(canvas, infoPair.rightChildren[i], grayed, clock);
        }

        /* Draw region icons (shapes) */

        if (NavigationController.getSession().settings.isDetailedShapes()) {
            for (int i = 0; i < this.sortedRegions.size; i++) {
                final Invention region = (Invention) this.sortedRegions.get(i);
                if (this.selection.titleState.categoryFilter.contains(region)) continue; // Avoid double-drawing selected region
                final CitySizing properties = this.selection.citySizing;
                // Markers go only to regions outside the filter that pass both tests: not visible
                // or flagD set, and not active or flagW set.
                if ((!region.visible || properties.flagD) && (!region.active || properties.flagW)) {
                    final ResettableHolder shipMapInfo = (ResettableHolder) mapModel.shipMap.get(region.definition);
                    final Drawable shipIcon = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.first : shipMapInfo.secondary;
                    final int shipX = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.startIndex : shipMapInfo.frameCount;
                    final int shipY = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.endIndex : shipMapInfo.frameRate;
                    // The marker is three quarters of the icon width wide and half that tall, so a
                    // 40-pixel icon gives 30 by 15.
                    final int expandedW = (shipIcon.getWidth() * 3) / 4;
                    final int expandedH = expandedW / 2;
                    canvas.save();
                    // Centres the marker horizontally on the anchor and puts its top half an icon
                    // width above it, then scales the unit octagon to the marker size.
                    canvas.translate(shipX - expandedW / 2, shipY - shipIcon.getWidth() / 2);
                    canvas.scale(expandedW, expandedH);
                    canvas.fillShape(this.outlineShape, 402653184);
                    // The upper edge is traced by the four tail points and stroked twice, the
                    // second time one unit lower and in another colour.
                    canvas.save();
                    (this.tailShape.getVertex(0)).positionX = 0.0f;
                    (this.tailShape.getVertex(0)).positionY = expandedH * 0.45f;
                    (this.tailShape.getVertex(1)).positionX = expandedW * 0.45f;
                    (this.tailShape.getVertex(1)).positionY = 0.0f;
                    (this.tailShape.getVertex(2)).positionX = expandedW * 0.55f;
                    (this.tailShape.getVertex(2)).positionY = 0.0f;
                    (this.tailShape.getVertex(3)).positionX = expandedW * 1.0f;
                    (this.tailShape.getVertex(3)).positionY = expandedH * 0.45f;
                    canvas.drawShape(this.tailShape, 1073741824);
                    canvas.translate(0.0f, 1.0f);
                    canvas.drawShape(this.tailShape, 536870912);
                    // This restore pairs with the save above; the second restore below pairs with
                    // the save before the translate.
                    canvas.restore();
                    (this.tailShape.getVertex(0)).positionX = expandedW * 1.0f;
                    (this.tailShape.getVertex(0)).positionY = expandedH * 0.55f;
                    (this.tailShape.getVertex(1)).positionX = expandedW * 0.55f;
                    (this.tailShape.getVertex(1)).positionY = expandedH * 1.0f;
                    (this.tailShape.getVertex(2)).positionX = expandedW * 0.45f;
                    (this.tailShape.getVertex(2)).positionY = expandedH * 1.0f;
                    (this.tailShape.getVertex(3)).positionX = 0.0f;
                    (this.tailShape.getVertex(3)).positionY = expandedH * 0.55f;
                    canvas.drawShape(this.tailShape, 1358954495);
                    canvas.restore();
                }
            }
        }

        // The selected regions are drawn after the markers so they sit on top; each icon is
        // bottom-centred on its anchor.
        for (int i = 0; i < this.sortedRegions.size; i++) {
            final Invention region = (Invention) this.sortedRegions.get(i);
            if (!this.selection.titleState.categoryFilter.contains(region)) continue;
            final ResettableHolder shipMapInfo = mapModel.getShipInfo(region);
            final Drawable shipIcon = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.first : shipMapInfo.secondary;
            final int shipX = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.startIndex : shipMapInfo.frameCount;
            final int shipY = (!(grayed && shipMapInfo.secondary != null)) ? shipMapInfo.endIndex : shipMapInfo.frameRate;
            // The hovered region is drawn untinted; push and pop use the same test, so the colour
            // stack stays balanced.
            if (!region.equals(this.hoveredRegion)) canvas.pushColor(grayed ? selectedColor : normalColor);
            shipIcon.paintAt(canvas, shipX - shipIcon.getWidth() / 2, shipY - shipIcon.getHeight());
            if (!region.equals(this.hoveredRegion)) canvas.popColor();
        }

        /* Draw the nation's figure */

        final FrameSelector aku = mapModel.provinceMap.get(this.selection.config.source);
        // The figure frame for the selection is posed static and facing 225 degrees, then offset
        // by the info pair's depth and index.
        final DelegatingUpdater frame = aku.resolveIndex(this.selection, MoveMode2.STATIC, CompassDirection2.DEG_225, this.selection.owner.getProvince()).body;
        frame.region.paintAtTime(canvas, frame.x + infoPair.depth, frame.y + infoPair.index, GameContext.getPlatform().getElapsedRealtime());

        /* Draw name (at bottom-right) */

        if (NavigationController.getSession().settings.isShowLabels()) {
            // textLen stays 0 when the province text is null, so the flag then moves up against
            // the right margin.
            int textLen = 0;
            if (this.selection.owner.getProvince().toString() != null) {
                final String name = this.selection.owner.getProvince().toString();
                textLen = this.labelLayout.measurer.countWords(name);
                // The name ends 7 pixels from the right edge, and its top sits its line count plus
                // 4 above the bottom.
                this.labelLayout.drawText(canvas, name, -1, this.width - 7 - textLen, this.height - this.labelLayout.measurer.getLineCount() - 4, textLen, this.labelLayout.measurer.getLineCount(), Justification.POPULAR, Justification.POPULAR);
            }
            // The league is the focus target's route label when there is a focus target with a
            // route; in every other case it is the world's first trade entry.
            final KeyedItem league = this.selection.focusState.hasFocusTarget() ? this.selection.focusState.getFocusTarget().route != null ? this.selection.focusState.getFocusTarget().route.label : (KeyedItem) ((GameWorld) this.mapScreen.getWorld()).trades.get(0) : (KeyedItem) ((GameWorld) this.mapScreen.getWorld()).trades.get(0);
            final Drawable flag = mapModel.getLeagueInfo(league).icon;
            // The flag sits just left of the name and one pixel higher than the text.
            flag.paintAt(canvas, this.width - 7 - textLen - flag.getWidth(), this.height - this.labelLayout.measurer.getLineCount() - 5);
        }
    }

    /**
     * Hit box is four fifths of the icon size, bottom-centred at the icon anchor, so edges are
     * easier to miss; returns null while there is no selection.
     */
    public Invention findRegionAt(final int mx, final int my) {
        if (this.selection == null) return null;
        final GameWorld gameWorld = (GameWorld) mapScreen.getWorld();
        for (int i = 0; i < gameWorld.getOfferCount(); i++) {
            final Invention region = gameWorld.getOffer(i);
            if (!this.selection.titleState.categoryFilter.contains(region)) continue;
            final ResettableHolder shipMapInfo = this.mapScreen.getMapModel().getShipInfo(region);
            // A 50 by 40 icon anchored at (100, 200) gives a 40 by 32 box covering x 80 to 119 and
            // y 168 to 199; the first match in world order is returned, not the topmost drawn.
            final int iconWidth = (shipMapInfo.first.getWidth() * 4) / 5;
            final int iconHeight = (shipMapInfo.first.getHeight() * 4) / 5;
            final int iconX = shipMapInfo.startIndex - (iconWidth / 2);
            final int iconY = shipMapInfo.endIndex - iconHeight;
            if ((mx >= iconX) && (mx < iconX + iconWidth) && (my >= iconY) && (my < iconY + iconHeight)) return region;
        }
        return null;
    }

    public void setSelectedRegion(final Invention newRegion) {
        // An unchanged region does nothing. The cursor is pushed only when going from no region to
        // a region and popped only when going back, so moving between two regions keeps the single
        // push. The hover still updates when there is no mouse input.
        if (newRegion == this.hoveredRegion) return;
        final MouseInput input = AppContext.getMouseInput();
        if (input != null) {
            final Invention oldRegion = hoveredRegion;
            if (newRegion != null) { if (oldRegion == null) {
                input.pushCursor2(AppContext.platform.getStatus());
            } } else if (oldRegion != null) {
                input.popCursor(AppContext.platform.getStatus());
            }
        }
        this.hoveredRegion = newRegion;
    }

    @Override
    public boolean onDragEvent(final boolean first, final boolean ctrl, final int mx, final int my, final GestureTracker handler) {
        // With no drag and first unset, the call only updates the hovered region; otherwise it is
        // handled by onScroll, with first passed as ctrl.
        if (!this.dragging && !first) {
            setSelectedRegion(findRegionAt(mx, my));
            return true;
        } else {
            return this.onScroll(0, first, 1.0f, mx, my, null);
        }
    }

    @Override
    public boolean onScroll(final int clicks, final boolean ctrl, final float dx, final int mx, final int my, final GestureTracker handler) {
        // While dragging, ctrl unset ends the drag: any hovered region's production info is shown
        // and the hover is cleared. With ctrl set, leaving the hovered region clears it, and
        // onScroll never re-hovers during that drag. With no drag, ctrl set starts one and hovers
        // the region under the pointer.
        if (this.dragging) {
            if (!ctrl) {
                if (this.hoveredRegion != null) {
                    // Point the production info at the current effect and region, refreshing it only on change
                    if (this.controller.host.activeEffect != this.controller.host.productionInfo.selected || this.hoveredRegion != this.controller.host.productionInfo.selectedData) {
                        this.controller.host.productionInfo.selected = this.controller.host.activeEffect;
                        this.controller.host.productionInfo.selectedData = this.hoveredRegion;
                        this.controller.host.productionInfo.refresh();
                    }
                    this.controller.host.showProductionInfo(this.controller.host.productionInfo);
                }
                this.dragging = false;
                this.setSelectedRegion(null);
                return true;
            } else {
                if (this.findRegionAt(mx, my) != this.hoveredRegion) {
                    this.setSelectedRegion(null);
                    return true;
                }
            }
        } else if (ctrl) {
            this.dragging = true;
            this.setSelectedRegion(this.findRegionAt(mx, my));
        }
        return true;
    }
}
