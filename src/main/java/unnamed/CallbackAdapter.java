/*
 * Behaves as many small adapters in one class: the final byte kind, fixed by the constructor,
 * picks which branch each method runs, and the untyped slots target and data hold whatever that
 * kind casts them to. The same class holds a localized string with per-locale translations (kind
 * 12), a name-to-folder table that resolves storage paths and serializes them as "name=path/"
 * lines, and a config writer that prints markers and properties (kind 9). It also decodes remote
 * replies from a TagAwareReader into results or exceptions for the callback in target, and handles
 * map clicks, button states and panel refreshes for the play screen. A caller must build it with
 * the kind whose casts match the objects it passes in; otherwise a call fails with a
 * ClassCastException.
 */
package unnamed;

public final class CallbackAdapter implements StringConsumer, DrawSink, ResultCallback4, ElementVisitor2, CloseListener, SelectionListener4 {

    /**
     * Chooses the branch in onError2, onResult3, refreshView, handleManage and toString. The
     * String constructor sets 12, the ConfigStore constructor sets 9 and the StatePlay constructor
     * sets 1; every other constructor takes kind as a parameter.
     */
    public final byte kind;
    /**
     * The main collaborator for the kind. It is the fallback text for kind 12, the ConfigStore for
     * kind 9, the StatePlay for the map and button handlers, and the reply callback for the
     * decoders; wrapText puts a BufferedTileSource here on first use.
     */
    public Object target;
    /**
     * The second collaborator. It is the locale-to-translation store for kind 12, the
     * name-to-folder store once bindPaths runs, the marker list for kind 9, and the Provider that
     * registers each decoded item for the list decoders.
     */
    public Object data;

    /**
     * Kind 2 (the storage paths): the name-to-folder map the settings fill, and the callback told
     * when a path changes. The map is bound into data, where resolve and serialize read it.
     */
    public Object paths;
    public Object callback;

    /**
     * Builds a kind 12 string whose target is the text used when no translation matches; data
     * starts as an empty keyed store (capacity 4) that parseLocalized fills with translations.
     */
    public CallbackAdapter(String content) {
        this.kind = 12;
        this.target = content;
        this.data = new KeyedSortedCollection(4, (byte) 1);
    }

    /**
     * Parses the form "[i18nx]: base [xx]: text [yy]: text", where the 9-character prefix is
     * followed by the base text and then one segment per language. Each segment is " [", a
     * two-letter code and "]: ", so the translation starts 7 characters past the segment's " [".
     * For example, "[i18nx]: Hi [de]: Hallo" gives base "Hi"; the segment starts at 11, the code
     * is "de" at 13..15 and the text "Hallo" starts at 18.
     */
    public static CallbackAdapter parseLocalized(String file) {
        if (file.startsWith("[i18nx]: ")) {
            int position = TextUtils2.indexOfOrEnd(9, file, " [");
            CallbackAdapter adapter = new CallbackAdapter(TextUtils2.unescapeBrackets(file.substring(9, position)));
            // Each pass consumes one segment and moves position to the next " [". The loop ends
            // once position reaches the string's length.
            while (position < file.length()) {
                Language language = Language.fromCode(file.substring(position + 2, position + 4));
                int start = position + 7;
                position = TextUtils2.indexOfOrEnd(start, file, " [");
                String translation = TextUtils2.unescapeBrackets(file.substring(start, position));
                // The translation is keyed by language with no country, which is the second key
                // toString tries.
                AppLocale locale = AppLocale.of(language, null);
                ((KeyedSortedCollection) adapter.data).putValue(locale, translation);
            }
            return adapter;
        }
        // Text without the prefix is run through the localizer, and the result becomes the
        // fallback with no translations, so toString returns it for every locale.
        return new CallbackAdapter(Localizer.logger.lookup(file));
    }

    /**
     * Picks one language's text from the "[i18nx]: " form without building an adapter. A null
     * locale, or a language whose segment is absent, yields the base text. Text without the prefix
     * comes back unchanged, with no localizer lookup.
     */
    public static String localize(AppLocale locale, String text) {
        if (text.startsWith("[i18nx]: ")) {
            if (locale == null) {
                return TextUtils2.unescapeBrackets(text.substring(9, TextUtils2.indexOfOrEnd(9, text, " [")));
            }
            Language language = locale.language;
            // For German this builds " [de]: "; in "[i18nx]: Hi [de]: Hallo" it is found at 11, so
            // i becomes 18 and the result is "Hallo". A locale with no language builds " []: ".
            String marker = Formatter.join(" [", language != null ? language.code : "", "]: ");
            int i = text.indexOf(marker);
            if (i >= 0) {
                i += marker.length();
                return TextUtils2.unescapeBrackets(text.substring(i, TextUtils2.indexOfOrEnd(i, text, " [")));
            }
            return TextUtils2.unescapeBrackets(text.substring(9, TextUtils2.indexOfOrEnd(9, text, " [")));
        }
        return text;
    }

    /**
     * Writes one "name=path/" line per stored name, in the store's order, with lines separated by
     * '\n' and no trailing newline. The buffer is sized at 64 characters per entry. bindPaths runs
     * first so that folders set by the settings are included.
     */
    public final String serialize() {
        bindPaths();
        CsvWriter writer = new CsvWriter(((KeyedSortedCollection) this.data).order.size << 6);
        for (int i = 0; i < ((KeyedSortedCollection) this.data).order.size; i++) {
            String name = (String) ((KeyedSortedCollection) this.data).order.get(i);
            FileNode node = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get(name);
            String path = node.getPath();
            // Adds a slash to every path that lacks one, so "saves" is written as "saves/".
            if (!path.endsWith("/")) {
                path += "/";
            }
            if (i > 0) {
                writer.appendChar('\n');
            }
            writer.appendString(name);
            writer.appendChar('=');
            writer.appendString(path);
        }
        return writer.toString();
    }

    @Override
    public final void onAdded(MapTexture texture) {
        // The search panel is reached through data's dispatcher owner, its host's action, and that
        // action's context. The new profile gets a kind 4 TaggedTask that wraps this adapter as
        // its data.
        ProfileView.createProfile(((ActionRunnable) ((Host) ((CallbackDispatcher) data).owner).action).context.owner, texture).data = new TaggedTask(this, (byte) 4);
    }

    @Override
    public final void onRemoved(MapTexture texture) {
        StringBuilder builder = new StringBuilder();
        // The status is built from the localized unblocking text before the request is sent, so it
        // can go into the runner.
        StatusMessage status = Formatter.createStatus(Localizer.logger, "unblocking[i18n]: unblocking", builder, "...", false);
        // Reached through the same owner chain as in onAdded; the panel's query picks the user
        // whose transport the removal goes through.
        SearchPanel panel = ((ActionRunnable) ((Host) ((CallbackDispatcher) this.data).owner).action).context;
        AppModel model = (AppModel) panel.owner.model;
        // The user's bond towards the texture is dropped (the bond module's page request); the
        // status message and the texture go with the task, so the runner reports on that texture.
        ((NetworkInitializer) model).transport.forUser(panel.query).remove(new TaskRunner2(this, status, texture, (byte) 16), texture);
    }

    /**
     * Position updates are ignored by this adapter.
     */
    @Override
    public final void setPosition(int first, int second) {
    }

    /**
     * Passes the node to the ActionTarget in target, and only then closes the view held in data.
     */
    @Override
    public final void handleTarget(PlayerState node) {
        ((ActionTarget) this.target).handleTarget(node);
        ((ViewHandle) this.data).close();
    }

    /**
     * Opens the PlayerState held in target with the given text, through the game of the handler
     * held in data, with the flag set to true.
     */
    @Override
    public final void accept(String text) {
        ((ViewHost) ((PlayActionHandler) this.data).owner.game).openNode((PlayerState) this.target, true, text);
    }

    @Override
    public final void onClear() {
    }

    /**
     * Enables the first button only while x is above lower, the second only while x is below
     * upper, and the third unless x is exactly 1.0. For example, lower 0.5, upper 2 and x 1.0
     * enable the first two buttons and disable the third. A panel whose first button is not built
     * yet is skipped entirely.
     */
    @Override
    public final void translate(float x, float lower, float upper) {
        StatePlay play = (StatePlay) this.target;
        TurnInfoPanel panel = play.turnPanel;
        if (panel.firstButton == null) {
            return;
        }
        panel.firstButton.setEnabledState(x > lower ? Enabled.ENABLED : Enabled.DISABLED);
        panel.secondButton.setEnabledState(x < upper ? Enabled.ENABLED : Enabled.DISABLED);
        panel.thirdButton.setEnabledState(x != 1.0f ? Enabled.ENABLED : Enabled.DISABLED);
    }

    /**
     * The four arguments become the overlay's x and y scale and its x and y offset, in that order,
     * and the overlay's border is switched on. Nothing happens while the turn panel has no map
     * view.
     */
    @Override
    public final void setColor(float x, float y, float width, float height) {
        StatePlay play = (StatePlay) this.target;
        TurnInfoPanel panel = play.turnPanel;
        MapOverlay overlay;
        if ((overlay = panel.mapView) != null) {
            overlay.showBorder = true;
            overlay.xScale = x;
            overlay.yScale = y;
            overlay.xOffset = width;
            overlay.yOffset = height;
        }
    }

    /**
     * Sends the exception to the callback in target, using the same callback type and error method
     * that onResult3 uses on its failure branch for that kind; any kind not listed is treated as a
     * ProgressCallback.
     */
    @Override
    public final void onError2(Exception e) {
        switch (kind) {
            case 3:
            case 28:
                ((ErrorCallback) target).logError(e);
                break;
            case 4:
                ((MultiCallback) target).onError(e);
                break;
            case 5:
                ((ProgressCallback) target).logError(e);
                break;
            case 6:
                ((UserInfoLoader) target).onError(e);
                break;
            case 7:
                ((ProgressCallback) target).logError(e);
                break;
            case 8:
                ((ProgressCallback) target).logError(e);
                break;
            case 10:
                ((ProgressCallback) target).logError(e);
                break;
            case 19:
                ((TaskRunner2) target).fail(e);
                break;
            case 20:
                ((ErrorCallback) target).logError(e);
                break;
            case 21:
                ((ProgressCallback) target).logError(e);
                break;
            case 22:
                ((SwitchCallback) target).onError(e);
                break;
            case 23:
                ((ProgressCallback) target).logError(e);
                break;
            case 24:
                ((UserInfoLoader) target).onError(e);
                break;
            default:
                ((ProgressCallback) target).logError(e);
        }
    }

    /**
     * Handles a pointer event on a province of the map. In touch mode, or when the display is
     * fullscreen, only a confirmed event acts. Phase 1 can open a province's detail; other phases
     * preview, target or move the selected effect; events with no province end in checkPhase.
     */
    @Override
    public final void drawImage(int x, int y, Province link, boolean confirmed) {
        StatePlay play = (StatePlay) this.target;
        MapTexture key = null;
        Effect effect = null;
        // TAG_86 is cleared on every call, before any branch is chosen.
        AppContext.putTag(Tags.TAG_86, null);
        boolean navigating = NavigationController.getInstance().touchMode;
        // touch-style input: a selection only acts once it is confirmed
        boolean touchMode = navigating || ((ScaledViewport) AppContext.currentContext()).display.isFullscreen();
        // When there is no province, or a touch-mode event is not yet confirmed, control skips to
        // checkPhase at the end.
        if (link != null && (!touchMode || confirmed)) {
            play.infoPanel.clearSelection();
            AppContext.putTag(Tags.TAG_122, null);
            AppContext.putTag(Tags.TAG_83, link.id);
            // This is true only for a confirmed non-touch click on a province other than the
            // hovered one. For example, hovering A and clicking B gives true; clicking A itself
            // gives false.
            boolean changed = !touchMode && confirmed && !link.equals(play.mapState.renderer.hoverLink);
            if (play.phase == 1) {
                if (link.detail != null && !((GameWorld) ((ViewHost) play.game).getWorld()).settings.spectator) {
                    if (((ViewHost) play.game).getSaveCopy() != null) {
                        key = ((ViewHost) play.game).getSaveCopy().key;
                    }
                    // The detail is shown only when the save copy has a key that differs from the
                    // selected nation's civKey, or when no nation is selected. Otherwise the
                    // phase-1 path returns without any effect.
                    if (key != null && (((ViewHost) play.game).getSelected() == null || !key.equals(((ViewHost) play.game).getSelected().civKey))) {
                        ((ActionTarget) this.data).show(link.detail, false, false);
                        ModMusicAssets.CLICK.play();
                        return;
                    }
                }
            } else {
                // The selected effect is read before any preview reset further down.
                Effect selected = play.mapState.renderer.selectedEffect;
                if (((ViewHost) play.game).getSelected() != null && ((ViewHost) play.game).getSelected().relations.canReach((GameWorld) ((ViewHost) play.game).getWorld(), link)) {
                    // Any of these conditions leads to a preview: a changed province, a province
                    // not already targeted, or a phase other than 6. Only an unchanged,
                    // already-targeted province in phase 6 reaches the move logic below.
                    if (changed || !play.mapState.renderer.targets.contains(link) || play.phase != 6) {
                        // A non-touch hover that is not confirmed only clears the preview.
                        if (!touchMode && !confirmed) {
                            play.resetPreview();
                            return;
                        }
                        Province hovered = play.mapState.renderer.hoverLink;
                        // The preview is reset only when a different province was hovered, so
                        // repeated events on the same province keep it.
                        if (hovered != null && !hovered.equals(link)) {
                            play.resetPreview();
                        }
                        // Takes the first army here that is active, belongs to the selected
                        // nation, is movable and has not finished moving. If none qualifies,
                        // effect stays null and the tooltip is shown without an army.
                        for (int i = 0; i < link.getArmyCount(); i++) {
                            Effect army = link.getArmy(i);
                            if (army.active && army.nation.matchesNation(((ViewHost) play.game).getSelected()) && army.movable && !army.movement.finished) {
                                effect = army;
                                break;
                            }
                        }
                        play.showTooltip(link, effect, false);
                        return;
                    }
                    // A second activation of a targeted province: the selected effect moves if it
                    // can and its owner's nation is not this province.
                    if (!selected.owner.getOwnerNation().equals(link) && selected.canMove) {
                        Province[] selection = selected.movement.computeSelection(((ViewHost) play.game).getLayoutState(), (GameWorld) ((ViewHost) play.game).getWorld(), link, false);
                        // The old targets are cleared so that only the newly computed selection is
                        // highlighted.
                        play.mapState.renderer.targets.clear();
                        for (int i = 0; i < selection.length; i++) {
                            GameMapView mapState = play.mapState;
                            Province target = selection[i];
                            MapRenderer2 renderer = mapState.renderer;
                            renderer.targets.add(target);
                            // Each add restarts the targets' pulse at the current frame time, so
                            // new targets show at full strength first.
                            renderer.phaseStartMillis = renderer.timeMillis;
                        }
                        ModMusicAssets.CLICK.play();
                        // The cost is computed from the same selection that was just highlighted,
                        // before the move panel is shown.
                        play.movePanel.updateCost(selected, selection);
                        AppHelpers.app.showPanel(play.movePanel);
                        return;
                    }
                    // Read before resetPreview, so the phase-6 tooltip gets the effect that was
                    // selected at the time of the click.
                    Effect current = play.mapState.renderer.selectedEffect;
                    play.resetPreview();
                    if (play.phase == 6) {
                        play.showTooltip(link, current, true);
                        return;
                    }
                }
            }
            return;
        }
        // Reached only when no province acted: there was no province, or a touch-mode event was
        // unconfirmed.
        play.checkPhase();
    }

    /**
     * Finds the folder for a name in this order: the stored entry, then the given fallback, then
     * the home store root. Only when no fallback is given and the name is one of the pack names or
     * "draw" does it first try the stored pack, pack-files, pack-asset, pack-asset-actors,
     * pack-asset-groups, pack-build, pack-build-global, draw, pict and text folders, in that
     * order. For example, a missing "pack-build" with "pack" absent and "pack-files" stored
     * resolves to pack-files.
     */
    public final PrefixedPath resolve(FileNode fallback, String name) {
        bindPaths();
        FileNode node = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get(name);
        if (node == null) {
            // "pict" and "text" are tried in the chain, but those names do not start it, so a
            // missing "pict" with a null fallback goes straight to the home root.
            if (fallback == null && ("pack".equals(name) || "pack-files".equals(name) || "pack-asset".equals(name) || "pack-asset-actors".equals(name) || "pack-asset-groups".equals(name) || "pack-build".equals(name) || "pack-build-global".equals(name) || "draw".equals(name))) {
                fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack");
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-files");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-asset");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-asset-actors");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-asset-groups");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-build");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pack-build-global");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("draw");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("pict");
                }
                if (fallback == null) {
                    fallback = (FileNode) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get("text");
                }
            }
            node = fallback;
        }
        if (node == null) {
            // The home path comes from the STORE_HOME root with an empty child, and is then opened
            // again with no root.
            String homePath = GameContext.getPlatform().getFile(StorageRoot.STORE_HOME, "").getPath();
            node = GameContext.getPlatform().getFile(null, homePath);
        }
        // The result keeps this adapter and the requested name together with the folder that was
        // found.
        return new PrefixedPath(this, name, node);
    }

    /**
     * The home folder is always passed as the fallback, so the pack-name chain never runs here and
     * an unknown name resolves to home.
     */
    public final PrefixedPath resolve(String name) {
        String homePath = GameContext.getPlatform().getFile(StorageRoot.STORE_HOME, "").getPath();
        return resolve(GameContext.getPlatform().getFile(null, homePath), name);
    }

    /** Same as resolve(String), under the name the pack and icon pickers use. */
    public final PrefixedPath child(String name) {
        return resolve(name);
    }

    /** Same as resolve(String), under the name the pack-files prompts use. */
    public final PrefixedPath getDirectory(String name) {
        return resolve(name);
    }

    /** Same as resolve(FileNode, String), under the name the settings' store pickers use. */
    public final PrefixedPath openStore(FileNode fallback, String name) {
        return resolve(fallback, name);
    }

    /** Same as resolve(String), under the name the settings' store pickers use. */
    public final PrefixedPath openDefaultStore(String name) {
        return resolve(name);
    }

    /**
     * Decodes a reply in a fixed order: first a success flag; on success, usually a long count
     * followed by that many items decoded with the codec for this kind; on failure, an encoded
     * exception for the callback's error method. The reads must follow the writer's order exactly,
     * because each one consumes the next value from the reader.
     */
    @Override
    public final void onResult3(TagAwareReader reader) {
        long count;
        IdentifiedObjectList list;
        switch (kind) {
            case 3: {
                ErrorCallback callback = (ErrorCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    // The list is created with the count read above as its size.
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        TypedMessageSender sender = (TypedMessageSender) this.data;
                        ResourceRef3 entry = null;
                        // Each entry has its own presence flag; when it is false, a null entry is
                        // still registered and added, so the list keeps count positions.
                        if (reader.readBoolean()) {
                            // Each present nested object is wrapped in beginObject(1)/endObject,
                            // and the optional slot pair inside has its own flag and wrapper.
                            reader.beginObject(1);
                            ComparableKey3 slots;
                            if (reader.readBoolean()) {
                                reader.beginObject(1);
                                // The nested object holds a key, a texture and a second texture,
                                // read in that order; the key and first texture form a link, which
                                // is paired with the second texture.
                                ComparableKey2 comparableKey = (ComparableKey2) ComparableKey2.CODEC.read(reader);
                                MapTexture texture = (MapTexture) MapTexture.CODEC.read(reader);
                                MapTexture otherTexture = (MapTexture) MapTexture.CODEC.read(reader);
                                TypedLink typedLink = new TypedLink(comparableKey, texture);
                                SortablePair pair = new SortablePair(typedLink, otherTexture);
                                slots = new ComparableKey3(pair);
                                reader.endObject();
                            } else {
                                slots = null;
                            }
                            entry = new ResourceRef3(slots);
                            // After the optional slots come the head and tail references, then the
                            // timestamp and the closed flag, all inside the entry's object.
                            entry.headRef = (ComparableWrapper) ComparableWrapper.INSTANCE_SER.read(reader);
                            entry.tailRef = (ComparableWrapper) ComparableWrapper.INSTANCE_SER.read(reader);
                            entry.timestamp = reader.readLong();
                            entry.closed = reader.readBoolean();
                            reader.endObject();
                        }
                        // Every decoded item is registered with the sender in data before it is
                        // added to the list handed to the callback.
                        sender.register(entry);
                        list.add(entry);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 4: {
                MultiCallback callback = (MultiCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        // Kinds 4 to 10 read the same count-then-items layout and differ only in
                        // the item codec and the callback type.
                        TeamRoster roster = (TeamRoster) TeamRoster.CODEC.read(reader);
                        provider.register(roster);
                        list.add(roster);
                    }
                    callback.onResult(list);
                } else {
                    callback.onError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 5: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        TeamRoster roster = (TeamRoster) TeamRoster.CODEC.read(reader);
                        provider.register(roster);
                        list.add(roster);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 6: {
                UserInfoLoader callback = (UserInfoLoader) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        ElementHandle handle = (ElementHandle) ElementHandle.CODEC.read(reader);
                        provider.register(handle);
                        list.add(handle);
                    }
                    callback.onResult(list);
                } else {
                    callback.onError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 7: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        ElementHandle handle = (ElementHandle) ElementHandle.CODEC.read(reader);
                        provider.register(handle);
                        list.add(handle);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 8: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        Item item = (Item) Item.CODEC.read(reader);
                        provider.register(item);
                        list.add(item);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 10: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        ServiceKey serviceKey = (ServiceKey) ServiceKey.CODEC.read(reader);
                        provider.register(serviceKey);
                        list.add(serviceKey);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 19: {
                // Kind 19 reads one SyncTime, with no count.
                LoadScreen screen = (TaskRunner2) this.target;
                if (reader.readBoolean()) {
                    SyncTime record = (SyncTime) SyncTime.CODEC.read(reader);
                    // The record is stored as the owner's first value, the second is cleared, and
                    // only then is the screen told the task has completed.
                    TaggedHolder holder = ((NamedEntity) this.data).owner;
                    holder.first = record;
                    holder.second = null;
                    screen.onComplete();
                } else {
                    screen.fail((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 20: {
                ErrorCallback callback = (ErrorCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        IdFactory factory = null;
                        // Each factory is optional; inside it a SmallInt comes first, then an
                        // optional texture built from a TimeUuid, then the owner range, all inside
                        // one object.
                        if (reader.readBoolean()) {
                            reader.beginObject(1);
                            SmallInt smallInt = (SmallInt) SmallInt.CODEC.read(reader);
                            MapTexture texture = null;
                            if (reader.readBoolean()) {
                                reader.beginObject(1);
                                TimeUuid uuid = (TimeUuid) TimeUuid.CODEC.read(reader);
                                texture = new MapTexture(uuid);
                                reader.endObject();
                            }
                            factory = new IdFactory(smallInt, texture);
                            factory.owner = (Range4) Range4.FORMATTER.read(reader);
                            reader.endObject();
                        }
                        provider.register(factory);
                        list.add(factory);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 21: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        AppInfoBuilder record = (AppInfoBuilder) AppInfoBuilder.FACTORY.read(reader);
                        provider.register(record);
                        list.add(record);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 22: {
                UserInfoLoader callback = (SwitchCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        ChallengeCategory category = (ChallengeCategory) ChallengeCategory.CODEC.read(reader);
                        provider.register(category);
                        list.add(category);
                    }
                    callback.onResult(list);
                } else {
                    callback.onError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            case 23: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        VariantHandlers handlers = (VariantHandlers) this.data;
                        // Kind 23 decodes items with the primary handler in data and attaches each
                        // through attachListener instead of a Provider.
                        IdentifiedHolder holder = (IdentifiedHolder) ((VariantCodec) handlers.primaryHandler).read(reader);
                        handlers.attachListener(holder);
                        list.add(holder);
                    }
                    callback.onResult(list);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            // Kind 24 reads one record with the codec of the ChildPanel in data. It reads no
            // count.
            // A download's speed (TaskCallback kind 7): the delay between its chunks and their size.
            case 28: {
                ErrorCallback callback = (ErrorCallback) this.target;
                if (reader.readBoolean()) {
                    // The first long becomes the range's first argument and the second long its
                    // second. The failure branch of this kind uses the ERROR_TYPE_A codec instead
                    // of CODEC.
                    long minimum = reader.readLong();
                    callback.onResult(new SpeedRange(minimum, reader.readLong()));
                } else {
                    callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                }
                break;
            }
            case 24: {
                // The flag is read before target is cast, but the branches match the other kinds:
                // one record on success, one exception on failure.
                boolean success = reader.readBoolean();
                UserInfoLoader handler = (UserInfoLoader) this.target;
                if (success) {
                    handler.onResult((Record2) ((ChildPanel) this.data).codec.read(reader));
                } else {
                    handler.onError((Exception) FormattedException.CODEC.read(reader));
                }
                break;
            }
            default: {
                ProgressCallback callback = (ProgressCallback) this.target;
                if (reader.readBoolean()) {
                    count = reader.readLong();
                    list = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; ++index) {
                        Provider provider = (Provider) this.data;
                        IdentifiedItem3 item = (IdentifiedItem3) IdentifiedItem3.HASHER.read(reader);
                        provider.register(item);
                        list.add(item);
                    }
                    // Unlike the other kinds, the default branch passes the list to
                    // ConnectionManager.dispatch with true instead of calling onResult itself.
                    ConnectionManager.dispatch(callback, list, true);
                } else {
                    callback.logError((Exception) FormattedException.CODEC.read(reader));
                }
            }
        }
    }

    /**
     * Writes the config as text. The markers in data come first, in their order: comment markers
     * become "# text" lines and key markers become "key = value" lines, or "key=value" when
     * compact. Store keys that have no marker follow. A key whose value is null is written alone,
     * with no separator. For example, key "a" with value "1" gives "a = 1\n", or "a=1\n" when
     * compact.
     */
    public final String toText(boolean escape, boolean compact) {
        PropertyMap store = ((ConfigStore) this.target).store;
        // The buffer is sized at 64 characters per stored property.
        CsvWriter writer = new CsvWriter(store.size() << 6);
        for (int i = 0; i < ((ObjectArrayList) this.data).size; i++) {
            ObjectArrayList markers = (ObjectArrayList) this.data;
            Marker marker = (Marker) markers.get(i);
            if (marker instanceof CommentLine) {
                String comment = ((CommentLine) marker).text;
                // A comment marker with null text still gets the newline below, so it prints an
                // empty line.
                if (comment != null) {
                    writer.appendString("# ");
                    writer.appendString(comment);
                }
            } else {
                String key = ((ConfigKey) marker).key;
                // The value comes from the live store, so a marker for a removed key prints just
                // the key.
                String value = store.get(key);
                LayoutBase.escapeProperty(writer, key, escape);
                if (value != null) {
                    String separator;
                    if (compact) {
                        separator = "=";
                    } else {
                        separator = " = ";
                    }
                    writer.appendString(separator);
                    LayoutBase.escapeProperty(writer, value, escape);
                }
            }
            writer.appendChar('\n');
        }
        // keys that have no marker of their own are appended at the end
        for (int i = 0; i < store.size(); i++) {
            String key = store.keyAt(i);
            // containsKey scans the marker list for a key marker with the same key, so keys
            // already printed in the first pass are not repeated.
            if (!containsKey(key)) {
                String value = store.get(key);
                LayoutBase.escapeProperty(writer, key, escape);
                if (value != null) {
                    String separator;
                    if (compact) {
                        separator = "=";
                    } else {
                        separator = " = ";
                    }
                    writer.appendString(separator);
                    LayoutBase.escapeProperty(writer, value, escape);
                }
                writer.appendChar('\n');
            }
        }
        return writer.toString();
    }

    /** As a list's listener it refreshes the view that the list drives. */
    @Override
    public final void onClose() {
        refreshView();
    }

    /**
     * Kind 15 refreshes the nations tab for the nation selected on its map view. Any other kind
     * copies the economy chosen in a select box into the overview panel.
     */
    @Override
    public final void refreshView() {
        switch (kind) {
            case 15: {
                ViewHost host = (ViewHost) this.target;
                NationsTabPanel panel = (NationsTabPanel) this.data;
                TurnInfoPanel2 turnInfo = panel.turnInfoPanel;
                PlayerState selected = (PlayerState) panel.mapView.getSelected();
                if (selected != null && host.getSelectedUser() != null) {
                    // Sums, over every living nation that has a slot, that nation's opinion level
                    // toward the selected nation, then divides by the number of such nations,
                    // truncating toward zero. For example, levels 10, -5 and 4 give 9 / 3 = 3, and
                    // levels -1 and -2 give -3 / 2 = -1.
                    int nations = 0;
                    int total = 0;
                    for (int i = 0; i < ((GameWorld) host.getWorld()).getNationCount(); i++) {
                        PlayerState nation = ((GameWorld) host.getWorld()).getNation(i);
                        if (nation.alive) {
                            SlotTable province = host.getSlotTable().findSlot(nation);
                            if (province != null) {
                                total += province.getEntry(selected).level;
                                ++nations;
                            }
                        }
                    }
                    if (nations > 0) {
                        total /= nations;
                    }
                    TextFieldHolder averageField = panel.opinionLabel;
                    String text;
                    // When no nation contributes, the label shows the localized n/a text instead
                    // of a number.
                    if (nations > 0) {
                        SignedFormatter formatter = Constants5.FORMATTER;
                        text = formatter.formatSigned(formatter.base, total, 1L);
                    } else {
                        text = Localizer.logger.lookup("na[i18n]: n/a");
                    }
                    averageField.setContent(text);
                    // The summary is shown only for a civKey that AiDifficulty knows. The opinion
                    // of you stays 0 when the selected nation has no slot or when the viewer has
                    // no selected nation.
                    if (AiDifficulty.isKnownKey(selected.civKey)) {
                        panel.summarySection.setVisibility(Visibility.VISIBLE);
                        SlotTable province = host.getSlotTable().findSlot(selected);
                        byte relation = 0;
                        if (province != null && host.getSelected() != null) {
                            relation = province.getEntry(host.getSelected()).level;
                        }
                        TextFieldHolder relationField = panel.opinionOfYouLabel;
                        SignedFormatter formatter = Constants5.FORMATTER;
                        relationField.setContent(formatter.formatSigned(formatter.base, relation, 1L));
                        TextFieldHolder difficultyField = panel.aiDifficultyLabel;
                        String label = AiDifficulty.findByKey(selected.civKey).label;
                        difficultyField.setContent(Localizer.logger.lookup(label));
                    } else {
                        panel.summarySection.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }
                // Runs even when nothing is selected: the turn info is given null and hidden with
                // INVISIBLE, and the panel layout is refreshed in either case.
                turnInfo.setTurnInfo(selected);
                turnInfo.setVisibility(selected != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
                panel.refreshLayout();
                break;
            }
            default: {
                NationOverviewPanel overview = ((NationManagePanel) this.data).settlementList;
                if (overview != null) {
                    // The select box's current index picks the economy from the overview's source
                    // array.
                    int index = ((SelectBox) this.target).selectedIndex;
                    Combinable economy = ((Combinable[]) overview.source)[index];
                    overview.economy = economy;
                    // The new economy is always stored, but the income is refreshed only while the
                    // overview shows the PIECE_CIV category.
                    if ((PieceCategory) overview.incomeView == PieceCategory.PIECE_CIV) {
                        overview.refreshIncome(economy);
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * Maps key numbers 1 to 4 to F1 to F4, but only while the play phase maps to index 3, 4 or 5.
     * In those phases any other number logs a warning, and in all other phases the call does
     * nothing.
     */
    @Override
    public final void setLayer(int i) {
        StatePlay play = (StatePlay) this.target;
        int phaseIndex = Formatter.toIndex(play.phase);
        if (phaseIndex == 3 || phaseIndex == 4 || phaseIndex == 5) {
            switch (i) {
                case 1:
                    play.functionKeys.keys.pressF1();
                    break;
                case 2:
                    play.functionKeys.keys.pressF2();
                    break;
                case 3:
                    play.functionKeys.keys.pressF3();
                    break;
                case 4:
                    play.functionKeys.keys.pressF4();
                    break;
                default:
                    AppHelpers.logWarning("Function-Key F" + i + " not implemented.");
            }
        }
    }

    /** An effect picked from the options list is managed as a selected one: the same as handleManage. */
    public final void onOption(Effect effect) {
        handleManage(effect);
    }

    /**
     * Kind 16 sets the management panel's title to "Manage: " followed by the effect's title,
     * binds the effect to the selection panel, and passes the owner's nation to the
     * PropertyController in target. Any other kind passes the effect on to another adapter in
     * target, then updates the enabled state of the overview in data, so adapters can be chained.
     */
    public final void handleManage(Effect effect) {
        switch (kind) {
            case 16: {
                NationManagePanel panel = (NationManagePanel) this.data;
                LabeledTextPanel titleLabel = panel.titleLabel;
                String title = Localizer.logger.lookup("Manage[i18n]: Manage") + ": " + effect.getTitle();
                titleLabel.label.setTitle(title);
                panel.selectionPanel.bind(effect);
                ((PropertyController) target).setTimedColor(effect.owner.getOwnerNation());
                break;
            }
            default:
                ((CallbackAdapter) target).handleManage(effect);
                ((NationOverviewPanel) this.data).updateEnabledState(effect);
                break;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 9:
                // Kind 9 prints the whole config without escaping and with spaced separators.
                return toText(false, false);
            case 12:
                AppLocale locale = AppLocale.getCurrent();
                // Kind 12 returns the translation for the current locale, looked up by exact
                // locale, then by the locale's language alone, and otherwise the text in target.
                String text = (String) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get(locale);
                if (text == null && locale != null) {
                    text = (String) ((ProbingObjectMap) ((KeyedSortedCollection) this.data).store).get(AppLocale.of(locale.language, null));
                }
                return text != null ? text : (String) this.target;
            default:
                // Other kinds fall back to Object.toString.
                return super.toString();
        }
    }

    /**
     * Returns true for the first key marker whose key equals the argument; comment markers are
     * skipped, and an empty list gives false.
     */
    public final boolean containsKey(String key) {
        int i;
        for (i = 0; i < ((ObjectArrayList) this.data).size; i++) {
            Marker marker = (Marker) ((ObjectArrayList) this.data).get(i);
            if (marker instanceof ConfigKey && ((ConfigKey) marker).key.equals(key)) {
                return i >= 0;
            }
        }
        i = -1;
        return i >= 0;
    }

    /**
     * Turns a CharSequence into a Text. A null stays null and a Text comes back unchanged. A
     * LinkSource is placed into a DelegatingItemSource kept in data, and any other sequence goes
     * into a BufferedTileSource kept in target; each wrapper is created on first use. Both
     * wrappers are reused, so each call replaces the content the previous call's result showed.
     */
    public final Text wrapText(CharSequence a) {
        if (a == null) {
            return null;
        }
        if (a instanceof Text) {
            return (Text) a;
        }
        if (a instanceof LinkSource) {
            DelegatingItemSource source = (DelegatingItemSource) this.data;
            if (source == null) {
                source = new DelegatingItemSource();
                this.data = source;
            }
            source.text = a;
            return (Text) source;
        }
        BufferedTileSource tileSource = (BufferedTileSource) this.target;
        if (tileSource == null) {
            tileSource = new BufferedTileSource();
            this.target = tileSource;
        }
        CsvWriter buffer = tileSource.buffer;
        if (a instanceof String) {
            // The buffer is emptied before the copy, so text from the previous call does not
            // remain in front of the new string.
            buffer.length = 0;
            buffer.appendString((String) a);
            tileSource.source = buffer;
        } else {
            // Other sequences are referenced directly rather than copied, so later changes to them
            // show through.
            tileSource.source = a;
        }
        return (BufferedTileSource) this.target;
    }

    /**
     * The general form: the caller picks the kind and supplies both collaborators.
     */
    public CallbackAdapter(Object data, Object target, byte kind) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * The kind 9 config writer: target is the property store, and data starts as an empty marker
     * list with the given capacity.
     */
    public CallbackAdapter(ConfigStore bag, int capacity) {
        kind = 9;
        this.target = bag;
        data = new ObjectList(capacity, 0);
    }

    /**
     * Only the kind is set; target and data stay null until a caller or wrapText fills them.
     */
    public CallbackAdapter(byte kind) {
        this.kind = kind;
    }

    /**
     * Copies the entries of paths, when the settings set it, into the ordered store held in data;
     * the settings fill paths once, on load.
     */
    /** The paths map that bindPaths last copied into data. */
    private Object boundPaths;

    /**
     * Does nothing unless paths is a ProbingObjectMap. If data holds anything other than a keyed
     * store, it is replaced with a new one of capacity at least 4, and its old contents are lost.
     */
    private void bindPaths() {
        if (!(this.paths instanceof ProbingObjectMap)) {
            return;
        }
        ProbingObjectMap map = (ProbingObjectMap) this.paths;
        // Each map the settings set is copied once: a path stored later (the "draw" folder that
        // SystemInfoBase puts into data) is not overwritten by the next lookup.
        if (map == this.boundPaths) {
            return;
        }
        this.boundPaths = map;
        if (!(this.data instanceof KeyedSortedCollection)) {
            this.data = new KeyedSortedCollection(Math.max(map.size, 4), (byte) 1);
        }
        KeyedSortedCollection store = (KeyedSortedCollection) this.data;
        // Walks the map's key array slot by slot, skipping empty (null) slots, and stores each key
        // with the value in the same slot.
        for (int i = 0; i < map.keys.length; i++) {
            Object key = map.keys[i];
            if (key != null) {
                store.putValue(key, map.values[i]);
            }
        }
    }

    /**
     * A one-argument adapter: the callback or owner it answers to is held as target, and data is
     * left null.
     */
    public CallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind 1 map handler: target is the play state, and data is the ActionTarget that
     * drawImage uses to show a province's detail in phase 1.
     */
    public CallbackAdapter(StatePlay play, ActionTarget actionTarget) {
        this.kind = 1;
        this.target = play;
        this.data = actionTarget;
    }

    /** The research panel and the game view of the research-selection branch (ActionCommand kind 21). */
    public ResearchPanel panel;
    public ViewHost game;
}
