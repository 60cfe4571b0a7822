/*
 * Commits a dialog's form to the map editor in one of two modes, fixed by which constructor ran.
 * Mode 0 is the nation form: it reads three localized names, a count, up to three pictures and a
 * culture choice, then either rewrites the TranslationEntry passed in or creates and registers a
 * new one. Mode 1 is the settings form: it reads text fields and toggles and writes them into the
 * ScenarioMap and every player slot. Fields are typed loosely so both constructors can share them,
 * and commit casts them back by mode. Any exception shows a popup, and the dialog is dismissed
 * only when the whole path succeeds.
 */
package unnamed;

public final class CommitAction extends BaseAction {
    /**
     * 0 when built by the second constructor and 1 by the first; commit handles 0 in its first
     * case and everything else in its default branch.
     */
    public final byte mode;
    public final BundleDialog frame;
    public final Element2 titleInput;
    public final Element2 subtitleInput;
    public final Element2 codeInput;
    public final Element2 sizeInput;
    public final Element2 iconPicker;
    public final Element2 flagPicker;
    public final Element2 secondPicker;
    /**
     * teamHolder, teamData and dialog are Object because mode 0 stores an ObjectList, a
     * TranslationEntry and an ActionRecorder here, while mode 1 stores PressableButtons.
     */
    public final Object teamHolder;
    public final SelectBox unitModel;
    public final Object teamData;
    public final MapEditor world;
    public final Object dialog;

    /**
     * Builds the settings form (mode 1); commit's default branch casts the text inputs to
     * TextField2 and the seven buttons to PressableButton.
     */
    public CommitAction(BundleDialog frame, TextBuffer titleInput, MapEditor world, TextBuffer subtitleInput, TextBuffer codeInput, TextBuffer sizeInput, PressableButton iconPicker, PressableButton flagPicker, PressableButton secondPicker, PressableButton teamHolder, PressableButton teamData, SelectBox unitModel, PressableButton dialog) {
        mode = 1;
        this.frame = frame;
        this.titleInput = titleInput;
        this.world = world;
        this.subtitleInput = subtitleInput;
        this.codeInput = codeInput;
        this.sizeInput = sizeInput;
        this.iconPicker = iconPicker;
        this.flagPicker = flagPicker;
        this.secondPicker = secondPicker;
        this.teamHolder = teamHolder;
        this.teamData = teamData;
        this.unitModel = unitModel;
        this.dialog = dialog;
    }

    /**
     * Builds the nation form (mode 0); a null teamData makes commit create a new nation instead of
     * editing one.
     */
    public CommitAction(BundleDialog frame, MultiplayerSetupScreen titleInput, MultiplayerSetupScreen subtitleInput, MultiplayerSetupScreen codeInput, WidgetBinder sizeInput, ConfigPanel2 iconPicker, ConfigPanel2 flagPicker, ConfigPanel2 secondPicker, ObjectList teamHolder, SelectBox unitModel, TranslationEntry teamData, MapEditor world, ActionRecorder dialog) {
        mode = 0;
        this.frame = frame;
        this.titleInput = titleInput;
        this.subtitleInput = subtitleInput;
        this.codeInput = codeInput;
        this.sizeInput = sizeInput;
        this.iconPicker = iconPicker;
        this.flagPicker = flagPicker;
        this.secondPicker = secondPicker;
        this.teamHolder = teamHolder;
        this.unitModel = unitModel;
        this.teamData = teamData;
        this.world = world;
        this.dialog = dialog;
    }

    @Override
    public final void commit() {
        switch (mode) {
            case 0: {
                // te is the entry being edited, or null when a new nation is being created.
                TranslationEntry te = (TranslationEntry) teamData;
                var tcColor1 = (IconPicker) flagPicker;
                var tcColor0 = (IconPicker) iconPicker;
                var owner = world;
                ScenarioMap sc = owner.map;
                try {
                    String name = ((TextAreaField) titleInput).buildLocalizedText();
                    String nameAbbrev = ((TextAreaField) subtitleInput).buildLocalizedText();
                    String nameFull = ((TextAreaField) codeInput).buildLocalizedText();
                    // A null from any of the three name fields aborts before anything is written,
                    // so the popup shows the message and the map is unchanged.
                    if (name == null || nameAbbrev == null || nameFull == null) {
                        throw new LocalizedException2("Names not fully entered.", null);
                    }

                    int startDayNo = ((WidgetBinder) sizeInput).getCount();
                    // Icon and flag are required, but the second picker is not checked, so colors3
                    // and f.third may be null.
                    if (tcColor0.getPicture() == null) {
                        throw new LocalizedException2("No icon selected.", null);
                    }

                    ImageResource colors1 = tcColor0.getPicture();
                    if (tcColor1.getPicture() == null) {
                        throw new LocalizedException2("No flag selected.", null);
                    }

                    ImageResource colors2 = tcColor1.getPicture();
                    ImageResource colors3 = ((IconPicker) secondPicker).getPicture();
                    // The culture is the teamHolder item at the list's selected index.
                    Cap g = (Cap) ((ObjectList) teamHolder).get(unitModel.selectedIndex);

                    // Only an edit that changes the entry's first culture counts as updating.
                    // Reselecting the same culture skips the piece rework below.
                    boolean updatingTeam = (te != null && !g.equals(te.items[0]));
                    // The chosen culture index is kept in a static field, so it outlives this
                    // dialog.
                    ConfigureDialog.defaultCultureIndex = unitModel.selectedIndex;
                    SlotPair f = new SlotPair();
                    f.first = null;
                    f.second = null;
                    f.firstIndex = 0;
                    f.secondIndex = 0;
                    f.third = null;
                    f.first = colors1;
                    f.second = colors2;
                    f.third = colors3;
                    if (te != null) {
                        te.name = ClientSession.R(name);
                        te.lastLocale = null;
                        te.label = ClientSession.R(nameAbbrev);
                        te.title = ClientSession.R(nameFull);
                        te.index = startDayNo;
                        // Clearing items before addItem leaves the entry holding exactly the one
                        // chosen culture.
                        te.items = new Cap[0];
                        te.addItem(g);
                        owner.refreshNation(te, f);
                        if (updatingTeam) {
                            // For every scenario, the choice is cleared first so the current view
                            // is the base world. Then each nation built from te has its qualifying
                            // pieces swapped to the nation's leader unit.
                            for (int i1 = 0 ; i1 < sc.getScenarioCount() ; ++i1) {
                                owner.setScenarioChoice(i1, null);
                                GameWorld t = owner.getCurrentView();
                                for (int i2 = 0 ; i2 < t.getNationCount() ; ++i2) {
                                    PlayerState node = t.getNation(i2);
                                    if (te.equals(node.template)) {
                                        Value front = GameUtils.findLeaderUnit(t, node);
                                        int i3 = 0;
                                        while (i3 < t.getPieceCount()) {
                                            Effect link = t.getPiece(i3);
                                            // A piece is replaced only if it is enabled and
                                            // focusable, its config is not already the leader, and
                                            // its focus state allows pillage by this nation. The
                                            // replacement keeps the old border level and commando
                                            // flag.
                                            if (link.marginEnabled && !link.config.equals(front) && link.focusable && link.focusState.canPillage(node)) {
                                                Province end = link.owner.getTile();
                                                owner.addSchema(link);
                                                Effect moved = owner.placeSchema(end.id, front);
                                                moved.border.level = link.border.level;
                                                moved.focusState.setCommandoEnabled(link.focusState.commandoEnabled);
                                                owner.refreshView();
                                                // the link at this index was replaced, so check the same index again
                                                continue;
                                            }
                                            i3++;
                                        }
                                    }
                                }
                            }
                            // After the rework, the editor is put back in template mode with
                            // choice 0 and no nation selected.
                            owner.mode = ScenarioType.TEMPLATE;
                            owner.choiceIndex = 0;
                            owner.choiceNation = null;
                        }
                    } else {
                        String s0 = ClientSession.R(name);
                        String s1 = ClientSession.R(nameAbbrev);
                        String codeStr = ClientSession.R(nameFull);
                        var r = new TranslationEntry();
                        if (r.id == null) {
                            r.id = null;
                            r.name = s0;
                            r.lastLocale = null;
                            r.label = s1;
                            r.title = codeStr;
                            r.index = startDayNo;
                            // A new entry's color starts equal to its index, the count read from
                            // sizeInput.
                            r.color = r.index;
                            r.items = new Cap[0];
                        } else {
                            Log3.fail("ID already set.");
                            r = null;
                        }
                        r.items = new Cap[0];
                        r.addItem(g);
                        // The SlotPair is prepared before addNation, and the new entry is then put
                        // into every player slot through putRoad.
                        f.prepare();
                        sc.mapInfo.addNation(r, f);
                        for (int i1 = 0 ; i1 < sc.getSlotCount() ; ++i1) {
                            sc.getPlayerSlot(i1).putRoad(r);
                        }
                        owner.notifyChanged();
                    }

                    ((ActionRecorder) dialog).endActions();
                    // Reached only if every step above succeeded; an exception skips this, so the
                    // dialog stays open for correction.
                    frame.dismiss();
                } catch (Exception e) {
                    // Validation messages from LocalizedException2 and any other failure both end
                    // here.
                    Dialogs.showThrowablePopup(e, null);
                }
                break;
            }
            default: {
                // Null title or subtitle inputs skip the key and author updates rather than
                // failing.
                var m1 = (TextField2) subtitleInput;
                var m0 = (TextField2) titleInput;

                var owner = world;
                ScenarioMap sc = owner.map;
                try {
                    if (m0 != null) {
                        sc.setKey(new PackProperty(new TimeUuid(m0.F0())));
                        owner.notifyChanged();
                    }
                    if (m1 != null) {
                        sc.mapData.author = new MapTexture(new TimeUuid(m1.F0()));
                    }
                    // A non-numeric value throws NumberFormatException here, which the catch below
                    // reports. The key and author written above stay applied even so.
                    int codeValue = Integer.parseInt(((TextField2) codeInput).F0());
                    int sizeValue = Integer.parseInt(((TextField2) sizeInput).F0());

                    for (int i1 = 0 ; i1 < sc.getSlotCount() ; ++i1) {
                        // codeInput goes to mb and sizeInput to ma in every slot, and each slot is
                        // finalized after its change.
                        sc.getPlayerSlot(i1).regions.multipliers.mb = codeValue;
                        sc.getPlayerSlot(i1).regions.multipliers.ma = sizeValue;
                        UiFactory.finalizeWorld(sc.getPlayerSlot(i1));
                    }
                    owner.notifyChanged();

                    boolean cv2 = ((PressableButton) iconPicker).toggled;
                    boolean cv0 = ((PressableButton) flagPicker).toggled;
                    boolean cv1 = ((PressableButton) secondPicker).toggled;
                    boolean cz = ((PressableButton) teamHolder).toggled;
                    boolean cx = ((PressableButton) teamData).toggled;

                    owner.setAllFlags(cv2, cv0, cv1, cz, cx);

                    // The list index is stored one higher. For example, selecting index 0 writes
                    // 1, and only into locked fronts.
                    int i0 = unitModel.selectedIndex + 1;
                    for (int i1 = 0 ; i1 < sc.getSlotCount() ; ++i1) {
                        GameWorld t2 = sc.getPlayerSlot(i1);
                        for (int i2 = 0 ; i2 < t2.getFrontTotal() ; ++i2) {
                            Value t3 = t2.getFront(i2);
                            if (t3.locked) {
                                t3.font.sizes[0] = i0;
                            }
                        }
                        UiFactory.finalizeWorld(sc.getPlayerSlot(i1));
                    }

                    owner.notifyChanged();
                    // The last toggle sets upkeepAdjustable in every slot, and each slot is
                    // finalized again.
                    boolean aiSetup = ((PressableButton) dialog).toggled;
                    for (int i2 = 0 ; i2 < sc.getSlotCount() ; ++i2) {
                        sc.getPlayerSlot(i2).settings.upkeepAdjustable = aiSetup;
                        UiFactory.finalizeWorld(sc.getPlayerSlot(i2));
                    }

                    owner.notifyChanged();

                    frame.dismiss();
                } catch (Exception e) {
                    Dialogs.showThrowablePopup(e, null);
                }
                break;
            }
        }
    }
}
