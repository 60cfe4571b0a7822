/*
 * Holds one map's content: for each kind of entry (melodies, districts, segments, cities, ships,
 * roads, bridges, nations, leagues, events, provinces, views) a list of the entries and a
 * ProbingObjectMap from each entry's UnsignedByte key to its asset object, plus a tile layer of
 * province polygons and a piece layer of link point lists. initialize sets the asset tables, only
 * once. The add and update methods keep a list and its table in step and give an ID to an entry
 * that has none. The many lookup methods read these lists and tables by index, by key or by linear
 * scan. release and refresh walk every list and hand each entry's asset the matching call, and
 * validateMap checks the reserved ID 0 nation and league and the minimum province area.
 */
package unnamed;

public final class MapModel implements DataSource, Lifecycle2, AppScreen
{
  public static final PayloadCodec defaultKind = new PayloadCodec((byte)22);
  /**
   * Melody entries in the order added; melodyMap holds each one's wrapper under its key, and
   * addMelody fills both together, so release and refresh can find a wrapper for every listed
   * melody.
   */
  public ObjectList<LocalizedText> melodies;
  public ProbingObjectMap<UnsignedByte, MelodyWrapper> melodyMap;
  /** The melodies by key (melodyMap) under the name the scenario music picker reads them by; set with it. */
  public ProbingObjectMap<UnsignedByte, MelodyWrapper> mapData;
  public IdAllocator melodyKeys;
  /**
   * Districts keyed by their state field; index 0 is the default district that getDefaultStore
   * returns and getDistrictAt skips.
   */
  public ObjectList<StateKey> districts;
  public ProbingObjectMap<UnsignedByte, PairedPanel> districtMap;
  public IdAllocator districtIds;
  /**
   * Segments keyed by key, read by raw index through getSlot and counted by getCount, with no
   * reserved first entry.
   */
  public ObjectList<TextKey2> segments;
  public ProbingObjectMap<UnsignedByte, WidgetTree> segmentMap;
  public IdAllocator segmentIds;
  /**
   * Cities keyed by key, indexed directly by getCityAt with no reserved first entry.
   */
  public ObjectList<Cap> cities;
  public ProbingObjectMap<UnsignedByte, CityInfo> cityMap;
  public IdAllocator cityIds;
  /**
   * Ship entries are keyed by their definition field, both in shipMap and in findRecord.
   */
  public ObjectList<Invention> ships;
  public ProbingObjectMap<UnsignedByte, ResettableHolder> shipMap;
  public IdAllocator shipIds;
  /**
   * Roads are keyed by their kind field, in roadMap and in findProfile.
   */
  public ObjectList<ResourceEntry2> roads;
  public ProbingObjectMap<UnsignedByte, ForwardingHandler> roadMap;
  public IdAllocator roadIds;
  public boolean paused;
  /**
   * Bridges are keyed by their label field, in bridgeMap and in findEntry.
   */
  public ObjectList<ItemKey> bridges;
  /**
   * The tile grid; release and refresh call it before any per-entry asset.
   */
  public TileGrid host;
  /** The tile grid (host) under the name the map editor panel reads; the reader sets it with host. */
  public TileGrid info;
  /** The tile grid (host) under the name the map view sizes itself by (ModelState) and the editor draws; the reader sets it with host. */
  public TileGrid grid;
  public ProbingObjectMap<UnsignedByte, LayerGroup> bridgeMap;
  /**
   * Province outlines: order lists the UnsignedByte ids in index order and store maps each id to
   * its Polygon, so getTileAt(i) reads order and then store, while getTileFor goes straight to
   * store by province id.
   */
  public KeyedSortedCollection tileLayer;
  /**
   * Supplies nation ids from the second nation on; the first nation takes the reserved ID 0
   * without it.
   */
  public IdAllocator nationIds;
  /**
   * Link points: store maps a LinkedPair's value to its point list, read as an ItemList by
   * getLinkItems and as an ObjectList by getPieceFor.
   */
  public KeyedSortedCollection pieceLayer;
  /**
   * Nations in the order added; index 0 is the NULL nation with ID 0, which getNationAt skips and
   * getNationInfo falls back to for a null nation.
   */
  public ObjectList<TranslationEntry> nations;
  public ProbingObjectMap<UnsignedByte, SlotPair> nationMap;
  /**
   * Supplies league ids after the NULL league, which takes ID 0 without it.
   */
  public IdAllocator leagueIds;
  /**
   * Leagues in the order added; index 0 is the NULL league, so getLeagueAt shifts by one and
   * getLastLeagueIndex equals the number of real leagues.
   */
  public ObjectList<KeyedItem> leagues;
  public ProbingObjectMap<UnsignedByte, DualStage> leagueMap;
  public IdAllocator districtTypeIds;
  /**
   * Events are keyed by their identifier field, in eventMap and in findStats.
   */
  public ObjectList<LocalizedLabel> events;
  public ProbingObjectMap<UnsignedByte, EventLayer> eventMap;
  public IdAllocator eventIds;
  /**
   * Provinces keyed by their source field; that one key is shared by provinceMap, provinceTypeMap
   * and provinceOwnerMap.
   */
  public ObjectList<Value> provinces;
  public ProbingObjectMap<UnsignedByte, FrameSelector> provinceMap;
  /** The piece types' sprite sets (provinceMap: a FrameSelector per piece type id) under the name the map renderer reads them by; set with it. */
  public ProbingObjectMap<UnsignedByte, FrameSelector> spriteSets;
  /**
   * Per province, an object whose attribute.store maps a PieceAction to the LocalizedKey of its
   * view; resolveView reads it.
   */
  public ProbingObjectMap<UnsignedByte, EmptyListener> provinceTypeMap;
  /**
   * Per province, an optional TreeNode; release and refresh skip provinces that have none.
   */
  public ProbingObjectMap<UnsignedByte, TreeNode> provinceOwnerMap;
  public IdAllocator viewIds;
  /**
   * Views keyed by key; viewMap holds each one's SoundPlayer2, which resolveView returns.
   */
  public ObjectList<LocalizedKey> views;
  public ProbingObjectMap<UnsignedByte, SoundPlayer2> viewMap;
  /**
   * Supplies melody ids; unlike nations and leagues, melodies reserve no ID 0, so the first melody
   * also draws from here.
   */
  public IdAllocator melodyIdSource;

  /**
   * Stores the layers and asset tables: melodyTable becomes both melodyMap and mapData, and
   * provinceMap becomes both provinceMap and spriteSets. Once viewMap or provinceMap is non-null,
   * a second call fails with "Parameters already set."; a call that passed null for both leaves
   * the guard open.
   */
  public final void initialize(
      boolean paused,
      KeyedSortedCollection tileLayer,
      KeyedSortedCollection pieceLayer,
      ProbingObjectMap viewMap,
      ProbingObjectMap melodyTable,
      ProbingObjectMap districtTable,
      ProbingObjectMap segmentTable,
      ProbingObjectMap cityTable,
      ProbingObjectMap shipTable,
      ProbingObjectMap roadTable,
      ProbingObjectMap bridgeMap,
      ProbingObjectMap nationMap,
      ProbingObjectMap leagueMap,
      ProbingObjectMap eventMap,
      ProbingObjectMap provinceMap,
      ProbingObjectMap provinceTypeMap,
      ProbingObjectMap provinceOwnerMap
  )
  {
    if ((this.viewMap == null) && (this.provinceMap == null))
    {
      this.paused = paused;
      this.tileLayer = tileLayer;
      this.pieceLayer = pieceLayer;
      this.viewMap = viewMap;
      this.melodyMap = melodyTable;
      this.mapData = melodyTable;

      this.districtMap = districtTable;
      this.segmentMap = segmentTable;
      this.cityMap = cityTable;
      this.shipMap = shipTable;
      this.roadMap = roadTable;
      this.bridgeMap = bridgeMap;
      this.nationMap = nationMap;
      this.leagueMap = leagueMap;
      this.eventMap = eventMap;
      this.provinceMap = provinceMap;
      this.spriteSets = provinceMap;
      this.provinceTypeMap = provinceTypeMap;
      this.provinceOwnerMap = provinceOwnerMap;
    }
    else
    {
      Errors.throwMessage("Parameters already set.");
    }
  }

  /**
   * A null player gives a null template, which getNationInfo turns into key 0, so a missing player
   * gets the NULL nation's images.
   */
  public final SlotPair getNationInfoFor(final PlayerState nation)
  {
    return this.getNationInfo((nation == null) ? null : nation.template);
  }

  /**
   * Stores a league and its images. A league without a key gets ID 0 if it is the first league,
   * else an ID from leagueIds; a league with a key must not already have a value in leagueMap, and
   * its key is passed to leagueIds.release. Example: three keyless leagues added to an empty model
   * give the first ID 0 and the other two IDs from leagueIds.
   */
  public final void addLeague(final KeyedItem league, final DualStage info)
  {
    UnsignedByte id = league.key;
    if (id == null)
    {
      // The first league added becomes the NULL league with ID 0.
      if (this.leagues.size == 0)
      {
        id = UnsignedByte.of(0);
      }
      else
      {
        id = this.leagueIds.allocate(1, 0);
      }
      if (league.key != null)
      {
        Errors.throwMessage("ID already set.");
        return;
      }
      league.key = id;
    }
    else if (this.leagueMap.get(id) != null)
    {
      ThrowHelper.throwWithPrefix(league.key, "League ID already exists: ");
      return;
    }
    else
    {
      this.leagueIds.release(league.key);
    }
    // info may be null and is stored as is; nameImages runs only on a non-null one, before it goes
    // into the table.
    if (info != null) info.nameImages();
    this.leagues.add(league);
    this.leagueMap.put(league.key, info);
  }

  /**
   * A null nation reads key 0, the NULL nation's entry.
   */
  public final SlotPair getNationInfo(final TranslationEntry nation)
  {
    return this.nationMap.get((nation == null) ? UnsignedByte.of(0) : nation.key);
  }

  /** A nation's images (getNationInfo) under the name the nation editor presets its pickers from. */
  public final SlotPair getNationImages(final TranslationEntry nation)
  {
    return getNationInfo(nation);
  }

  /** A player's nation images (getNationInfoFor) under the names the map labels and the diplomacy event pictures read them by. */
  public final SlotPair getEmblem(final PlayerState nation)
  {
    return getNationInfoFor(nation);
  }

  public final SlotPair getNationView(final PlayerState nation)
  {
    return getNationInfoFor(nation);
  }

  /** A nation's images (getNationInfo) under the name the status panel shows the selected nation's banner icon by. */
  public final SlotPair getBannerIcon(final TranslationEntry nation)
  {
    return getNationInfo(nation);
  }

  /** A nation's images (getNationInfo) under the name the lobby's player rows read them by. */
  public final SlotPair lookup(final TranslationEntry nation)
  {
    return getNationInfo(nation);
  }

  /**
   * Same steps as addNation and addLeague, except that no ID is reserved: every keyless melody,
   * the first included, takes its key from melodyIdSource, and the wrapper gets no nameImages
   * call.
   */
  public final void addMelody(LocalizedText melody, MelodyWrapper wrapper)
  {
    UnsignedByte id = melody.key;
    if (id == null)
    {
      id = this.melodyIdSource.allocate(1, 0);
      if (melody.key != null)
      {
        Errors.throwMessage("ID already set.");
        return;
      }
      melody.key = id;
    }
    else if (this.melodyMap.get(id) != null)
    {
      ThrowHelper.throwWithPrefix(melody.key, "Melody ID already exists: ");
      return;
    }
    else
    {
      this.melodyIdSource.release(melody.key);
    }
    this.melodies.add(melody);
    this.melodyMap.put(melody.key, wrapper);
  }

  /**
   * Stores a nation and its images by the same rules as addLeague: a keyless first nation becomes
   * ID 0, later keyless ones draw from nationIds, and a preset key must not already have a value
   * in nationMap.
   */
  public final void addNation(final TranslationEntry nation, SlotPair pair)
  {
    UnsignedByte id = nation.key;
    if (id == null)
    {
      // The first nation added becomes the NULL nation with ID 0.
      if (this.nations.size == 0)
      {
        id = UnsignedByte.of(0);
      }
      else
      {
        id = this.nationIds.allocate(1, 0);
      }
      if (nation.key != null)
      {
        Errors.throwMessage("ID already set.");
        return;
      }
      nation.key = id;
      // id gets the same value as key for a newly keyed nation; a preset key leaves id untouched.
      nation.id = id;
    }
    else if (this.nationMap.get(id) != null)
    {
      ThrowHelper.throwWithPrefix(nation.key, "Nation ID already exists: ");
      return;
    }
    else
    {
      this.nationIds.release(nation.key);
    }
    if (pair != null) pair.nameImages();
    this.nations.add(nation);
    this.nationMap.put(nation.key, pair);
  }

  /**
   * Looks up by invention.definition, the field findRecord matches on; a null invention throws
   * NullPointerException.
   */
  public final ResettableHolder getShipInfo(final Invention invention)
  {
    return this.shipMap.get(invention.definition);
  }

  /**
   * Replaces, at the same index, the listed league whose key equals league.key, and its images in
   * leagueMap. The scan calls equals on each stored key, so every stored league must have one, as
   * leagues added through addLeague do. No match fails with "League not found." and changes
   * nothing.
   */
  public final void updateLeague(final KeyedItem league, final DualStage info)
  {
    for (int i = 0; i < this.leagues.size; i++)
    {
      if ((this.leagues.get(i)).key.equals(league.key))
      {
        this.leagues.set(i, league);
        if (info != null) info.nameImages();
        this.leagueMap.put(league.key, info);
        return;
      }
    }
    Errors.throwMessage("League not found.");
  }

  /**
   * Same as updateLeague for nations: replaces the entry whose key matches at its index, along
   * with its images in nationMap, or fails with "Nation not found."
   */
  public final void updateNation(final TranslationEntry nation, SlotPair pair)
  {
    for (int i = 0; i < this.nations.size; i++)
    {
      if ((this.nations.get(i)).key.equals(nation.key))
      {
        this.nations.set(i, nation);
        if (pair != null) pair.nameImages();
        this.nationMap.put(nation.key, pair);
        return;
      }
    }

    Errors.throwMessage("Nation not found.");
  }

  /** The league editor reads, replaces and adds a league's images under these names. */
  public final DualStage createRecordFor(final KeyedItem league)
  {
    return getLeagueInfo(league);
  }

  public final void putRecord(final KeyedItem league, final DualStage info)
  {
    updateLeague(league, info);
  }

  public final void addRecord(final KeyedItem league, final DualStage info)
  {
    addLeague(league, info);
  }

  public final DualStage find(final KeyedItem league)
  {
    return getLeagueInfo(league);
  }

  /**
   * A null league reads key 0, the NULL league's images.
   */
  public final DualStage getLeagueInfo(final KeyedItem league)
  {
    return this.leagueMap.get((league == null) ? UnsignedByte.of(0) : league.key);
  }

  /**
   * Keyed by cap.key; unlike the nation, league and district lookups, a null argument gets no ID 0
   * fallback and throws NullPointerException.
   */
  public final CityInfo getCityInfo(final Cap cap)
  {
    return this.cityMap.get(cap.key);
  }

  /**
   * Requires the NULL nation and NULL league at index 0, then rejects the first province whose
   * outline area is under 100, naming its id from tileLayer.order; for example, an area of 99
   * fails and 100 passes.
   */
  public final void validateMap() throws LocalizedException2
  {
    final TranslationEntry nation = this.getFirstNation();
    if (nation == null)
    {
      ExceptionHelper.throwUnchecked("NULL-Nation is missing.");
      return;
    }
    final KeyedItem league = this.getFirstLeague();
    if (league == null)
    {
      ExceptionHelper.throwUnchecked("NULL-League is missing.");
      return;
    }
    for (int i = 0; i < this.getTileCount(); i++)
    {
      if ((this.getTileAt(i))
          .computeArea() < 100L)
      {
        throw new LocalizedException2(
            "Province \"" +
                this.tileLayer.order.get(i) +
                "\" has a too small surface area.",
            null
        );
      }
    }
  }

  /**
   * Keyed by the district's state field; a null district reads key 0.
   */
  public final PairedPanel getDistrictInfo(final StateKey district)
  {
    return this.districtMap.get((district == null) ? UnsignedByte.of(0) : district.state);
  }

  /** A resource's images (getDistrictInfo) under the names the nation, finance and diplomacy panels read them by. */
  public final PairedPanel findImageEntry(final StateKey resource)
  {
    return getDistrictInfo(resource);
  }

  public final PairedPanel getResourceIcon(final StateKey resource)
  {
    return getDistrictInfo(resource);
  }

  public final PairedPanel get(final StateKey resource)
  {
    return getDistrictInfo(resource);
  }

  public final PairedPanel getEntry(final StateKey resource)
  {
    return getDistrictInfo(resource);
  }

  public final PairedPanel lookup(final StateKey resource)
  {
    return getDistrictInfo(resource);
  }

  /** A city's image record (getCityInfo) under the name the alliance preview reads it by. */
  public final CityInfo findIcon(final Cap cap)
  {
    return getCityInfo(cap);
  }

  /** A player's nation images (getNationInfoFor) under the name the standings read the flags by. */
  public final SlotPair forPlayer(final PlayerState nation)
  {
    return getNationInfoFor(nation);
  }

  /** A ship type's images (getShipInfo) under the name the production panel reads them by. */
  public final ResettableHolder iconFor(final Invention invention)
  {
    return getShipInfo(invention);
  }

  /** A coalition's (league's) images under the name the coalition editor presets its pickers from. */
  public final DualStage getCoalitionImages(final KeyedItem coalition)
  {
    return getLeagueInfo(coalition);
  }

  /** A league's images (getLeagueInfo) under the name the league name label reads them by. */
  public final DualStage iconFor(final KeyedItem league)
  {
    return getLeagueInfo(league);
  }

  /**
   * Indexes cities directly, since cities have no reserved first entry.
   */
  public final Cap getCityAt(final int i)
  {
    return this.cities.get(i);
  }

  /** The number of cities; getCityAt takes indexes below it. */
  public final int getCityCount()
  {
    return this.cities.size;
  }

  // Index 0 holds the NULL league, so public indices start after it.
  public final KeyedItem getLeagueAt(final int i)
  {
    return this.leagues.get(i + 1);
  }

  /**
   * Linear scan over all leagues, the NULL league included, returning the first whose key equals
   * id; id must not be null, and no match gives null.
   */
  public final KeyedItem findLeague(final UnsignedByte id)
  {
    KeyedItem league;
    for (int i = 0; i < this.leagues.size; i++)
    {
      league = this.leagues.get(i);
      if (id.equals(league.key))
      {
        return this.leagues.get(i);
      }
    }
    return null;
  }

  /**
   * One less than the list size because of the NULL league. Example: NULL plus three leagues gives
   * 3, and getLeagueAt takes 0 to 2; an empty list gives -1.
   */
  public final int getLastLeagueIndex()
  {
    return this.leagues.size - 1;
  }

  /** The number of real leagues, the same as getLastLeagueIndex. */
  public final int getLeagueCount()
  {
    return getLastLeagueIndex();
  }

  /** Lets go of all the map's images and sounds, the same as release. */
  public final void dispose()
  {
    release();
  }

  /**
   * The NULL league when any league exists, else null; validateMap checks for it this way.
   */
  public final KeyedItem getFirstLeague()
  {
    if (this.leagues.size >= 1)
    {
      return this.leagues.get(0);
    }
    return null;
  }

  /**
   * Gives each entry's asset its release step: host first, then views, melodies (paused),
   * districts, cities, ships, roads, segments, bridges, nations, leagues, events and the three
   * province tables. The whole walk sits in one try, so the first exception, such as a listed
   * entry with no asset in its table, stops the rest and is only logged.
   */
  @Override
  public final void release()
  {
    try
    {
      this.host.release();
      for (int i = 0; i < this.tileLayer.order.size; i++)
      {
        ((ProbingObjectMap)this.tileLayer.store).get(
            (UnsignedByte)this.tileLayer.order.get(i)
        );
      }
      for (int i = 0; i < this.pieceLayer.order.size; i++)
      {
        ((ProbingObjectMap)this.pieceLayer.store).get(
            (UnsignedByte)this.pieceLayer.order.get(i)
        );
      }
      for (int i = 0; i < this.views.size; i++)
      {
        this.viewMap.get(this.views.get(i).key).release();
      }
      for (int i = 0; i < this.melodies.size; i++)
      {
        this.melodyMap.get(this.melodies.get(i).key).pause();
      }
      for (int i = 0; i < this.districts.size; i++)
      {
        this.getDistrictInfo(this.districts.get(i)).release();
      }
      for (int i = 0; i < this.cities.size; i++)
      {
        this.getCityInfo(this.cities.get(i)).dispose();
      }
      for (int i = 0; i < this.ships.size; i++)
      {
        this.getShipInfo(this.ships.get(i)).dispose();
      }
      for (int i = 0; i < this.roads.size; i++)
      {
        this.roadMap.get(this.roads.get(i).kind).release();
      }
      for (int i = 0; i < this.segments.size; i++)
      {
        this.segmentMap.get(this.segments.get(i).key).updateAll();
      }
      for (int i = 0; i < this.bridges.size; i++)
      {
        this.bridgeMap.get(this.bridges.get(i).label).release();
      }
      for (int i = 0; i < this.nations.size; i++)
      {
        this.getNationInfo(this.nations.get(i)).release();
      }
      for (int i = 0; i < this.leagues.size; i++)
      {
        this.getLeagueInfo(this.leagues.get(i)).release();
      }
      for (int i = 0; i < this.events.size; i++)
      {
        this.eventMap.get(this.events.get(i).identifier).dispose();
      }
      for (int i = 0; i < this.provinces.size; i++)
      {
        this.provinceMap.get(this.provinces.get(i).source).release();
      }
      for (int i = 0; i < this.provinces.size; i++)
      {
        this.provinceTypeMap.get(this.provinces.get(i).source).getClass();
      }
      for (int i = 0; i < this.provinces.size; i++)
      {
        // Only the owner table may lack an entry; the other tables are called without a null
        // check.
        final TreeNode data = this.provinceOwnerMap.get(this.provinces.get(i).source);
        if (data != null)
        {
          data.release();
        }
      }
    }
    catch (final Exception ex)
    {
      AppHelpers.logFailure("Error disposing assets.", ex);
    }
  }

  /** The game setup's view of this map was taken down (ViewBinder kind 0): its holds are given back, as release does. */
  @Override
  public final void onHidden()
  {
    release();
  }

  /**
   * Walks the same lists as release in the same order, giving each asset its reload or refresh
   * step. There is no try here, so an exception reaches the caller and leaves the later entries
   * unrefreshed.
   */
  @Override
  public final void refresh()
  {
    this.host.refresh();
    for (int i = 0; i < this.tileLayer.order.size; i++)
    {
      ((ProbingObjectMap)this.tileLayer.store).get(
          (UnsignedByte)this.tileLayer.order.get(i)
      );
    }
    for (int i = 0; i < this.pieceLayer.order.size; i++)
    {
      ((ProbingObjectMap)this.pieceLayer.store).get(
          (UnsignedByte)this.pieceLayer.order.get(i)
      );
    }
    for (int i = 0; i < this.views.size; i++)
    {
      this.viewMap.get(this.views.get(i).key).refresh();
    }
    for (int i = 0; i < this.melodies.size; i++)
    {
      this.melodyMap.get(this.melodies.get(i).key).reload();
    }
    for (int i = 0; i < this.districts.size; i++)
    {
      this.getDistrictInfo(this.districts.get(i)).refresh();
    }
    for (int i = 0; i < this.cities.size; i++)
    {
      this.getCityInfo(this.cities.get(i)).reload();
    }
    for (int i = 0; i < this.ships.size; i++)
    {
      this.getShipInfo(this.ships.get(i)).reload();
    }
    for (int i = 0; i < this.roads.size; i++)
    {
      this.roadMap.get(this.roads.get(i).kind).refresh();
    }
    for (int i = 0; i < this.segments.size; i++)
    {
      this.segmentMap.get(this.segments.get(i).key).reload();
    }
    for (int i = 0; i < this.bridges.size; i++)
    {
      this.bridgeMap.get(this.bridges.get(i).label).refresh();
    }
    for (int i = 0; i < this.nations.size; i++)
    {
      this.getNationInfo(this.nations.get(i)).refresh();
    }
    for (int i = 0; i < this.leagues.size; i++)
    {
      this.getLeagueInfo(this.leagues.get(i)).refresh();
    }
    for (int i = 0; i < this.events.size; i++)
    {
      this.eventMap.get(this.events.get(i).identifier).reload();
    }
    for (int i = 0; i < this.provinces.size; i++)
    {
      this.provinceMap.get(this.provinces.get(i).source).refresh();
    }
    for (int i = 0; i < this.provinces.size; i++)
    {
      this.provinceTypeMap.get(this.provinces.get(i).source).getClass();
    }
    for (int i = 0; i < this.provinces.size; i++)
    {
      final TreeNode data = this.provinceOwnerMap.get(this.provinces.get(i)
          .source);
      if (data != null)
      {
        data.refresh();
      }
    }
  }

  /**
   * Reads the piece layer by piece.value and casts the entry to ObjectList.
   */
  public final ObjectList getPieceFor(final LinkedPair piece)
  {
    return (ObjectList)((ProbingObjectMap)this.pieceLayer.store).get(piece.value);
  }

  /** The number of province layouts in the tile layer; getTileAt takes indexes below it. */
  public final int getLayoutCount()
  {
    return this.tileLayer.order.size;
  }

  /**
   * i runs from 0 to getTileCount() - 1; the order list turns it into the province id used as the
   * store key.
   */
  public final Polygon getTileAt(final int i)
  {
    return ((ProbingObjectMap<UnsignedByte, Polygon>)(ProbingObjectMap)this.tileLayer.store).get(
        (UnsignedByte)this.tileLayer.order.get(i)
    );
  }

  /**
   * Goes straight to the store by province.id, without the order list.
   */
  public final Polygon getTileFor(final Province province)
  {
    return ((ProbingObjectMap<UnsignedByte, Polygon>)(ProbingObjectMap)this.tileLayer.store).get(
        province.id);
  }

  /**
   * The points of a link between two provinces (the piece layer holds one ItemList per link id):
   * the border markers are drawn at its primary points and a move walks its secondary ones.
   */
  public final ItemList getLinkItems(final LinkedPair link)
  {
    return (ItemList)((ProbingObjectMap)this.pieceLayer.store).get(link.value);
  }

  public final ItemList getItemList(final LinkedPair link)
  {
    return getLinkItems(link);
  }

  /** The link's points as the editor draws them (border markers and move path). */
  public final Route routeOf(final LinkedPair link)
  {
    return new Route(getLinkItems(link));
  }

  /** The province outline, under the names the editor and the map layer read. */
  public final Polygon shapeOf(final Province province)
  {
    return getTileFor(province);
  }

  /** The same as shapeOf, under the name the map editor panel reads. */
  public final Polygon polygonOf(final Province province)
  {
    return getTileFor(province);
  }

  public final Polygon getShape(final Province province)
  {
    return getTileFor(province);
  }

  /** The province outline, read under this name by the map views. */
  public final Polygon getPolygon(final Province province)
  {
    return getTileFor(province);
  }

  /**
   * Finds the view for a piece action in a province: provinceTypeMap must have an entry for
   * effect.config.source, and that entry's attribute.store maps the action to a LocalizedKey whose
   * key then selects the player in viewMap.
   */
  public final SoundPlayer2 resolveView(final Effect effect, final PieceAction pieceKey)
  {
    final LocalizedKey viewEntry = (LocalizedKey)((ProbingObjectMap)this.provinceTypeMap.get(effect.config.source).attribute.store)
        .get(pieceKey);
    if (viewEntry != null)
    {
      return (SoundPlayer2)this.viewMap.get(viewEntry.key);
    }
    // No province-specific view: fall back to the default for this piece type.
    return SoundPlayer2.INSTANCES[pieceKey.type.ordinal()];
  }

  /** The sound view of a piece action, under the names the combat, move and edit code use. */
  public final SoundPlayer2 forEffect(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  public final SoundPlayer2 createSound(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  public final SoundPlayer2 create(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  public final SoundPlayer2 apply(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  public final SoundPlayer2 record(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  public final SoundPlayer2 animate(final Effect effect, final PieceAction action)
  {
    return resolveView(effect, action);
  }

  /**
   * Linear scan over roads for the first whose kind equals id; id must not be null, and no match
   * gives null. The find methods below work the same way, each on its own list and key field.
   */
  @Override
  public final ResourceEntry2 findProfile(final UnsignedByte id)
  {
    for (int i = 0; i < this.roads.size; i++)
    {
      if (id.equals(this.roads.get(i).kind))
      {
        return this.roads.get(i);
      }
    }
    return null;
  }

  public final LocalizedLabel getEventAt(final int i)
  {
    return this.events.get(i);
  }

  public final int getTileCount()
  {
    return this.tileLayer.order.size;
  }

  /**
   * Shifts by one past the default district at index 0; valid i runs from 0 to
   * getLastDistrictIndex() - 1.
   */
  public final StateKey getDistrictAt(final int i)
  {
    return this.districts.get(i + 1);
  }

  @Override
  public final Invention findRecord(final UnsignedByte id)
  {
    for (int i = 0; i < this.ships.size; i++)
    {
      if (id.equals(
          (this.ships.get(i)).definition))
      {
        return this.ships.get(i);
      }
    }
    return null;
  }

  /**
   * One less than the size, which is the count of districts after the default one.
   */
  public final int getLastDistrictIndex()
  {
    return this.districts.size - 1;
  }

  /**
   * Shifts past the NULL nation at index 0; valid i runs below getLastNationIndex().
   */
  public final TranslationEntry getNationAt(final int i)
  {
    return this.nations.get(i + 1);
  }

  @Override
  public final TextKey2 findSlot(final UnsignedByte id)
  {
    for (int i = 0; i < this.segments.size; i++)
    {
      if (id.equals(this.segments.get(i).key))
      {
        return this.segments.get(i);
      }
    }
    return null;
  }

  public final int getLastNationIndex()
  {
    return this.nations.size - 1;
  }

  /**
   * Raw index into segments; getCount gives its bound.
   */
  @Override
  public final TextKey2 getSlot(final int index)
  {
    return this.segments.get(index);
  }

  @Override
  public final LocalizedLabel findStats(final UnsignedByte id)
  {
    for (int i = 0; i < this.events.size; i++)
    {
      if (id.equals(this.events.get(i).identifier))
      {
        return this.events.get(i);
      }
    }
    return null;
  }

  @Override
  public final Cap findConfig(final UnsignedByte id)
  {
    for (int i = 0; i < this.cities.size; i++)
    {
      if (id.equals(this.cities.get(i).key))
      {
        return this.cities.get(i);
      }
    }
    return null;
  }

  /**
   * The NULL nation when any nation exists, else null.
   */
  public final TranslationEntry getFirstNation()
  {
    if (this.nations.size >= 1)
    {
      return this.nations.get(0);
    }
    return null;
  }

  public final ItemKey getBridgeAt(final int i)
  {
    return this.bridges.get(i);
  }

  public final Value getProvinceAt(final int i)
  {
    return this.provinces.get(i);
  }

  /**
   * The first district, the one getDistrictAt skips, or null when there are none.
   */
  @Override
  public final StateKey getDefaultStore()
  {
    if (this.districts.size >= 1)
    {
      return this.districts.get(0);
    }
    return null;
  }

  public final ResourceEntry2 getRoadAt(final int i)
  {
    return this.roads.get(i);
  }

  public final LocalizedKey findView(final UnsignedByte id)
  {
    for (int i = 0; i < this.views.size; i++)
    {
      if (id.equals(this.views.get(i).key))
      {
        return this.views.get(i);
      }
    }
    return null;
  }

  /**
   * Matches on source, the key the three province tables share.
   */
  public final Value findProvince(final UnsignedByte id)
  {
    for (int i = 0; i < this.provinces.size; i++)
    {
      if (id.equals(this.provinces.get(i).source))
      {
        return this.provinces.get(i);
      }
    }
    return null;
  }

  public final Invention getShipAt(final int i)
  {
    return this.ships.get(i);
  }

  public final int getProvinceCount()
  {
    return this.provinces.size;
  }

  @Override
  public final int getCount()
  {
    return this.segments.size;
  }

  public final TranslationEntry findNation(final UnsignedByte id)
  {
    for (int i = 0; i < this.nations.size; i++)
    {
      if (id.equals(this.nations.get(i).key))
      {
        return this.nations.get(i);
      }
    }
    return null;
  }

  @Override
  public final ItemKey findEntry(final UnsignedByte id)
  {
    for (int i = 0; i < this.bridges.size; i++)
    {
      if (id.equals(
          (this.bridges.get(i)).label))
      {
        return this.bridges.get(i);
      }
    }
    return null;
  }

  /**
   * Matches on state, the field getDistrictInfo keys by, and includes the default district at
   * index 0.
   */
  @Override
  public final StateKey findStore(final UnsignedByte id)
  {
    for (int i = 0; i < this.districts.size; i++)
    {
      if (id.equals(
          (this.districts.get(i)).state))
      {
        return this.districts.get(i);
      }
    }
    return null;
  }
}
