/*
 * Refreshes one screen object each frame from the client model, choosing what to do by a kind byte
 * set at construction. The update, onVisibilityChanged and draw methods each switch on that byte;
 * kinds 12, 16, 17, 20 and 22 hand off to private methods, and any kind without a case falls back
 * to plain ColumnLayout behaviour. The list-binding kinds share one pattern: refresh the source,
 * swap the empty view for rows, trim surplus rows into a pool, grow from the pool or from new
 * views, rebind only rows whose item changed, and request missing profiles once per key. A few
 * branches also write server requests through a PacketWriter. In those requests each optional
 * value is a presence flag followed by a version-1 block.
 */
package unnamed;

/**
 * A column layout tied to one holder object and one kind. Both fields are final, so an instance
 * keeps the same behaviour for its whole life, and the constructor chosen fixes the first argument
 * passed to ColumnLayout.
 */
public final class ViewBinder extends ColumnLayout {
   /**
    * The screen or widget this layout refreshes. Each kind casts it to one concrete type, so
    * pairing a kind with a holder of another type throws ClassCastException on first use. The one
    * exception is kind 14's update, which returns early when the holder is not a ScreenPanel.
    */
   public final Object holder;
   /**
    * Selects the branch taken in update, onVisibilityChanged and draw. Kind 14 has cases in both
    * update and onVisibilityChanged. Kinds 4 and 5 have cases in both update and draw.
    */
   public final byte kind;
   /**
    * The scroll position a list scrolls back to when no row holds its selected key: the top of the
    * list.
    */
   public int baseY;

   /**
    * Kind 12: shows the news feed of the tracked key in contentView, then reports the newest
    * marker to the server as seen. Rows are only appended while the feed has items. The loop reads
    * the item whose index equals the current row count and inserts it at position 0. With 3 items
    * and no rows, items 0, 1 and 2 go in one after another, and item 2 ends up at the top. Rows
    * are cleared only when the feed becomes empty.
    */
   private final void bindMatchRows(Canvas context) {
      SettingsPanel panel = (SettingsPanel) holder;
      // The notifications screen hands the session on as view and the user as reader; the feed is
      // read through page and trackKey, so a newly handed user becomes the tracked key (a PlayKey
      // of the same value, as the account page makes it).
      if (panel.view != null && panel.view != panel.page) {
         panel.page = panel.view;
      }
      // A new PlayKey is built only when the reader's value differs from the tracked key's value.
      // Repeated frames with the same reader keep the same key object, so the feed lookup stays on
      // one key.
      if (panel.reader != null && (panel.trackKey == null || !panel.reader.value.equals(panel.trackKey.value))) {
         panel.trackKey = new PlayKey(panel.reader.value);
      }
      Adapter emptyView = panel.hintLabel;
      ViewBinder rows = panel.contentView;
      NetworkComponentsProvider client = panel.page;
      // Without a page or a tracked key nothing is bound, and the method only runs the superclass
      // update at the end.
      if (client != null) {
         TrackKey key = panel.trackKey;
         if (key != null) {
            GameSession feed = ((AppModel) client.appContext).newsFeeds.forKey(key);
            ObjectList items = feed.items;
            // The feed is asked to refresh with false on every frame. Rows are built from whatever
            // items holds now, and entries that arrive later are picked up on the following frames
            // because size is read again each time.
            feed.refresh(false);
            Dialogs.checkThread();
            long count = items.size;
            // A non-empty feed detaches the empty hint before adding rows. An empty feed takes the
            // else branch, which clears the rows and attaches the hint only while the hint is
            // detached, so this happens once per change to empty.
            if (count != 0L) {
               if (emptyView.getParent() != null) {
                  rows.removeChild(emptyView);
               }

               // Stops once there is one row per item. Each pass adds exactly one row, so the loop
               // runs count minus the current row count times; for example, 5 items and 3 existing
               // rows gives two passes.
               while (true) {
                  long shown = rows.children.size;
                  if (shown >= count) {
                     break;
                  }

                  Dialogs.checkThread();
                  NewsItem item = (NewsItem) items.get((int) shown);
                  NewsMarker lastSeen = feed.lastSeen;
                  // With no lastSeen marker every item counts as new. Otherwise only items whose
                  // marker is newer than lastSeen get the NEW prefix.
                  boolean isNew = lastSeen == null || item.marker.isNewerThan(lastSeen);
                  // Each new row is wired the same way. The NewsRow's listener (tag 1) points at
                  // its ClickableRow wrapper, and the wrapper's click listener (tag 3) points back
                  // at this binder.
                  NewsRow row = (NewsRow) ((Context4) panel.delegate).getCachedFont(NewsRow.META);
                  ClickableRow clickableRow = new ClickableRow(row, (byte) 15);
                  row.listener = new RowClickListener(clickableRow, (byte) 1);
                  clickableRow.clickListener = new RowClickListener(this, (byte) 3);
                  // Labels are written only when the row is not already showing this item, so a
                  // view that already holds the item keeps its text.
                  if (item != row.item) {
                     row.item = item;
                     String title = item.title;
                     row.titleLabel.setText(ActionHandler.toText(Localizer.INSTANCE.translate(title)));
                     String body = item.body;
                     row.bodyText.setContent(Document.create(64, Localizer.logger.translate(body)));
                     // The formatted date is wrapped in TINT markup. For a new item a second
                     // TINT-wrapped NEW tag is placed in front of it, and Formatter.markup turns
                     // the whole string into label text.
                     String date = "{TINT:60ffffff}" + item.time.format("{MMM} {D}, {hh}:{mm}") + "{/TINT}";
                     Label dateLabel = row.dateLabel;
                     if (isNew) {
                        date = "{TINT:fff26522}NEW{/TINT} " + date;
                     }

                     dateLabel.setText(Formatter.markup(date));
                  }

                  // Inserting at 0 pushes earlier rows down, so the last element of items is the
                  // first row in the column.
                  rows.insertChild(0, clickableRow, false);
               }

               // If the last item is not newer than lastSeen, nothing is unseen. The method then
               // runs the superclass update and returns without sending anything.
               if (feed.lastSeen != null) {
                  Dialogs.checkThread();
                  if (!((NewsItem) items.get((int) (count - 1L))).marker.isNewerThan(feed.lastSeen)) {
                     super.update(context);
                     return;
                  }
               }

               Dialogs.checkThread();
               NewsMarker latest = feed.latest;
               // The report goes out only when latest is newer than lastSeen. lastSeen is set
               // before the request is written, so later frames skip the report while it is in
               // flight. A send that throws is passed to ErrorReporter.DEFAULT and is not retried,
               // because lastSeen has already moved.
               if (latest != null && latest.isNewerThan(feed.lastSeen)) {
                  // Report the newest entry as seen.
                  NewsMarker marker = feed.latest;
                  feed.lastSeen = marker;
                  NewsChannel channel = (NewsChannel) feed.channel;
                  ComparableValueBox ref = feed.ref;
                  RequestChannel sender = (NewsSender) channel.sender;

                  try {
                     // Request layout: opcode 21, then the marker and then the feed's ref. Each is
                     // a presence flag, followed when present by a version-1 block holding the
                     // AiSetting value.
                     PacketWriter writer = sender.newRequest();
                     writer.writeOpcode((byte) 21);
                     if (marker != null) {
                        writer.writeBoolean(true);
                        writer.beginVersion(1);
                        AiSetting.CODEC.write(writer, (AiSetting) marker.value);
                        writer.end();
                     } else {
                        writer.writeBoolean(false);
                     }

                     if (ref != null) {
                        writer.writeBoolean(true);
                        writer.beginVersion(1);
                        AiSetting.CODEC.write(writer, (AiSetting) ref.value);
                        writer.end();
                     } else {
                        writer.writeBoolean(false);
                     }

                     writer.send(new GameEventHandler((byte) 24));
                  } catch (Exception e) {
                     ErrorReporter.DEFAULT.onError(e);
                  }
               }
            } else if (emptyView.getParent() == null) {
               rows.removeAllChildren();
               rows.addChild(emptyView, true);
            }
         }
      }

      // The superclass update runs after the rows are in place. This covers every path except the
      // already-seen case, which runs it itself before returning.
      super.update(context);
   }

   /**
    * Kind 16: sets the join panel's buttons and slots from the tournament's phase, the user's
    * membership and, for GameConfig2 formats, the progress counts. Once the tournament is no
    * longer open, it also fills the details slot once with a round table or a standings list. The
    * superclass update runs first on every call.
    */
   private final void bindRoundStatus(Canvas context) {
      super.update(context);
      BoardScreen2 panel = (BoardScreen2) holder;
      // The join panel's controls: leftPanel/rightPanel are the Join and Disjoin buttons,
      // boardModel the admin (Start Early) row; playButton, resignButton and drawButton the action,
      // status and details slots; the four texts are the waiting, in-progress, completed and
      // deleted actions, moveList the owned action, and the eight labels the status legends.
      SyncScheduler scheduler = panel.tournament;
      if (scheduler != null) {
         ServerState server = scheduler.server;
         // A cancelled tournament hides both join buttons and the admin row. It shows
         // selectTexture in the action slot and statusLabel in the status slot, and it does not
         // touch the details slot.
         if (scheduler.cancelled) {
            panel.leftPanel.setVisibility(Visibility.INVISIBLE_GONE);
            panel.rightPanel.setVisibility(Visibility.INVISIBLE_GONE);
            panel.playButton.setContent(panel.selectTexture);
            panel.resignButton.setContent(panel.statusLabel);
            panel.boardModel.setVisibility(Visibility.INVISIBLE_GONE);
         } else {
            // The tournament is watched only while its phase is not open, and this is re-applied
            // on every frame.
            scheduler.setWatched(!scheduler.tournament.phase.isOpen());
            Tournament tournament = scheduler.tournament;
            TournamentId id = tournament.id;
            server.refresh();
            // progress may be null; the finished knockout branch then shows as ended, while
            // the running knockout branch treats null as cancelled.
            TournamentProgress progress = (TournamentProgress) server.progress.get(id);
            // Both join buttons get their enabled state on every frame before the phase branches
            // pick which one is visible. leftPanel gets the highlighted state.
            panel.leftPanel.setState(Enabled.ENABLED_HIGHLIGHTED);
            panel.rightPanel.setState(Enabled.ENABLED);
            // Open phase: a joined user sees only rightPanel with titleLabel as status, and anyone
            // else sees only leftPanel with stageLabel. The action slot shows moveList when the
            // format has a deadline and lightTexture otherwise.
            if (tournament.phase.isOpen()) {
               if (scheduler.isJoined()) {
                  panel.leftPanel.setVisibility(Visibility.INVISIBLE_GONE);
                  panel.rightPanel.setVisibility(Visibility.VISIBLE);
                  panel.resignButton.setContent(panel.titleLabel);
               } else {
                  panel.leftPanel.setVisibility(Visibility.VISIBLE);
                  panel.rightPanel.setVisibility(Visibility.INVISIBLE_GONE);
                  panel.resignButton.setContent(panel.stageLabel);
               }

               if (tournament.format.deadline != null) {
                  panel.playButton.setContent(panel.moveList);
               } else {
                  panel.playButton.setContent(panel.lightTexture);
               }
            } else if (tournament.phase.isFinished()) {
               panel.leftPanel.setVisibility(Visibility.INVISIBLE_GONE);
               panel.rightPanel.setVisibility(Visibility.INVISIBLE_GONE);
               if (scheduler.isJoined()) {
                  if (tournament.format.getType() == GameConfig2.TYPE && progress != null && progress.reached >= progress.required) {
                     panel.resignButton.setContent(panel.hintLabel);
                  } else {
                     panel.resignButton.setContent(panel.timerLabel);
                  }
               } else {
                  panel.resignButton.setContent(panel.stageLabel);
               }

               panel.playButton.setContent(panel.highlightTexture);
            } else {
               panel.leftPanel.setVisibility(Visibility.INVISIBLE_GONE);
               panel.rightPanel.setVisibility(Visibility.INVISIBLE_GONE);
               if (scheduler.isJoined()) {
                  if (tournament.format.getType().isCompetition()) {
                     if (tournament.format.getType() == GameConfig2.TYPE) {
                        if (progress != null) {
                           if (progress.reached >= progress.required) {
                              panel.resignButton.setContent(panel.clockLabel);
                           } else {
                              panel.resignButton.setContent(panel.scoreLabel);
                           }
                        } else {
                           panel.resignButton.setContent(panel.statusLabel);
                        }
                     } else if (tournament.format.getType() == DurationRange.TYPE) {
                        panel.resignButton.setContent(panel.moveLabel);
                     } else {
                        panel.resignButton.setContent(panel.moveLabel);
                     }
                  } else {
                     panel.resignButton.setContent(panel.moveLabel);
                  }
               } else {
                  panel.resignButton.setContent(panel.stageLabel);
               }

               panel.playButton.setContent(panel.darkTexture);
            }

            // The admin row is re-enabled and hidden on every frame. It is then shown only in the
            // open phase, to the user whose current ref equals the owner ref or to a server admin.
            panel.boardModel.setState(Enabled.ENABLED);
            panel.boardModel.setVisibility(Visibility.INVISIBLE_GONE);
            if (tournament.phase.isOpen()) {
               ComparableValueBox currentRef = server.currentRef();
               if (currentRef != null && currentRef.equals(tournament.ownerRef) || server.isAdmin()) {
                  panel.boardModel.setVisibility(Visibility.VISIBLE);
               }
            }

            // Only tournaments that are past the open phase and use a DurationRange or GameConfig2
            // format get a details slot.
            if (!scheduler.tournament.phase.isOpen() && scheduler.tournament.format.getType() == DurationRange.TYPE || !scheduler.tournament.phase.isOpen() && scheduler.tournament.format.getType() == GameConfig2.TYPE) {
               AlignedLayout detailsSlot = panel.drawButton;
               // The slot is filled only while it has no content. Once set, this block is skipped
               // on later frames, so the bracket rows keep the round states they had when they
               // were built.
               if (detailsSlot.content == null) {
                  ThemeFactory theme = ActionHandler.THEME;
                  Label line = BrushFactory.createScroll(theme, theme);
                  OrientedPanel separator = new OrientedPanel(line, Orientation.HORIZONTAL);
                  TournamentDetailsView detailsView = (TournamentDetailsView) MarkupText.dictionary.getCachedFont(TournamentDetailsView.META);
                  MultiplayerSetupScreen detailsBinder = new MultiplayerSetupScreen(detailsView, (byte) 28);
                  Context4 detailsFactory = (Context4) detailsView.factory;
                  ListContainer detailsList = detailsView.list;
                  // The cached details view records the scheduler it was filled for. Its list is
                  // cleared and refilled only when it is handed a different scheduler. Either way
                  // a new MultiplayerSetupScreen wrapper (tag 28) is made around it.
                  if (scheduler != detailsView.tournament) {
                     detailsView.tournament = scheduler;
                     detailsList.removeAllChildren();
                     if (!scheduler.tournament.phase.isOpen() && scheduler.tournament.format.getType() == GameConfig2.TYPE) {
                        // The bracket list gets, in order: a header row, a separator line, one row
                        // per round, a footer line and the BYE note. The whole bracket is then
                        // added to the details list as one BracketHolder.
                        BracketView bracket = (BracketView) detailsFactory.create(BracketView.META);
                        BracketHolder bracketHolder = new BracketHolder(bracket);
                        ListContainer bracketList = bracket.list;
                        bracketList.removeAllChildren();
                        Tournament current = scheduler.tournament;
                        GameConfig2 rule = (GameConfig2) current.format;
                        long players = current.playerCount;
                        long currentRound = current.phase.round;
                        // The round count comes from the format for the current player count, so a
                        // different player count can give a different number of rows.
                        long roundCount = rule.getRoundCount(players);
                        Spacer spacer = Layouts.spacer(30);
                        StyleSheet headerStyle = ActionHandler.THEME.bodyStyle();
                        CharSequence roundText = ActionHandler.toText(Localizer.INSTANCE.translate("Round[i18n]: Round"));
                        Label roundLabel = new Label(headerStyle, roundText);
                        StyleSheet statusStyle = ActionHandler.THEME.bodyStyle();
                        CharSequence statusText = ActionHandler.toText(Localizer.INSTANCE.translate("Status[i18n]: Status"));
                        Content[] header = new Content[]{spacer, roundLabel, Layouts.sized(Layouts.fill(new Label(statusStyle, statusText)), 116, 0)};
                        bracketList.addChild(Layouts.padded(new ColumnLayout(".-.", header, (byte) 1), 0, 0, 3, 3), false);
                        ThemeFactory separatorTheme = ActionHandler.THEME;
                        Label separatorLine = BrushFactory.createScroll(separatorTheme, separatorTheme);
                        bracketList.addChild(new OrientedPanel(separatorLine, Orientation.HORIZONTAL), false);

                        // One row per round from 1 to roundCount. The last round is always named
                        // Finals, even when it is also round 1, and middle rounds are always
                        // Elimination.
                        for (long round = 1L; round <= roundCount; round += 1L) {
                           String roundName;
                           if (round == roundCount) {
                              roundName = "Finals[i18n]: Finals";
                           } else if (round == 1L) {
                              // A first round is a qualification when the players don't fill a full bracket.
                              long groupSize = rule.gameSize;
                              long advancing = rule.advancingCount;
                              long capacity = groupSize;
                              long factor = 1L;

                              // The capacity grows by a factor of groupSize divided by advancing
                              // (integer division) until it covers the players. With groupSize 4
                              // and advancing 2, capacity goes 4, 8, 16. For 10 players it stops
                              // at 16, which is not equal to 10, so round 1 is a Qualification.
                              // For 8 players it stops at 8, which is a full bracket, so round 1
                              // is an Elimination.
                              for (; players > capacity; capacity = factor * groupSize) {
                                 factor *= groupSize / advancing;
                              }

                              if (players <= groupSize || players == capacity) {
                                 roundName = "Elimination[i18n]: Elimination";
                              } else {
                                 roundName = "Qualification[i18n]: Qualification";
                              }
                           } else {
                              roundName = "Elimination[i18n]: Elimination";
                           }

                           Label stateLabel;
                           // With currentRound 2 of 3 in an unfinished tournament, round 1 reads
                           // completed, round 2 running and round 3 upcoming. Once the phase is
                           // finished, every round reads completed.
                           if (currentRound > round || scheduler.tournament.phase.isFinished()) {
                              StyleSheet style = ActionHandler.THEME.bodyStyle();
                              String completed = Localizer.INSTANCE.translate("completed[i18n]: completed");
                              stateLabel = new Label(style, completed);
                           } else {
                              ThemeFactory stateTheme = ActionHandler.THEME;
                              if (currentRound == round) {
                                 StyleSheet style = stateTheme.bodyStyle();
                                 StringBuilder builder = new StringBuilder();
                                 CharSequence running = TextUtil.translateInto(Localizer.INSTANCE, "running[i18n]: running", builder);
                                 stateLabel = new Label(style, running);
                              } else {
                                 StyleSheet style = stateTheme.bodyStyle();
                                 String upcoming = Localizer.INSTANCE.translate("upcoming[i18n]: upcoming");
                                 stateLabel = new Label(style, upcoming);
                              }
                           }

                           StyleSheet numberStyle = ActionHandler.THEME.bodyStyle();
                           String number = String.valueOf(round);
                           Content numberCell = Layouts.sized(Layouts.alignEnd(new Label(numberStyle, number)), 30, 0);
                           StyleSheet nameStyle = ActionHandler.THEME.bodyStyle();
                           String name = Localizer.INSTANCE.translate(roundName);
                           Content[] cells = new Content[]{numberCell, Layouts.fill(new Label(nameStyle, name)), Layouts.sized(Layouts.fill(stateLabel), 116, 0)};
                           ComponentHandle roundRow = Layouts.padded(new ColumnLayout(".-.", cells, (byte) 1), 0, 0, 3, 3);
                           // Current and upcoming rounds of an unfinished tournament get tint -1.
                           // Completed rounds get the other tint value, which is the same value
                           // the footer note uses.
                           bracketList.addChild(Layouts.tinted(currentRound <= round && !scheduler.tournament.phase.isFinished() ? -1 : -2130706433, roundRow), false);
                        }

                        ThemeFactory footerTheme = ActionHandler.THEME;
                        Label footerLine = BrushFactory.createScroll(footerTheme, footerTheme);
                        bracketList.addChild(new OrientedPanel(footerLine, Orientation.HORIZONTAL), false);
                        SettingsView noteStyle = ActionHandler.THEME.smallStyle();
                        String note = Localizer.INSTANCE.translate("SomePlayersReceiveByeETC[i18n]: Some players will receive a BYE for the 1. round.");
                        bracketList.addChild(Layouts.wrap(Layouts.tinted(-2130706433, new ShadowLabel(noteStyle, note, (byte) 0))), false);
                        detailsList.addChild(bracketHolder, false);
                     }

                     // For DurationRange formats, the standings list is cleared and seeded with
                     // one expanding spacer. A Host (tag 25) holding the standings and the
                     // scheduler is then registered on the scheduler, and the view is added
                     // wrapped in its own binder (tag 29).
                     if (!scheduler.tournament.phase.isOpen() && scheduler.tournament.format.getType() == DurationRange.TYPE) {
                        StandingsView standingsView = (StandingsView) detailsFactory.create(StandingsView.META);
                        MultiplayerSetupScreen standingsBinder = new MultiplayerSetupScreen(standingsView, (byte) 29);
                        StandingsViewImpl standings = (StandingsViewImpl) standingsView;
                        ListContainer standingsList = standings.list;
                        standingsList.removeAllChildren();
                        ThemeFactory fillTheme = ActionHandler.THEME;
                        TextLabelLayout fill = BrushFactory.createSpacer(fillTheme, fillTheme);
                        standingsList.addChild(new TextLabel4(fill), true);
                        // The listener is registered each time the details view is refilled for a
                        // new scheduler. It is not registered on later frames.
                        scheduler.addListener(new Host(standings, scheduler, (byte) 25));
                        detailsList.addChild(standingsBinder, false);
                     }
                  }

                  // Whatever was refilled, the slot receives a two-item column: the separator line
                  // above the details binder.
                  Content[] parts = new Content[]{separator, detailsBinder};
                  detailsSlot.setContent(new ColumnLayout("..", parts, (byte) 2));
               }
            }
         }
      }
   }

   /**
    * Kind 17: shows this layout only while its tournament or group scheduler is active, and asks
    * the group to fetch again when its data is stale. When both a tournament and a group are set,
    * the group's visibility wins because it is applied last.
    */
   private final void refreshStaleIndicator(Canvas context) {
      super.update(context);
      boolean stale = false;
      SyncScheduler tournament = ((ActionSync) holder).tournament;
      if (tournament != null) {
         // The tournament is set to unwatched on every frame in which it is present.
         this.setVisibility(tournament.isActive() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
         ((ActionSync) holder).tournament.setWatched(false);
      }

      GameGroup group = ((ActionSync) holder).group;
      if (group != null) {
         SyncScheduler scheduler = group.scheduler;
         Visibility visibility = Visibility.INVISIBLE_GONE;
         if (scheduler.isActive()) {
            // Formats other than JoiningTurnRule, and those whose limit is Long.MAX_VALUE, always
            // show while active. Otherwise the layout shows only for a member eliminated at or
            // before the limit. With limit 3, elimination in round 2 shows, round 4 hides, and a
            // member not yet eliminated hides.
            if (scheduler.tournament.format.getType() != JoiningTurnRule.TYPE || scheduler.tournament.format.limit == Long.MAX_VALUE) {
               visibility = Visibility.VISIBLE;
            } else if (group.self == null) {
               visibility = Visibility.INVISIBLE_GONE;
            } else {
               TurnMarker marker = group.self.eliminatedAt;
               if (marker == null || marker.round > scheduler.tournament.format.limit) {
                  visibility = Visibility.INVISIBLE_GONE;
               } else {
                  visibility = Visibility.VISIBLE;
               }
            }
         }

         this.setVisibility(visibility);
         GameGroup current = ((ActionSync) holder).group;
         Dialogs.checkThread();
         synchronized (current.lock) {
            // Stale means no request is pending and the last fetch is older than 10 s, or older
            // than 70 s after a failed fetch. For example, a fetch that failed at time t is
            // repeated only once now passes t + 70000 ms.
            if (current.pendingRequest == null && current.lastFetch < Clock.now() - 10000L - (current.failed ? 60000L : 0L)) {
               stale = true;
            }
         }

         // The staleness is read under the group's lock, and fetch is called after the lock is
         // released.
         if (stale) {
            current.fetch();
         }
      }
   }

   /**
    * Kind 20: keeps the account page's member rows in step with the member list of the tracked
    * key, reusing rows through a pool. Profiles and avatars are loaded in one batch the first time
    * a key is seen, then one member at a time for any row still without a cached profile. Rows are
    * sorted with the page host's order at the end.
    */
   private final void syncPlayerRows(Canvas context) {
      super.update(context);
      AccountPage panel = (AccountPage) holder;
      // requested records each tracked key whose batch has gone out, and the FALSE it stores is
      // not read here. pendingKeys holds every member key with a profile request out, so a key is
      // never asked for twice through this path.
      ProbingObjectMap requested = panel.smallCache;
      ObjectList rowPool = panel.secondMap;
      Adapter emptyView = panel.stringField;
      ObjectHashSet pendingKeys = panel.ring;
      ViewBinder rowsBinder = panel.toggle;
      ObjectList rows = panel.mainMap;
      NetworkComponentsProvider client = panel.container;
      if (client != null) {
         TrackKey key = panel.trackKey;
         if (key != null) {
            PeerSyncTask memberList = ((AppModel) client.appContext).session.getMemberList(key);
            ObjectList members = memberList.buffer;
            memberList.refresh(false);
            // The key is put into requested before the batch is sent, so each tracked key gets at
            // most one batch. Switching back to an earlier key does not repeat it.
            if (!requested.containsKey(panel.trackKey)) {
               requested.put(panel.trackKey, Boolean.FALSE);
               TrackKey requestKey = panel.trackKey;
               Dialogs.checkThread();
               // keys is sized from the list's size at this moment. The loop fills it in list
               // order and marks each key as pending.
               PlayKey[] keys = new PlayKey[members.size];
               int index = 0;

               while (true) {
                  long position = index;
                  Dialogs.checkThread();
                  if (position >= members.size) {
                     break;
                  }

                  Dialogs.checkThread();
                  pendingKeys.add(keys[index] = ((TeamRoster) members.get((int) position)).getKey());
                  index++;
               }

               // Profiles and avatars are requested at the same time through two callbacks wrapped
               // by one AsyncLoader2. The CallbackTask (tag 10) given to whenDone receives both
               // result holders, the key that made the request and the keys array.
               ValueHolder4 profilesDone = new DefaultSettings2();
               ValueHolder4 avatarsDone = new DefaultSettings2();
               AsyncLoader2 join = AsyncLoader2.create();
               ((AppModel) panel.container.appContext).session.requestProfiles(join.wrap(profilesDone), keys);
               ((AppModel) panel.container.appContext).session.requestAvatars(join.wrap(avatarsDone), new LoBuffer(keys));
               join.whenDone(new CallbackTask(this, profilesDone, avatarsDone, requestKey, keys, (byte) 10));
            }

            Dialogs.checkThread();
            int count = (int) members.size;
            // Members exist: the empty view is detached, then rows are trimmed or grown to exactly
            // count before any binding.
            if (count > 0) {
               if (emptyView.getParent() != null) {
                  rowsBinder.removeChild(emptyView);
               }

               // Surplus rows leave from the end. Each is cleared of its member, reset, detached
               // and parked in rowPool. With 5 rows and 3 members, rows 5 and 4 go to the pool in
               // that order.
               while (count < rows.size) {
                  Adapter row = (MemberRow) rows.get(rows.size - 1);
                  CoinsScreenBase view = row.view;
                  ((MemberRowView) view).member = null;
                  ((MemberRowView) view).reset();
                  rowsBinder.removeChild(row);
                  rows.remove(row);
                  rowPool.add(row);
               }

               // Missing rows come from the end of the pool first. Only an empty pool builds a new
               // MemberRowView, wired to its row (tag 14), to this binder (tag 18) and to the
               // session for avatars. Rows are appended to both the layout and rows, so rows index
               // i serves member i.
               while (count > rows.size) {
                  int poolSize = rowPool.size;
                  MemberRow row;
                  if (poolSize > 0) {
                     row = (MemberRow) rowPool.removeAt(poolSize - 1);
                  } else {
                     MemberRowView view = (MemberRowView) ((Context4) panel.delegate).getCachedFont(MemberRowView.META);
                     row = new MemberRow(view);
                     view.listener = new RowCallback(row, (byte) 14);
                     Listener session = ((AppModel) panel.container.appContext).session;
                     view.avatar.setSession(session);
                     row.listener = new RowCallback(this, (byte) 18);
                  }

                  rowsBinder.addChild(row, false);
                  rows.add(row);
               }

               TeamRoster self = ((AppModel) panel.container.appContext).session.findMember(panel.trackKey);
               // Kick is offered only when the viewer's own membership under this key is at least
               // ADMIN. A viewer who is not a member gets false.
               boolean isAdmin = self != null && MemberRole2.ADMIN.isAtLeast(self.leader);

               for (int i = 0; i < count; ++i) {
                  Dialogs.checkThread();
                  TeamRoster member = (TeamRoster) members.get(i);
                  Adapter row = (MemberRow) rows.get(i);
                  // The edit button follows the page's editable flag on every frame. The kick
                  // button and the labels are updated only when the row gets a different member.
                  boolean editable = panel.editable;
                  MemberRowView view = (MemberRowView) row.view;
                  view.editButton.setVisibility(editable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                  Label nameLabel = view.nameLabel;
                  Label roleLabel = view.roleLabel;
                  // A named member shows its name, with the role in the second label unless the
                  // role is GUEST. A nameless member shows a non-GUEST role in the name label. A
                  // nameless GUEST leaves both labels empty.
                  if (member != view.member) {
                     view.member = member;
                     if (member != null) {
                        String name = member.name;
                        if (name != null) {
                           nameLabel.setText(name);
                           MemberRole2 role = view.member.leader;
                           roleLabel.setText(role != MemberRole2.GUEST ? role.toString() : null);
                        } else {
                           MemberRole2 role = member.leader;
                           if (role != MemberRole2.GUEST) {
                              nameLabel.setText(role.toString());
                              roleLabel.setText((String) null);
                           } else {
                              nameLabel.setText((String) null);
                              roleLabel.setText((String) null);
                           }
                        }
                     }

                     // A row that has just been given a member starts in its loading state, with
                     // content hidden, until a profile binds it.
                     view.kickButton.setVisibility(isAdmin ? Visibility.VISIBLE : Visibility.INVISIBLE);
                     view.reset();
                     view.loadingView.setVisibility(Visibility.VISIBLE);
                     view.contentView.setVisibility(Visibility.INVISIBLE_GONE);
                  }

                  PlayKey memberKey = member.getKey();
                  // keyCache maps a member key to a profile pair, and largeCache maps it to the
                  // avatar key. A cached pair binds the row at once. Otherwise the row is reset
                  // and, if no request is out for that key yet, one profile request and a one-key
                  // avatar request (through Selector tag 3) are sent, and a TaggedErrorCallback
                  // tag 11 is registered with the join.
                  Pair profile = (Pair) panel.keyCache.get(memberKey);
                  if (profile != null) {
                     view.bind((SessionState2) profile.first, (Norm) profile.second, (MapTexture) panel.largeCache.get(memberKey));
                  } else {
                     ((MemberRowView) row.view).reset();
                     if (!pendingKeys.contains(memberKey)) {
                        pendingKeys.add(memberKey);
                        ValueHolder4 profileDone = new ValueHolder4();
                        ValueHolder4 avatarDone = new ValueHolder4();
                        AsyncLoader2 join = AsyncLoader2.create();
                        ((AppModel) panel.container.appContext).session.requestProfile(join.wrap(profileDone), memberKey);
                        Listener session = ((AppModel) panel.container.appContext).session;
                        ErrorCallback handler = join.wrap(avatarDone);
                        session.requestAvatars(new Selector(handler, (byte) 3), new LoBuffer(new PlayKey[]{memberKey}));
                        join.whenDone(new TaggedErrorCallback(this, memberKey, profileDone, avatarDone, (byte) 11));
                     }
                  }

                  row.setVisibility(Visibility.VISIBLE);
               }

               // Only after every row is bound is the column sorted with the page host's order.
               rowsBinder.bindClient(panel.host);
               return;
            }

            // No members: all rows go to the pool and the empty view is added. The check on the
            // empty view's parent makes this happen once per change to empty.
            if (emptyView.getParent() == null) {
               while (count < rows.size) {
                  Adapter row = (MemberRow) rows.get(rows.size - 1);
                  CoinsScreenBase view = row.view;
                  ((MemberRowView) view).member = null;
                  ((MemberRowView) view).reset();
                  rowsBinder.removeChild(row);
                  rows.remove(row);
                  rowPool.add(row);
               }

               rowsBinder.addChild(emptyView, true);
            }
         }
      }
   }

   /**
    * Kind 22: the same pooled-row pattern as kind 20, applied to the member list's pending cache
    * and shown as TimelinePanel rows in the ImageNode. It differs in three ways. Rows are tracked
    * only through the layout's children. Only profiles are requested, with no avatars. The column
    * is not sorted afterwards.
    */
   private final void syncItemRows(Canvas context) {
      super.update(context);
      ImageNode panel = (ImageNode) holder;
      RadialProgressView emptyView = panel.label;
      ProbingObjectMap requested = panel.offsets;
      ObjectList rowPool = panel.children;
      ObjectHashSet pendingKeys = panel.pixels;
      ViewBinder rowsBinder = panel.root;
      NetworkComponentsProvider client = panel.bounds;
      if (client != null) {
         TrackKey key = panel.trackKey;
         if (key != null) {
            PeerSyncTask memberList = ((AppModel) client.appContext).session.getMemberList(key);
            KeyedSortedCollection pending = memberList.cache;
            memberList.refresh(false);
            // As with members, one batch per tracked key, but the ResultDispatcher (tag 24) is
            // given only to requestProfiles.
            if (!requested.containsKey(panel.trackKey)) {
               requested.put(panel.trackKey, Boolean.FALSE);
               TrackKey requestKey = panel.trackKey;
               Dialogs.checkThread();
               PlayKey[] keys = new PlayKey[pending.entries.size];
               int index = 0;

               while (true) {
                  long position = index;
                  Dialogs.checkThread();
                  if (position >= pending.entries.size) {
                     break;
                  }

                  Dialogs.checkThread();
                  pendingKeys.add(keys[index] = ((ElementHandle) pending.get((int) position)).getKey());
                  index++;
               }

               ((AppModel) panel.bounds.appContext).session.requestProfiles(new ResultDispatcher(this, requestKey, keys, (byte) 24, false), keys);
            }

            Dialogs.checkThread();
            int count = (int) pending.entries.size;
            if (count > 0) {
               if (emptyView.getParent() != null) {
                  rowsBinder.removeChild(emptyView);
               }

               // This kind has no separate row list, so rows are counted and trimmed straight from
               // the layout's children.
               while (count < rowsBinder.children.size) {
                  Adapter row = (PendingRow) rowsBinder.childAt(rowsBinder.children.size - 1);
                  CoinsScreenBase view = row.view;
                  ((TimelinePanel) view).selectedItem = null;
                  ((TimelinePanel) view).clearSelection();
                  rowsBinder.removeChild(row);
                  rowPool.add(row);
               }

               // Rows come from the end of the pool first. New views are wired to their row (tag
               // 19), to this binder (tag 22) and to the session.
               while (count > rowsBinder.children.size) {
                  int poolSize = rowPool.size;
                  PendingRow row;
                  if (poolSize > 0) {
                     row = (PendingRow) rowPool.removeAt(poolSize - 1);
                  } else {
                     TimelinePanel view = (TimelinePanel) ((Context4) panel.delegate).getCachedFont(TimelinePanel.COMPONENT_FACTORY);
                     row = new PendingRow(view);
                     view.listener = new RowCallback(row, (byte) 19);
                     Listener session = ((AppModel) panel.bounds.appContext).session;
                     view.avatar.setSession(session);
                     row.listener = new RowCallback(this, (byte) 22);
                  }

                  rowsBinder.addChild(row, false);
               }

               TeamRoster self = ((AppModel) panel.bounds.appContext).session.findMember(panel.trackKey);
               // The accept button is shown only to viewers whose own membership is at least
               // ADMIN. It is hidden with INVISIBLE_GONE otherwise.
               boolean isAdmin = self != null ? MemberRole2.ADMIN.isAtLeast(self.leader) : false;

               for (int i = 0; i < count; ++i) {
                  Dialogs.checkThread();
                  ElementHandle entry = (ElementHandle) pending.get(i);
                  Adapter row = (PendingRow) rowsBinder.childAt(i);
                  TimelinePanel view = (TimelinePanel) row.view;
                  // A row given a different entry resets its selection and shows its header, with
                  // the empty view hidden, until extras supplies a profile pair.
                  if (entry != view.selectedItem) {
                     view.selectedItem = entry;
                     view.acceptButton.setVisibility(isAdmin ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                     view.clearSelection();
                     view.headerView.setVisibility(Visibility.VISIBLE);
                     view.emptyView.setVisibility(Visibility.INVISIBLE_GONE);
                  }

                  TrackKey memberKey = entry.getKey();
                  // A cached pair in extras sets the row's selection directly. Otherwise the row
                  // is cleared and a single profile request with an ActionCallback (tag 0) goes
                  // out, unless one is already pending for that key.
                  Pair profile = (Pair) panel.extras.get(memberKey);
                  if (profile != null) {
                     SessionState2 message = (SessionState2) profile.first;
                     Norm norm = (Norm) profile.second;
                     ((TimelinePanel) row.view).setSelection(message, norm);
                  } else {
                     ((TimelinePanel) row.view).clearSelection();
                     if (!pendingKeys.contains(memberKey)) {
                        pendingKeys.add(memberKey);
                        ((AppModel) panel.bounds.appContext).session.requestProfile(new ActionCallback(this, memberKey, (byte) 0), memberKey);
                     }
                  }

                  row.setVisibility(Visibility.VISIBLE);
               }

               return;
            }

            // An empty pending list moves all rows to the pool and attaches the radial empty view,
            // once per change to empty.
            if (emptyView.getParent() == null) {
               while (count < rowsBinder.children.size) {
                  Adapter row = (PendingRow) rowsBinder.childAt(rowsBinder.children.size - 1);
                  CoinsScreenBase view = row.view;
                  ((TimelinePanel) view).selectedItem = null;
                  ((TimelinePanel) view).clearSelection();
                  rowsBinder.removeChild(row);
                  rowPool.add(row);
               }

               rowsBinder.addChild(emptyView, true);
            }
         }
      }
   }

   /**
    * Per-frame refresh. Each kind binds its holder's current state, and most run the superclass
    * update before binding. Kinds 2, 4, 5, 19 and 21 bind first and run it afterwards. The list
    * kinds return straight after binding.
    */
   @Override
   public final void update(Canvas context) {
      switch (kind) {
         // Kind 2: exactly one of the two toggle buttons is visible. A wide screen or the
         // forceExpanded flag shows the expanded one, and with no session the collapsed one is
         // always shown.
         case 2: {
            NetworkComponentsProvider client = ClientState.session;
            ButtonPanel panel = (ButtonPanel) holder;
            ViewComponent expandedButton = (ToggleButton) panel.expandedButton;
            ViewComponent collapsedButton = (ToggleButton) panel.collapsedButton;
            if (client != null) {
               ClientState state = (ClientState) client.state;
               boolean expanded = ((ScaledViewport) ActionHandler.display()).screen.isWide();
               if (!expanded) {
                  expanded = state.forceExpanded;
               }

               if (expanded) {
                  collapsedButton.setVisibility(Visibility.INVISIBLE_GONE);
                  expandedButton.setVisibility(Visibility.VISIBLE);
               } else {
                  collapsedButton.setVisibility(Visibility.VISIBLE);
                  expandedButton.setVisibility(Visibility.INVISIBLE_GONE);
               }
            } else {
               collapsedButton.setVisibility(Visibility.VISIBLE);
               expandedButton.setVisibility(Visibility.INVISIBLE_GONE);
            }

            super.update(context);
            return;
         }
         // Kind 3, friends list: the kind 20 pattern applied to the transport's loaded pages for
         // the tracked key. Rows are wired through Listener5 (tag 7 to the row, tag 11 to this
         // binder) and sorted with the host's order at the end.
         case 3: {
            super.update(context);
            GameScreen2 panel = (GameScreen2) holder;
            ProbingObjectMap requested = panel.pool;
            ObjectList rowPool = panel.bufferHints;
            Adapter emptyView = panel.statsLog;
            ObjectHashSet pendingKeys = panel.queue;
            ViewBinder rowsBinder = panel.screen;
            ObjectList rows = panel.bufferLimits;
            NetworkComponentsProvider client = panel.renderer;
            if (client != null) {
               TrackKey key = panel.trackKey;
               if (key != null) {
                  // The tracked key's value is wrapped in a new MapTexture to look up the loader.
                  // refresh(false) is called every frame, and loadedPages is read on each call.
                  PageLoader record = ((AppModel) client.appContext).transport.load(new MapTexture(key.value));
                  ObjectList friends = record.loadedPages;
                  record.refresh(false);
                  if (!requested.containsKey(panel.trackKey)) {
                     requested.put(panel.trackKey, Boolean.FALSE);
                     TrackKey requestKey = panel.trackKey;
                     Dialogs.checkThread();
                     PlayKey[] keys = new PlayKey[friends.size];
                     int index = 0;

                     while (true) {
                        long position = index;
                        Dialogs.checkThread();
                        if (position >= friends.size) {
                           break;
                        }

                        Dialogs.checkThread();
                        pendingKeys.add(keys[index] = ((Session) friends.get((int) position)).getKey());
                        index++;
                     }

                     ValueHolder4 profilesDone = new DefaultSettings2();
                     ValueHolder4 avatarsDone = new DefaultSettings2();
                     AsyncLoader2 join = AsyncLoader2.create();
                     ((AppModel) panel.renderer.appContext).session.requestProfiles(join.wrap(profilesDone), keys);
                     ((AppModel) panel.renderer.appContext).session.requestAvatars(join.wrap(avatarsDone), new LoBuffer(keys));
                     join.whenDone(new CallbackTask(this, profilesDone, avatarsDone, requestKey, keys, (byte) 7));
                  }

                  Dialogs.checkThread();
                  int count = (int) friends.size;
                  if (count > 0) {
                     if (emptyView.getParent() != null) {
                        rowsBinder.removeChild(emptyView);
                     }

                     // Surplus friend rows leave from the end and are parked in the pool with
                     // their entry cleared.
                     while (count < rows.size) {
                        Adapter row = (FriendRow) rows.get(rows.size - 1);
                        CoinsScreenBase view = row.view;
                        ((FriendRowBase) view).entry = null;
                        ((FriendRowBase) view).reset();
                        rowsBinder.removeChild(row);
                        rows.remove(row);
                        rowPool.add(row);
                     }

                     // New views are created only when the pool is empty. Rows go to the layout
                     // and to rows in the same order.
                     while (count > rows.size) {
                        int poolSize = rowPool.size;
                        FriendRow row;
                        if (poolSize > 0) {
                           row = (FriendRow) rowPool.removeAt(poolSize - 1);
                        } else {
                           Meta meta = FriendRowBase.META;
                           FriendRowBase view = (FriendRowBase) ((Context4) panel.delegate).getCachedFont(meta);
                           row = new FriendRow(view);
                           view.listener = new Listener5(row, (byte) 7);
                           Listener session = ((AppModel) panel.renderer.appContext).session;
                           view.avatar.setSession(session);
                           row.listener = new Listener5(this, (byte) 11);
                        }

                        rowsBinder.addChild(row, false);
                        rows.add(row);
                     }

                     for (int i = 0; i < count; ++i) {
                        Dialogs.checkThread();
                        Session entry = (Session) friends.get(i);
                        Adapter row = (FriendRow) rows.get(i);
                        NetworkComponentsProvider rowClient = panel.renderer;
                        TrackKey ownerKey = panel.trackKey;
                        // An invite needs the session's user connection logged in (online).
                        boolean canInvite = ownerKey != null && ownerKey.getType() == UserType.PEER ? ((AppModel) rowClient.appContext).session.isOpen() : false;
                        // canInvite, the friend icon and the loading state are set only when the
                        // row is given a different entry.
                        FriendRowBase view = (FriendRowBase) row.view;
                        if (entry != view.entry) {
                           view.entry = entry;
                           view.canInvite = canInvite;
                           ViewComponent friendIcon = view.friendIcon;
                           FriendStatus status = entry.player;
                           // The friend icon shows only for ADDED_MUTUAL and ADDED_FRIEND statuses
                           // and is hidden for any other status.
                           friendIcon.setVisibility(status != FriendStatus.ADDED_MUTUAL && status != FriendStatus.ADDED_FRIEND ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
                           view.reset();
                           view.loadingView.setVisibility(Visibility.VISIBLE);
                           view.contentView.setVisibility(Visibility.INVISIBLE_GONE);
                        }

                        PlayKey friendKey = entry.getKey();
                        Pair profile = (Pair) panel.cache.get(friendKey);
                        // A cached profile pair is applied only when its message differs from the
                        // one already shown. Applying it sets the avatar and its owner key, writes
                        // the name, hides the loading view and shows the content.
                        if (profile != null) {
                           SessionState2 message = (SessionState2) profile.first;
                           Norm norm = (Norm) profile.second;
                           MapTexture avatarKey = (MapTexture) panel.overflowBuffer.get(friendKey);
                           FriendRowBase boundView = (FriendRowBase) row.view;
                           ChoiceController avatar = boundView.avatar;
                           if (message != boundView.profile) {
                              boundView.profile = message;
                              avatar.setProfile(message, null, norm);
                              avatar.setOwner(avatarKey);
                              boundView.nameLabel.setText(message.name);
                              boundView.loadingView.setVisibility(Visibility.INVISIBLE_GONE);
                              boundView.contentView.setVisibility(Visibility.VISIBLE);
                           }
                        } else {
                           ((FriendRowBase) row.view).reset();
                           // Without a cached pair, a profile request and a one-key avatar request
                           // go out once per key. TaggedErrorCallback tag 7 is registered on their
                           // join.
                           if (!pendingKeys.contains(friendKey)) {
                              pendingKeys.add(friendKey);
                              ValueHolder4 profileDone = new ValueHolder4();
                              ValueHolder4 avatarDone = new ValueHolder4();
                              AsyncLoader2 join = AsyncLoader2.create();
                              ((AppModel) panel.renderer.appContext).session.requestProfile(join.wrap(profileDone), friendKey);
                              Listener session = ((AppModel) panel.renderer.appContext).session;
                              ErrorCallback handler = join.wrap(avatarDone);
                              Selector selector = new Selector(handler, (byte) 3);
                              PlayKey[] keys = new PlayKey[]{friendKey};
                              session.requestAvatars(selector, new LoBuffer(keys));
                              join.whenDone(new TaggedErrorCallback(this, friendKey, profileDone, avatarDone, (byte) 7));
                           }
                        }

                        row.setVisibility(Visibility.VISIBLE);
                     }

                     // Friend rows are sorted only after all of them are bound.
                     rowsBinder.bindClient(panel.host);
                     return;
                  }

                  // No friends: all rows are pooled and the empty view is attached, once per
                  // change to empty.
                  if (emptyView.getParent() == null) {
                     while (count < rows.size) {
                        Adapter row = (FriendRow) rows.get(rows.size - 1);
                        CoinsScreenBase view = row.view;
                        ((FriendRowBase) view).entry = null;
                        ((FriendRowBase) view).reset();
                        rowsBinder.removeChild(row);
                        rows.remove(row);
                        rowPool.add(row);
                     }

                     rowsBinder.addChild(emptyView, true);
                     return;
                  }
               }
            }

            return;
         }
         case 4: {
            ChatWidget chatWidget = (ChatWidget) holder;
            // Kind 4: a pending autoScroll is acted on once. The chat model scrolls to its end and
            // the flag is cleared before the layout updates.
            if (chatWidget.autoScroll) {
               chatWidget.chatModel.scrollToEnd();
               chatWidget.autoScroll = false;
            }

            super.update(context);
            return;
         }
         case 5: {
            TimeControlPanel panel = (TimeControlPanel) holder;
            ViewComponent playButton = panel.playButton;
            // Kind 5: the play button shows for every document kind except IMAGE and MOVIE.
            if (panel.host.getDocument().kind != WorkStatus.IMAGE && panel.host.getDocument().kind != WorkStatus.MOVIE) {
               playButton.setVisibility(Visibility.VISIBLE);
            } else {
               playButton.setVisibility(Visibility.INVISIBLE_GONE);
            }

            super.update(context);
            return;
         }
         case 7: {
            super.update(context);
            // The translation form (TranslationPanel2) and the lock of its phrase: banned while the
            // user's record in the catalogue refuses him, locked while another translator holds
            // the phrase (a fresh lock, or his translation), Submit while the user holds it, else
            // locking: the lock is asked for at most every 5 s (opcode 25).
            TranslationPanel2 panel = (TranslationPanel2) holder;
            Content offlineLabel = panel.bannedStatus;
            Content createButton = panel.lockingStatus;
            Content joinButton = panel.lockedStatus;
            Button ownGameButton = panel.submitButton;
            DomainSession handle = panel.presenter;
            if (handle != null) {
               TrackedItem state = handle.context.secondCache;
               Dialogs.checkThread();
               // Nothing is shown or changed until both the catalogue state and the selected
               // phrase are known. Until then the status views keep whatever they last had.
               if (state != null && panel.viewState != null) {
                  Dialogs.checkThread();
                  if (state.isDefault) {
                     DomainSession game = panel.presenter;
                     PendingValue entry = panel.viewState;
                     LangCatalog sender = (LangCatalog) game.delegate;
                     Dialogs.checkThread();
                     // Selecting another phrase resets lastUpdate so its lock is asked for right
                     // away.
                     if (game.currentItem != entry) {
                        game.lastUpdate = Long.MIN_VALUE;
                     }

                     game.currentItem = entry;
                     if (entry != null) {
                        // A phrase that another translator holds is not asked for.
                        boolean ownedByOther = (entry.isFresh() || entry.current != null && entry.current.host != null) && entry.getValue() != null && !entry.getValue().equals(sender.getCurrentKey());
                        // Requests go out at most once every 5 s per phrase; lastUpdate is set to
                        // Long.MAX_VALUE so no request is sent again until the callback sets a
                        // real time or the selection changes.
                        if (!ownedByOther && game.lastUpdate < Clock.now() - 5000L) {
                           game.lastUpdate = Long.MAX_VALUE;
                           ErrorCallback callback = new EntryRequestCallback(game, entry, (byte) 22);
                           TextSource info = entry.userKey;
                           RenderSessionBase requests = (RenderSessionBase) sender.channel;
                           ComparableValueBox ref = sender.getIdentifier();

                           try {
                              PacketWriter writer = requests.newRequest();
                              // Request layout: opcode 25. Then a present flag and a version-1
                              // block with the phrase's context, locale and key. Then the optional
                              // catalogue identifier as a TimeUuid block. Then a final true flag.
                              // An exception while writing goes to the same callback as the reply.
                              writer.writeOpcode((byte) 25);
                              writer.writeBoolean(true);
                              writer.beginVersion(1);
                              MarkerValue.codec.write(writer, info.getContext());
                              AppLocale.CODEC.write(writer, info.getLocale());
                              writer.writeString(info.getKey());
                              writer.end();
                              if (ref != null) {
                                 writer.writeBoolean(true);
                                 writer.beginVersion(1);
                                 TimeUuid.typeToken.write(writer, (TimeUuid) ref.value);
                                 writer.end();
                              } else {
                                 writer.writeBoolean(false);
                              }

                              writer.writeBoolean(true);
                              writer.send(new ParsedValue(callback, (byte) 2));
                           } catch (Exception e) {
                              callback.onError(e);
                           }
                        }
                     }

                     MapTexture selfKey = sender.getCurrentKey();
                     // Another translator's phrase shows locked; the user's own fresh lock offers
                     // Submit, highlighted while the phrase has no translation; otherwise locking.
                     if (panel.viewState.getValue() != null && !panel.viewState.getValue().equals(selfKey) && (panel.viewState.isFresh() || panel.viewState.current != null && panel.viewState.current.host != null)) {
                        joinButton.setVisibility(Visibility.VISIBLE);
                        createButton.setVisibility(Visibility.INVISIBLE_GONE);
                        offlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
                        ownGameButton.setVisibility(Visibility.INVISIBLE_GONE);
                     } else if (panel.viewState.getValue() != null && panel.viewState.getValue().equals(selfKey) && panel.viewState.isFresh()) {
                        joinButton.setVisibility(Visibility.INVISIBLE_GONE);
                        createButton.setVisibility(Visibility.INVISIBLE_GONE);
                        offlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
                        ownGameButton.setVisibility(Visibility.VISIBLE);
                        ownGameButton.setEnabledState(panel.viewState.getLabel() == null ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
                     } else {
                        joinButton.setVisibility(Visibility.INVISIBLE_GONE);
                        createButton.setVisibility(Visibility.VISIBLE);
                        offlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
                        ownGameButton.setVisibility(Visibility.INVISIBLE_GONE);
                     }
                  } else {
                     joinButton.setVisibility(Visibility.INVISIBLE_GONE);
                     createButton.setVisibility(Visibility.INVISIBLE_GONE);
                     offlineLabel.setVisibility(Visibility.VISIBLE);
                     ownGameButton.setVisibility(Visibility.INVISIBLE_GONE);
                  }

                  Button cancelButton = panel.translateButton;
                  ServiceKey server = panel.viewState.current;
                  // Translate is enabled only while the phrase has no automatic translation.
                  cancelButton.setEnabledState((server != null ? server.path : null) == null ? Enabled.ENABLED : Enabled.DISABLED);
               }
            }

            return;
         }
         case 8: {
            super.update(context);
            DataLoader2 chat = (DataLoader2) ((BasePanel) holder).presenter;
            if (chat != null) {
               boolean stale;
               synchronized (chat.lock) {
                  // Stale when no callbacks are pending and the last load is older than 12 s, or
                  // older than 42 s while loading. For example, lastTime 0 with loading true
                  // becomes stale once now passes 42000. The test runs under chat.lock.
                  stale = chat.pendingCallbacks == null && chat.lastTime < Clock.now() - 12000L - (chat.loading ? 30000L : 0L);
               }

               // Only a stale chat gets ErrorReporter.DEFAULT added as a callback, and the call is
               // made after the lock is released.
               if (stale) {
                  chat.addCallback(ErrorReporter.DEFAULT);
               }

               BasePanel panel = (BasePanel) holder;
               boolean loaded = ((DataLoader2) panel.presenter).finished;
               TextLabel4 emptyView = panel.sizeBox;
               // Loaded chat: the size box is detached, then rows are trimmed and grown to the
               // buffer's item count and bound in order.
               if (loaded) {
                  if (emptyView.getParent() != null) {
                     panel.root.removeChild(emptyView);
                  }

                  DataLoader2 currentChat = (DataLoader2) ((BasePanel) holder).presenter;
                  Dialogs.checkThread();
                  int count = currentChat.buffer.items.size;

                  // Rows are removed from the end. Each is unbound before it leaves the layout and
                  // is parked in the spacer pool.
                  while (true) {
                     ViewBinder rowsBinder = ((BasePanel) holder).root;
                     int size = rowsBinder.children.size;
                     if (count >= size) {
                        break;
                     }

                     ChatRow row = (ChatRow) rowsBinder.childAt(size - 1);
                     row.unbind();
                     ((BasePanel) holder).root.removeChild(row);
                     ((BasePanel) holder).spacer.add(row);
                  }

                  // Missing rows come from the end of the pool first. New rows are wired through
                  // Listener5 (tag 12 to the row, tag 16 to this binder).
                  while (true) {
                     BasePanel tabs = (BasePanel) holder;
                     if (count <= tabs.root.children.size) {
                        break;
                     }

                     ObjectList rowPool = tabs.spacer;
                     int poolSize = rowPool.size;
                     ChatRow row;
                     if (poolSize > 0) {
                        row = (ChatRow) rowPool.removeAt(poolSize - 1);
                     } else {
                        GameUtil meta = ChatRowView.META;
                        ChatRowView view = (ChatRowView) ((Context4) tabs.delegate).getCachedFont(meta);
                        row = new ChatRow(view);
                        Listener5 listener = new Listener5(row, (byte) 12);
                        ((ChatRowViewImpl) view).listener = listener;
                        row.listener = new Listener5(this, (byte) 16);
                     }

                     ((BasePanel) holder).root.addChild(row, false);
                  }

                  int index = 0;
                  DataLoader2 loadedChat;

                  while (true) {
                     loadedChat = (DataLoader2) ((BasePanel) holder).presenter;
                     if (index >= count) {
                        break;
                     }

                     Dialogs.checkThread();
                     Channel2 message = (Channel2) loadedChat.buffer.get(index);
                     Adapter row = (ChatRow) childAt(index);
                     // outgoing compares the panel's model key with the message's first key.
                     // ownMessage compares the session's own key with the message's second key.
                     // Both are worked out on every pass, but they are applied only when the row
                     // is given a new message.
                     boolean outgoing = ((BasePanel) holder).model.equals(message.firstTexture);
                     boolean ownMessage = ((AppModel) ((BasePanel) holder).context.appContext).session.selfKey().equals(message.secondTexture);
                     DataLoader2 readChat = (DataLoader2) ((BasePanel) holder).presenter;
                     Dialogs.checkThread();
                     ComparableValueBox lastRead = readChat.currentValue;
                     ChatRowViewImpl view = (ChatRowViewImpl) row.view;
                     ClickableRow attachmentButton = view.attachmentButton;
                     ComponentHandle bubble = view.bubble;
                     // Outgoing bubbles get a left margin of 70 and incoming bubbles a right
                     // margin of 70, so the two sides never line up.
                     if (message != view.message) {
                        view.message = message;
                        view.outgoing = outgoing;
                        if (outgoing) {
                           bubble.setLeftMargin(70);
                           bubble.setRightMargin(0);
                        } else {
                           bubble.setLeftMargin(0);
                           bubble.setRightMargin(70);
                        }

                        // The author view starts hidden either way. When the two keys differ, a
                        // name request (AuthorNameTask tag 4) is made for the second key.
                        boolean selfAuthored = message.firstTexture.equals(message.secondTexture);
                        Adapter authorView = view.authorView;
                        Visibility visibility;
                        if (selfAuthored) {
                           visibility = Visibility.INVISIBLE_GONE;
                           authorView.setVisibility(visibility);
                        } else {
                           visibility = Visibility.INVISIBLE_GONE;
                           authorView.setVisibility(visibility);
                           ((AppModel) ClientState.session.appContext).session.requestName(new AuthorNameTask(view, (byte) 4), message.secondTexture);
                        }

                        ComparableValueBox id = message.key;
                        boolean isNew;
                        // With no last-read value every message is new. Otherwise a message is new
                        // when its TimeUuid is newer than the last-read one, and a new message
                        // gets the NEW tag in front of its time.
                        if (lastRead == null) {
                           isNew = true;
                        } else {
                           isNew = ((TimeUuid) id.value).isNewerThan((TimeUuid) lastRead.value);
                        }

                        String time = "{TINT:60ffffff}" + message.timestamp.format("{MMM} {D}, {hh}:{mm}") + "{/TINT}";
                        Label timeLabel = view.timeLabel;
                        if (isNew) {
                           time = "{TINT:fff26522}NEW{/TINT} " + time;
                        }

                        timeLabel.setText(Formatter.markup(time));
                        // The delete button is visible only for an outgoing message that is also
                        // the user's own. Otherwise it takes the hidden visibility chosen above.
                        view.deleteButton.setVisibility(outgoing && ownMessage ? Visibility.VISIBLE : visibility);
                        Document text = Document.create(2, null);
                        String raw = message.name;
                        String body = Formatter.sanitize(Localizer.INSTANCE.translate(raw));

                        // The new document is emptied part by part, from the last part down,
                        // before the sanitized and translated body is appended.
                        while (true) {
                           int parts = text.items.size;
                           if (parts <= 0) {
                              break;
                           }

                           text.removePart(parts - 1);
                        }

                        text.appendText(body);
                        view.bodyText.setContent(text);
                        // The attachment button is visible only when the message has a channel. It
                        // is enabled only when secondImage is set.
                        attachmentButton.setValue(message.channel);
                        if (message.channel != null) {
                           visibility = Visibility.VISIBLE;
                        }

                        attachmentButton.setVisibility(visibility);
                        attachmentButton.setButtonState(message.secondImage != null ? Enabled.ENABLED : Enabled.DISABLED);
                     }

                     index++;
                  }

                  Dialogs.checkThread();
                  // A topic whose timestamp is 0 or less is left alone when it has no last
                  // message, or when its last message is not newer than the last-read one. A
                  // positive timestamp always goes on to be marked read.
                  SortableEntry topic = loadedChat.host.findEntry(loadedChat.cacheKey);
                  if (topic != null) {
                     if (topic.timestamp <= 0L) {
                        ComparableValueBox lastMessage = topic.owner;
                        if (lastMessage == null) {
                           return;
                        }

                        ComparableValueBox lastReadMessage = topic.parent;
                        if (lastReadMessage == null ? false : !((TimeUuid) lastMessage.value).isNewerThan((TimeUuid) lastReadMessage.value)) {
                           return;
                        }
                     }

                     // Mark the newest message of the topic as read on the server.
                     DataLoader2 readHolder = (DataLoader2) ((BasePanel) holder).presenter;
                     Dialogs.checkThread();
                     TopicSubscriber cache = readHolder.host;
                     ComparableKey2 topicId = readHolder.cacheKey;
                     // The entry is looked up again through the same cache and topic id, and the
                     // same test is repeated before local state changes.
                     SortableEntry record = cache.findEntry(topicId);
                     if (record != null) {
                        if (record.timestamp <= 0L) {
                           ComparableValueBox lastMessage = record.owner;
                           if (lastMessage == null) {
                              return;
                           }

                           ComparableValueBox lastReadMessage = record.parent;
                           if (lastReadMessage == null ? false : !((TimeUuid) lastMessage.value).isNewerThan((TimeUuid) lastReadMessage.value)) {
                              return;
                           }
                        }

                        // Local state changes before the request is sent. parent becomes the
                        // newest message, and timestamp drops by the unread count it held; for
                        // example, 4 unread goes to 0. The same count is then sent to the server.
                        ComparableWrapper newest = record.owner;
                        long unread = record.timestamp;
                        Dialogs.checkThread();
                        SortableEntry target = cache.findEntry(topicId);
                        target.parent = newest;
                        target.timestamp -= unread;
                        CachedLoader channel = (MailManager) cache.handle;
                        ErrorCallback callback = ErrorCallback.STATE_LOGGER;
                        MapTexture ownerKey = cache.owner;
                        MapTexture selfKey = cache.getHost().getOwner();
                        RenderSessionBase requests = (ControllerStub) channel.connection;

                        try {
                           // Request layout: opcode 32, an optional topic id block, the owner key
                           // and then the self key through the MapTexture codec, an optional
                           // newest-message block, and finally the unread count as a long. Both
                           // the reply and any exception go to STATE_LOGGER.
                           PacketWriter writer = requests.newRequest();
                           writer.writeOpcode((byte) 32);
                           if (topicId != null) {
                              writer.writeBoolean(true);
                              writer.beginVersion(1);
                              AiSetting.CODEC.write(writer, (AiSetting) topicId.value);
                              writer.end();
                           } else {
                              writer.writeBoolean(false);
                           }

                           ByteCodec2 codec = MapTexture.CODEC;
                           codec.write(writer, ownerKey);
                           codec.write(writer, selfKey);
                           if (newest != null) {
                              writer.writeBoolean(true);
                              writer.beginVersion(1);
                              AiSetting.CODEC.write(writer, (AiSetting) newest.value);
                              writer.end();
                           } else {
                              writer.writeBoolean(false);
                           }

                           writer.writeLong(unread);
                           writer.send(new ParsedValue(callback, (byte) 7));
                           return;
                        } catch (Exception e) {
                           callback.onError(e);
                           return;
                        }
                     }
                  }

                  return;
               }

               // A chat that has not finished loading pools every row and shows the size box, once
               // per change.
               if (emptyView.getParent() == null) {
                  BasePanel tabs;
                  ViewBinder rowsBinder;

                  while (true) {
                     tabs = (BasePanel) holder;
                     rowsBinder = tabs.root;
                     int size = rowsBinder.children.size;
                     if (size <= 0) {
                        break;
                     }

                     ChatRow row = (ChatRow) rowsBinder.childAt(size - 1);
                     row.unbind();
                     ((BasePanel) holder).root.removeChild(row);
                     ((BasePanel) holder).spacer.add(row);
                  }

                  rowsBinder.addChild(tabs.sizeBox, true);
                  return;
               }
            }

            return;
         }
         case 9: {
            super.update(context);
            MapPanel panel = (MapPanel) holder;
            ObjectHashSet pendingKeys = panel.pointBuffer;
            ProbingObjectMap profiles = panel.lineBuffer;
            ObjectList rowPool = panel.fillBuffer;
            ViewBinder rowsBinder = panel.root;
            NetworkComponentsProvider client = panel.renderer;
            if (client != null) {
               MapTexture key = panel.controller;
               if (key != null) {
                  // Kind 9, topic list: refreshes the topic cache of the controller key, keeps one
                  // row per topic, and gathers the profile keys still missing so they can be
                  // requested in one batch after the loop.
                  TopicSubscriber cache = ((AppModel) client.appContext).cache.findTopic(key);
                  CachedLoader channel = (MailManager) cache.handle;
                  KeyedSortedCollection topics = cache.entries;
                  cache.refresh(false);
                  Dialogs.checkThread();
                  int count = (int) topics.entries.size;

                  // Rows are counted straight from the layout's children. Surplus rows drop their
                  // topic and data before being pooled.
                  while (count < rowsBinder.children.size) {
                     Adapter row = (TopicRow) rowsBinder.childAt(rowsBinder.children.size - 1);
                     CoinsScreenBase view = row.view;
                     ((TopicRowViewImpl) view).topic = null;
                     ((TopicRowViewImpl) view).data = null;
                     ((TopicRowView) view).reset();
                     rowsBinder.removeChild(row);
                     rowPool.add(row);
                  }

                  while (count > rowsBinder.children.size) {
                     int poolSize = rowPool.size;
                     TopicRow row;
                     if (poolSize > 0) {
                        row = (TopicRow) rowPool.removeAt(poolSize - 1);
                     } else {
                        GameUtil meta = TopicRowView.META;
                        TopicRowView view = (TopicRowView) ((Context4) panel.delegate).getCachedFont(meta);
                        row = new TopicRow(view);
                        Listener5 listener = new Listener5(row, (byte) 19);
                        TopicRowViewImpl impl = (TopicRowViewImpl) view;
                        impl.listener = listener;
                        Listener session = ((AppModel) panel.renderer.appContext).session;
                        impl.avatar.setSession(session);
                        row.listener = new Listener5(this, (byte) 22);
                     }

                     rowsBinder.addChild(row, false);
                  }

                  ObjectList missingKeys = null;

                  for (int i = 0; i < count; ++i) {
                     Dialogs.checkThread();
                     SortableEntry topic = (SortableEntry) topics.get(i);
                     Adapter row = (TopicRow) rowsBinder.childAt(i);
                     // A topic with its selected flag set is cleared from its row and hidden with
                     // INVISIBLE_GONE. Its row stays in place, so indexes still match topics.
                     boolean hidden = topic.selected;
                     ComparableKey2 topicId = topic.key;
                     if (hidden) {
                        CoinsScreenBase view = row.view;
                        ((TopicRowViewImpl) view).topic = null;
                        ((TopicRowViewImpl) view).data = null;
                        ((TopicRowView) view).reset();
                        row.setVisibility(Visibility.INVISIBLE_GONE);
                     } else {
                        CoinsScreenBase view = row.view;
                        TopicRowViewImpl impl = (TopicRowViewImpl) view;
                        if (topic != impl.topic) {
                           impl.topic = topic;
                           impl.data = topic;
                           impl.reset();
                           // Special topics and group topics only report as unsupported. Only
                           // direct topics show directView and hide groupView.
                           if (topic.special != null) {
                              Layouts.reportUnsupported("Specialized topics not implemented.");
                           } else if (topicId.getKind().isGroup()) {
                              Layouts.reportUnsupported("Generic group topics not implemented.");
                           } else {
                              impl.directView.setVisibility(Visibility.VISIBLE);
                              impl.groupView.setVisibility(Visibility.INVISIBLE_GONE);
                           }
                        }

                        ComparableKey2 selectedTopic = panel.model;
                        boolean selected;
                        // The open topic's row is marked selected and its open button disabled.
                        // Every other row's open button is enabled.
                        if (selectedTopic != null && selectedTopic.equals(topicId)) {
                           selected = true;
                        } else {
                           selected = false;
                        }

                        TopicRowView rowView = (TopicRowView) view;
                        TopicRowViewImpl selectedImpl = (TopicRowViewImpl) rowView;
                        selectedImpl.selected = selected;
                        selectedImpl.openButton.setButtonState(selected ? Enabled.DISABLED : Enabled.ENABLED);
                        // The profile shown is that of the first entry in the topic's cache. It is
                        // bound together with that key's owner from ownerKeys.
                        MapTexture memberKey = ((SettingsHolder) topic.cache.get(0)).settings;
                        Pair profile = (Pair) profiles.get(memberKey);
                        if (profile != null) {
                           rowView.bind((SessionState2) profile.first, (Norm) profile.second, (MapTexture) panel.ownerKeys.get(memberKey));
                        } else {
                           ((TopicRowView) row.view).reset();
                           if (!pendingKeys.contains(memberKey)) {
                              pendingKeys.add(memberKey);
                              // The batch list is created lazily, with count as its first argument
                              // when no profile is cached yet and 4 otherwise. Each missing key is
                              // added once, because pendingKeys guards it.
                              if (missingKeys == null) {
                                 if (profiles.size == 0) {
                                    missingKeys = new ObjectList(count, 0);
                                 } else {
                                    missingKeys = new ObjectList(4, 0);
                                 }
                              }

                              missingKeys.add(memberKey);
                           }
                        }

                        row.setVisibility(Visibility.VISIBLE);
                     }
                  }

                  // One profiles request and one avatars request cover the whole batch.
                  // TaggedErrorCallback tag 8 is registered on their join.
                  if (missingKeys != null) {
                     LoBuffer keys = new LoBuffer(missingKeys);
                     ValueHolder4 profilesDone = new ValueHolder4();
                     ValueHolder4 avatarsDone = new ValueHolder4();
                     AsyncLoader2 join = AsyncLoader2.create();
                     channel.requestProfiles(join.wrap(profilesDone), keys);
                     channel.listener.requestAvatars(join.wrap(avatarsDone), keys);
                     join.whenDone(new TaggedErrorCallback(this, keys, profilesDone, avatarsDone, (byte) 8));
                  }

                  return;
               }
            }

            return;
         }
         case 10: {
            super.update(context);
            ConnectionStatusWidget model = (ConnectionStatusWidget) holder;
            // Kind 10: timestamp works as the next due time. Once the game clock passes it, it is
            // set to Long.MAX_VALUE, so exactly one attach with TaskCallback10 (tag 25) happens
            // until timestamp is set lower again.
            if (model.connectionState != null && model.timestamp < GameContext.get().getTimeMillis()) {
               model.timestamp = Long.MAX_VALUE;
               model.connectionState.attach(new TaskCallback10(this, (byte) 25));
            }

            return;
         }
         case 11: {
            super.update(context);
            DebugScreen model = (DebugScreen) holder;
            // Kind 11: the same due-time rule as kind 10, using lastUpdate and scheduling a
            // DispatchCallback (tag 7).
            if (model.sceneRoot != null && model.lastUpdate < GameContext.get().getTimeMillis()) {
               model.lastUpdate = Long.MAX_VALUE;
               model.sceneRoot.schedule(new DispatchCallback(this, (byte) 7));
            }

            return;
         }
         case 12:
            this.bindMatchRows(context);
            return;
         case 13: {
            super.update(context);
            PanelWidget example = (PanelWidget) holder;
            // Kind 13: dialog item 0 is changed only while the network service reports the window,
            // replay and pending values as satisfied. It is highlighted when continueMode is set.
            if (((PlayMappingStore) example.listener.networkService).isSatisfied(example.window, example.replay, example.pending)) {
               example.dialog.setItemState(0, example.continueMode ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
            }

            return;
         }
         case 14: {
            super.update(context);
            // The campaign list (CampaignSetupScreen) builds this kind too and follows no text source.
            if (!(holder instanceof ScreenPanel)) return;
            ScreenPanel screen = (ScreenPanel) holder;
            if (!screen.closed) {
               TextPosition shownPosition = screen.shownPosition;
               if (shownPosition != null) {
                  ManagerHolder manager = (ManagerHolder) screen.source.manager;
                  TextPosition latest;
                  synchronized (manager.lock) {
                     latest = manager.position;
                  }

                  // The screen refreshes only when its shown position differs from the manager's
                  // latest and its version is ahead of the manager's. The latest position is read
                  // under the manager's lock.
                  if (!shownPosition.sameAs(latest) && screen.version > ((ManagerHolder) screen.source.manager).version()) {
                     screen.refresh();
                  }
               }
            }

            return;
         }
         case 15: {
            super.update(context);
            GameSetupPanel info = (GameSetupPanel) holder;
            SyncScheduler scheduler = info.tournament;
            if (scheduler != null) {
               Tournament tournament = scheduler.tournament;
               if (tournament != null) {
                  // Labels are rewritten only when the shown values change. For example, 10
                  // players in a format of 16 with no clan limit reads "10 / 16".
                  if (info.shownPlayers != tournament.playerCount) {
                     String rating = info.gameInfo.requirements.describeClanLimit();
                     String suffix = rating == null ? "" : TextUtil.concat(" (", rating, ")");
                     info.shownPlayers = tournament.playerCount;
                     info.gameNameLabel.setText(tournament.playerCount + " / " + tournament.format.playerCount + suffix);
                  }

                  // The round label is rewritten when either the current round or the round count
                  // for the current player count changes.
                  if (info.shownRound != tournament.phase.round || info.shownRoundCount != tournament.format.getRoundCount(tournament.playerCount)) {
                     info.shownRound = tournament.phase.round;
                     info.shownRoundCount = tournament.format.getRoundCount(tournament.playerCount);
                     info.currentRoundLabel.setText(tournament.statusText());
                  }
               }
            } else {
               // Without a tournament the shown values go back to Long.MIN_VALUE, so the next
               // tournament always rewrites both labels.
               info.shownPlayers = Long.MIN_VALUE;
               info.shownRound = Long.MIN_VALUE;
               info.shownRoundCount = Long.MIN_VALUE;
            }

            return;
         }
         case 16:
            this.bindRoundStatus(context);
            return;
         case 17:
            this.refreshStaleIndicator(context);
            return;
         case 19: {
            ItemEditorPanel view = (ItemEditorPanel) holder;
            // Kind 19: the editor rebinds its stored item on every frame before the layout
            // updates.
            view.bindItem(view.sessionState, view.norm, view.texture);
            super.update(context);
            return;
         }
         case 20:
            this.syncPlayerRows(context);
            return;
         case 21: {
            TimelinePanel view = (TimelinePanel) holder;
            // Kind 21: the timeline panel reapplies its stored selection on every frame before the
            // layout updates.
            view.setSelection(view.selectedRecord, view.selectedState);
            super.update(context);
            return;
         }
         case 22:
            this.syncItemRows(context);
            return;
         default:
            super.update(context);
            return;
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      switch (kind) {
         case 0:
            super.onVisibilityChanged(visible);
            // Kind 0 notifies its screen only when it becomes hidden.
            if (!visible) {
               ((AppScreen) holder).onHidden();
            }

            return;
         // Kind 1 mirrors visibility into the element's active state, in both directions.
         case 1:
            super.onVisibilityChanged(visible);
            ((ActivatedElement) holder).setActive(visible);
            return;
         case 6: {
            super.onVisibilityChanged(visible);
            ResourceListPanel label = (ResourceListPanel) holder;
            // Kind 6 stores the flag, and on hiding also refreshes the panel.
            label.visible = visible;
            if (!visible) {
               label.refresh();
            }

            return;
         }
         case 14: {
            super.onVisibilityChanged(visible);
            ScreenPanel screen = (ScreenPanel) holder;
            // Kind 14 stores the flag, and on hiding pauses the screen.
            screen.visible = visible;
            if (!visible) {
               screen.pause();
            }

            return;
         }
         case 18: {
            super.onVisibilityChanged(visible);
            DualLayerView bar = (DualLayerView) holder;
            if (!visible) {
               synchronized (bar) {
               }
            }

            return;
         }
         case 23:
            super.onVisibilityChanged(visible);
            // Kind 23 focuses the chat input only when it becomes visible.
            if (visible) {
               ((ChatPanel) holder).input.focus();
            }

            return;
         default:
            super.onVisibilityChanged(visible);
            return;
      }
   }

   @Override
   public final void draw(DrawSurface canvas) {
      byte drawKind = kind;
      Object owner = holder;
      switch (drawKind) {
         case 4:
            if (((ChatWidget) owner).contentVisible) {
               super.draw(canvas);
            }

            return;
         case 5: {
            super.draw(canvas);
            int top = this.y;
            float fullHeight = height;
            // The marker is drawn inside a clip, and when the board is scrolled (x above 0) it is
            // also shifted left by the column position of that offset. The translates are popped
            // in reverse order, and the clip last.
            canvas.pushClip(310.0F, top, 0.0F, fullHeight);
            TimeControlPanel panel = (TimeControlPanel) owner;
            MapHost board = panel.host;
            int offset = (int) board.x;
            if (offset > 0) {
               canvas.pushTranslate(-board.columnX(offset), 0.0F);
            }

            MapHost currentBoard = panel.host;
            // markerX is the column position of the board's current position. The vertical scroll
            // offset is applied on top of it.
            int markerX = currentBoard.columnX((int) currentBoard.position);
            canvas.pushTranslate(0.0F, panel.scroll.getOffset());
            canvas.setSmooth(true);
            // Marker arrow and line at the current position.
            float lineX = markerX + 310;
            // The arrow's tip is at markerX + 310 and y 28, with its base from markerX + 303 to
            // markerX + 317 at y 16. With markerX 100, the tip is at 410 and the base runs from
            // 403 to 417.
            canvas.fillTriangle(lineX, 28.0F, markerX + 303, 16.0F, markerX + 317, 16.0F, -11600128);
            canvas.endFill();
            // The line runs through the tip's x from the top to the full height of the layout.
            canvas.drawLine(lineX, 0.0F, lineX, fullHeight, -800129280);
            canvas.popTranslate();
            if (offset > 0) {
               canvas.popTranslate();
            }

            canvas.popClip();
            return;
         }
         default:
            super.draw(canvas);
            return;
      }
   }

   /**
    * Puts the rows in the list's order once they are bound: the friends list (kind 3) hands its
    * host, whose comparison (TaggedTask tag 9) puts friends first and then the latest.
    */
   public final void bindClient(Combinable order) {
      this.sortChildren(order);
   }

   /**
    * Fixes kind 15 for the tournament player and round labels.
    */
   public ViewBinder(GameSetupPanel panel) {
      super(32, (byte) 2);
      this.kind = 15;
      this.holder = panel;
   }

   /**
    * The byte or boolean third parameter in this and the following overloads is not read. It only
    * picks which first argument goes to ColumnLayout.
    */
   public ViewBinder(CoinsScreenBase view, byte kind, byte unused) {
      super(4, (byte) 2);
      this.kind = kind;
      this.holder = view;
   }

   public ViewBinder(CoinsScreenBase view, byte kind, boolean unused) {
      super(128, (byte) 2);
      this.kind = kind;
      this.holder = view;
   }

   /**
    * General form: any holder, with whatever kind the caller gives.
    */
   public ViewBinder(Object owner, byte kind) {
      super(64, (byte) 2);
      this.kind = kind;
      this.holder = owner;
   }

   public ViewBinder(Object owner, byte kind, boolean unused) {
      super(8, (byte) 2);
      this.kind = kind;
      this.holder = owner;
   }

   public ViewBinder(CoinsScreenBase view, byte kind) {
      super(2, (byte) 2);
      this.kind = kind;
      this.holder = view;
   }

   /**
    * Fixes kind 13 for the dialog item state.
    */
   public ViewBinder(PanelWidget example) {
      super(6, (byte) 2);
      this.kind = 13;
      this.holder = example;
   }

   /**
    * Fixes kind 5 and builds the columns from the given contents using the "..-" spec.
    */
   public ViewBinder(TimeControlPanel panel, Element2[] contents) {
      super("..-", contents, (byte) 2);
      this.kind = 5;
      this.holder = panel;
   }

   /** Appends a row; with expand set it takes a share of the space left over. */
   public final void addRow(Content row, boolean expand) {
      addChild(row, expand);
   }

   /**
    * A block never takes a share of the extra space.
    */
   public final void addBlock(Content block) {
      addChild(block, false);
   }

   public final void addCategoryEntry(Content entry, boolean expand) {
      addChild(entry, expand);
   }

   public final void bindView(Content view, boolean expand) {
      addChild(view, expand);
   }

   public final void bind(Content view, boolean expand) {
      addChild(view, expand);
   }

   /** The row at this index, as the row loops read it back. */
   public final Content childAt(int index) {
      return getChild(index);
   }
}
