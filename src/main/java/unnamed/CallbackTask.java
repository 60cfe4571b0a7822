/*
 * A callback that handles a completion, failure or progress report in one of many unrelated ways.
 * The byte kind picks the way, and five untyped slots hold the objects that way uses. The ways
 * include loading a translation bundle or settings, setting up a game session and its player maps,
 * registering dialog assets, editing diplomatic relations, filling lobby and user-list caches,
 * building the product and bargain admin list, sending a payment, and showing ratings. Each
 * constructor fixes kind and the slots; finish, fail and update then cast the slots to the types
 * that kind expects. A slot of the wrong type for its kind surfaces as a ClassCastException only
 * when the callback fires.
 */
package unnamed;

/**
 * Completion callback whose behaviour is chosen by {@code kind}; the five slots hold
 * whatever objects the selected kind works on.
 */
public final class CallbackTask extends LoadScreen implements Callback2 {
    /**
     * Selects the branch taken in finish, fail and update. The constructors set 0, 1 and 4, and
     * any other value comes through the six-argument or the owner-only constructor. Values above
     * 12 other than 14 and 23 fall through to the rating default branch in both finish and fail.
     */
    public final byte kind;
    /**
     * The meaning of each slot depends on kind. For kind 0, listener is the ErrorCallback, result
     * the holder of the raw translation text, payload the file, holder the holder that receives
     * the bundle, and context the locale.
     */
    public final Object listener;
    /**
     * For the list-loading kinds this is usually a DefaultSettings2 whose value is an
     * IdentifiedObjectList. For kind 5 it is the target id, for kind 9 the payment route, and for
     * kind 12 the rating entry.
     */
    public final Object result;
    public final Object payload;
    public final Object holder;
    /**
     * For most kinds this is the owner screen, session holder or view binder that receives the
     * outcome. The owner-only constructor stores its owner here.
     */
    public final Object context;
    /**
     * The result slot under the name the invoice export reads it by: for kind 8 the holder of the
     * product list that the export looks products up in.
     */
    public final Object stats;
    /** The owner (context) under the name that the lobby creation action reads it by. */
    public final Object target;

    /**
     * Kind 0 builds a MessageBundle from the translation text held in _result and puts it into
     * _messages. _listener gets the result, the failure and the progress.
     */
    public CallbackTask(final ErrorCallback _listener, final ValueHolder3 _result, final FileNode _file, final ValueHolder3 _messages, final AppLocale _locale) {
        super();
        this.kind = 0;
        this.listener = _listener;
        this.result = _result;
        this.payload = _file;
        this.holder = _messages;
        this.context = _locale;
        this.stats = _result;
        // target is copied from context, so this line has to stay after the context assignment.
        this.target = this.context;
    }

    /**
     * Kind 1 loads _settings from _file for the given locales. It stores them in _outcomeSuccess
     * and then reports them to _listener.
     */
    public CallbackTask(final GameSettings _settings, final FileNode _file, final AppLocale[] _locales, final ValueHolder3 _outcomeSuccess, final ProgressListener _listener) {
        super();
        this.kind = 1;
        this.listener = _settings;
        this.result = _outcomeSuccess;
        this.payload = _file;
        this.holder = _locales;
        this.context = _listener;
        this.stats = _outcomeSuccess;
        this.target = this.context;
    }

    /**
     * Kind 4 registers the outcome dialog assets found under _file, using the two drawables and
     * the padding config held in the three ValueHolder3 arguments.
     */
    public CallbackTask(final ScaledCallback _listener, final FileNode _file, final ValueHolder3 _advanceItem, final ValueHolder3 _atlas, final ValueHolder3 _atlasPadding) {
        super();
        this.kind = 4;
        this.listener = _listener;
        this.payload = _file;
        this.result = _advanceItem;
        this.holder = _atlas;
        this.context = _atlasPadding;
        this.stats = _advanceItem;
        this.target = this.context;
    }

    /**
     * The argument order here is context, listener, result, holder, payload, which differs from
     * the order the slots are declared in. Callers must follow this order, because each kind reads
     * its slots by position.
     */
    public CallbackTask(final Object _context, final Object _listener, final Object _result, final Object _holder, final Object _payload, final byte _kind) {
        super();
        this.kind = _kind;
        this.context = _context;
        this.listener = _listener;
        this.result = _result;
        this.holder = _holder;
        this.payload = _payload;
        this.stats = _result;
        this.target = this.context;
    }

    /**
     * Kinds 14 and 23 need only their owner, which goes in context: 14 is the logon cookie refresh
     * of the navigation controller (the peer store), 23 the lobby creation action that waits for
     * the required key to be bought.
     */
    public CallbackTask(final Object _owner, final byte _kind) {
        // The four object slots other than context stay null. The kinds built this way must
        // therefore read only context, as 14 and 23 do.
        this(_owner, null, null, null, null, _kind);
    }

    /** A purchase popup that is closed without buying leaves the lobby request unsent. */
    @Override
    public final void onCancel() {
        // Every other kind turns a cancel into an IllegalStateException passed to onError.
        if (this.kind != 23) {
            this.onError(new IllegalStateException("Cancelled."));
        }
    }

    @Override
    public final void finish() {
        // Negative kinds and kinds 13, 15 to 22 and above 23 also end up in the default branch.
        switch (this.kind) {
            case 0: {
                final ValueHolder3 messages = (ValueHolder3)this.holder;
                final FileNode file = (FileNode)this.payload;
                final ValueHolder3 file2 = (ValueHolder3)this.result;
                PropertyMap bundle2;
                // 100 is the value kept when the text has no valid word-percentage line, so a
                // bundle without that header counts as fully translated.
                int n = 100;
                // A null holder gives an empty property map with percentage 100. A holder whose
                // value is null would fail in parse instead.
                if (file2 != null) {
                    bundle2 = PropertyMap.parse((String)file2.value);
                    // The word marker has " BY WORD" before its colon, so it never contains this
                    // marker. Each indexOf finds only its own header.
                    final int index = ((String)file2.value).indexOf("# TRANSLATION PERCENTAGE: ");
                    if (index >= 0) {
                        try {
                            // the text percentage is only parsed; the word percentage below is the one kept
                            Integer.parseInt(((String)file2.value).substring(index + "# TRANSLATION PERCENTAGE: ".length(), ((String)file2.value).indexOf(10, index)).trim());
                        }
                        catch (Exception ex) {
                            // This catches a non-numeric value, and also a header with no line
                            // break after it: then indexOf(10, index) returns -1 and substring
                            // throws.
                            AppHelpers.logger().log(LogLevel.WARNING, ex, "Error parsing translation text percentage for {0}.", file, null);
                        }
                    }
                    final int index2 = ((String)file2.value).indexOf("# TRANSLATION PERCENTAGE BY WORD: ");
                    if (index2 >= 0) {
                        try {
                            // The value runs from the end of the marker to the next '\n' and is
                            // trimmed. For example, "# TRANSLATION PERCENTAGE BY WORD:  87 \n"
                            // gives n = 87. On any failure n keeps its earlier value of 100,
                            // because the assignment never happens.
                            n = Integer.parseInt(((String)file2.value).substring(index2 + "# TRANSLATION PERCENTAGE BY WORD: ".length(), ((String)file2.value).indexOf(10, index2)).trim());
                        }
                        catch (Exception ex2) {
                            AppHelpers.logger().log(LogLevel.WARNING, ex2, "Error parsing translation word percentage for {0}.", file, null);
                        }
                    }
                }
                else {
                    bundle2 = new PropertyMap();
                }
                // The new bundle goes into the messages holder before the listener is called, so
                // code that reads the holder during onResult already sees it.
                final MessageBundle bundle = (MessageBundle)(messages.value = new MessageBundle((AppLocale)this.context, bundle2, n));
                ((ErrorCallback)this.listener).onResult(bundle);
                break;
            }
            // load gets null as its third argument. The holder is filled before onLoaded so the
            // listener can read it. fail for kind 1 also comes through here.
            case 1: {
                ((GameSettings)this.listener).load((FileNode)this.payload, (AppLocale[])this.holder, null);
                ((ValueHolder3)this.result).value = (GameSettings)this.listener;
                ((ProgressListener)this.context).onLoaded((GameSettings)this.listener);
                break;
            }
            case 2: {
                final ResultDispatcher resultDispatcher = (ResultDispatcher)this.context;
                final PurchaseRequester purchaseRequester = (PurchaseRequester)resultDispatcher.requester;
                final GameSession session = (GameSession)resultDispatcher.session;
                final LoBuffer objs = (LoBuffer)this.listener;
                final ObjectList lar = objs.items;
                // The id map's capacity is min(size, 128) + 2. For example, 300 keys give 130 and
                // 10 keys give 12.
                int capacity = (int)lar.size;
                if (128 <= capacity) {
                    capacity = 128;
                }
                capacity += 2;
                // A new map replaces any earlier one, so players from a previous load are not
                // carried over.
                session.playersById = new ProbingObjectMap(capacity);
                for (int n2 = 0; n2 < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; ++n2) {
                    final SessionState2 player = (SessionState2)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(n2);
                    session.playersById.put(player.key, player);
                }
                // The local user's profile is put after the list entries, so it is in the map's
                // input even when the server list leaves it out.
                final SessionState2 self = purchaseRequester.owner.host.listener.profile;
                session.playersById.put(self.key, self);
                // The key map's capacity is min(size / 3, 32) + 2. For example, 300 keys give 100,
                // capped to 32, so 34; 10 keys give 3, so 5.
                int capacity2 = (int)lar.size / 3;
                if (32 <= capacity2) {
                    capacity2 = 32;
                }
                capacity2 += 2;
                session.playersByKey = new ProbingObjectMap(capacity2);
                // Each key's player is the record in holder under that key: the loader asks a key
                // that several nations hold (an AI's) once. Keys without a record are skipped.
                for (int n3 = 0; n3 < lar.size; ++n3) {
                    final MapTexture key = (MapTexture)objs.get(n3);
                    final SessionState2 player = (SessionState2)((IdentifiedObjectList)((DefaultSettings2)this.holder).value).get(key);
                    if (player != null) {
                        session.playersByKey.put(key, player);
                    }
                }
                final GameHandle clientContext = purchaseRequester.owner;
                // When flagG is set, the own and other filters get capacity players + 32 and
                // differ only in their last byte, 0 or 1. Otherwise both fields share
                // Filter.EMPTY.
                if (clientContext.state.config.flagG) {
                    final boolean privileged = AccessRules.canAccess(clientContext.getUser(), false);
                    final int filterCapacity = session.playersById.size + 32;
                    session.ownFilter = new OnJoin(this, filterCapacity, privileged, (byte)0);
                    session.otherFilter = new OnJoin(this, filterCapacity, privileged, (byte)1);
                }
                else {
                    session.otherFilter = session.ownFilter = Filter.EMPTY;
                }
                final GameWorld world = (GameWorld)this.payload;
                session.world = world;
                session.selection = null;
                session.mode = ViewMode.INITIAL;
                session.pending = null;
                session.view = new SessionView(session);
                (session.scheduler = new Scheduler()).schedule(new SessionTicker(session, (byte)0), world.clock.now());
                // The error is cleared before onLoaded, and the sink receives the session only
                // after the session is fully set up.
                session.loadError = null;
                session.onLoaded();
                ((GuideSink)resultDispatcher.sink).onResult(session);
                break;
            }
            case 3: {
                // This reloads into an existing session. Unlike kind 2, the maps are not
                // recreated, so earlier entries stay unless a put replaces them. Here listener
                // holds the player list and result the key buffer.
                final GameSession ns = ((SessionHolder)this.context).session;
                for (long n4 = 0L; n4 < ((IdentifiedObjectList)((DefaultSettings2)this.listener).value).items.size; ++n4) {
                    final SessionState2 player = (SessionState2)((IdentifiedObjectList)((DefaultSettings2)this.listener).value).get(n4);
                    ns.playersById.put(player.key, player);
                }
                for (int n5 = 0; n5 < ((LoBuffer)this.result).items.size; ++n5) {
                    final MapTexture key = (MapTexture)((LoBuffer)this.result).get(n5);
                    final SessionState2 player = (SessionState2)((IdentifiedObjectList)((DefaultSettings2)this.holder).value).get(key);
                    if (player != null) {
                        ns.playersByKey.put(key, player);
                    }
                }
                final GameWorld world = (GameWorld)this.payload;
                AppHelpers.info("Loading world completed!");
                ns.world = world;
                ns.pending = null;
                ns.selection = null;
                ns.onLoaded();
                break;
            }
            case 4: {
                // The two drawables are registered together as a handle pair. The dialog view
                // factory uses the same drawables, a 90-degree rotated texture and success and
                // failure sounds from the same folder.
                final DisposableHandles resources = new DisposableHandles((byte)0);
                final FileNode file3 = (FileNode)this.payload;
                final Texture2 texture = new Texture2(file3.child("gfx_dialog_outcome.png"), Texture.DEFAULT_STYLE);
                resources.primary = (Drawable)((ValueHolder3)this.result).value;
                resources.secondary = (Drawable)((ValueHolder3)this.holder).value;
                ListenerRegistry.register(resources);
                // The dialog's offset comes from the "dx" and "dy" config entries, which default
                // to 0.
                MarkupText.dictionary.register(new ViewFactory11(new RotatedView(texture, Rotation.DEG_090), Dimension.of(((ConfigStore)((ValueHolder3)this.context).value).getInt(0, "dx"), ((ConfigStore)((ValueHolder3)this.context).value).getInt(0, "dy")), (Drawable)((ValueHolder3)this.result).value, (Drawable)((ValueHolder3)this.holder).value, file3.child("gfx_dialog_outcome_success.mp3"), file3.child("gfx_dialog_outcome_failure.mp3")));
                ((ScaledCallback)this.listener).onLoad();
                break;
            }
            case 5: {
                final String note = (String)this.holder;
                final MapTexture targetId = (MapTexture)this.result;
                final RelationScreen screen = (RelationScreen)this.context;
                final MapTexture ownId = screen.ownId;
                final ObjectList relations = screen.relations;
                final DiplomaticStance type = (DiplomaticStance)this.listener;
                // A null stance means the relation is removed. Otherwise the row for the target is
                // replaced, or appended when there is none.
                if (type != null) {
                    // Only set and replace mark the target as changed. Removing a relation does
                    // not mark it.
                    screen.changedIds.mark(targetId);
                    int i = 0;
                    while (true) {
                        if (i >= relations.size) {
                            relations.add(ListRow.create(ownId, targetId, type, note, DateTime.now()));
                            break;
                        }
                        if (((ListRow)relations.get(i)).target().equals(targetId)) {
                            // Only the first row whose target matches is replaced, and the loop
                            // stops there. The removal branch below likewise removes only the
                            // first match.
                            relations.set(i, ListRow.create(ownId, targetId, type, note, DateTime.now()));
                            break;
                        }
                        i++;
                    }
                }
                else {
                    for (int i = 0; i < relations.size; i++) {
                        if (((ListRow)relations.get(i)).target().equals(targetId)) {
                            relations.removeAt(i);
                            break;
                        }
                    }
                }
                // The screen reloads with the payload task in both branches, so the screen
                // refreshes whether the relation was set or removed.
                screen.reload((BaseTask)this.payload);
                break;
            }
            case 6: {
                final ValueHolder3 slots = (DefaultSettings2)this.result;
                final AddGameScreen panel = (AddGameScreen)this.context;
                final ScrollBar view = panel.view;
                final ScopedView grid = panel.matchmaker;
                final BoxLayoutPanel container = panel.container;
                // The loading placeholder is removed before the real content goes in.
                container.remove(panel.placeholder);
                // Admin controls are visible only when canAccess(peerStore, false) passes;
                // otherwise they are hidden and take no space.
                panel.adminControls.setVisibility(AccessRules.canAccess(((AppModel)((NetworkComponentsProvider)this.listener).appContext).peerStore, false) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                // Going from the end keeps removeAt from shifting entries that have not been
                // checked yet. For example, with three slots where 0 and 1 are inactive: i = 2 is
                // kept, then 1 and 0 are removed.
                for (int i = ((IdentifiedObjectList)slots.value).items.size - 1; i >= 0; i--) {
                    final IdentifiedObjectList list = (IdentifiedObjectList)slots.value;
                    final long index = i;
                    if (!((Group2)list.get(index)).active) {
                        ((IdentifiedObjectList)slots.value).removeAt(index);
                    }
                }
                final IdentifiedObjectList types = (IdentifiedObjectList)((DefaultSettings2)this.holder).value;
                final IdentifiedItem3[] typeArray = new IdentifiedItem3[types.items.size];
                types.toArray(typeArray);
                panel.slots = typeArray;
                final IdentifiedObjectList activeSlots = (IdentifiedObjectList)slots.value;
                final Group2[] slotArray = new Group2[activeSlots.items.size];
                activeSlots.toArray(slotArray);
                panel.options = slotArray;
                final IdentifiedItem3[] panelTypes = panel.slots;
                final SelectionScreen model = (SelectionScreen)grid.delegate;
                model.items = panelTypes;
                model.groups = slotArray;
                // The view is added only if it is absent, so a second completion does not add it
                // twice.
                if (!container.contains(view)) {
                    container.add(view, true);
                }
                // Each player record in the payload list is added to the grid after the model has
                // its slots and groups.
                for (int i = 0; i < ((IdentifiedObjectList)((DefaultSettings2)this.payload).value).items.size; i++) {
                    grid.addPlayer((PlayerRecord)((IdentifiedObjectList)((DefaultSettings2)this.payload).value).get(i));
                }
                break;
            }
            case 7: {
                final ValueHolder3 props = (DefaultSettings2)this.listener;
                // The target screen is reached through the view binder's holder.
                final GameScreen2 stats = (GameScreen2)((ViewBinder)this.context).holder;
                // Each pair's first element is a profile, and its key becomes the key. Duplicate ids
                // keep the last pair, while loadedIds receives every id.
                for (int n6 = 0; n6 < ((Pair[])props.value).length; ++n6) {
                    final Pair pair = ((Pair[])props.value)[n6];
                    stats.cache.put(((SessionState2)pair.first).key, pair);
                    stats.queue.add(((SessionState2)((Pair[])props.value)[n6].first).key);
                }
                // Null rows are skipped. Each remaining roster maps its targetId to its id.
                for (int n7 = 0; n7 < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; ++n7) {
                    final TeamRoster row = (TeamRoster)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(n7);
                    if (row != null) {
                        stats.overflowBuffer.put(row.targetId(), row.getId());
                    }
                }
                // Marks the requested key (the list's PlayKey) done only after both maps are filled.
                stats.pool.put(this.holder, Boolean.TRUE);
                break;
            }
            case 8: {
                final SplashScreen panel = (SplashScreen)this.context;
                final Context4 skin = (Context4)panel.delegate;
                final BoxLayoutPanel container = panel.tasks;
                // The container is cleared first, so each completion rebuilds the list instead of
                // adding to it.
                container.clear();
                final SessionState2 user = ((AppModel)((NetworkComponentsProvider)this.listener).appContext).peerStore.profile;
                // root covers only ENABLED_ROOT accounts. Anyone who passes canAccess(peerStore,
                // true) may also edit.
                final boolean root = user.state == AccountMode.ENABLED_ROOT;
                final boolean editable = root || AccessRules.canAccess(((AppModel)((NetworkComponentsProvider)this.listener).appContext).peerStore, true);
                final GameUtil iconKey = RotatingButtonScreen.FACTORY;
                // Only root users get the header row with the CSV export button and the
                // add-product button. Both handlers share this callback through
                // ProductTypeDialogController.
                if (root) {
                    final Resources buttonStyle = Styles.current.buttonStyle();
                    final DownloadButton exportButton = new DownloadButton(buttonStyle, "invoices.csv", null);
                    exportButton.listener = new ProductTypeDialogController(this);
                    final ConfigPanel2 addButton = new ConfigPanel2((RotatingButtonScreen)skin.get(iconKey), ButtonStyle.MAKE);
                    addButton.payload = new ProductTypeDialogController(this);
                    final Spacer gap = AppHelpers.spacer(12);
                    final AlignedLayout exportCell = AppHelpers.alignLeft(exportButton);
                    final Spacer glue = AppHelpers.filler();
                    final LabelStyle labelStyle = Styles.current.labelStyle();
                    final String title = I18nHelper.translateWith(Translator.instance, "AddProduct[i18n]: Add Product", new StringBuilder(), ":");
                    final Element2[] widgets = {gap, exportCell, glue, AppHelpers.colored(-2130706433, AppHelpers.alignLeft(new Label(labelStyle, title))), addButton};
                    container.add(AppHelpers.framed(AppHelpers.padded(14, new ColumnLayout("..-..", widgets, (byte)1))), false);
                }
                for (int i2 = 0; i2 < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; i2++) {
                    final PurchaseRecord2 product = (PurchaseRecord2)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(i2);
                    final BoxLayoutPanel column = AppHelpers.column(8);
                    final ExtendedFsView panelStyle = Styles.current.getPanelStyle();
                    container.add(new DecoratedContainer(panelStyle, column, (byte)1), false);
                    final ConfigPanel2 editButton = new ConfigPanel2((RotatingButtonScreen)skin.get(iconKey), ButtonStyle.EDIT);
                    editButton.payload = new BargainAction(this, product, (byte)0);
                    final StyleSheet countStyle = Styles.current.labelStyle();
                    countStyle.color = -16733697;
                    final Label countLabel = new Label(countStyle);
                    Element2 countWidget = countLabel;
                    final ValueHolder3 stock = (DefaultSettings2)this.holder;
                    // Without a stock holder, the count label is dropped and a filler takes its
                    // place. With one, a count of 3 shows "3×", and 0 or a missing product shows
                    // "∅".
                    if (stock != null) {
                        final BoundedBuffer counts = (BoundedBuffer)stock.value;
                        final TimeUnitValue stockKey = product.productId;
                        final long count = ((ObjectIntHashMap)counts.buffer.store).getOrDefault(stockKey, 0);
                        countLabel.setText(count > 0L ? count + "\u00d7" : "\u2205");
                    }
                    else {
                        countWidget = null;
                    }
                    final ImageResource icon = product.status;
                    final TimeUnitValue productId = product.productId;
                    final SizeBoundsWrapper image = new SizeBoundsWrapper(40, 40, icon);
                    final AlignedLayout imageCell = AppHelpers.alignLeft(new ImageWidget(image));
                    final Spacer spacer = AppHelpers.spacer(5);
                    final LabelStyle nameStyle = Styles.current.labelStyle();
                    Element2 editWidget = editButton;
                    final String nameKey = product.title;
                    // The product name is followed by its consumability in tinted parentheses.
                    final CharSequence title = Markup.parse(Translator.instance.translate(nameKey) + " {TINT:60ffffff}(" + productId.consumability() + "){/TINT}");
                    final Label nameLabel = new Label(nameStyle, title);
                    final SizeLimitedWrapper nameWidget = AppHelpers.baseline(nameLabel.getHeight(), nameLabel);
                    if (countWidget == null) {
                        countWidget = AppHelpers.filler();
                    }
                    final Element2[] nameRow = {nameWidget, countWidget};
                    final ColumnLayout header = new ColumnLayout("-.", nameRow, (byte)1);
                    final LabelStyle descriptionStyle = Styles.current.labelStyle();
                    final String description = Translator.instance.translate(product.description);
                    final Label descriptionLabel = new Label(descriptionStyle, description);
                    final Element2[] textRows = {header, AppHelpers.tinted(-2130706433, descriptionLabel)};
                    final AlignedLayout textCell = AppHelpers.expand(new ColumnLayout("..", textRows, (byte)2));
                    // Users who may not edit get a filler instead of the edit button, so the row
                    // layout stays the same.
                    if (!editable) {
                        editWidget = AppHelpers.filler();
                    }
                    final Element2[] row = {imageCell, spacer, textCell, editWidget};
                    column.add(new ColumnLayout("..-.", row, (byte)1), false);
                    int bargainCount = 0;
                    // Every bargain is scanned for each product, and only those with an equal
                    // productId are drawn under it.
                    for (int i3 = 0; i3 < ((IdentifiedObjectList)((DefaultSettings2)this.payload).value).items.size; i3++) {
                        final SkuItem bargain = (SkuItem)((IdentifiedObjectList)((DefaultSettings2)this.payload).value).get(i3);
                        final TimeUnitValue bargainProduct = bargain.productId;
                        final LocaleText skus = bargain.skus;
                        if (bargainProduct.equals(productId)) {
                            final ConfigPanel2 bargainButton = new ConfigPanel2((RotatingButtonScreen)skin.get(iconKey), ButtonStyle.EDIT);
                            bargainButton.payload = new ActionHandler11(this, bargain, product, (byte)5);
                            final String bargainName = Translator.instance.translate(bargain.nameKey);
                            CharSequence nameText = bargainName;
                            // An inactive bargain gets a struck-through name, and its price and
                            // coins text is wrapped in {KILL}…{/KILL}.
                            if (!bargain.active) {
                                nameText = Styles.strike(bargainName);
                            }
                            final int percent = bargain.discount.percent;
                            final boolean active = bargain.active;
                            CharSequence priceText;
                            // A discount of -100 shows "FREE" with the full price as "was". Any
                            // other non-zero discount shows the discounted price and "N% OFF", for
                            // example 25 gives "… (25% OFF)". Zero shows the plain price.
                            if (percent == -100) {
                                final String prefix = active ? "" : "{KILL}";
                                final StringBuilder builder = new StringBuilder(prefix).append("FREE {TINT:60ffffff}(was: ");
                                final TimeStamp price = bargain.price;
                                priceText = Markup.parse(builder.append(price.format.format(price.millis, false)).append("){/TINT}")
                                        .append(bargain.active ? "" : "{/KILL}").toString());
                            }
                            else if (percent != 0) {
                                final String prefix = active ? "" : "{KILL}";
                                priceText = Markup.parse(new StringBuilder(prefix).append(bargain.discount.apply(bargain.price))
                                        .append(" {TINT:60ffffff}(").append(bargain.discount.percent).append("% OFF){/TINT}")
                                        .append(bargain.active ? "" : "{/KILL}").toString());
                            }
                            else {
                                final String prefix = active ? "" : "{KILL}";
                                priceText = Markup.parse(new StringBuilder(prefix).append(bargain.price).append(bargain.active ? "" : "{/KILL}")
                                        .toString());
                            }
                            CharSequence coinsText;
                            // A coins line appears only when the product has a receipt rate.
                            if (product.receipt != null) {
                                final String prefix = bargain.active ? "" : "{KILL}";
                                final StringBuilder builder = new StringBuilder(prefix).append("Coins: ");
                                final Fraction rate = product.receipt;
                                final long coins = bargain.coins;
                                // Coins are numerator × coins / denominator in integer arithmetic.
                                // For example, rate 3/2 and 5 coins give 15 / 2 = 7.
                                coinsText = Markup.parse(builder.append(rate.numerator * coins / rate.denominator).append(bargain.active ? "" : "{/KILL}")
                                        .toString());
                            }
                            else {
                                coinsText = null;
                            }
                            String skuText = null;
                            // Each platform with a SKU adds one line, in StorePlatform.VALUES
                            // order, separated by newlines. Only the Steam label gets the " SKU"
                            // suffix.
                            for (final StorePlatform platform : StorePlatform.VALUES) {
                                if (skus.has(platform)) {
                                    final String label = new StringBuilder().append(platform).append(platform == StorePlatform.STEAM ? " SKU" : "")
                                            .toString();
                                    final String sku = StringUtils.indent(8, skus.get(platform));
                                    final String previous = skuText == null ? "" : skuText.concat("\n");
                                    skuText = new StringBuilder(previous).append(label).append(": ").append(sku).toString();
                                }
                            }
                            // A 45-unit horizontal panel goes before each bargain row.
                            column.add(AppHelpers.sized(45, new OrientedPanel(Orientation.HORIZONTAL)), false);
                            final Spacer indent = AppHelpers.spacer(40);
                            final Spacer gap = AppHelpers.spacer(5);
                            final LabelStyle bargainStyle = Styles.current.labelStyle();
                            final Label bargainLabel = new Label(bargainStyle, nameText);
                            final ColorBox bargainTitle = AppHelpers.colored(-2130706433, AppHelpers.alignLeft(AppHelpers.baseline(bargainLabel.getHeight(), bargainLabel)));
                            Content skuWidget;
                            if (skuText != null) {
                                final SettingsView skuStyle = Styles.current.smallStyle();
                                skuWidget = new SmallLabel(skuStyle, skuText, (byte)0);
                            }
                            else {
                                skuWidget = AppHelpers.filler();
                            }
                            final Element2[] titleRows = {bargainTitle, AppHelpers.colored(-2130706433, skuWidget)};
                            final AlignedLayout titleCell = AppHelpers.alignLeft(new ColumnLayout("..", titleRows, (byte)2));
                            final LabelStyle priceStyle = Styles.current.labelStyle();
                            final Label priceLabel = new Label(priceStyle, priceText);
                            final LabelStyle coinsStyle = Styles.current.labelStyle();
                            final CharSequence coinsValue = coinsText != null ? coinsText : "";
                            final Element2[] priceRows = {priceLabel, new Label(coinsStyle, coinsValue)};
                            final Element2[] bargainRow = {indent, gap, titleCell, AppHelpers.minWidth(180, AppHelpers.alignLeft(new ColumnLayout("..", priceRows, (byte)2))),
                                    editable ? AppHelpers.alignRight(bargainButton) : AppHelpers.filler()};
                            column.add(new ColumnLayout("..-..", bargainRow, (byte)1), false);
                            // The count decides below whether an add-bargain button appears.
                            bargainCount++;
                        }
                    }
                    // Root users may add a bargain to a product that has none, or to any product
                    // whose consumability is other than CONSUMABLE_NOT. A non-consumable product
                    // that already has a bargain gets no add button.
                    if (root && (bargainCount == 0 || productId.consumability() != ConsumableType.CONSUMABLE_NOT)) {
                        final ConfigPanel2 addBargainButton = new ConfigPanel2((RotatingButtonScreen)skin.get(iconKey), ButtonStyle.MAKE);
                        addBargainButton.payload = new BargainAction(this, product, (byte)1);
                        column.add(AppHelpers.sized(45, new OrientedPanel(Orientation.HORIZONTAL)), false);
                        final Spacer filler = AppHelpers.filler();
                        final LabelStyle addStyle = Styles.current.labelStyle();
                        final String addLabel = I18nHelper.translateWith(Translator.instance, "AddBargain[i18n]: Add Bargain", new StringBuilder(), ":");
                        final Element2[] addRow = {filler, AppHelpers.colored(-2130706433, AppHelpers.alignLeft(new Label(addStyle, addLabel))), addBargainButton};
                        column.add(new ColumnLayout("-..", addRow, (byte)1), false);
                    }
                }
                break;
            }
            case 14: {
                // The refreshed cookie is stored by the response handler; nothing waits here.
                break;
            }
            case 23: {
                // The required key is held now, so the lobby creation request goes out.
                ((IndexTask)this.context).dispatchRequest();
                break;
            }
            case 9: {
                // Sending the payment happens in processPayment. Its failures come back through
                // fail, kind 9.
                this.processPayment();
                break;
            }
            case 10: {
                final ValueHolder3 props = (DefaultSettings2)this.listener;
                // This is the same flow as kind 7, but its target is an AccountPage with its own
                // caches.
                final AccountPage page = (AccountPage)((ViewBinder)this.context).holder;
                for (int n10 = 0; n10 < ((Pair[])props.value).length; ++n10) {
                    final Pair pair2 = ((Pair[])props.value)[n10];
                    page.keyCache.put(((SessionState2)pair2.first).key, pair2);
                    page.ring.add(((SessionState2)((Pair[])props.value)[n10].first).key);
                }
                for (int n11 = 0; n11 < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; ++n11) {
                    final TeamRoster row = (TeamRoster)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(n11);
                    if (row != null) {
                        page.largeCache.put(row.targetId(), row.getId());
                    }
                }
                // The requested key is marked done only after both caches are filled.
                page.smallCache.put(this.holder, Boolean.TRUE);
                break;
            }
            case 11: {
                final ValueHolder3 history = (DefaultSettings2)this.payload;
                final ValueHolder3 rankings = (DefaultSettings2)this.holder;
                final RatingUpdater updater = (RatingUpdater)this.context;
                // Each user id in the listener buffer gets a score. The loop over records has no
                // break, so when several records match, the last one wins. With no match, the
                // score is a default Range4.
                for (int n12 = 0; n12 < ((LoBuffer)this.listener).items.size; ++n12) {
                    final MapTexture userId = (MapTexture)((LoBuffer)this.listener).get(n12);
                    Range4 score = null;
                    for (int n14 = 0; n14 < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; ++n14) {
                        final IdRecord record = (IdRecord)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(n14);
                        if (record != null && userId.equals(record.userId)) {
                            score = record.score;
                        }
                    }
                    if (score == null) {
                        score = Range4.createDefault();
                    }
                    updater.scores.put(userId, score);
                }
                // Rankings pairs hold a profile first and a Norm second. The history list is read
                // at the same index n13, so the two lists are taken as parallel, and a null entry
                // there adds nothing to previousPlayers.
                for (int n13 = 0; n13 < ((Pair[])rankings.value).length; ++n13) {
                    final Object first = ((Pair[])rankings.value)[n13].first;
                    final MapTexture userId = ((SessionState2)first).key;
                    updater.players.put(userId, (SessionState2)first);
                    updater.ratings.put(userId, (Norm)((Pair[])rankings.value)[n13].second);
                    final IdentifiedObjectList previous = (IdentifiedObjectList)history.value;
                    if (previous.get(n13) != null) {
                        updater.previousPlayers.put(userId, (SessionState2)((IdentifiedObjectList)history.value).get(n13));
                    }
                }
                // refresh runs only after scores, players, ratings and previous players are all
                // filled.
                updater.refresh();
                break;
            }
            case 12: {
                final ProfileScreen screen = (ProfileScreen)((ScreenRef)this.context).screen;
                final ProfileHeader header = screen.header;
                final Player player = (Player)this.listener;
                final RatingEntry entry = (RatingEntry)this.result;
                final RatingView view = (RatingView)((HeaderModel)header.model).view;
                // The rating is shown only when the header model has a view. It is submitted in
                // either case.
                if (view != null) {
                    view.show(player, entry);
                }
                ((AppModel)screen.login.appContext).peerStore.submitRating(new RatingCallback(this, (byte)7), entry, (RatingRequest)this.payload);
                break;
            }
            default: {
                final CoinsScreenBase screen = ((RoomDirectoryPane)this.context).screen;
                final NetworkComponentsProvider response = (NetworkComponentsProvider)this.listener;
                try {
                    // This builds one record, count and date per store category, in category
                    // order, and shows them together.
                    final DiscoveryCashierAdapter categories = ((StatisticsBase)response.executorProvider).store.categories;
                    final IdRecord[] records = new IdRecord[categories.size()];
                    final Long[] counts = new Long[categories.size()];
                    final DateTime[] dates = new DateTime[categories.size()];
                    for (int i = 0; i < categories.size(); i++) {
                        final SmallInt category = categories.get(i);
                        // The first non-null record for the category wins, because of the break. A
                        // category with no record gets a new one for the user in holder, with a
                        // default score.
                        for (int j = 0; j < ((IdentifiedObjectList)((DefaultSettings2)this.result).value).items.size; j++) {
                            final IdRecord record = (IdRecord)((IdentifiedObjectList)((DefaultSettings2)this.result).value).get(j);
                            if (record != null && record.category.equals(category)) {
                                records[i] = record;
                                break;
                            }
                        }
                        if (records[i] == null) {
                            final IdRecord record = new IdRecord(category, (MapTexture)this.holder);
                            record.score = Range4.createDefault();
                            records[i] = record;
                        }
                        // With no break, the last matching history entry gives the count and date.
                        // A category without one leaves null in both arrays.
                        for (int j = 0; j < ((IdentifiedObjectList)((DefaultSettings2)this.payload).value).items.size; j++) {
                            final RatingHistory entry = (RatingHistory)((IdentifiedObjectList)((DefaultSettings2)this.payload).value).get(j);
                            if (entry != null && entry.category.equals(category)) {
                                counts[i] = entry.count;
                                dates[i] = entry.date;
                            }
                        }
                    }
                    ((RoomDirectoryView)screen).showRatings(response, records, counts, dates);
                    // return skips the catch. Any exception inside the try, including one from
                    // showRatings itself, instead leads to showRatings being called with four
                    // nulls.
                    return;
                }
                catch (Exception ex) {
                    AppHelpers.warn("Error parsing rating.", ex);
                    ((RoomDirectoryView)screen).showRatings(null, null, null, null);
                }
                break;
            }
        }
    }

    @Override
    public final void fail(final Exception ex) {
        // Each branch matches the kind's finish branch. Kinds outside the listed cases get the
        // default rating-error handling.
        switch (this.kind) {
            case 0: {
                ((ErrorCallback)this.listener).logError(ex);
                break;
            }
            case 1: {
                AppHelpers.warn("Error waiting user preferences (continuing nevertheless).", ex);
                // A failed preference wait is only logged, and loading then continues as if it had
                // succeeded.
                this.finish();
                break;
            }
            case 2: {
                ((GuideSink)((ResultDispatcher)this.context).sink).onError(ex);
                break;
            }
            case 3: {
                AppHelpers.error("Error loading user/clan list.", ex);
                final GameSession session = ((SessionHolder)this.context).session;
                // The error is created and stored before onLoadFailed is called, so the failure
                // handler can read loadError.
                session.loadError = session.createLoadError();
                session.onLoadFailed();
                break;
            }
            case 4: {
                ((ScaledCallback)this.listener).onError(ex);
                break;
            }
            case 5: {
                final RelationScreen screen = (RelationScreen)this.context;
                // lastRefresh is reset to Long.MIN_VALUE, and the reload carries the error in a
                // DeferredErrorTask of type 14.
                screen.lastRefresh = Long.MIN_VALUE;
                screen.reload(new DeferredErrorTask((byte)14, this, ex, false));
                break;
            }
            case 6: {
                ((AddGameScreen)this.context).spinner.hide();
                GdxUtils.showError(ex, null);
                break;
            }
            case 7: {
                AppHelpers.warn("Error loading user-list data.", ex);
                // The ids in payload are added back to the screen's queue after the failure.
                for (int i = 0; i < ((Object[])this.payload).length; ++i) {
                    ((GameScreen2)((ViewBinder)this.context).holder).queue.add(((Object[])this.payload)[i]);
                }
                break;
            }
            case 8: {
                GdxUtils.showError(ex, null);
                break;
            }
            case 14: {
                AppHelpers.warn("User: error refreshing logon.", ex);
                break;
            }
            case 23: {
                GdxUtils.showError(ex, null);
                break;
            }
            case 9: {
                ((TextLabel)this.holder).dismiss();
                final PaymentScreen paymentScreen = (PaymentScreen)((Listener2)this.context).owner;
                paymentScreen.closeButton.setState(Enabled.ENABLED);
                paymentScreen.purchaseButton.requestFocus();
                paymentScreen.purchaseButton.setDefaultState(Enabled.ENABLED_HIGHLIGHTED);
                AppHelpers.error("Error during setting update.", ex);
                GdxUtils.showError(ex, null);
                break;
            }
            case 10: {
                AppHelpers.warn("Error loading user-list data.", ex);
                // The requested ids are still added to loadedIds, even though their data failed to
                // load.
                for (int j = 0; j < ((Object[])this.payload).length; ++j) {
                    ((AccountPage)((ViewBinder)this.context).holder).loadedIds.add(((Object[])this.payload)[j]);
                }
                break;
            }
            case 11: {
                AppHelpers.error("Live ELO: Error loading rankings & other relevant data.", ex);
                ((RatingUpdater)this.context).nextUpdate = Clock.instance().millis() + 120000L;
                break;
            }
            case 12: {
                ((TextLabel)this.holder).dismiss();
                GdxUtils.showError(ex, null);
                break;
            }
            default: {
                AppHelpers.error("Error loading rating.", ex);
                ((RoomDirectoryView)((RoomDirectoryPane)this.context).screen).showRatings(null, null, null, null);
                break;
            }
        }
    }

    @Override
    public final void update(final float n) {
        // Only kinds 0 and 4 pass progress on. Every other kind ignores it.
        switch (this.kind) {
            case 0: {
                ((ErrorCallback)this.listener).onProgress(n);
                break;
            }
            case 4: {
                ((ScaledCallback)this.listener).onProgress(n);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The card item's runtime type picks the flow: a CardItem sends a card payment over the client
     * stream, a LinkItem starts a linked-store purchase, and any other type restores the screen
     * and reports it as unsupported.
     */
    private void processPayment() {
        final ValueKey cardItem = (ValueKey)this.listener;
        final PaymentScreen paymentScreen = (PaymentScreen)((Listener2)this.context).owner;
        try {
            final PaymentState state = paymentScreen.state;
            // The price comes from the screen's current currency and amount, and both purchase
            // paths use it.
            final TimeStamp price = new TimeStamp(state.currency, state.amount);
            if (cardItem instanceof CardItem) {
                final RequestInfo data = new RequestInfo();
                final RouteGroup option = (RouteGroup)this.result;
                data.type = option.type;
                data.option = option;
                data.offer = ((CardItem)cardItem).definition;
                data.name = paymentScreen.fullName.getText();
                // The year is the first selectable year plus the selected index, so index 3 gives
                // firstYear + 3. The month is the index plus one, so index 11 gives 12.
                final int year = paymentScreen.firstYear + paymentScreen.expiryYear.selectedIndex;
                final int month = paymentScreen.expiryMonth.selectedIndex + 1;
                final DateTime expiry = new DateTime(0L);
                // The expiry starts at midnight on day 1 of that month. data.expiry is the same
                // object, so normalizing after the assignment still affects the request.
                expiry.set(year, month, 1, 0, 0, 0, 0);
                data.expiry = expiry;
                expiry.normalize();
                // After normalizing, the expiry is moved back by one millisecond.
                data.expiry.millis += -1L;
                data.address = paymentScreen.address1.getText();
                final StorePlatform platform = cardItem.key;
                final PurchaseOrder order = new PurchaseOrder(platform);
                order.info = data;
                final PaymentState orderState = paymentScreen.state;
                order.countryCode = orderState.countryCode;
                order.regionCode = orderState.regionCode;
                final PaymentService service = paymentScreen.service;
                final PurchaseCallback callback = new PurchaseCallback(this, (byte)0);
                final String token = paymentScreen.token;
                final MapTexture userId = paymentScreen.userId;
                final String locale = paymentScreen.locale;
                final PaymentClient client = (PaymentClient)service.client;
                final PaymentRequest request = new PaymentRequest(client, token, userId, price, locale, order, callback);
                try {
                    // The stream gets byte 15 before the send. If opening, writing or sending
                    // fails, request.fail receives the exception, so the purchase callback learns
                    // of it.
                    final StreamWrapper dataOutputStream = client.openStream();
                    dataOutputStream.writeByte((byte)15);
                    dataOutputStream.send(new ResponseHandler(request, (byte)1));
                }
                catch (Exception e1) {
                    request.fail(e1);
                }
            }
            else if (cardItem instanceof LinkItem) {
                // In the link flow, the item's own platform builds the perk data, the link gives
                // its target, and the note comes from payload.
                final StorePlatform platform = cardItem.key;
                final StorePlatform target = ((LinkItem)cardItem).link;
                final PerkData perkData = new PerkData(platform);
                perkData.target = target;
                perkData.note = (String)this.payload;
                perkData.countryCode = paymentScreen.state.countryCode;
                paymentScreen.service.purchase(new PurchaseCallback(this, (byte)1), paymentScreen.token, paymentScreen.userId, price, perkData, paymentScreen.locale);
            }
            else {
                ((TextLabel)this.holder).dismiss();
                paymentScreen.closeButton.setState(Enabled.ENABLED);
                paymentScreen.purchaseButton.requestFocus();
                paymentScreen.purchaseButton.setDefaultState(Enabled.ENABLED_HIGHLIGHTED);
                GdxUtils.showMessage("Payment type not implemented: " + cardItem, null);
            }
        }
        catch (Exception ex) {
            // An exception here only shows an error. The buttons are not restored on this path.
            GdxUtils.showError(ex, null);
        }
    }
}
