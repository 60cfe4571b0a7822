/*
 * Acts as one callback object for several UI listener interfaces: the byte type chosen at
 * construction picks the branch in applyHighlight, setLevel and dismiss, and each callback casts
 * the shared target to the class its caller expects. setEntryEnabled and the default branch of
 * setLevel follow the target through a settings callback to the list's session panel, send a keyed
 * request, and then update or remove the matching row in the list container. The other callbacks
 * refresh a layout and forward to a stored handler, show a profile or an incognito notice, or
 * close a popup. buildModeratorGuide assembles the localized ratings and rankings guide, whose
 * sections depend on the match configuration, and delivers it to the given dispatcher.
 */
package unnamed;

public final class RankingHelpHandler
    implements UpdateHandler, Resettable, ValueListener, ValueListener2, CloseListener, ChoiceListener, GuideProvider {

    /**
     * Selects the branch in applyHighlight, setLevel and dismiss: 17 highlights the proxy editor,
     * 5 and 14 have their own setLevel cases, and 18 dismisses through the settings panel; any
     * other value takes the default branch of each method.
     */
    public final byte type;
    /**
     * Each callback casts this to a different class (ConfigPanel2, ModelHolder, LineActionsView,
     * MultiActionCallback, ObjectRenderer, PostConfirmAction and others). A handler therefore only
     * works for the callbacks whose cast matches the object it was built with, and a mismatch
     * throws ClassCastException when that callback runs.
     */
    public final Object target;
    /** The target, under the name that the timeline dialogs' handler reads it by. */
    public final Object value;

    /**
     * Stores one object as both target and value, so readers of either field see the same
     * instance.
     */
    public RankingHelpHandler(Object target, byte i) {
        this.type = i;
        this.target = target;
        this.value = target;
    }

    private final void clearPending() {}

    private final void releasePending() {}

    private final void cancelPending() {}

    @Override
    public final void reset() {
        switch(this.type) {}
        return;
    }
    /** The proxy form's change (type 17): highlights the Apply button, as applyHighlight does. */
    public final void execute() {
        this.applyHighlight();
    }

    public final void applyHighlight() {
        // Every type except 17 takes the default branch and highlights the room editor (ScreenPanel); type 17
        // highlights the proxy editor (SkinnedButtonView) instead. Both read the handler stored in the panel payload and
        // skip silently when it is null.
        switch(this.type) { default:
                RankingHelpHandler btn = (RankingHelpHandler) ((ConfigPanel2)this.target).payload;
                if (btn != null) {
                    ((ScreenPanel) btn.target).icon.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
                }
                break;
            case 17: 
                // Same payload lookup as the default branch, but the inner target is cast to
                // SkinnedButtonView, the proxy editor whose dialog holds Apply.
                RankingHelpHandler boost = (RankingHelpHandler) ((ConfigPanel2)this.target).payload;
                if (boost != null) {
                    ((SkinnedButtonView) boost.target).background.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
                }
                return;
        } return;
    }
    /**
     * Reaches the row's key and the list's session through the settings callback, sends request
     * opcode 10 with the key and the flag, and then updates the first row in the list container
     * whose key matches. A null at any link of the chain (settings, router or session) ends the
     * method quietly, so nothing is sent and no row changes.
     */
    public final void setEntryEnabled(boolean value) {
        MultiActionCallback rankListener = ((ModelHolder)this.target).settings;
        if (rankListener != null) {
            RankingHelpHandler handler = ((TaggedHandle)rankListener.secondary).style;
            final ComparableHolder3 myKey = ((ListEntry2)rankListener.primary).key;
            EventRouter gameStart = ((RouterHolder)handler.target).router;
            if (gameStart != null) {
                AreaListener menu = (AreaListener)((DataPanel)gameStart.owner).listener.value;
                SessionLink session = menu.session;
                if (session != null) {
                    ChildPanel view = (ChildPanel)((NodeCache)(CachedLoader)session.delegate).view;
                    // A failure while writing or closing the request is logged and does not stop
                    // the local update below, so the row shows the new state even if the request
                    // never went out.
                    try {
                        StreamWrapper data = view.openRequest();
                        data.writeByte2((byte) 10);
                        view.keyCodec.write(data, myKey);
                        data.writeBoolean(value);
                        data.closeWith(new ReplyHandler((byte) 10));
                    } catch (Exception e) {
                        ErrorLog.handler.logError(e);
                    }
                    GuiGroup group = ((TaggedHandle)(CoinsScreenBase)menu.owner.dataModel.value).container;
                    // Linear scan over the container's children, comparing keys with equals; only
                    // the first match is changed, because the method returns right after updating
                    // it.
                    for(int i = 0; i < group.children.size; i++) {
                        final ModelHolder listener2 = (ModelHolder)group.getChildAt(i);
                        if (((ModelHolder)listener2).listener.key.equals(myKey)) {
                            final ListEntry2 listener = ((ModelHolder)listener2).listener;
                            if (listener != null) {
                                listener.selected = value;
                                // Whether the flag turns on or off, the row gets a new detail
                                // built from a freshly generated TimeUuid.
                                listener.detail = new EntryDetail(TimeUuid.generateDefault());
                            }
                            ((ChatViewBase)((ModelHolder)listener2).view).setActive(value);
                            // The container's listener is reset to the default spec only when a
                            // row matched; if no row has the key, the loop ends without touching
                            // it.
                            group.setListener(TaggedHandle.DEFAULT_SPEC);
                            return;
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void accept(MapTexture tag) {
        LineActionsView profView = (LineActionsView)this.target;
        if (profView.dirty) {
            String profileDialogTitle = LogSettings.logger.translate("IncognitoMode[i18n]: Incognito Mode");
            String profileDialogMessage = LogSettings.logger.translate("IncognitoModeProfileDisabledETC[i18n]: Profile information is not available for incognito mode.");
            GdxUtils.showMessage(MessageType.DEFAULT, profileDialogTitle, profileDialogMessage);
        } else {
            ModelHolder modelHolder = (ModelHolder)profView.pendingAction.target;
            MultiActionCallback rankListener = modelHolder.settings;
            if (rankListener != null) {
                // Same chain as in setEntryEnabled: the style handler of the settings callback's
                // secondary leads to the router, and a null router skips the profile.
                EventRouter gameStart = ((RouterHolder)((TaggedHandle)rankListener.secondary).style.target).router;
                if (gameStart != null) {
                    ProfileView.open(ClientState.session, tag);
                    Object n = ((DataPanel)gameStart.owner).listener.value;
                }
            }
        }
    }
    @Override
    public final void onValueChanged(boolean value) {
        MultiActionCallback multiWrapper = (MultiActionCallback)this.target;
        GameInfoScreen2 screen = (GameInfoScreen2)multiWrapper.secondary;
        screen.window.refreshLayout();
        TypedHolder stages = screen.stage;
        GameHandle game = (GameHandle)multiWrapper.primary;
        ProgressTracker2 stage = game.state;
        switch(stages.mode) {case 0: 
                final MultiListener3 lock = (MultiListener3)stages.target.delegate;
                if (lock != null) {
                    // The handler's first slot holds the round widget, and its third slot leads
                    // through the components provider to the service registry whose cashier is
                    // refreshed after the view reopens.
                    ActionHandler handler = (ActionHandler)lock.target;
                    RoundStatusWidget round = (RoundStatusWidget)handler.first;
                    round.viewLink.open(round.session);
                    ((ServiceRegistry)((NetworkComponentsProvider)handler.third).iconProvider).cashier.refresh();
                }
                break;
            default: final MultiListener3 lock2 = (MultiListener3)stages.target.delegate;
                if (lock2 != null) {
                    ActionHandler handler2 = (ActionHandler)lock2.target;
                    RoundStatusWidget round2 = (RoundStatusWidget)handler2.first;
                    round2.viewLink.open(round2.session);
                    ((ServiceRegistry)((NetworkComponentsProvider)handler2.third).iconProvider).cashier.refresh();
                }
                break;
        }
    }
    @Override
    public final void apply(PlayRoomController session, ProgressTracker2 stage, IdentifiedEntry persona) {
        ObjectRenderer multiStyle = (ObjectRenderer)this.target;
        multiStyle.content.refreshLayout();
        PageLauncher multi = (PageLauncher)multiStyle.listener.target;
        Handler2 multiWriter = (Handler2)multi.payload;
        if (multiWriter != null) {
            multiWriter.handle(session, stage, persona);
        }
    }
    @Override
    public final void setLevel(int choice) {
        switch(this.type) {default: 
                int i = 0;
                if (choice == 0) {
                    // Reaches the row's ModelHolder through the post's pending action, the same
                    // object that type 14 calls setEntryEnabled on below.
                    MultiActionCallback rankListener = ((ModelHolder)((PostConfirmAction)this.target).post.pendingAction.target).settings;
                    if (rankListener != null) {
                        RankingHelpHandler handler = ((TaggedHandle)rankListener.secondary).style;
                        final ComparableHolder3 myKey = ((ListEntry2)rankListener.primary).key;
                        final EventRouter gameStart = ((RouterHolder)handler.target).router;
                        if (gameStart != null) {
                            AreaListener menu = (AreaListener)((DataPanel)gameStart.owner).listener.value;
                            SessionLink session = menu.session;
                            if (session != null) {
                                ChildPanel childPanel = (ChildPanel)((NodeCache)(CachedLoader)session.delegate).view;
                                // Request opcode 2 carries only the key, and its reply handler is
                                // tagged 11. A failure here is logged, and the row is still
                                // removed below.
                                try {
                                    StreamWrapper data = childPanel.openRequest();
                                    data.writeByte2((byte) 2);
                                    childPanel.keyCodec.write(data, myKey);
                                    data.closeWith(new ReplyHandler((byte) 11));
                                } catch (Exception e) {
                                    ErrorLog.handler.logError(e);
                                }
                                BoxLayoutPanel messageDisplay = ((TaggedHandle)(CoinsScreenBase)menu.owner.dataModel.value).container;
                                // Walks the children until a key matches, removes that single
                                // child and stops. The index advances only on a miss, so no row is
                                // skipped, and with no match the list stays unchanged.
                                while(i < messageDisplay.children.size) {
                                    final ModelHolder modelHolder = (ModelHolder)messageDisplay.getChildAt(i);
                                    if (((ModelHolder)modelHolder).listener.key.equals(myKey)) {
                                        messageDisplay.removeChildAt(i);
                                        break;
                                    } else {
                                        i = i + (byte) 1;
                                    }}}
                        }
                    }
                } break;
            case 5: 
                // Type 5 refreshes the screen window and logs the stored message through
                // ClientState; its return keeps control from reaching case 14.
                ActionHandler11 td = (ActionHandler11)this.target;
                if (choice == 0) {
                    ((GameInfoScreen2)td.screen).window.refreshLayout();
                    ClientState.logMessage((String)td.message);
                } return;
            case 14: 
                // Switching the pending entry off sends opcode 10 with false and marks the
                // matching row inactive, exactly as setEntryEnabled does for any caller.
                if (choice == 0) {
                    ((PostConfirmAction)this.target).post.pendingAction.setEntryEnabled(false);
                }
        }
    }
    /**
     * A change of the control it listens to (CloseListener): the same step as dismiss. onChange,
     * which CloseListener and ChoiceListener both give, runs it too.
     */
    @Override
    public final void onClose() {
        this.dismiss();
    }

    @Override
    public final void onChange() {
        this.dismiss();
    }

    /** A choice made (ChoiceListener): the form changed, so its apply button is highlighted. */
    @Override
    public final void apply() {
        this.applyHighlight();
    }

    /**
     * Type 18 runs the settings panel's secondary action. Every other type forwards the dismissal
     * to the picker's option list, itself a CloseListener, and does nothing if that list is null.
     */
    @Override
    public final void dismiss() {
        switch(this.type) { case 18:
                SettingsPanel5 multi = (SettingsPanel5)this.target;
                multi.secondaryAction.execute();
                break;
            default: 
                DelayPicker popup = (DelayPicker)this.target;
                CloseListener listener = popup.optionList;
                if (listener != null) {
                    listener.dismiss();
                }
        }
    }
    @Override
    public final void buildModeratorGuide(CallbackDispatcher msg) {
        AppLocale localeByCode = AppLocale.getCurrent();
        // The match configuration that decides the optional speed and TOP-ranked sections comes
        // from the store of the owner of the guide dialog's close handler.
        MatchTypeResolver scores = ((StatisticsBase)((RankingGuideDialog)this.target).closeHandler.owner).store;
        Document doc = Document.create(8,null);
        doc.appendIndented(1, LogSettings.logger.translateWith(localeByCode,"RatingsAndRankings[i18n]: Ratings & Rankings"));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode, "RatingsAndRankingsOverviewETC[i18n]: This document outlines the basic workings of the rating and ranking system. This is suggested reading for ranked players."));
        doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode, "GameCategories[i18n]: Game Categories"));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode, "GameCategoriesETC[i18n]: The games are categorized as follows."));
        // Six category rows, each built the same way: the tag prefix, a space, the translated "or"
        // followed by a space, the tag name, " : ", then the translated description. For example,
        // prefix P and name N give "P or N : description".
        String[] hierarchy = new String[6];
        StringBuilder loneBuilder = new StringBuilder();
        loneBuilder.append(LabelFormatter.loneTagPrefix);
        loneBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", loneBuilder, " ");
        hierarchy[0] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameLoneTagInfoETC[i18n]: solo game without clans (no friends allowed).", loneBuilder.append(LabelFormatter.loneTagName).append(" : "));
        StringBuilder soloBuilder = new StringBuilder();
        soloBuilder.append(LabelFormatter.soloTagPrefix);
        soloBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", soloBuilder, " ");
        hierarchy[1] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameSoloTagInfoETC[i18n]: solo game with maximum one player per clan (still no friends allowed).", soloBuilder.append(LabelFormatter.soloTagName).append(" : "));
        StringBuilder bandBuilder = new StringBuilder();
        bandBuilder.append(LabelFormatter.bandTagPrefix);
        bandBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", bandBuilder, " ");
        hierarchy[2] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameBandTagInfoETC[i18n]: everyone can join including friends playing together. A setup where playing together is desired, e.g. a team or 1 vs. 1 match.", bandBuilder.append(LabelFormatter.bandTagName).append(" : "));
        StringBuilder gangBuilder = new StringBuilder();
        gangBuilder.append(LabelFormatter.gangTagPrefix);
        gangBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", gangBuilder, " ");
        hierarchy[3] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameGangTagInfoETC[i18n]: everyone can join including friends playing together. Ganging is expected.", gangBuilder.append(LabelFormatter.gangTagName).append(" : "));
        StringBuilder clanBuilder = new StringBuilder();
        clanBuilder.append(LabelFormatter.clanTagPrefix);
        clanBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", clanBuilder, " ");
        hierarchy[4] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameClanTagInfoETC[i18n]: a balanced clan-only game.", clanBuilder.append(LabelFormatter.clanTagName).append(" : "));
        StringBuilder clanBadBuilder = new StringBuilder();
        clanBadBuilder.append(LabelFormatter.clanBadTagPrefix);
        clanBadBuilder.append(" ");
        TextUtil.appendTranslated(LogSettings.logger, "or[i18n]: or", clanBadBuilder, " ");
        hierarchy[5] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameClanBadInfoETC[i18n]: An unbalanced clan-only game where ganging is expected.", clanBadBuilder.append(LabelFormatter.clanBadTagName).append(" : "));
        doc.appendTable(1, hierarchy, 0);
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode, "FAQGameCategoriesLowerETC[i18n]: Sub-categories for games."));
        String[] tags = new String[3];
        // Sub-category rows have no "or" part, just the tag, " : " and the translated description.
        tags[0] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameDualTagInfoETC[i18n]: A two-player game, i.e. a 1 vs. 1.", new StringBuilder().append(LabelFormatter.dualTag).append(" : "));
        tags[1] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameTeamTagInfoETC[i18n]: A game played in teams.", new StringBuilder().append(LabelFormatter.teamTag).append(" : "));
        tags[2] = BrushFactory.appendTranslatedTo(LogSettings.logger,"GameHugeTagInfoETC[i18n]: A game with large number of players.", new StringBuilder().append(LabelFormatter.hugeTag).append(" : "));
        doc.appendTable(1, tags, 0);
        doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode,"RankingSystemWhatIsRated[i18n]: What is Rated"));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemWhatIsRatedOverviewETC[i18n]: All rated games that finish will produce a rating update for the corresponding category they are for."));
        Context4 icons = MarkupText.dictionary;
        String[] ratings = new String[2];
        // Each game kind's icon goes into the {0} slot as a reference tag built from its icon
        // code.
        ratings[0] = LogSettings.logger.formatWith(localeByCode,"RatingForRatedGameETC[i18n]: {LINE}Rated Game{/LINE} [{0}]: regular rated game.",new Object[]{IconCodes.toRefTag(":play-rate:")});
        ratings[1] = LogSettings.logger.formatWith(localeByCode,"RatingForRankedEventETC[i18n]: {LINE}Ranked Event{/LINE} [{0}]: a rated game specially designed for TOP-ranked players.",new Object[]{IconCodes.toRefTag(":play-dare:")});
        doc.appendTable(1, ratings, 0);
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemWhatIsRatedScoresETC[i18n]: The following ratings are recorded. For clarity, the actual rating recorded is also displayed for each game in the information panel."));
        String[] subcategories = new String[4];
        // TextUtil.concat puts one space after each label before it fills {0}, and {1} takes the
        // matching tag.
        subcategories[0] = LogSettings.logger.formatWith(localeByCode,"RankingSystemScoreSOLOETC[i18n]: {0}: played solo incl. {1}.",new Object[]{TextUtil.concat(LabelFormatter.soloLabel, " ", new StringBuilder()), LabelFormatter.hugeTag});
        subcategories[1] = LogSettings.logger.formatWith(localeByCode, "RankingSystemScoreTEAMETC[i18n]: {0}: a {1} game.", new Object[]{TextUtil.concat(LabelFormatter.teamLabel, " ", new StringBuilder()), LabelFormatter.teamTag});
        subcategories[2] = LogSettings.logger.formatWith(localeByCode, "RankingSystemScoreDUELETC[i18n]: {0}: a {1} game.", new Object[]{TextUtil.concat(LabelFormatter.duelLabel, " ", new StringBuilder()), LabelFormatter.dualTag});
        subcategories[3] = LogSettings.logger.formatWith(localeByCode, "RankingSystemScoreGANGETC[i18n]: {0}: a {1} or unbalanced clan-only game.", new Object[]{TextUtil.concat(LabelFormatter.gangLabel, " ", new StringBuilder()), LabelFormatter.gangTagPrefix});
        doc.appendTable(1, subcategories, 0);
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemWhatIsRatedUsersETC[i18n]: The following user types recorded."));
        String[] userTypes = new String[3];
        userTypes[0] = LogSettings.logger.formatWith(localeByCode, "RankingSystemTypeUserETC[i18n]: {0}: user rankings.", new Object[]{TextUtil.concat(LabelFormatter.userLabel, " ", new StringBuilder())});
        userTypes[1] = LogSettings.logger.formatWith(localeByCode, "RankingSystemTypeClanETC[i18n]: {0}: clan rankings.", new Object[]{TextUtil.concat(LabelFormatter.clanLabel, " ", new StringBuilder())});
        userTypes[2] = LogSettings.logger.formatWith(localeByCode, "RankingSystemTypeBotsETC[i18n]: {0}: AI rankings.", new Object[]{TextUtil.concat(LabelFormatter.botLabel, " ", new StringBuilder())});
        doc.appendTable(1, userTypes, 0);
        // Both optional sections below depend on this configuration: the speed table appears only
        // when slow play exists, and the TOP-ranked section only when a top duration is set.
        MatchConfig setup = scores.config;
        if (setup.hasSlowPlay()) {
            doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemWhatIsRatedSpeedETC[i18n]: The following play-speeds are recorded."));
            String[] speeds = new String[2];
            speeds[0] = LogSettings.logger.formatWith(localeByCode, "RankingSystemTypeFastETC[i18n]: {0}: fast games played real-time.", new Object[]{TextUtil.concat(LabelFormatter.fastLabel, " ", new StringBuilder())});
            speeds[1] = LogSettings.logger.formatWith(localeByCode, "RankingSystemTypeSlowETC[i18n]: {0}: slow games with daily turns and such.", new Object[]{TextUtil.concat(LabelFormatter.slowLabel, " ", new StringBuilder())});
            doc.appendTable(1, speeds, 0);
        } doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode,"RankingSystemWhoIsRated[i18n]: Who is Rated"));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemUserRatingsETC[i18n]: A {BOLD}user's{/BOLD} rating is updated every time a player finishes a rated game."));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemClanRatingsETC[i18n]: The {BOLD}clan{/BOLD} rating is based on the {BOLD}average rating{/BOLD} of selected clan members. The following clan rating rules apply."));
        String[] clanSetup = new String[3];
        // The member counts 4 and 8 are filled into the text with GdxUtils.formatText before
        // translateWith receives it.
        clanSetup[0] = LogSettings.logger.translateWith(localeByCode, GdxUtils.formatText("RankingSystemClanRatingMinMembersETC[i18n]: {LINE}Clan Members{/LINE}: a clan needs to have {0} or more members to receive a rating.", new Object[]{Integer.valueOf(4)}));
        clanSetup[1] = LogSettings.logger.translateWith(localeByCode, GdxUtils.formatText("RankingSystemClanRatingAverageETC[i18n]: {LINE}Average Rating{/LINE}: the clan's average rating is calculated using the average of the top {0} rated members of a clan (or less if the clan doesn't have that many players).", new Object[]{Integer.valueOf(8)}));
        clanSetup[2] = LogSettings.logger.translateWith(localeByCode, LogSettings.logger.translate("RankingSystemClanRatingUpdateETC[i18n]: {LINE}Rating Update{/LINE}: a clan's average rating is updated every time a clan member finished a rated game."));
        doc.appendTable(1, clanSetup, 0);
        doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode,"RankingSystemWhoIsRanked[i18n]: Who is Ranked"));
        doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemWhoIsRankedETC[i18n]: The ranking system ranks the {0} highest rated players. The following rules apply.",new Object[]{Long.valueOf(1000L)}));
        String[] rules = new String[3];
        rules[0] = LogSettings.logger.translateWith(localeByCode,LogSettings.logger.translate("RankingSystemOldRatingsETC[i18n]: {LINE}Expired Ratings{/LINE}: Old ratings that have not been updated for a while will not be considered."));
        rules[1] = LogSettings.logger.translateWith(localeByCode,LogSettings.logger.translate("RankingSystemSortingETC[i18n]: {LINE}Sorting{/LINE}: Ratings are sorted by (1) the score, (2) volatility, where lower is better and (3) by competitions, where more is better."));
        rules[2] = LogSettings.logger.translateWith(localeByCode,LogSettings.logger.translate("RankingSystemRefreshETC[i18n]: {LINE}Refresh Interval{/LINE}: the rankings are not refreshed live, rather they are updated several times a day."));
        doc.appendTable(1, rules, 0);
        // Without a top duration, the whole TOP-ranked section is left out, penalty label
        // included, and the guide goes straight on to Classification.
        if (setup.getTopDuration() != null) {
            Milliseconds dur = setup.getTopDuration();
            // Penalty shown as a percentage.
            FixedPointNumber percentNum = Milliseconds.toFixedPoint(dur);
            // Multiplying the raw value by 100 leaves the fixed-point scale unchanged, so a
            // duration converted to 0.05 reads 5 and the label below becomes "5%".
            percentNum.rawValue *= 100;
            // The colored percentage is built once and reused in the overview paragraph and in the
            // inactivity duration row, so both show the same figure.
            String percentLabel = ColorUtil.colorize(0xFFFF6000, percentNum+"%");
            doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode, "RankingSystemTOPRanked[i18n]: TOP-Ranked"));
            doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemTOPRankedETC[i18n]: The {BOLD}TOP-{0}{/BOLD} ranked players for enabled categories, need to periodically compete in official ranked events [{2}]. Failure to compete will result in a {1} rating penalty.",new Object[]{setup.getTopLimit(),percentLabel,IconCodes.toRefTag(":play-dare:")}));
            doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemTOPRankedRulesETC[i18n]: The following rules and regulations apply for the {BOLD}TOP-{0}{/BOLD} players.",new Object[]{setup.getTopLimit()}));
            String[] items = new String[4];
            // The concatenated literals form one string for formatText, with {0} the top limit and
            // {1} the ranked event icon tag.
            items[0] = GdxUtils.formatText("RankingSystemTOPItemParticipateETC[i18n]: {LINE}Participate{/LINE}: TOP-{0} players need to compete in a ranked event [{1}] before their inactivity timer is up. " + "This means the player has to actively play a game. Simply joining a game does not count. The start of " + "the game counts (or the time when joining an ongoing game).", setup.getTopLimit(), IconCodes.toRefTag(":play-dare:"));
            // daysHint stays empty without slow play, so {1} in the duration row adds nothing.
            // With slow play it becomes " (" plus the 31-day text plus ")", giving for example "14
            // days (31 days for <slow label> games)".
            String daysHint = "";
            if (setup.hasSlowPlay()) {
                daysHint = GameUtils2.appendFormatted("RankingSystemTOPDurationSlow[i18n]: {BOLD}{0} days{/BOLD} for {1} games",new Object[]{Long.valueOf(31L),LabelFormatter.slowLabel}, new StringBuilder(" ("), ")");
            }items[1] = GdxUtils.formatText("RankingSystemTOPDurationETC[i18n]: {LINE}Inactivity Duration{/LINE}: the inactivity duration is generally {BOLD}{0} days{/BOLD}{1}. If a player fails to play a ranked event during that period, the rating will be reduced by {2}. The inactivity timer resets every time a game is played or the rating is reduced.", Long.valueOf(14L), daysHint, percentLabel);
            // The sample time has its spaces replaced by non-breaking spaces so the date stays on
            // one line; it then gets a text color and a highlight before filling {0}.
            items[2] = GdxUtils.formatText("RankingSystemTOPItemInactivityTimerETC[i18n]: {LINE}Inactivity Date{/LINE}: A time, e.g. {0}, with the inactivity deadline is shown on a {BOLD}player's profile{/BOLD} and in the rankings.", ColorUtil.highlight(0xFF480000, ColorUtil.colorize(0xFFFF2A00, StringUtil.replaceChar(" Apr. 1, 13:37 ", ' ', '\u00A0'))));
            items[3] = GdxUtils.formatText("RankingSystemTOPItemNotificationsETC[i18n]: {LINE}Notifications{/LINE}: notifications will be sent when a player newly enters the {BOLD}TOP-{0}{/BOLD}. A notification is also sent when the rating was reduced.", setup.getTopLimit());
            // This table is built with the arguments 4 and 1, where every other table in the guide
            // uses 1 and 0.
            doc.appendTable(4, items, 1);
            doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemTOPRankedReplacedETC[i18n]: A player that falls out of the {BOLD}TOP-{0}{/BOLD}, is reset to regular status and does not have to compete in ranked events anymore.",new Object[]{setup.getTopLimit()}));
        } doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode,"RankingSystemClassification[i18n]: Classification"));
        doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemClassificationETC[i18n]: A player is considered 'unclassified' if less than {0} competitions have been completed. The following classification levels are defined.",new Object[]{Long.valueOf(7L)}));
        // Nine rows: the unclassified level first, then LEVEL_0 through LEVEL_7 in order, each as
        // its range text with the flag set to true.
        String[] levels = new String[9];
        levels[0] = RatingLevel.UNCLASSIFIED.rangeText(true);
        levels[1] = RatingLevel.LEVEL_0.rangeText(true);
        levels[2] = RatingLevel.LEVEL_1.rangeText(true);
        levels[3] = RatingLevel.LEVEL_2.rangeText(true);
        levels[4] = RatingLevel.LEVEL_3.rangeText(true);
        levels[5] = RatingLevel.LEVEL_4.rangeText(true);
        levels[6] = RatingLevel.LEVEL_5.rangeText(true);
        levels[7] = RatingLevel.LEVEL_6.rangeText(true);
        levels[8] = RatingLevel.LEVEL_7.rangeText(true);
        doc.appendTable(1, levels, 0);
        doc.appendIndented(2, LogSettings.logger.translateWith(localeByCode,"RankingSystemAlgorithm[i18n]: Algorithm"));
        doc.appendHeading(LogSettings.logger.formatWith(localeByCode,"RankingSystemAlgorithmETC[i18n]: The rating system is similar to the {LINK:{0}}Elo Rating System (Wikipedia){/LINK}. In laymen's terms, the rating shows your skill level relative to other players. You get larger rating increases winning against higher rated players and smaller increases winning against lower rated players. Vice versa for losing games. The volatility represents by how much your rating is adjusted when you lose or win. The higher the volatility the bigger the rating change.",new Object[]{"https://en.wikipedia.org/wiki/Elo_rating_system"}));
        doc.appendHeading(LogSettings.logger.translateWith(localeByCode,"RankingSystemAlgorithmMoreETC[i18n]: The rating doesn't care about how long you play the game. New players can gain a high rating by playing just a few games against top rated players. Also note, your rating only represents your calculated skill level. Your actual skill level will be similar but not be an exact match to your calculated skills."));
        // Delivery happens only after the whole document is built, so the dispatcher never
        // receives a partial guide.
        msg.deliver(doc);
    }
}
