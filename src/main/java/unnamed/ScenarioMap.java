package unnamed;

/**
 * A map together with its scenarios.
 */
public final class ScenarioMap implements Identifiable, MapOwner {
  public ImageResource[] pictures;
  public IdAllocator scenarioOwner;
  public DateTime primaryPlayer;
  public MapModel mapInfo;
  /** The map model under the name the map editor panel reads it by; set with mapInfo. */
  public MapModel geometry;
  public MapModel registry;
  public long timestamp;
  public AlarmKey bundle;
  public PackProperty key;
  /**
   * set to the current time by {@link #touch()}
   */
  public DateTime secondaryPlayer;
  public String code;
  public SmallInt lastAction;
  public MapData mapData;
  /**
   * the scenarios of the map
   */
  public ObjectList<Entry> scenarios;
  public static final TypedRecordCodec DEFAULT_OPTIONS = new TypedRecordCodec((byte) 23);
  public static final TypedRecordCodec CODEC = DEFAULT_OPTIONS;

  public final PackProperty getKey() {
    return key;
  }

  public final String getName() {
    return mapData.name;
  }

  public final void touch() {
    secondaryPlayer.setNow();
    // Every world, the map's own and each scenario's, must point back at this map. touch, setKey
    // and setBundle all restore that link.
    mapData.world.modes = this;

    for (int i = 0; i < scenarios.size; i++) {
      ((Entry) scenarios.get(i)).parent.modes = this;
    }
  }

  /** Points the map's own world and each scenario's world back at this map, as after a merge. */
  public final void linkScenarios() {
    mapData.world.modes = this;
    for (int i = 0; i < scenarios.size; i++) {
      ((Entry) scenarios.get(i)).parent.modes = this;
    }
  }

  public final DateTime getModifiedTime() {
    return secondaryPlayer;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public final ComparableValueBox id() {
    return new PanelWrapper(key, bundle);
  }

  public final DateTime getCreatedTime() {
    return primaryPlayer;
  }

  public final AlarmKey getBundle() {
    return bundle;
  }

  @Override
  public final String getTitle() {
    return getName();
  }

  @Override
  public final PackProperty getKind() {
    return getKey();
  }

  @Override
  public final AlarmKey getVersion() {
    return getBundle();
  }

  @Override
  public final DateTime getStart() {
    return getCreatedTime();
  }

  @Override
  public final DateTime getEnd() {
    return getModifiedTime();
  }

  @Override
  public final long getDuration() {
    return getTimestamp();
  }

  /**
   * @param modeIndex 0 for the map itself, otherwise the scenario index plus one
   */
  public final GameWorld getWorld(int modeIndex) {
    // Index 0 is the map's own world and index n is scenario n-1, for example 2 gives the second
    // scenario's world.
    return modeIndex == 0 ? mapData.world : getScenario(modeIndex - 1).parent;
  }

  public final GameWorld getPlayerSlot(int modeIndex) {
    return getWorld(modeIndex);
  }

  public final int getSlotCount() {
    return getModeCount();
  }

  /** The number of worlds, the map's own and one per scenario, as the editor walks them. */
  public final int size() {
    return getModeCount();
  }

  /** The world at index i: 0 is the map's own, then the scenarios in order. */
  public final GameWorld get(int i) {
    return getWorld(i);
  }

  public final int countScenarios() {
    return getScenarioCount();
  }

  public final int getModeCount() {
    return getScenarioCount() + 1;
  }

  public final Entry getScenario(int index) {
    return (Entry) scenarios.get(index);
  }

  public final int getScenarioCount() {
    // This stays null-safe before setParameters; touch, setKey and setBundle are not and need
    // scenarios to be set.
    return scenarios != null ? scenarios.size : 0;
  }

  public final void setParameters(final MapModel mapModel, final MapData mapData, final ObjectList bldgItemList) {
    // Parameters may be set only once; any field already set rejects the whole call.
    if (this.mapInfo != null || this.mapData != null || this.scenarios != null) {
      Errors.throwMessage("Parameters already set.");
      return;
    }
    this.mapInfo = mapModel;
    this.geometry = mapModel;
    this.registry = mapModel;
    this.mapData = mapData;
    this.scenarios = bldgItemList;
  }

  /**
   * setParameters under the name the bundle loader calls it by (ProgressiveLoader, once the
   * scenario, the metadata and all parts are in); the loader's part list is an ObjectList.
   */
  public final void init(final MapModel bundle, final MapData data, final ObjectArrayList parts) {
    setParameters(bundle, data, (ObjectList) parts);
  }

  public final void setKey(PackProperty key) {
    this.key = key;
    mapData.world.modes = this;
    for (int i = 0; i < scenarios.size; i++) {
      ((Entry) scenarios.get(i)).parent.modes = this;
    }
  }

  /**
   * Returns the translated map name.
   *
   * @return map name i18n
   */
  @Override
  public final String toString() {
    return LogSettings.logger.translateIn(AppLocale.getCurrent(), this.getName());
  }

  public final void setBundle(AlarmKey bundleId) {
    this.bundle = bundleId;
    mapData.world.modes = this;
    for (int i = 0; i < scenarios.size; i++) {
      ((Entry) scenarios.get(i)).parent.modes = this;
    }
  }

  /** The alarm key under the name the workspace restores it by: the same as setBundle. */
  public final void setAlarmKey(AlarmKey alarmKey) {
    setBundle(alarmKey);
  }

  /** The map settings under the name the workspace restores them by: the same as setKey. */
  public final void setSettings(PackProperty settings) {
    setKey(settings);
  }

  /**
   * checks if the map is complete
   *
   * @throws LocalizedException2
   */
  public final void validate() throws LocalizedException2 {
    if (this.key == null) {
      // This checks key, yet the message speaks of a bundle ID.
      ExceptionHelper.throwUnchecked("NoBundleIDETC[i18n]: The map does not contain a bundle ID.");
      return;
    }

    MapData md = this.mapData;

    if (md.author == null) {
      ExceptionHelper.throwUnchecked("Map author is not set.");
      return;
    }

    // check name
    if (md.name == null || md.name.length() < 1) {
      String str = Formatter.appendTranslated(LogSettings.logger, md.name, new StringBuilder("Map name \""), "\" is too short.");
      throw new LocalizedException2(str, null);
    }

    // check description
    if (md.description == null || md.description.length() < 1 || md.description.length() > 128) {
      String str = Formatter.appendTranslated(LogSettings.logger, md.description, new StringBuilder("Map description \""), "\" is too short/long (max. 128 characters).");
      throw new LocalizedException2(str, null);
    }

    // check icon
    if (md.icon == null || md.icon.getNode().isSolidColor(0xFF800000)) {
      ExceptionHelper.throwUnchecked("No map icon set. Replace the currently \"red\" icon with a map icon of your own in the format 80x80.");
      return;
    }

    // check province links
    if (md.world.regions.size() < 2) {
      ExceptionHelper.throwUnchecked("Not enough provinces created.");
      return;
    }

    // Every province needs at least one neighbour, so an isolated province fails even when the
    // total count is fine.
    for (int i = 0; i < md.world.regions.size(); i++) {
      Province province = md.world.regions.get(i);
      if (province.getNeighborCount() <= 0) {
        String str = TextUtil.join(new StringBuilder("Province \""), province.name, "\" is not linked to anything.");
        throw new LocalizedException2(str, null);
      }
    }

    // check scenario(s) on map
    if (this.scenarios.size == 0) {
      ExceptionHelper.throwUnchecked("No scenarios defined.");
      return;
    }

    for (int i = 0; i < this.scenarios.size; i++) {
      Entry scenario = (Entry) this.scenarios.get(i);

      // check name
      if (scenario.name == null || scenario.name.length() < 1) {
        String str = Formatter.appendTranslated(LogSettings.logger, scenario.name, new StringBuilder("Scenario name \""), "\" is too short.");
        throw new LocalizedException2(str, null);
      }

      // check description
      if (scenario.label == null || scenario.label.length() < 1 || scenario.label.length() > 128) {
        String str = Formatter.appendTranslated(LogSettings.logger, scenario.label, new StringBuilder("Scenario description \""), "\" is too short/long (max. 128 characters).");
        throw new LocalizedException2(str, null);
      }

      // check icon
      if (scenario.owner == null) {
        String str = Formatter.appendTranslated(LogSettings.logger, scenario.name, new StringBuilder("No scenario icon set for scenario \""), "\".");
        throw new LocalizedException2(str, null);
      }

      // check if the story is set
      if (scenario.parent.notes == null) {
        String str = Formatter.appendTranslated(LogSettings.logger, scenario.name, new StringBuilder("The story for scenario \""), "\" is missing.");
        throw new LocalizedException2(str, null);
      }

      // check if enough actors defined
      if (scenario.parent.getNationCount() < 2) {
        String str = Formatter.appendTranslated(LogSettings.logger, scenario.name, new StringBuilder("Not enough players created for scenario \""), "\".");
        throw new LocalizedException2(str, null);
      }

      // check if every actor has exactly one commando unit
      for (int j = 0; j < scenario.parent.getNationCount(); j++) {
        PlayerState actor = scenario.parent.getNation(j);
        // Exactly one is required; zero and two or more both fail, and the count found goes into
        // the message.
        if (actor.countBuildings(scenario.parent) != 1) {
          StringBuilder builder = new StringBuilder("Actor ");
          builder.append(actor.toString());
          builder.append(" in scenario \"");
          Formatter.appendTranslated(LogSettings.logger, scenario.name, builder, "\" needs to have exactly 1 commando unit defined (found: ");
          String str = builder.append(actor.countBuildings(scenario.parent)).append(").").toString();
          throw new LocalizedException2(str, null);
        }
      }
    }
  }

  public ScenarioMap() {
  }
}
