/*
 * Runs one of three admin actions, picked by the mode byte, from six untyped slots that execute
 * casts differently per mode. Modes 0 and 1 keep the pending requests whose texture matches the
 * filter and whose source locale equals the option. Mode 0 then submits them as ValueEntry pairs
 * through the session's service connection, or reports "Not in admin mode!" when the session
 * carries a restriction. Mode 1 sends them as a transaction. Any other mode edits one province on
 * every map of a MapEditor (river feature, name, climate), commits after each step and closes the
 * dialog when all steps succeed.
 */
package unnamed;

public final class AdminRequestTask extends BaseAction {

    /**
     * Selects the branch in execute: 0 runs the "accepting" path, 1 the "rejecting" path, and
     * every other value the province edit.
     */
    public final byte mode;

    /**
     * In modes 0 and 1, input is the request list, filter a MapTexture, option an AppLocale and
     * handler a DomainSession. Otherwise input is a TextAreaField, filter and option
     * PressableButtons, handler a MapEditor, target the Province and dialog the ConfigureDialog.
     * Only the province edit reads dialog and target.
     */
    public final Object dialog,
            input,
            filter,
            option,
            handler,
            target;

    public AdminRequestTask(
            Object dialog,
            Object input,
            Object filter,
            Object option,
            Object handler,
            Object target,
            byte mode) {

        super();

        this.mode = mode;

        this.dialog = dialog;
        this.input = input;
        this.filter = filter;

        this.option = option;
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                // Keep the requests that match the texture and the locale
                ObjectArrayList requests = (ObjectArrayList) this.input;

                // The array is sized to the whole request list, so the matches always fit and
                // count is the number of slots filled.
                Object[] matches = new Object[requests.size];
                int count = 0;

                for (int i = 0; i < requests.size; ++i) {
                    PendingValue pending = (PendingValue) requests.get(i);
                    // A request is kept only when both the texture and the locale match, and the
                    // kept requests stay in list order.
                    if (GameUtils.matchesTexture((MapTexture) this.filter, pending.getTexture())
                            && ((AppLocale) this.option).equals(pending.source.getLocale())) {
                        if (count == matches.length) {
                            int capacity = (int) (count * 1.75F);
                            if (8 >= capacity) {
                                capacity = 8;
                            }
                            Object[] grown = new Object[capacity];
                            System.arraycopy(matches, 0, grown, 0, count <= capacity ? count : capacity);
                            matches = grown;
                        }

                        matches[count++] = pending;
                    }
                }

                // Translated status label that the GameListLoader receives together with this
                // task.
                TextLabel status = Formatter.statusText(
                        Localizer.INSTANCE,
                        "accepting[i18n]: accepting",
                        (new StringBuilder()),
                        "...",
                        false
                );

                DomainSession session = (DomainSession) this.handler;

                GameListLoader callback = new GameListLoader(this, status, (byte) 7);

                // Trims the buffer to exactly count typed elements; for example, 5 requests of
                // which 2 match give a 2-element PendingValue array.
                PendingValue[] selected = (PendingValue[]) GameUtils.copyOfRange(matches, 0, count, PendingValue.class);
                // Requests go out only when the session has no restriction; otherwise the callback
                // gets the failure at once and nothing is submitted.
                if (session.restriction == null) {
                    // One entry per selected request at the same index, pairing the request's
                    // source with its value, so entries and selected line up.
                    ValueEntry[] entries = new ValueEntry[selected.length];
                    for (int i = 0; i < selected.length; i++) {
                        PendingValue pending = selected[i];
                        entries[i] = new ValueEntry(pending.source, pending.getValue());
                    }

                    CachedLoader holder = (LangCatalog) (CachedLoader) session.service;
                    // The task carries the same selected array and callback that the connection
                    // later receives alongside the entries.
                    TaskRunner2 task = new TaskRunner2(
                            session,
                            selected,
                            callback,
                            (byte) 11
                    );

                    ((RenderSessionBase) holder.connection).submit(task, 0L, entries);
                } else {
                    callback.onFailure(new LocalizedException2(
                            "Not in admin mode!",
                            null
                    ));
                }
                break;
            }
            case 1: {
                // Keep the requests that match the texture and the locale
                ObjectArrayList requests = (ObjectArrayList) this.input;

                Object[] matches = new Object[requests.size];
                int count = 0;

                for (int i = 0; i < requests.size; ++i) {
                    PendingValue pending = (PendingValue) requests.get(i);
                    if (GameUtils.matchesTexture((MapTexture) this.filter, pending.getTexture())
                            && ((AppLocale) this.option).equals(pending.source.getLocale())) {
                        if (count == matches.length) {
                            int capacity = (int) (count * 1.75F);
                            if (8 >= capacity) {
                                capacity = 8;
                            }
                            Object[] grown = new Object[capacity];
                            System.arraycopy(matches, 0, grown, 0, count <= capacity ? count : capacity);
                            matches = grown;
                        }

                        matches[count++] = pending;
                    }
                }

                // Unlike mode 0, this branch sends the transaction without checking
                // session.restriction, and the loader gets kind 8 instead of 7.
                TextLabel status = Formatter.statusText(
                        Localizer.INSTANCE,
                        "rejecting[i18n]: rejecting",
                        (new StringBuilder()),
                        "...",
                        false
                );

                ((DomainSession) this.handler).sendTransaction(
                        new GameListLoader(this, status, (byte) 8),
                        (PendingValue[]) GameUtils.copyOfRange(matches, 0, count, PendingValue.class)
                );
                break;
            }
            default: {
                final MapEditor editor
                        = (MapEditor) this.handler;
                Province province = (Province) this.target;

                // Any exception here, including the name-length error, goes to
                // GdxUtils.handleError, and the dialog stays open because close is the last step.
                try {
                    String s = ((TextAreaField) this.input)
                            .buildLocalizedText();

                    // The name may be at most 64 characters; a null name passes this check and
                    // goes on to sanitizeName.
                    if (s != null && s.length() > 64)
                        throw new LocalizedException2(
                                "Name is too long (max. 64 characters).",
                                null
                        );

                    // The polar toggle is read now but used only at the end to choose the climate.
                    final boolean polar = ((PressableButton) this.filter).toggled;
                    {
                        PressableButton river = (PressableButton) this.option;
                        // The river button is optional; when it is null the province's features
                        // are left as they are.
                        if (river != null) {
                            final Biome k = Biome.RIVER;
                            {
                                // Every map in editor.map gets the same change, so all copies of
                                // the province stay in step; each map is marked dirty, then one
                                // commit follows.
                                if (river.toggled) {
                                    final ScenarioMap maps = editor.map;
                                    for (int i = 0; i < maps.size(); ++i) {
                                        maps.get(i).data.province(province.id)
                                                .features.add(k);
                                        AppHelpers.markDirty(maps.get(i));
                                    }

                                    editor.commit();
                                } else {
                                    final ScenarioMap maps = editor.map;
                                    for (int i = 0; i < maps.size(); ++i) {
                                        maps.get(i).data.province(province.id)
                                                .features.remove(k);
                                        AppHelpers.markDirty(maps.get(i));
                                    }

                                    editor.commit();
                                }
                            }
                        }
                    }

                    // Each map's own copy of the province is looked up by this id rather than
                    // edited through the target object.
                    UnsignedByte id = province.id;
                    s = BuildInfo.sanitizeName(s);
                    {
                        final ScenarioMap maps = editor.map;
                        Province copy;
                        for (int i = 0; i < maps.size(); ++i) {
                            copy = maps.get(i).data.province(id);
                            // All three name fields get the sanitized name, and cachedLabel is
                            // cleared so no stale label is used.
                            copy.name = copy.customName = copy.label = s;
                            copy.cachedLabel = null;
                            AppHelpers.markDirty(maps.get(i));
                        }

                        editor.commit();
                    }

                    id = province.id;

                    // A toggled button gives NORTH_POLAR and an untoggled one EQUATORIAL; no other
                    // climate can be set here.
                    Climate climate
                            = polar ? Climate.NORTH_POLAR : Climate.EQUATORIAL;
                    final ScenarioMap maps = editor.map;
                    for (int i = 0; i < maps.size(); ++i) {
                        maps.get(i).data.province(id).climateZone.climate
                                = climate;
                        AppHelpers.markDirty(maps.get(i));
                    }

                    // The dialog closes only after all edits have been committed.
                    editor.commit();
                    ((ConfigureDialog) this.dialog).close();
                } catch (Exception e) {
                    GdxUtils.handleError(e, null);
                }
                break;
            }
        }
    }
}
