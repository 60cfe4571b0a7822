package unnamed;

/**
 * View and container layer between Map and UI.
 */
public final class MapEditor implements MapActions, Client, MapView {
	
	public final ScenarioMap map;
	/** The same map as map, under the name the workspace reads it by. */
	public final ScenarioMap data;
	public FileNode context;
	public CursorState cursor;
	
	public Terrain editSettings;
	/**
	 * editSettings (the terrain of the province being drawn) under the name the shape tools of the
	 * editor view (TaggedHolder) test and clear to tell whether a drawing is under way; every write
	 * of editSettings here sets it too.
	 */
	public Terrain placementTile;
	public Polygon placement;
	
	public Province hoveredTile;
	/**
	 * hoveredTile (the region that the move tool picked and drags) under the name the editor
	 * overlay (MapEditorHandler) labels only it by and keeps highlighted while the pointer moves.
	 */
	public Province selectedNode;
	/// Tile where line link starts. Null if empty.
	public Province linkStart;
	/**
	 * linkStart under the name the editor overlay draws the pending link from (to dragPoint); every
	 * write of linkStart here sets it too.
	 */
	public Province dragSource;
	/// Point where line link ends. Null if empty.
	public Point2i linkEnd;
	public LinkedPair selectedEdge;
	/**
	 * selectedEdge (the link that the border tools picked) under the name the editor overlay draws
	 * only that link's end markers by.
	 */
	public LinkedPair selectedLink;
	/** Which control point of the selected region a drag moves: 0 to 4 the named handles, -1-n vertex n. */
	public int pendingCount;
	
	/**
	 * The scenery that the scenery tool is about to place (MapEditorPanel picks it from its list on
	 * a drag and clears it first on every drag), previewed at lastPoint by the editor overlay.
	 */
	public DataEntry pendingScenery;
	public Point2i lastPoint;
	/**
	 * linkEnd (the free end of the link being drawn) under the name the editor overlay draws the
	 * pending link to; every write of linkEnd here sets it too.
	 */
	public Point2i dragPoint;
	
	/**
	 * The map point being dragged in the geometry tools (MapEditorPanel): a marker that a drag
	 * moves to the pointer, or (pendingStamp) a border point of a link that the border tool
	 * picked and that a drag moves in place; null while none is picked.
	 */
	public Point2i markerPoint;
	public Point2i pendingStamp;
	
	public final SessionStateHolder emptyMapView;
	public final VisibilityFilter visibilityFilter;

	public ScenarioType mode = null;
	public int choiceIndex = 0;
	public PlayerState choiceNation = null;
	
	public MapEditor(ScenarioMap map, FileNode ctx) {
		this.map = map;
		this.data = map;
		this.context = ctx;
		this.cursor = null;
		this.editSettings = null;
		this.placement = null;
		this.linkStart = null;
		this.linkEnd = null;
		this.placementTile = null;
		this.dragSource = null;
		this.dragPoint = null;
		
		this.emptyMapView = new SessionStateHolder();
		this.visibilityFilter = new VisibilityFilter(this);
		
		this.mode = ScenarioType.TEMPLATE;
		this.choiceIndex = 0;
		this.choiceNation = null;
	}
	
	
	/**
	 * Returns the editor to the state it starts in: no tool, placement or link under way, and the
	 * template chosen (after the bundle updater changed the map under it).
	 */
	public final void reset() {
		this.cursor = null;
		this.editSettings = null;
		this.placement = null;
		this.linkStart = null;
		this.linkEnd = null;
		this.placementTile = null;
		this.dragSource = null;
		this.dragPoint = null;
		
		this.mode = ScenarioType.TEMPLATE;
		this.choiceIndex = 0;
		this.choiceNation = null;
	}
	
	public final void beginPlacement(Terrain settings) {
		this.editSettings = settings;
		this.placementTile = settings;
		Polygon polygon = new Polygon();
		polygon.points = new PointCluster(64);
		polygon.minBounds = null;
		polygon.midBounds = null;
		polygon.maxBounds = null;
		polygon.lowBounds = null;
		polygon.highBounds = null;
		polygon.entries = new ObjectList(16, 0);
		this.placement = polygon;
	}
	
	public final void commitPlacement() {
		// Fewer than three points cannot form a polygon, so the placement is dropped, but
		// listeners are still notified and the placement state is cleared.
		if (placement.getCount() >= 3) {
			UnsignedByte cachedId = null;
			
			for (int i=0; i<map.getSlotCount(); i++) {
				var region = map.getPlayerSlot(i).regions;
				Terrain settings = this.editSettings;
				
				// Create a fresh province in this slot
				region.lastIndex = -1;
				// The same new id is allocated in every slot, so the id cached after the loop is
				// the one from the last slot; the tile layer assumes all slots agree.
				UnsignedByte newId = region.idPool.allocate(1, 0);
				Province province = new Province();
				province.id = newId;
				province.identity = newId;
				province.type = settings;
				province.kind = settings;
				province.terrain = new DualIndexSet(16);
				province.neighbor = null;
				province.links = new KeyedSortedCollection(8, (byte) 0);
				province.ownerId = -1;
				TimedEffectState climate = new TimedEffectState();
				climate.target = Climate.EQUATORIAL;
				climate.timer = 0;
				climate.repeats = 0;
				climate.active = false;
				climate.climate = climate.target;
				climate.temperature = climate.level = climate.timer;
				climate.groundwater = climate.grade = climate.repeats;
				// A new climate always starts in the equatorial zone with zero primary and
				// secondary values and is not fixed.
				province.region = climate;
				province.climateZone = province.region;
				province.capital = null;
				province.armies = new ObjectList(8, 0);
				province.garrison = null;
				province.neighbors = new ObjectList(16, 0);
				province.units = province.pieces = province.neighbors;
				province.visibleNeighbors = new ObjectList(16, 0);
				region.provinces.add(province);
				region.reindex();
				cachedId = province.id;
				
				if (this.editSettings.isLand()) {
					var view = map.getPlayerSlot(i);
					// A land province gets a starting piece with 25000 troops and morale 80, with
					// the civilisation level derived from the troop count.
					var troops = 25000;
					
					Value piece_type = null;
					// The first continuous front type is used; if none exists, the piece type
					// stays null.
					for (int h=0; h < view.getFrontTotal(); h++) {
						if (view.getFrontType(h).italic) {
							piece_type = view.getFrontType(h);
							break;
						}
					}
					
					var piece = view.newPiece2(view.nextFreeId(), piece_type, province);
					piece.titleState.setTroops(view, troops);
					piece.titleState.setCivLevel(piece.titleStyle.levelFor(piece.titleState.troopCount));
					piece.titleState.setMorale(80);
				}
				GameWorld view = map.getPlayerSlot(i);
				AppHelpers.finalizeWorld(view);
			}
			
			// Label anchors are offsets from the polygon centre; for a centre of (100, 50) on
			// land, maxBounds becomes (125, 52) and highBounds (121, 25).
			int centerX = this.placement.points.centerX();
			int centerY = this.placement.points.centerY();
			if (this.editSettings.isLand()) {
				placement.minBounds = Point2i.of(centerX, centerY - 13);
				placement.labels = CompassDirection2.DEG_225;
				placement.maxBounds = Point2i.of(centerX + 25, centerY + 2);
				placement.midBounds = Point2i.of(centerX - 28, centerY + 4);
				placement.highBounds = Point2i.of(centerX + 21, centerY - 25);
				placement.lowBounds = Point2i.of(centerX, centerY + 11);
			} else {
				placement.minBounds = Point2i.of(centerX, centerY);
				placement.labels = CompassDirection2.DEG_225;
				placement.maxBounds = Point2i.of(centerX, centerY);
				placement.midBounds = Point2i.of(centerX, centerY - 2);
				placement.highBounds = Point2i.of(centerX, centerY);
				placement.lowBounds = Point2i.of(centerX, centerY + 8);
			}
			
			var storage = map.mapInfo;
			storage.tileLayer.placeAt(cachedId, placement);
		}
		
		notifyChanged();
		// Cleared after notifying, so listeners still see the finished placement during the change
		// callback.
		this.editSettings = null;
		this.placementTile = null;
		placement = null;
	}
	
	public final void replaceMelody(LocalizedText value, MelodyWrapper events) {
		var info = this.map.mapInfo;
		for (int i=0; i<info.melodies.size; i++) {
			var melody = (LocalizedText) info.melodies.get(i);
			if (melody.key.equals(value.key)) {
				info.melodies.set(i, value);
				// The melody's events are filed again under its key, with the list entry.
				info.melodyMap.put(value.key, events);
				notifyChanged();
				
				return;
			}
		}
		// Reached only when no melody has the same key as the given value.
		Errors.throwMessage("Melody not found.");
	}
	
	/** Takes a background music track out of the map, as the music dialog's Remove button asks. */
	public final void removeMelody(LocalizedText melody) {
		checkEditable();
		var info = this.map.mapInfo;
		info.melodies.remove(melody);
		info.melodyMap.remove(melody.key);
		notifyChanged();
	}
	
	public final void refreshNation(TranslationEntry identifier, SlotPair pair) {
		var info = map.mapInfo.getNationInfo(identifier);
		// The old nation info is disposed before the pair is prepared and stored under the same
		// identifier.
		info.dispose();
		pair.prepare();
		map.mapInfo.updateNation(identifier, pair);
		for (int i = 0; i < map.getSlotCount(); i++) {
			GameWorld store = map.getPlayerSlot(i);
			store.putRoad(identifier);
			
			for (int j = 0; j < store.getNationCount(); j++) {
				PlayerState nation = store.getNation(j);
				if (nation.template.equals(identifier)) {
					nation.regionSet.reset();
					nation.setTemplate(identifier);
				
					for (int h = 0; h < store.getPieceCount(); h++) {
						Effect piece = store.getPiece(h);
						// A piece is replaced when it can be pillaged by the nation but its
						// gravity can no longer be used by that nation after the template change.
						if ( piece.focusable && piece.focusState.canPillage(nation)
								&& piece.selectable && piece.marginEnabled
								&& !piece.gravity.canUse(nation) ) {
							
							Value leaderUnit = GameUtils.findLeaderUnit(store, nation);
							if (leaderUnit != null) {
								// The replacement takes over the border thickness and morale of
								// the removed piece; with no leader unit the piece is only
								// removed.
								Effect neoPiece = store.newPiece2(store.nextFreeId(), leaderUnit, piece.owner.getTile());
								neoPiece.border.level = piece.border.level;
								neoPiece.titleState.setMorale(piece.titleState.morale);
							}
							
							// careful! list gets truncated here!
							store.removePieceTree(piece);
							// re-check current index
							h--;
						}
					}
					
				}
			}
		}
		notifyChanged();
	}
	
	public final void setLiveFlags(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
		getCurrentView().settings.primaryEntry = b1;
		getCurrentView().settings.primaryEntryAlt = b2;
		getCurrentView().settings.otherEntry = b3;
		getCurrentView().settings.otherEntryAlt = b4;
		getCurrentView().settings.flagU = b5;
		notifyChanged();
	}
	
	/** The same as setLiveFlags, under the name the scenario settings dialog applies its five open-travel toggles by. */
	public final void setLiveFlagsImpl(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
		setLiveFlags(b1, b2, b3, b4, b5);
	}
	
	@Override
	public final MapModel getMap() {
		return this.map.mapInfo;
	}
	
	public final void setAllFlags(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
		for (int i=0; i<map.getSlotCount(); i++) {
			map.getPlayerSlot(i).settings.primaryEntry = b1;
			map.getPlayerSlot(i).settings.primaryEntryAlt = b2;
			map.getPlayerSlot(i).settings.otherEntry = b3;
			map.getPlayerSlot(i).settings.otherEntryAlt = b4;
			map.getPlayerSlot(i).settings.flagU = b5;
			AppHelpers.finalizeWorld(map.getPlayerSlot(i));
		}
		notifyChanged();
	}
	
	@Override
	public final GameUtils getMapView() {
		// Without a current nation choice the empty view is used, so no visibility filtering
		// applies.
		return (getCurrentChoice() == null) ? this.emptyMapView : this.visibilityFilter;
	}
	
	public final void setInterpolation(BitmapBase image) {
		var map = this.map.mapInfo;
		// The previous overlay is disposed before being replaced so its bitmap is not kept alive.
		if (map.host.centerTile != null)
			map.host.centerTile.release();
		map.host.centerTile = ImageResource.wrapBitmap(image, ImageFilter.INT_SMOOTH);
		map.host.centerTile.setOwner(null);
		notifyChanged();
	}

	public final void repaintMap() {
		this.map.mapInfo.dispose();
	}
	
	// Tile edit operations
	
	public final void placeStamp(Province region, int x, int y, DataEntry option) {
		var info  = this.map.mapInfo;
		var place = info.getTileFor(region);
		place.entries.add(new PolygonEntry(option, Point2i.of(x, y)));
		if (option.owner != null) {
			UnsignedByte regionId = region.id;
			var player = option.owner;
			
			for (int i=0; i<map.getSlotCount(); i++) {
				var view = map.getPlayerSlot(i);
				var piece = view.regions.nodeFor(regionId);
				
				// Placing an owned stamp removes that owner from the province terrain in every
				// slot; removeStampAt adds it back.
				piece.terrain.removeItem(player);
				AppHelpers.finalizeWorld(map.getPlayerSlot(i));
			}
		}
		notifyChanged();
	}
	
	public final void notifyChanged() {
		this.map.touch();
	}

	/** Ends an edit made in every scenario of the map (AdminRequestTask); the same as notifyChanged. */
	public final void commit() {
		notifyChanged();
	}
	
	public final void checkEditable() {
		if (!this.map.bundle.supports(AlarmKey.EDITABLE)) {
			// Removal and link edits are refused on maps whose bundle lacks the editable flag.
			ExceptionHelper.throwUnchecked("Illegal action for LIVE-map. Modification not possible to preserve backwards-compatibility!");
		}
	}
	
	// -------------------  Section: Modifier methods  ----------------------------------
	
	public final PlayerState getChoice() {
		return getCurrentChoice();
	}
	
	/** The chosen nation, as the game-view interface asks for the current player. */
	@Override
	public final PlayerState getContext() {
		return getCurrentChoice();
	}
	
	/** The world that the editor shows, the same as getCurrentView. */
	@Override
	public final GameWorld getWorld() {
		return getCurrentView();
	}
	
	/** The edited scenario's world, under the name the tools and the outline export read it by. */
	public final GameWorld getScenario() {
		return getCurrentView();
	}
	
	public final void setScenarioChoice(int index, PlayerState nation) {
		this.mode = ScenarioType.SCENARIO;
		this.choiceIndex = index;
		this.choiceNation = nation;
	}
	
	public final void addSchema(Effect schema) {
		getCurrentView().removePieceTree(schema);
		AppHelpers.finalizeWorld(getCurrentView());
		this.notifyChanged();
	}
	
	/**
	 * Removes an army piece and the pieces it carries from the edited view (the same as
	 * addSchema), as the setup panel clears an emptied province.
	 */
	public final void removeArmy(Effect army) {
		addSchema(army);
	}
	
	public final void unlinkTiles(Province a, Province b) {
		checkEditable();
		
		// Null or identical tiles are silently ignored, but only after the editable check.
		if (a == null || b == null || a.equals(b)) return;
		
		for (int i=0; i<map.getSlotCount(); i++) {
			var region = map.getPlayerSlot(i).regions;
			
			// The link must be looked up before removal, since its value is the id of the drawn
			// link in the piece layer.
			var linker = region.nodeFor(a.id).findLink(region.nodeFor(b.id));
			region.nodeFor(a.id).removeLinkWith(region.nodeFor(b.id));
			map.mapInfo.pieceLayer.removeById(linker.value);
		}
		
		notifyChanged();
	}
	
	/**
	 * Removes a tile from the map, together with its links and the pieces
	 * attached to it in every slot.
	 */
	public final void removeTile(Province tileA) {
		checkEditable();
		
		var placeId = tileA.id;
		var layer = this.map.mapInfo.tileLayer;
		// Tile shape and drawn links are removed once from the shared layers, then per-slot data
		// is removed in every slot.
		layer.removeById(placeId);
		
		for (int i=0; i<tileA.links.order.size; i++) {
			var connectLink = (LinkedPair) tileA.links.getAt(i);
			this.map.mapInfo.pieceLayer.removeById(connectLink.value);
		}
		
		for (int i=0; i<map.getSlotCount(); i++) {
			var view = map.getPlayerSlot(i);
			var region = view.regions.nodeFor(tileA.id);
			
			if (region.garrison != null)
				view.removePieceTree(region.garrison);
			
			for (int j=0; j<region.neighbors.size; j++) {
				view.removePieceTree(region.getArmy(j));
			}
			for (int j=0; j<region.visibleNeighbors.size; j++) {
				view.removePieceTree(region.getVisibleNeighbor(j));
			}
			
			var buffer = this.map.getPlayerSlot(i).regions;
			buffer.lastIndex = -1;
			buffer.provinces.removeById(region.id);
			buffer.reindex();
			// Links are removed from the end so the neighbour count shrinks by one each pass and
			// the loop ends at zero.
			while (region.getNeighborCount() > 0) {
				region.removeLinkWith(region.getNeighbor(region.getNeighborCount()-1));
			}
			
			AppHelpers.finalizeWorld(this.map.getPlayerSlot(i));
		}
	
		notifyChanged();
	}
	
	public final void removeStampAt(Province place, int x, int y) {
		var storage = this.map.mapInfo;
		var placeTile = storage.getTileFor(place);
		
		// Find the stamp nearest to the given point
		
		int smallestIndex = -1;
		// Squared distances avoid a square root; with no stamps the index stays -1 and nothing is
		// removed.
		long nearest = Long.MAX_VALUE;
		for (int i=0; i<placeTile.entries.size; i++) {
			var entry1 = (PolygonEntry) placeTile.entries.get(i);
			var point1 = (Point2i) entry1.second;
			long dist = point1.distanceSquared(x, y);
			if (dist < nearest) {
				smallestIndex = i; nearest = dist;
			}
		}
		
		DataEntry opt = null;
		if (smallestIndex >= 0) {
			opt = (DataEntry) placeTile.getEntry(smallestIndex).first;
			placeTile.entries.removeAt(smallestIndex);
		}
		
		
		// Remove traces of player
		
		if (opt != null) {
			var player = opt.owner;
			if (player != null) {
				// Check if another ornament maintains the same player allegiance.
				boolean hasReplacement = false;
				// The owner is only restored when no remaining stamp on the tile carries the same
				// owner, so duplicates keep the restriction.
				for (int i=0; i<placeTile.entries.size; i++) {
					var pair = (PolygonEntry) placeTile.entries.get(i);
					if (((DataEntry) pair.first).owner == player) {
						hasReplacement = true;
						break;
					}
				}
				
				if (!hasReplacement) {
					var regionId = place.id;
					
					for (int i=0; i<map.getSlotCount(); i++) {
						var view = map.getPlayerSlot(i);
						var region = view.regions.nodeFor(regionId);
						
						region.terrain.addItem(opt.owner);
						AppHelpers.finalizeWorld(this.map.getPlayerSlot(i));
					}
				}
				
			}
		}
		
		notifyChanged();
	}
	
	public final void removeLeague(KeyedItem league) {
		checkEditable();
		
		// Check if active in any scenario
		for (int i=0; i<map.getSlotCount(); i++) {
			var datalist = map.getPlayerSlot(i).pacts;
			
			for (int j=0; j<datalist.order.size; j++) {
				if (((ListEntry) datalist.getAt(j)).nameHolder.equals(league)) {
					Errors.throwMessage("League cannot be removed: still in use!");
					return;
				}
			}
		}
		
		var storage = this.map.mapInfo;
		storage.leagues.remove(league);
		storage.leagueMap.remove(league.key);
		for (int i=0; i<map.getSlotCount(); i++) {
			map.getPlayerSlot(i).trades.put(league.key);
		}
		
		notifyChanged();
	}
	
	public final void removeNationEntry(TranslationEntry nation) {
		checkEditable();
		
		// Check if active in any scenario
		for (int i=0; i<map.getSlotCount(); i++) {
			var datalist = map.getPlayerSlot(i).nations;
			
			for (int j=0; j<datalist.order.size; j++) {
				if (((PlayerState) datalist.getAt(j)).template.equals(nation)) {
					Errors.throwMessage("Nation cannot be removed: still in use!");
					return;
				}
			}
		}
		
		var storage = this.map.mapInfo;
		storage.nations.remove(nation);
		storage.nationMap.remove(nation.key);
		for (int i=0; i<map.getSlotCount(); i++) {
			map.getPlayerSlot(i).roads.put(nation.key);
		}
		
		notifyChanged();
	}
	
	/** The index of the selected scenario, or -1 when the choice is not a scenario. */
	public final int getSelectedIndex() {
		return mode == ScenarioType.SCENARIO ? choiceIndex : -1;
	}
	
	public final PlayerState getCurrentChoice() {
		// A null mode yields no choice; the CAMPAIGN mode also yields none.
		if (mode != null) {
			switch (mode) {
			case TEMPLATE: {
				return null;
			}
			case SCENARIO: {
				if (choiceNation != null) {
					var value = this.map.getScenario(choiceIndex);
					// The chosen nation is looked up again by entity reference in the selected
					// scenario, so a stale reference returns that scenario's copy.
					var nation = value.parent.findNationById(this.choiceNation.entityRef);
					return nation;
				} else return null;
			}
			case CAMPAIGN: return null;
			default: ThrowHelper.throwWithMessage(mode, "Choice not implemented: ");
			}
		} return null;
	}
	
	public final GameWorld getCurrentView() {
		// A null mode falls back to the template world; the CAMPAIGN mode has no single view and
		// returns null.
		if (mode != null) {
			switch (this.mode) {
			case TEMPLATE: return this.map.mapData.world;
			case SCENARIO: return this.map.getScenario(choiceIndex).parent;
			case CAMPAIGN: return null;
			default:
				ThrowHelper.throwWithMessage(mode, "Choice not implemented: ");
				return null;
			}
		} return this.map.mapData.world;
	}
	
	public final void refreshView() {
		AppHelpers.finalizeWorld(this.getCurrentView());
		notifyChanged();
	}
	
	/** The same as refreshView, under the names the setup tools call after an edit. */
	@Override
	public final void update() {
		refreshView();
	}
	
	public final void refresh() {
		refreshView();
	}
	
	/**
	 * The world being edited, under the name the date boxes of the scenario setup (DataHolder
	 * kind 11) read its calendar by; the same as getCurrentView.
	 */
	public final GameWorld getModel() {
		return getCurrentView();
	}
	
	/** The same as refreshView, under the name the date boxes call after a date change. */
	public final void invalidate() {
		refreshView();
	}
	
	/** The world being edited, as the setup tools read it; the same as getCurrentView. */
	public final GameWorld getDraft() {
		return getCurrentView();
	}
	
	public final Effect placeSchema(UnsignedByte tileId, Value crest) {
		try {
			final GameWorld view = this.getCurrentView();
			// Listeners are notified before the piece is created; on failure the error is logged
			// and null is returned.
			this.notifyChanged();
			
			var region = view.regions.nodeFor(tileId);
			var piece = view.newPiece2(view.nextFreeId(), crest, region);
			AppHelpers.finalizeWorld(view);
			return piece;
		} catch (Exception e) {
			AppHelpers.logException("Failed to place schema \"" + crest.toString() + "\" at " + GameUtils.toHex(tileId.value) + ".", e);
			return null;
		}
	}
	
	public final void connectTiles(Province tile) {
		// Any invalid second click, including a link that already exists, cancels the pending
		// link.
		if ((linkStart == null) || (tile == null) || linkStart.equals(tile)
				|| (linkStart.findLink(tile) != null)) {
			linkStart = null; linkEnd = null;
			dragSource = null; dragPoint = null;
			return;
		}
		
		for (int i=0; i<map.getSlotCount(); i++) {
			var view = map.getPlayerSlot(i);
			var buffer = view.regions;
			var tileA = buffer.nodeFor(linkStart.id);
			var tileB = buffer.nodeFor(tile.id);
			
			// Add link if not already existing
			if (tileB != null && tileA != tileB && tileA.findLink(tileB) == null) {
				int idA = tileA.id.value;
				// Both ids must stay below 32767 so each fits in 16 bits of the packed link id.
				if (idA >= 32767) {
					Errors.throwMessage("tileA ID is larger than 32767.");
					return;
				}
				int idB = tileB.id.value;
				if (idB >= 32767) {
					Errors.throwMessage("tileB ID is larger than 32767.");
					return;
				}
				LinkedPair link = new LinkedPair();
				// Both tile ids packed into one link id
				link.value = UnsignedByte.valueOf(idA | idB << 16);
				link.left = tileA;
				link.right = tileB;
				tileA.links.add(link);
				tileB.links.add(link);
			}
			
			var provinceId = tileA.findLink(buffer.nodeFor(tile.id));
			var dataLink = new ItemList();
			dataLink.primaryItems = new ObjectList(32, 0);
			dataLink.secondaryItems = new ObjectList(16, 0);
			dataLink.listener = Level.LEVEL_2;
			
			var tileLeft = tileA;
			var tileRight = tile;
			
			// Endpoints are ordered by id so the drawn path always runs from the lower id to the
			// higher id.
			if (tileLeft.id.isGreaterThan(tileRight.id)) {
				tileRight = tileA;
				tileLeft = tile;
			}
			
			var leftShape = map.mapInfo.getTileFor(tileLeft);
			var rightShape = map.mapInfo.getTileFor(tileRight);
			
			int ox1, oy1, ox2, oy2;
			if (tileLeft.isLand()) {
				ox1 = (leftShape.midBounds.x + leftShape.maxBounds.x) / 2;
				oy1 = (leftShape.midBounds.y + leftShape.maxBounds.y) / 2;
			} else {
				ox1 = leftShape.midBounds.x;
				oy1 = leftShape.midBounds.y;
			}
			if (tileRight.isLand()) {
				ox2 = (rightShape.midBounds.x + rightShape.maxBounds.x) / 2;
				oy2 = (rightShape.midBounds.y + rightShape.maxBounds.y) / 2;
			} else {
				ox2 = rightShape.midBounds.x;
				oy2 = rightShape.midBounds.y;
			}
			
			int mapWidth = this.map.mapInfo.host.width;
			// When the tiles are more than half the map width apart, the end point is shifted one
			// map width so the path crosses the wrap edge; with width 1000, x 50 and 950 become 50
			// and -50.
			if (buffer.valid && MathUtil.abs(ox1 - ox2) > (mapWidth / 2)) {
				if (ox1 > ox2)
					ox2 += mapWidth;
				else ox2 -= mapWidth;
			}
			
			// Splitting into seven steps gives six interior points; x is wrapped back into the map
			// width, y is not.
			int m = 7;
			float deltaX = ((float) ox2 - ox1) / (float) m;
			float deltaY = ((float) oy2 - oy1) / (float) m;
			for (int k=1; k<=(m-1); k++) {
				var xPos = MathUtil.round(deltaX * k) + ox1;
				xPos = MathUtil.wrap(xPos, mapWidth);
				var yPos = MathUtil.round(deltaY * k) + oy1;
				
				var point = Point2i.of(xPos, yPos);
				dataLink.secondaryItems.add(point);
			}
			
			var storage = map.mapInfo;
			storage.pieceLayer.addLink(provinceId.value, dataLink);
		}
		notifyChanged();
		
		linkStart = null;
		linkEnd = null;
		dragSource = null;
		dragPoint = null;
	}
	
}
