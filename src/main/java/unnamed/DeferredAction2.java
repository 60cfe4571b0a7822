/*
 * Deferred action whose execute runs one of three jobs, picked by the kind each constructor fixes.
 * Kind 0 bulk-edits the garrisons of every region in a world from three select boxes. Kind 1
 * copies seven toggle buttons into view settings and live flags. Kind 2 builds or updates a keyed
 * record from title and description fields and two picture pickers, then attaches it to every
 * player slot. Most exceptions in these jobs end in a popup rather than propagating.
 */
package unnamed;

public final class DeferredAction2 extends BaseAction {

    /**
     * Set only by the constructor: 0, 1 or 2. It decides which branch execute runs and so how the
     * Object-typed fields are cast.
     */
    public final byte kind;
    public final NamedTool owner;
    /**
     * The same field holds a different widget per kind. source is a GameWorld for kind 0, a toggle
     * button for kind 1 and a title text field for kind 2.
     */
    public final Object source;
    public final Element2 countSource;
    public final Element2 widthSource;
    public final Element2 iconSource;
    public final Object symbolSource;
    public final Object target;
    public final MapEditor operations;
    public final Object store;

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                NamedTool owner = this.owner;
                GameWorld world = (GameWorld) this.source;
                SpriteStatsCache regionCache = world.regions;
                MapView operations = this.operations;
                try {
                    int schemeIndex = ((SelectBox) countSource).selectedIndex;
                    // Index 0 in each select box means leave unchanged. Index n picks entry n-1 of
                    // the paired list, so selection 3 uses the third scheme in symbolSource.
                    if (schemeIndex >= 1) {
                        Value scheme = (Value) ((ObjectList) symbolSource).get(schemeIndex - 1);
                        for (int i = 0; i < regionCache.size(); ++i) {
                            Province link = regionCache.nodeAt(i);
                            // Only garrisons whose config differs from the chosen scheme are
                            // replaced; matching ones keep their title state untouched.
                            if (link.hasGarrison() && !link.garrison.config.equals(scheme)) {
                                // The old garrison is passed to addSchema before a new one is
                                // placed at the same province id. Its owner nation, style, index
                                // and flag are then copied onto the new one so the title carries
                                // over.
                                Effect oldGarrison = link.garrison;
                                operations.addSchema(oldGarrison);
                                Effect newGarrison = operations.placeSchema(link.id, scheme);
                                newGarrison.titleState.setOwnerNation(world, oldGarrison.titleState.nation);
                                newGarrison.titleState.setStyle(oldGarrison.titleState.style);
                                newGarrison.titleState.setIndex(oldGarrison.titleState.index);
                                newGarrison.titleState.setFlag(oldGarrison.titleState.flag);
                            }
                        }
                    }
                    int nationIndex = ((SelectBox) widthSource).selectedIndex;
                    if (nationIndex >= 1) {
                        int nation = ((IntList) target).get(nationIndex - 1);
                        for (int i = 0; i < regionCache.size(); ++i) {
                            Province link = regionCache.nodeAt(i);
                            if (link.hasGarrison()) {
                                Effect garrison = link.garrison;
                                // Style is looked up for the new nation before the owner is set,
                                // and refreshView runs once for each garrison changed.
                                garrison.titleState.setStyle(garrison.titleStyle.lookup(nation));
                                link.garrison.titleState.setOwnerNation(world, nation);
                                operations.refreshView();
                            }
                        }
                    }
                    int indexSelection = ((SelectBox) iconSource).selectedIndex;
                    if (indexSelection >= 1) {
                        int index = ((IntList) store).get(indexSelection - 1);
                        for (int i = 0; i < regionCache.size(); ++i) {
                            Province link = regionCache.nodeAt(i);
                            if (link.hasGarrison()) {
                                link.garrison.titleState.setIndex(index);
                                operations.refreshView();
                            }
                        }
                    }
                    ((Refreshable) owner).refresh();
                } catch (Exception e) {
                    Dialogs.showThrowablePopup(e, null);
                }
                break;
            }
            case 1: {
                try {
                    // Each toggle is read and pushed in turn. flagOne and flagTwo go into the
                    // current view's settings, each followed by notifyChanged, and the other five
                    // go together to setLiveFlagsImpl.
                    boolean flagOne = ((PressableButton) this.source).toggled;
                    MapView view = this.operations;
                    view.getCurrentView().settings.flagOne = flagOne;
                    view.notifyChanged();
                    boolean flagTwo = ((PressableButton) countSource).toggled;
                    view.getCurrentView().settings.flagTwo = flagTwo;
                    view.notifyChanged();
                    boolean flag0 = ((PressableButton) widthSource).toggled;
                    boolean flag1 = ((PressableButton) iconSource).toggled;
                    boolean flag2 = ((PressableButton) symbolSource).toggled;
                    boolean flag3 = ((PressableButton) target).toggled;
                    boolean flag4 = ((PressableButton) store).toggled;
                    this.operations.setLiveFlagsImpl(flag0, flag1, flag2, flag3, flag4);
                    ((BundleDialog) this.owner).refresh();
                } catch (Exception e) {
                    Dialogs.showThrowablePopup(e, null);
                }
                break;
            }
            default: {
                // map and both pickers are fetched and cast before the try, so a failure here is
                // not turned into a popup.
                ScenarioMap map = this.operations.map;
                IconPicker symbolPicker = (IconPicker) symbolSource;
                IconPicker iconPicker = (IconPicker) iconSource;
                try {
                    TextAreaField titleField = (TextAreaField) source;
                    String title = titleField.buildLocalizedText();
                    TextAreaField descField = (TextAreaField) countSource;
                    String desc = descField.buildLocalizedText();
                    // A null from either field means a name is missing, which ends in the "Names
                    // not fully entered." popup.
                    if (title != null && desc != null) {
                        // The widget count becomes the item's sort order and also its color.
                        int index = ((WidgetBinder) widthSource).getCount();
                        // The icon is checked before the symbol, so with both missing only the
                        // icon message appears.
                        if (iconPicker.getPicture() == null) {
                            throw new LocalizedException2("No icon selected.", null);
                        }
                        ImageResource iconRegion = iconPicker.getPicture();
                        if (symbolPicker.getPicture() == null) {
                            throw new LocalizedException2("No symbol selected.", null);
                        }
                        ImageResource colorRegion = symbolPicker.getPicture();
                        // Retry counts and offsets all start at 0; the icon and symbol pictures
                        // become the two stages.
                        DualStage result = new DualStage();
                        result.retryCount = 0;
                        result.maxRetries = 0;
                        result.offsetX = result.retryCount;
                        result.offsetY = result.maxRetries;
                        result.firstStage = iconRegion;
                        result.secondStage = colorRegion;
                        // A non-null target means editing an existing item. Its texts and order
                        // are overwritten, with name, peopleName and color mirroring label,
                        // description and sortOrder. The record from createRecordFor is released
                        // and the prepared stage is put under the same key.
                        KeyedItem key = (KeyedItem) target;
                        if (key != null) {
                            key.label = ClientSession.normalize(title);
                            key.description = ClientSession.normalize(desc);
                            key.sortOrder = index;
                            key.name = key.label;
                            key.peopleName = key.description;
                            key.color = key.sortOrder;
                            map.mapInfo.createRecordFor(key).release();
                            result.prepare();
                            map.mapInfo.putRecord(key, result);
                            // Both the edit and the add path attach the item to every player slot.
                            for (int i = 0; i < map.getSlotCount(); ++i) {
                                GameWorld slot = map.getPlayerSlot(i);
                                slot.attachRecord(key);
                            }
                            this.operations.notifyChanged();
                        } else {
                            // With no target, a new item is built from the normalized texts and
                            // added as a fresh record.
                            String label = ClientSession.normalize(title);
                            String description = ClientSession.normalize(desc);
                            KeyedItem item = new KeyedItem();
                            if (item.key == null) {
                                item.key = null;
                                item.label = label;
                                item.description = description;
                                item.sortOrder = index;
                                item.name = item.label;
                                item.peopleName = item.description;
                                item.color = item.sortOrder;
                            } else {
                                Log3.throwMessage("ID already set.");
                                item = null;
                            }
                            result.prepare();
                            map.mapInfo.addRecord(item, result);
                            for (int i = 0; i < map.getSlotCount(); ++i) {
                                GameWorld slot = map.getPlayerSlot(i);
                                slot.attachRecord(item);
                            }
                            this.operations.notifyChanged();
                        }
                        ((ActionRecorder) store).endActions();
                        ((BundleDialog) this.owner).refresh();
                    } else {
                        throw new LocalizedException2("Names not fully entered.", null);
                    }
                } catch (Exception e) {
                    Dialogs.showThrowablePopup(e, null);
                }
            }
        }
    }

    /**
     * Kind 1. In execute the seven toggles are read in the order source, countSource, widthSource,
     * iconSource, symbolSource, target, store.
     */
    public DeferredAction2(BundleDialog owner, PressableButton source, MapEditor operations, PressableButton countSource, PressableButton widthSource, PressableButton iconSource, PressableButton symbolSource, PressableButton target, PressableButton store) {
        this.kind = 1;
        this.owner = owner;
        this.source = source;
        this.operations = operations;
        this.countSource = countSource;
        this.widthSource = widthSource;
        this.iconSource = iconSource;
        this.symbolSource = symbolSource;
        this.target = target;
        this.store = store;
    }

    /**
     * Kind 2. The fields are: title and description fields, a binder whose count sets the sort
     * order, icon and symbol pickers, the item to edit (or null to add one) and an action
     * recorder.
     */
    public DeferredAction2(BundleDialog owner, MultiplayerSetupScreen source, MultiplayerSetupScreen countSource, WidgetBinder widthSource, ConfigPanel2 iconSource, ConfigPanel2 symbolSource, KeyedItem target, MapEditor operations, ActionRecorder store) {
        this.kind = 2;
        this.owner = owner;
        this.source = source;
        this.countSource = countSource;
        this.widthSource = widthSource;
        this.iconSource = iconSource;
        this.symbolSource = symbolSource;
        this.target = target;
        this.operations = operations;
        this.store = store;
    }

    /**
     * Kind 0. The fields are: the world whose regions are edited, plus three select-box and list
     * pairs for scheme, nation and index.
     */
    public DeferredAction2(NamedTool owner, GameWorld source, SelectBox countSource, ObjectList symbolSource, MapEditor operations, SelectBox widthSource, IntList target, SelectBox iconSource, IntList store) {
        this.kind = 0;
        this.owner = owner;
        this.source = source;
        this.countSource = countSource;
        this.symbolSource = symbolSource;
        this.operations = operations;
        this.widthSource = widthSource;
        this.target = target;
        this.iconSource = iconSource;
        this.store = store;
    }

}
