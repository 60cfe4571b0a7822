/*
 * Keeps four per-user maps under shared keys and turns them into rows of a lobby table. Each row
 * shows a user's rating, an estimated win figure against everyone listed and a fairness figure,
 * with buttons chosen by match activity and user inactivity. addListener starts a records request
 * once nextRefreshTime has passed and blocks further requests while it runs. recalculateRatings
 * reads the maps, rebuilds the rows and pushes the next refresh thirty seconds ahead. The request
 * goes through the match's purchase requester when there is one, otherwise through the game
 * handle.
 */
package unnamed;

public final class RatingUpdater
extends DelegatingView2
{
    public PlayerKickHandler link;

    /**
     * Supplies the application context whose peer store the constructor hands to the table rows.
     */
    public final NetworkComponentsProvider listener;

    /**
     * These maps share their keys: ratingMap holds Range4 ratings, and its order list fixes the
     * order in which rows are rebuilt. trendMap and scoreMap hold SessionState2 entries, and
     * ageMap holds Norm values.
     */
    public final KeyedSortedCollection          ratingMap;
    public final KeyedSortedCollection          trendMap;
    public final KeyedSortedCollection          ageMap;
    public final KeyedSortedCollection          scoreMap;
    
    /**
     * Match context that supplies the purchase requester, the game handle and the match record
     * used for loading and display.
     */
    public final MatchSources holder;

    /**
     * The four per-user maps under the names the live listing reads them by, which drops a user
     * who left the table from all four: the total ratings (ratingMap), the profiles (trendMap), the
     * ranked ratings (ageMap) and the casual-list entries (scoreMap), in the order the listing
     * loads them (CallbackTask kind 11 puts them as scores, players, ratings, previousPlayers).
     */
    public final KeyedSortedCollection totalRatings, profiles, rankedRatings, casualRatings;

    /**
     * The same four maps under the names the loaded listing data is put by (CallbackTask kind 11):
     * the total ratings per user (scores), the players of the ranked list (players) with their
     * ranked ratings (ratings), and the players of the casual list (previousPlayers).
     */
    public final KeyedSortedCollection scores, players, ratings, previousPlayers;

    /** The table panel the rows are shown in (the owner, as LobbyPanel). */
    public final LobbyPanel table;

    /** The kick handler of the live listing window that shows this updater; its caption counts the users. */
    public PlayerKickHandler listingHandler;

    /**
     * The session page whose last session's server node the live listing's rating loads use
     * (DispatchCallback kind 14); without a client connection or session info the default node
     * is used.
     */
    public PageHolder sessionPage;

    /**
     * Earliest time on the ClientSession clock at which addListener may start a load. MIN_VALUE
     * makes the first call load at once, MAX_VALUE blocks loads while one is in flight, and
     * recalculateRatings moves it thirty seconds ahead.
     */
    public       long                          nextRefreshTime;

    /**
     * The time a failed load allows the next refresh at (CallbackTask kind 11: two minutes after
     * the failure), or 0 when none is pending; the next check takes it over as nextRefreshTime,
     * which the failed request left blocked at MAX_VALUE.
     */
    public long nextUpdate;

    public RatingUpdater
    (
        LobbyPanel     menu,
        NetworkComponentsProvider listener,
        MatchSources   holder
    ) {
        super(menu);
        this.listener = listener;

        this.holder = holder;

        // Each alias field below names one of these four instances, so a write through any name
        // reaches the same map.
        this.ratingMap = new KeyedSortedCollection(256, (byte)1);
        this.trendMap  = new KeyedSortedCollection(256, (byte)1);
        this.ageMap    = new KeyedSortedCollection(256, (byte)1);
        this.scoreMap  = new KeyedSortedCollection( 64, (byte)1);
        this.totalRatings = this.ratingMap;
        this.profiles = this.trendMap;
        this.rankedRatings = this.ageMap;
        this.casualRatings = this.scoreMap;
        this.table = menu;
        this.scores = this.ratingMap;
        this.players = this.trendMap;
        this.ratings = this.ageMap;
        this.previousPlayers = this.scoreMap;

        this.nextRefreshTime = Long.MIN_VALUE;

        final Listener peerStore =
            ((AppModel) this.listener.appContext).peerStore;

        // The peer store becomes the table's editor, so rows built later take it as their
        // timeline; the loop below updates the rows already present.
        final SettingsTab pane =
            (SettingsTab) (menu.list.adapter);
        pane.editor = peerStore;

        for (int i=0; i<pane.panel.children.size; ++i)
            ((StatusLinePanel)
                ((RatioHolder) pane.panel.getChild(i)).content)
                    .playerSelector.setTimeline
                    (
                        peerStore
                    );
        // The table's view becomes a BillingEventLogger bound to this updater and the match
        // context.
        menu.view = new BillingEventLogger(this, holder);
    }

    /** The listing of the game an open-listing action names (ActionHandler11 kind 20). */
    public RatingUpdater(LobbyPanel menu, NetworkComponentsProvider listener, ActionHandler11 entry) {
        this(menu, listener, new MatchSources(entry));
    }

    /**
     * Runs on each listener registration and starts a load only when one is due.
     */
    @Override
    public final void addListener(Canvas msgCon) {
        super.addListener(msgCon);

        // nextUpdate is cleared after the copy, so a later call does not reset nextRefreshTime
        // again.
        if (this.nextUpdate != 0L) {
            this.nextRefreshTime = this.nextUpdate;
            this.nextUpdate = 0L;
        }

        // Setting MAX_VALUE before sending keeps later calls from starting a second request until
        // the time is reset.
        if (this.nextRefreshTime < ClientSession.getInstance().currentTime()) {
            this.nextRefreshTime = Long.MAX_VALUE;
            final DispatchCallback  task = new DispatchCallback(this, (byte) 14);
            final MatchSources gh   =
                this.holder;           
            final PurchaseRequester gd =
                (PurchaseRequester)  gh.requester;         
            // With a purchase requester, the records are fetched over the host's gameEnrol
            // connection, and results reach the task through adapter variant 0.
            if (gd != null) {
                final ResultCallbackAdapter3 tc =
                    new ResultCallbackAdapter3
                    (
                        task, (byte) 0
                    );
                final PlayRoomController rooKtrl =
                    gd.parent.host;
                
                final ComparableValueBox matchGroup =
                    gd.config.selection;
                
                final ConnectionManager cm =
                    rooKtrl.gameEnrol;
                // Any exception while building or sending the request is reported through the same
                // adapter, so the task sees a failure rather than a thrown error.
                try {
                    final PacketWriter w =
                        cm.createStreamRequest();
                    
                    w.writeOpcode((byte) 1);
                    
                    w.writeLong(0);
                    w.writeLong(Long.MAX_VALUE);
                    
                    // When a match group is selected it is written as a flagged one-element
                    // AiSetting array; otherwise only a false flag is written.
                    if (matchGroup != null) {
                        w.writeFlag (true);
                        w.beginArray  (1);
                        AiSetting.typeToken.write(w, (AiSetting) matchGroup.value);
                        w.endArray  ();
                    } else w.writeFlag(false);
                    
                    w.writeFlag(false);
                    
                    w.send
                    (
                        new DiscoveryCashierAdapter(cm, tc, (byte)15)
                    );
                } catch (Exception ex)
                    { tc.onError(ex); }
            } else {
                // Without a requester, the game handle loads the records with adapter variant 1.
                // With neither a requester nor a handle, the task gets an error at once.
                @SuppressWarnings ("unchecked")
                final GameHandle<? extends GameWorld, ? extends ProgressTracker2, ?, ?> gm =
                    (GameHandle<? extends GameWorld, ? extends ProgressTracker2, ?, ?>) gh.game;
                if (gm != null)
                    gm.requestRecords
                    (
                        new ResultCallbackAdapter3
                        (
                            task, (byte) 1
                        )
                    );
                else task.onError
                    (
                        new LocalizedException2
                        (
                            "GameAdapter was 'null'.",
                            null
                        )
                    );
            }
        }
    }

    /**
     * Every user's figures are measured against the whole rating list, the user's own entry
     * included.
     */
    public final void recalculateRatings() {   
        final MatchSources     matchContext =
            this.holder;
        
        final ProgressTracker2 matchRecord =
            (ProgressTracker2) matchContext.record;

        final CoinsScreenBase owner =
            this.owner;
        
        final ObjectList peerKeys =
            this.ratingMap.order;

        final int peerCnt =
            peerKeys.size;

        // Snapshot of all ratings in key order, compared against each user's rating below.
        final Range4[] allRatings =
            new Range4[peerCnt];
        for (int j=0; j<peerKeys.size; ++j)
            allRatings[j] = (Range4) this.ratingMap.valueAt(j);

        for (int i=0; i<peerKeys.size; ++i) {
            final MapTexture        peerKey      =
                    (MapTexture) peerKeys.get(i);
            final    SessionState2 peerTrend    =
                (SessionState2) ((ProbingObjectMap) this.trendMap.store).get(peerKey);
            final     Norm            peerAge      =
                    (Norm) ((ProbingObjectMap) this.ageMap.store).get(peerKey);
            final    SessionState2 peerLastSeen =
                (SessionState2) ((ProbingObjectMap) this.scoreMap.store).get(peerKey);
            final  Range4  rank         =
                (Range4) ((ProbingObjectMap) this.ratingMap.store).get(peerKey);
            double winProbability = 0.0;
            double fairness     =  0.0;
            if (rank != null) {
               final long   currMl =
                        BaseClock.currentMillis();
               final long compMl =
                        rank.timestamp.millis;
               final double[] comps = new double[allRatings.length];
               final double[] deviations = new double[comps.length];
               final long[]  offsets = new long[comps.length];
               final long[]  ages    = new long[comps.length];
               for (int j=0; j<comps.length; ++j) {
                  // A missing rating is logged and replaced by the default mean and maximum with
                  // zero offset and age, so the comparison still counts it.
                  if (allRatings[j] == null) {
                      UiFactory.logFailure ("Rating was null.", new RatingException("No rating supplied.", null));
                      comps[j] = Range4.DEFAULT_MEAN.doubleValue();
                      deviations[j] = Range4.DEFAULT_MAX.doubleValue();
                      offsets[j] = 0L;
                      ages[j] = 0;
                     continue;
                  }
                  comps[j] = allRatings[j].minimum.doubleValue (     );
                  deviations[j] = allRatings[j].maximum.doubleValue(     );
                  offsets[j] = allRatings[j].offset;
                  ages[j]    = currMl - allRatings[j].timestamp.millis;
                  if (   ages[j] < 0) {
                      ages[j] = 0;
                  }
               };

               // The user's own minimum and maximum are passed to computeProbability as the first
               // pair, against each listed rating.
               final double avg = rank.minimum.doubleValue();
               final double dev = rank.maximum.doubleValue();

               // The win figure is the sum, over every listed rating including the user's own, of
               // one minus computeProbability, plus 0.5. For example, terms 0.3, 0.5 and 0.8 give
               // 0.7 + 0.5 + 0.2 + 0.5 = 1.9.
               for (int j=0; j<comps.length; ++j) {
                   winProbability += 1 - DateNavigator.computeProbability
                   (
                       avg,
                       dev,
                       comps[j],
                       deviations[j]
                   );
               }
               winProbability += 0.5;
            } else winProbability = peerCnt;

            // Fairness uses the same substitution for missing ratings. A user without a rating
            // already got the user count as win figure and gets 0 here.
            if (rank != null) {
               final long   currMl =
                        BaseClock.currentMillis(    );
               final long compMl =
                        rank.timestamp.millis;
               final double[] comps = new double[allRatings.length];
               final double[] deviations = new double[comps.length];
               final long[]  offsets = new long[comps.length];
               final long[]  ages    = new long[comps.length];
               for (int j=0; j<comps.length; ++j) {
                  if (allRatings[j] != null) {
                      comps[j] = allRatings[j].minimum.doubleValue (     );
                      deviations[j] = allRatings[j].maximum.doubleValue(     );
                      offsets[j] = allRatings[j].offset;
                      ages[j]    = currMl - allRatings[j].timestamp.millis;
                      if   (   ages[j] < 0)
                          ages[j] = 0;
                      continue;
                  }
                  UiFactory.logFailure ("Rating was null.", new RatingException("No rating supplied.", null));
                  comps[j] = Range4.DEFAULT_MEAN.doubleValue();
                  deviations[j] = Range4.DEFAULT_MAX.doubleValue();
                  offsets[j] = 0;
                  ages[j]    = 0;
               };

               final double avg = rank.minimum.doubleValue();
               final double dev = rank.maximum.doubleValue();
               final long offset = rank.offset;
               if (comps.length > 1) {
                  for (int j=0; j<comps.length; ++j) {
                      // Entries equal to the user's own rating in mean, deviation and offset are
                      // skipped, and the user's own entry is one of them.
                      if (avg != comps[j] || dev != deviations[j] || offset != offsets[j]) {
                          fairness += DateNavigator.computeProbability
                          (
                              avg,
                              dev,
                              comps[j],
                              deviations[j]
                          );
                      }
                  }
                  // The sum is divided by the pair count n(n-1)/2; for example, 4 ratings give
                  // 4·3/2 = 6, so a sum of 1.2 gives 0.2. A single rating gives fairness 1.
                  fairness /= (comps.length - 1)
                            * (comps.length    )
                            / 2.0;
               } else fairness = 1.0;
            } else fairness = 0.0;
            // active comes from the match record's current step. playerIsUser is true for an
            // admin, or when the game user's profile key equals the record's owner key.
            final boolean   active =
                matchRecord.currentStep.isActive();
            
            final Listener user =
                ((GameHandle) matchContext.game).getUser();
            final boolean playerIsUser;
            if (AccessRules.isAdmin(user, false))
                playerIsUser = true;
            else {
                final SessionState2 ownEntry =
                    user.profile;
                playerIsUser = ownEntry != null
                            && ownEntry.key.equals(matchRecord.ownerKey);
            }
            
            final TimingLimit tConf =
                matchRecord.clock.limit;
            boolean  isLong =
                true;
            // Inactivity is checked only for trend states past ordinal 1; other states keep isLong
            // true. The threshold is twice the time-limit span, clamped to 5..12 days: a 1-day
            // span gives 2 days, raised to 5, and a 10-day span gives 20, lowered to 12.
            if (peerTrend.state.ordinal() > 1) {
                long longTime = tConf     .span;
                longTime = 2 * longTime;
                // clamp to between 5 and 12 days
                if (12 * 86400000L <= longTime)
                    longTime = 12 * 86400000L;
                if (5 * 86400000L >= longTime)
                    longTime = 5 * 86400000L;
                // The last activity time is tertiaryRef when it is set, else primaryRef. isLong
                // holds when that time lies further back than the threshold.
                final DateTime lastTime =
                peerTrend.tertiaryRef   == null
              ? peerTrend.primaryRef
              : peerTrend.tertiaryRef;
                isLong = lastTime.millis < BaseClock.currentMillis() - longTime;
            }
            // The list's content is the SettingsTab whose panel holds the rows and whose cache
            // holds spare rows.
            final EntityRowBinder pc =
                ((LobbyPanel) owner).list;
            final SettingsTab ppane =
                (SettingsTab) (pc.content);
            
            RatioHolder ppair = null;
            // Finds the row whose selector clip equals this user's key; ppair is reset after each
            // miss, so it stays null when no row matches.
            for (int j=0; j<ppane.panel.children.size; ++j) {
                ppair =
                    (RatioHolder)
                        ppane.panel.getChild(j);
                if (((StatusLinePanel) ppair.content).playerSelector.getClip()
                    .equals(peerTrend.key))
                        break;
                    ppair = null;
            }
            // A missing row is taken from the end of the cache, or built with its own kick
            // handlers and the table's editor as timeline, and then added to the panel.
            if (ppair == null) {
                if (ppane.cache.size > 0)
                    ppair = ((RatioHolder) ppane.cache.removeAt(ppane.cache.size - 1));
                else {
                    final StatusLinePanel newPanel =
                        (StatusLinePanel) ((Context4) ppane.context).getCachedFont(StatusLinePanel.FACTORY);
                    ppair = new RatioHolder(newPanel);
                    newPanel.listener = new PlayerKickHandler(ppair);
                    newPanel.playerSelector.setTimeline(ppane.editor);
                    ppair.tabRef = new PlayerKickHandler(ppane);
                }
                ppane.panel.addChild
                (
                    ppair, false
                );
            }
            final StatusLinePanel panel =
                    (StatusLinePanel)
                        (ppair.content);
            
            final   TextWidget2                                probabilityLabel =
                panel.probabilityLabel;
            final   TextWidget2                                winLabel =
                panel.winLabel;
            final   TextWidget2                                infoLabel        =
                    panel.infoLabel;
            
            final   ViewComponent                                deleteButton     =
                    panel.deleteButton;
            final   ViewComponent                               rankLabel         =
                    panel.rankLabel;
            final   ViewComponent                                afkButton        =
                    panel.afkButton;

            final ChoiceController playerSelector =
                            panel.playerSelector;
            // The selector gets the trend entry and the Norm value. Its clip becomes the scoreMap
            // entry's key, or null when the user has no entry there.
            playerSelector.updateSelection
            (
                peerTrend, null, peerAge
            );
            
            playerSelector.setClip
            (
                peerLastSeen == null?
                    null : peerLastSeen.key
            );

            panel.inviteButton.setLabel(peerTrend.getLocalizedName());

            // The rating text is colored by the RatingLevel that levelOf picks for this rating.
            if (rank != null) {
                final RatingLevel level =
                    RatingLevel.levelOf(rank);

                final String formattedRating =
                        rank.format(false);

                infoLabel.setText
                (
                        MarkupText.toCharSequence
                                (
                                        ActionHandler.colorize
                                                (
                                                        level.color,
                                                        formattedRating
                                                )
                                )
                );

                // In an active match where the game user is admin or owner, an inactive user
                // (isLong) gets the afk button and any other user the delete button. Otherwise
                // both buttons stay hidden, and the rank label shows only for inactive users.
                if     (active) {
                       if (playerIsUser) {                   
                            deleteButton.setVisibility
                            (
                                isLong
                              ? Visibility.INVISIBLE_GONE
                              : Visibility.VISIBLE
                            );
                            afkButton.setVisibility
                            (
                                isLong
                              ? Visibility.VISIBLE
                              : Visibility.INVISIBLE_GONE
                            );
                            rankLabel.setVisibility(Visibility.INVISIBLE_GONE);                          
                       } else {
                            deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
                            afkButton.setVisibility(Visibility.INVISIBLE_GONE);
                            rankLabel.setVisibility(isLong? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);                       
                       }
                } else {
                     deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
                     afkButton.setVisibility(Visibility.INVISIBLE_GONE);
                     rankLabel.setVisibility(isLong? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                } 
                // The win figure is passed in tenths with unit 10 and truncated, so 1.93 becomes
                // 19.
                winLabel.setText((FractionFormat.INSTANCE).formatWithUnit
                (
                        (long) (10 * winProbability),
                        10L
                ));
                final SignedFormatter pF =
                        Constants5.PERCENT_FORMAT;
                // Fairness is scaled by 10000 and truncated over divisor 100, so 0.4567 becomes
                // 4567.
                probabilityLabel.setText
                (
                        pF.formatSigned
                        (
                                pF.base,
                                (long) (10000.0 * fairness),
                                100L
                        )
                );
            } else {
                infoLabel.setText("-");
                deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
                afkButton.setVisibility(Visibility.INVISIBLE_GONE);
                rankLabel.setVisibility(Visibility.INVISIBLE_GONE);
                winLabel.setText("-");
                probabilityLabel.setText("-");
            }
            // The row's ratio keeps the unformatted win figure.
            ppair.ratio = winProbability;
            ppane.panel.setListener
            (
                SettingsTab.KEY
            );

            ((ObjectHashSet) pc.boundData)
                .add(peerTrend.key);
        }
        ((LobbyPanel) owner).model.setVisibility(Visibility.INVISIBLE_GONE);
        ((LobbyPanel) owner).list .setVisibility(Visibility.VISIBLE);
        // Reopens loading: addListener starts the next request once the ClientSession time passes
        // this point, thirty seconds ahead.
        this .nextRefreshTime =
            ClientSession.getInstance().currentTime()
          + 30000L;
    }
}
