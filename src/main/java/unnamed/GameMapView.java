package unnamed;

// Scrollable map screen that can smoothly scroll to a province and
// animate the actions of the game.
public class GameMapView extends GroupBase {
    // These values are a temporary position used for animated
    // transitions between different scroll points.
    public int scrollX;
    public int scrollY;

    public Province focusedTarget;

    public double focusStartTime;

    public final MapRenderer2 animationQueue;
    /** The same renderer, under the name the play screen's input code reads. */
    public final MapRenderer2 renderer;

    public final ScalableContainer mapCamera;

    public final MapActions game;

    public boolean skipNextFrame;

    /** Set in the constructor: whether the map has edges to scroll to (not a wrapping map). */
    public boolean scrollable;
    /** Set in the constructor: the map can be dragged. */
    public boolean draggable;
    /** Set in the constructor: the map takes pointer input. */
    public boolean interactive;
    /** Set in the constructor: the view is not pinned in place. */
    public boolean pinned;
    /** The session's flag, read when the view is made. */
    public boolean sessionFlag;
    /** The view with the draw sink it was made with, the same pair the camera's scale listener holds. */
    public SlotPair2 slotPair;
    /** Cleared when an animated focus starts, so that the view does not keep following its last target. */
    public boolean followEnabled;

    public GameMapView(MapActions game, DrawSink drawSink) {
        super(AppContext.defaults.getDefault(), null);

        MapEditorHandler editorHandler = new MapEditorHandler(game, drawSink);
        this.animationQueue = editorHandler.mapView;
        this.renderer = this.animationQueue;

        IntTag tag0;

        Object scaleHelper = ScalableContainer.DEFAULT_SCALE_HELPER;
        Element2 changeQueue01 =
                (Element2) AppContext.createLayout(
                        tag0 = Tags.TAG_0,
                        editorHandler,
                        true,
                        CompassDirection.NORTH,
                        0, 0,
                        new TaggedHandler(this, (byte) 21));
        editorHandler.view = changeQueue01;

        float minScale;
        float maxScale;

        // Compact maps cannot zoom out as far, and only the map editor may zoom past 1.0.
        if (((GameWorld) game.getWorld()).regions.valid) {
            minScale = 0.5f;
        } else {
            minScale = 0.25f;
        }

        if (game instanceof MapEditor) {
            maxScale = 4.0f;
        } else {
            maxScale = 1.0f;
        }

        this.mapCamera = new ScalableContainer(changeQueue01, minScale, maxScale);
        this.mapCamera.scaleListener = new SlotPair2(this, drawSink);

        // Wrap the camera in a padded box and use it as the content.
        this.setContent(AppHelpers.createPaddedBox(this.mapCamera,
                ((GameWorld) game.getWorld()).regions.valid ? 0 : 350,
                ((GameWorld) game.getWorld()).regions.valid ? 0 : 350,
                200, 200));

        drawSink.translate(this.mapCamera.scale, this.mapCamera.minScale, this.mapCamera.maxScale);

        this.game = game;
        this.scrollable = !((GameWorld) game.getWorld()).regions.valid;
        this.draggable = true;
        this.interactive = true;
        this.pinned = false;
        this.sessionFlag = NavigationController.getSession().flag;
        this.slotPair = new SlotPair2(this, drawSink);

        // Skip the focus animation on the first update.
        this.skipNextFrame = true;
    }

    public final int getTargetX(Province n) {
        boolean compact = ((GameWorld) this.game.getWorld()).regions.valid;

        int rawX;

        if (n.type.isLand()) {
            // Land is centred halfway between the mid and max bounds, while other kinds use the
            // mid bound alone. The scaled value is offset by the same 350 padding used in the
            // constructor.
            rawX = (this.game.getMap().getPolygon(n).midBounds.x + this.game.getMap().getPolygon(n).maxBounds.x) / 2;
        } else {
            rawX = game.getMap().getPolygon(n).midBounds.x;
        }

        int xOffset = compact ? 0 : 350;
        return MathUtil.round(this.mapCamera.scale * rawX) + xOffset;
    }

    public final int getTargetY(Province n) {
        // This flag is the land test and not the compact map setting. Y always adds the fixed 200
        // padding, whatever the map kind.
        boolean compact = n.type.isLand();

        int rawY;

        if (compact) {
            rawY = (game.getMap().getPolygon(n).midBounds.y + game.getMap().getPolygon(n).maxBounds.y) / 2;
        } else {
            rawY = game.getMap().getPolygon(n).midBounds.y;
        }

        return MathUtil.round(this.mapCamera.scale * rawY) + 200;
    }

    public final void focusOnPlayer(PlayerState player, boolean isCurrent) {
        if (player != null) {
            GameWorld world = (GameWorld) game.getWorld();
            Effect highestCapital = null;

            for (int i = 0; i < world.getPieceCount(); i++) {
                Effect piece = world.getPiece(i);
                if (piece.focusable && player.equals(piece.focusState.getOwner())) {
                    // The first focusable piece is kept unless a later one has its title enabled
                    // and either the kept one has none or the later one ranks higher. Ties keep
                    // the earlier piece.
                    if (highestCapital == null ||
                            (piece.titleEnabled &&
                                    (!highestCapital.titleEnabled || piece.titleState.civLevel.ordinal() > highestCapital.titleState.civLevel.ordinal()))) {
                        highestCapital = piece;
                    }
                }
            }

            if (highestCapital != null) {
                this.focusOnTile(highestCapital.owner.getTile(), isCurrent);
            }
        } else {
            // With no player, the view goes back to the origin.
            this.scrollTo(-0f, -0f, true, true);
        }
    }

    public final void focusOnTile(Province a, boolean isCurrent) {
        if (isCurrent) {
            this.followEnabled = false;

            // This records the current view centre as the start of the blend. onUpdate moves from
            // here toward the target.
            this.scrollX = -this.viewport.getX() + (this.width / 2);
            this.scrollY = -this.viewport.getY() + (this.height / 2);

            this.focusedTarget = a;
            this.focusStartTime = -1.0;
        } else {
            // scrollTo takes the negated target, which matches the negated viewport position used
            // for the start point above.
            this.scrollTo(-(float)this.getTargetX(a), -(float)this.getTargetY(a), true, true);
        }
    }

    /** Brings the province the minimap was clicked on into view, as focusOnTile (MapLayer). */
    public final void select(Province province, boolean animated) {
        this.focusOnTile(province, animated);
    }

    /** Brings a province into view, as focusOnTile; a point outside the map finds no province and leaves the view. */
    public final void reveal(Province province, boolean animated) {
        if (province != null) {
            this.focusOnTile(province, animated);
        }
    }

    /** Brings a nation into view, as focusOnPlayer (the diplomacy event screen's name). */
    public final void focusNation(PlayerState nation, boolean animated) {
        this.focusOnPlayer(nation, animated);
    }

    /** Brings a province into view, as focusOnTile (the diplomacy event screen's name). */
    public final void focusProvince(Province province, boolean animated) {
        this.focusOnTile(province, animated);
    }

    @Override
    public final void onUpdate(Canvas renderArea) {
        // Perform standard updates.
        super.onUpdate(renderArea);

        // This returns after the base update has run, so only the focus animation is skipped on
        // this frame.
        if (this.skipNextFrame) {
            this.skipNextFrame = false;
            return;
        }

        if (this.focusedTarget != null) {
            // A start time of -1 means the clock is read on the next frame, so the first step
            // begins at zero elapsed time rather than at the time of the request.
            if (this.focusStartTime == -1.0) {
                this.focusStartTime = renderArea.getTime();
                return;
            }

            int targetX = this.getTargetX(this.focusedTarget);
            int targetY = this.getTargetY(this.focusedTarget);

            // Interpolate camera focus adjustment.
            float aPos = (float) (renderArea.getTime() - this.focusStartTime);

            // Clamp animation upper limit.
            if (aPos > 0.25f) {
                this.focusedTarget = null;
                aPos = 0.25f;
            }

            // Perform special behavior for cylinder maps.
            if (((GameWorld) this.game.getWorld()).regions.valid) {
                // Snap camera to wrap the shortest path.
                int mapWidth = MathUtil.round(this.mapCamera.scale * this.game.getMap().host.width);

                if (Math.abs(targetX - this.scrollX) > (mapWidth / 2)) {
                    if (targetX > this.scrollX) {
                        // Snap to the left.
                        targetX -= mapWidth;
                    } else {
                        // Snap to the right.
                        targetX += mapWidth;
                    }
                }
            }

            // The square root makes the ease fast at first and slow at the end. At a quarter of
            // the 0.25 span, curveT is 0.5, so the camera is already halfway there.
            float curveT = (float) Math.sqrt(aPos / 0.25f);

            // Interpolate between two coordinates based on time with the square root as a curve.
            this.scrollTo(-(float) MathUtil.round(((this.scrollX) * (1.0f - curveT)) + ((targetX) * curveT)),
                    -(float) MathUtil.round(((this.scrollY) * (1.0f - curveT)) + ((targetY) * curveT)),
                    true, true);
        }
    }

    public final void animateAction(TimedEffect2 action) {
        MapRenderer2 renderer = this.animationQueue;

        // Both queues are cleared first, so only one action plays at a time and the two queues
        // stay paired index by index.
        renderer.primaryQueue.clear();
        renderer.secondaryQueue.clear();

        MapActions game = renderer.game;
        EffectTimer animation = null;
        Province target = null;

        GameWorld world      = (GameWorld) game.getWorld();
        Effect movedUnit  = null;
        Province[]     actionPath = null;
        boolean ballistic  = false;
        MoveOrder pending     = null;

        // Assign the animation's moved unit and action path.
        if (action instanceof MoveAction) {
            MoveAction moveAction = (MoveAction) action;
            movedUnit = world.findPieceById(moveAction.pieceId);

            // If the original piece is missing, use the fallback.
            if (movedUnit == null) {
                movedUnit = world.findPieceById(moveAction.fallback);
            }

            actionPath = moveAction.getTargets(world);

            // Check whether the destination is land that is unowned or owned by an enemy.
            Province n = actionPath[actionPath.length - 1];

            // A land destination that is unowned or held by a side at war marks the move as
            // ballistic. That changes the end point and blocks the invasion sound.
            if (n.isLand() &&
                    ((n.owner == null) || (movedUnit.focusState.getOwner().diplomacy.getStance(n.owner) == DiplomaticStance.AT_WAR))) {
                ballistic = true;
            }
        } else if (action instanceof OrderActionEvent) {
            OrderActionEvent visionAction = (OrderActionEvent) action;
            movedUnit = world.findPieceById(visionAction.target);
            actionPath = visionAction.resolveTargets(world);

            // Check whether the destination is land that is unowned or owned by an enemy.
            Province n = actionPath[actionPath.length - 1];

            if (n.isLand() &&
                    ((n.owner == null) || (movedUnit.focusState.getOwner().diplomacy.getStance(n.owner) == DiplomaticStance.AT_WAR))) {
                ballistic = true;
            }
        } else if (action instanceof EmptyEffect) {
            // Look up the pending event this action refers to.
            EmptyEffect preAction = (EmptyEffect) action;
            ProcessingStep postAction = world.pendingEvents[preAction.index];

            if (postAction instanceof MoveOrder) {
                // Calculate a move path and assign it to this effect.
                MoveOrder combatAction = (MoveOrder) postAction;

                movedUnit = combatAction.getPrimaryUnit(world);
                actionPath = combatAction.getRoutes(world);

                // Only an order with a destination gets the combat animation.
                if (combatAction.destRef != null) {
                    pending = combatAction;
                }
            } else if (postAction instanceof Step401) {
                Step401 nestedAction = (Step401) postAction;
                world.findPieceById(nestedAction.target);

                Province[] sideAFrom = new Province[nestedAction.targets.length];

                for (int q = 0; q < nestedAction.targets.length; q++) {
                    sideAFrom[q] = world.regions.findRegion(nestedAction.targets[q]);
                }

                // TODO: Implement.
                Errors.throwMessage("Needs implementation!");
                return;
            } else {
                AppHelpers.logWarning("Action cannot be animated: " + action);
                return;
            }
        } else {
            AppHelpers.logWarning("Action cannot be animated: " + action);
            return;
        }

        if (actionPath != null) {
            target = actionPath[actionPath.length - 1];
        } else {
            // This branch relies on pending being set whenever there is no path.
            target = world.regions.findRegion(pending.destRef);
        }

        if (movedUnit != null && actionPath != null) {
            ObjectList provinces = new ObjectList(actionPath.length << 3, 0);
            ObjectList levels = new ObjectList(actionPath.length << 3, 0);
            ObjectList points = new ObjectList(actionPath.length << 3, 0);

            // Create the base animation state for this action.
            for (int q = 0; q < actionPath.length; q++) {
                Province n = actionPath[q];
                Polygon region = game.getMap().getPolygon(n);

                // Add tiny events for the beginning and end.
                if (q == 0 || q >= actionPath.length - 1) {
                    provinces.add(actionPath[q]);

                    // Go to one of various points in the region based on the destination status.
                    if (n.isLand()) {
                        if (n.owner != movedUnit.focusState.getOwner()) {
                            if (ballistic || pending != null) {
                                levels.add(Level.LEVEL_2);
                                points.add(region.midBounds);
                            } else if (n.owner == null || n.owner.diplomacy.getStance(movedUnit.focusState.getOwner()) == DiplomaticStance.AT_WAR) {
                                levels.add(Level.LEVEL_2);
                                points.add(region.maxBounds);
                            } else {
                                levels.add(Level.LEVEL_2);
                                points.add(region.midBounds);
                            }
                        } else {
                            levels.add(Level.LEVEL_2);
                            points.add(region.maxBounds);
                        }
                    } else {
                        levels.add(Level.LEVEL_2);
                        points.add(region.midBounds);
                    }
                }

                // Add path points for travelling to the next point.
                if (q < actionPath.length - 1) {
                    Province next = actionPath[q + 1];
                    LinkedPair pair = n.findLink(next);
                    ItemList side = game.getMap().getItemList(pair);

                    // When n has the higher id, the link points are read in reverse,
                    // so the walk still runs from n toward next.
                    boolean reversed = n.id.isGreaterThan(next.id);

                    // Add intermediate points that are closer to the nearest region.
                    for (int s = 0; s < side.secondaryItems.size; s++) {
                        provinces.add(
                                ((s < (side.secondaryItems.size / 2)) ? n : next));
                        levels.add(side.listener);
                        points.add(
                                side.getSecondaryItem((!reversed) ? s : (side.secondaryItems.size - s - 1)));
                    }
                }
            }

            animation =
                    new PathMotion(movedUnit, game,
                            levels,
                            points,
                            provinces,
                            true, ballistic);
        }

        if (pending != null) {
            // Create the combat group that contains all feedback animations.
            Province targetRegion = target;
            Polygon region = game.getMap().getPolygon(targetRegion);
            Point2i topRight = region.lowBounds;

            // Set up base points for remaining unit movements.
            int x = topRight.x;
            int y = topRight.y;

            // Side A units line up 25 to the left, side B units 25 to the right.
            int leftX  = x - 25;
            int rightX = x + 25;

            CompassDirection2 sideAAngle = CompassDirection2.DEG_090;
            CompassDirection2 sideBAngle = CompassDirection2.DEG_270;

            ObjectList combatPath = new ObjectList(2, 0);

            // The path of each combat unit is the target region twice.
            {
                combatPath.add(targetRegion);
                combatPath.add(targetRegion);
            }

            DispatchChain pathGroup = new CompositeCondition();

            // Add path group elements for all units.
            {
                Effect replacementUnit;
                int px = 0, py = 0;

                for (int s = 0; s < pending.getSideACount(); s++) {
                    replacementUnit = world.findPieceById(pending.sideARefs[s]);

                    // Add an invasion movement path.
                    ObjectList levels  = new ObjectList(2, 0);
                    ObjectList points = new ObjectList(2, 0);

                    if (targetRegion.isLand() && (targetRegion.owner == replacementUnit.focusState.getOwner())) {
                        // Go to the max point of the current region if it's owned.
                        levels.add(Level.LEVEL_2);
                        points.add(region.maxBounds);
                    } else {
                        levels.add(Level.LEVEL_2);
                        points.add(region.midBounds);
                    }

                    // Push down to the combat path position.
                    levels.add(Level.LEVEL_2);
                    points.add(Point2i.of(leftX + px, y + py));

                    // Push down fixed elements.
                    EffectTimer moveElement = new PathMotion(replacementUnit, game,
                            levels, points, combatPath,
                            false, false);
                    EffectTimer combatElement = new StaticTileInfo(replacementUnit, leftX + px, y + py, targetRegion, sideAAngle);
                    pathGroup.add(new SegmentSequence(moveElement, combatElement));

                    px -= 3; py -= 3;
                }

                px = 0; py = 0;

                for (int s = 0; s < (pending.sideBRefs == null ? 0 : pending.sideBRefs.length); s++) {
                    replacementUnit = world.findPieceById(pending.sideBRefs[s]);

                    // Add an invasion movement path.
                    ObjectList levels  = new ObjectList(2, 0);
                    ObjectList points = new ObjectList(2, 0);

                    if (targetRegion.isLand() && (targetRegion.owner == replacementUnit.focusState.getOwner())) {
                        // Go to the max point of the current region if it's owned.
                        levels.add(Level.LEVEL_2);
                        points.add(region.maxBounds);
                    } else {
                        levels.add(Level.LEVEL_2);
                        points.add(region.midBounds);
                    }

                    // Push down to the combat path position.
                    levels.add(Level.LEVEL_2);
                    points.add(Point2i.of(rightX + px, y + py));

                    // Push down fixed elements.
                    EffectTimer moveElement = new PathMotion(replacementUnit, game,
                            levels, points, combatPath,
                            false, false);
                    EffectTimer combatElement = new StaticTileInfo(replacementUnit, rightX + px, y + py, targetRegion, sideBAngle);
                    pathGroup.add(new SegmentSequence(moveElement, combatElement));

                    px += 3; py -= 3;
                }
            }

            // Create an ElementGroup for the damage sequence.
            DispatchChain damageSequence = new CompositeCondition();

            // Add combat elements for all units; on each side the first unit
            // without weight gets an IdleEvent.
            {
                Effect replacementUnit;
                boolean primary = false;
                int px = 0, py = 0;

                for (int s = 0; s < pending.getSideACount(); s++) {
                    replacementUnit = world.findPieceById(pending.sideARefs[s]);

                    // A positive weight means the unit survives. On side A, with no defenders, it
                    // just holds its place for 800.
                    if (pending.sideAWeights[s] > 0) {
                        if ((pending.sideBRefs == null ? 0 : pending.sideBRefs.length) > 0) {
                            EffectTimer damageElement = new CombatState(replacementUnit, game, leftX + px, y + py, targetRegion, sideAAngle);
                            EffectTimer moveElement = new StaticTileInfo(replacementUnit, leftX + px, y + py, targetRegion, sideAAngle);
                            damageSequence.add(new SegmentSequence(damageElement, moveElement));
                        } else {
                            EffectTimer moveElement =
                                    new StaticTileInfo(replacementUnit,
                                            leftX + px, y + py,
                                            targetRegion, sideAAngle, 800l);
                            damageSequence.add(moveElement);
                        }
                    } else {
                        EffectTimer behindCombatElement;
                        EffectTimer autoElement;

                        behindCombatElement = new CombatState(replacementUnit, game, leftX + px, y + py, targetRegion, sideAAngle);

                        // Among units with no weight, only the first on each side plays IdleEvent.
                        // The rest get a null element, so that effect is not stacked.
                        if (!primary) {
                            autoElement = new IdleEvent(replacementUnit, game, leftX + px, y + py, targetRegion);
                            primary = true;
                        } else {
                            autoElement = new NullRecordProvider(replacementUnit);
                        }

                        damageSequence.add(new SegmentSequence(behindCombatElement, autoElement));
                    }

                    px -= 3; py -= 3;
                }

                // The flag and offsets are reset so that side B starts at its own base point.
                primary = false;
                px = 0; py = 0;

                for (int s = 0; s < (pending.sideBRefs == null ? 0 : pending.sideBRefs.length); s++) {
                    replacementUnit = world.findPieceById(pending.sideBRefs[s]);

                    if (pending.sideBWeights[s] > 0) {
                        EffectTimer damageElement = new CombatState(replacementUnit, game, rightX + px, y + py, targetRegion, sideBAngle);
                        EffectTimer moveElement = new StaticTileInfo(replacementUnit, rightX + px, y + py, targetRegion, sideBAngle);
                        damageSequence.add(new SegmentSequence(damageElement, moveElement));
                    } else {
                        EffectTimer behindCombatElement;
                        EffectTimer autoElement;

                        behindCombatElement = new CombatState(replacementUnit, game, rightX + px, y + py, targetRegion, sideBAngle);

                        if (!primary) {
                            autoElement = new IdleEvent(replacementUnit, game, rightX + px, y + py, targetRegion);
                            primary = true;
                        } else {
                            autoElement = new NullRecordProvider(replacementUnit);
                        }

                        damageSequence.add(new SegmentSequence(behindCombatElement, autoElement));
                    }

                    px += 3; py -= 3;
                }
            }

            // Create a capture sequence in which each unit moves to the primary target.
            DispatchChain    captureGroup = new CompositeCondition();

            {
                Effect     replacementUnit;

                int px = 0, py = 0;

                for (int s = 0; s < pending.getSideACount(); s++) {
                    replacementUnit = world.findPieceById(pending.sideARefs[s]);

                    // Don't move the unit if it lost.
                    if (pending.sideAWeights[s] > 0) {
                        ObjectList levels  = new ObjectList(2, 0);
                        ObjectList points = new ObjectList(2, 0);

                        levels.add(Level.LEVEL_2);
                        points.add(Point2i.of(leftX + px, y + py));

                        if (targetRegion.isLand() &&
                            (targetRegion.owner == replacementUnit.focusState.getOwner() ||
                             targetRegion.owner == null ||
                             (replacementUnit.focusState.getOwner() == null ? true :
                                 (replacementUnit.focusState.getOwner().diplomacy.getStance(targetRegion.owner) == DiplomaticStance.AT_WAR)))) {
                            levels.add(Level.LEVEL_2);
                            points.add(region.maxBounds);
                        } else {
                            levels.add(Level.LEVEL_2);
                            points.add(region.midBounds);
                        }

                        // Push down fixed elements.
                        EffectTimer moveElement =new PathMotion(replacementUnit, game,
                                levels, points, combatPath,
                                false, false);
                        EffectTimer terrainElement = new StaticTileInfo(replacementUnit, leftX + px, y + py, targetRegion, sideAAngle);

                        captureGroup.add(new SegmentSequence(moveElement, terrainElement));
                    } else {
                        // Add a null event for units that lost.
                        EffectTimer falseElement = new NullRecordProvider(replacementUnit);

                        captureGroup.add(new SegmentSequence(falseElement));
                    }

                    px -= 3; py -= 3;
                }

                px = 0; py = 0;

                for (int s = 0; s < (pending.sideBRefs == null ? 0 : pending.sideBRefs.length); s++) {
                    replacementUnit = world.findPieceById(pending.sideBRefs[s]);

                    // Don't move the unit if it lost.
                    if (pending.sideBWeights[s] > 0) {
                        ObjectList levels  = new ObjectList(2, 0);
                        ObjectList points = new ObjectList(2, 0);

                        levels.add(Level.LEVEL_2);
                        points.add(Point2i.of(rightX + px, y + py));

                        if (targetRegion.isLand() &&
                            (targetRegion.owner == replacementUnit.focusState.getOwner() ||
                             targetRegion.owner == null ||
                             (replacementUnit.focusState.getOwner() == null ? true :
                                 (replacementUnit.focusState.getOwner().diplomacy.getStance(targetRegion.owner) == DiplomaticStance.AT_WAR)))) {
                            levels.add(Level.LEVEL_2);
                            points.add(region.maxBounds);
                        } else {
                            levels.add(Level.LEVEL_2);
                            points.add(region.midBounds);
                        }

                        // Push down fixed elements.
                        EffectTimer moveElement =new PathMotion(replacementUnit, game,
                                levels, points, combatPath,
                                false, false);
                        EffectTimer terrainElement = new StaticTileInfo(replacementUnit, rightX + px, y + py, targetRegion, sideBAngle);

                        captureGroup.add(new SegmentSequence(moveElement, terrainElement));
                    } else {
                        // Add a null event for units that lost.
                        EffectTimer falseElement = new NullRecordProvider(replacementUnit);

                        captureGroup.add(new SegmentSequence(falseElement));
                    }

                    px += 3; py -= 3;
                }
            }

            // Join each of the three group portions to finish the animation.
            if (animation != null) {
                animation = new SegmentSequence(animation, pathGroup, damageSequence, captureGroup);
            } else {
                animation = new SegmentSequence(pathGroup, damageSequence, captureGroup);
            }
        }

        if (target.hasGarrison()) {
            boolean invade = false;

            if (movedUnit != null) {
                invade = target.owner != movedUnit.focusState.getOwner();

                if (invade) {
                    if (target.owner != null && movedUnit.focusState.getOwner() != null) {
                        invade = movedUnit.focusState.getOwner().diplomacy.getStance(target.owner) == DiplomaticStance.AT_WAR;
                    }
                }

                if (invade) {
                    invade = !ballistic;
                    // For combat, at least one side-A unit must have a positive weight before the
                    // invasion sound plays.
                    invade &= ((pending != null) ? MoveOrder.hasPositive(pending.sideAWeights) : true);
                }
            } else {
                // With no moved unit, any surviving side-A unit that is hostile to the owner
                // counts as an invasion.
                for (int n = 0; n < pending.getSideACount(); n++) {
                    Effect compareUnit = world.findPieceById(pending.sideARefs[n]);

                    if (pending.sideAWeights[n] > 0 &&
                            target.owner != compareUnit.focusState.getOwner() &&
                            (target.owner == null ||
                             compareUnit.focusState.getOwner() == null ||
                             compareUnit.focusState.getOwner().diplomacy.getStance(target.owner) == DiplomaticStance.AT_WAR)) {
                        invade = true;
                    }
                }
            }

            if (invade) {
                // Play the invasion sound of this garrison.
                SoundPlayer2 sound = game.getMap().createSound(target.garrison, PieceAction.INVADE);

                NullMediaPlayer player = new NullMediaPlayer(null);
                player.pauser = sound;
                // This wraps the whole animation, so the sound comes after it.
                animation = new SegmentSequence(animation, player);
            }
        }

        // Queue the animation together with the renderer's current time.
        renderer.primaryQueue.add(animation);
        // The start time goes in at the same index as its animation in the primary queue.
        renderer.secondaryQueue.add(renderer.timeMillis);

        // Scroll to the target for actions that refer to a pending event.
        if (action instanceof EmptyEffect) {
            this.focusOnTile(target, true);
        }
    }
}
