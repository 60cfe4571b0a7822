/*
 * Routes the outcome of several asynchronous requests back to the screens that started them. The
 * kind byte picks one branch in onError and one in onResult2, and each branch casts primary and
 * secondary to the types its creator passed. Secondary is the creating object, so branches reach
 * their screen, panel or label through it, while primary carries a value specific to the request.
 * Several success branches start further requests on an AsyncLoader2 collector and pass all their
 * holders to another callback once every receiver has reported.
 */
package unnamed;

public final class ActionCallback extends UserInfoLoader {
   // Selects which of the callback behaviours below this instance performs.
   public final byte kind;
   /**
    * Value read only by the kind's own branches, for example a TextLabel to hide (kind 2 and
    * default), a UserType (kind 3), an IdFactory that may be null (kind 4) or the message text
    * (kind 8).
    */
   public final Object primary;
   public final Object secondary;
   /** Secondary under the names its readers take it by: the object that made this callback. */
   public final Object owner, task, view;

   /**
    * Kind 6 constructor: the provider is later cast back to reach its network initializer, and on
    * failure the layout's content is replaced by an error box.
    */
   public ActionCallback(NetworkComponentsProvider provider, AlignedLayout layout) {
      super();
      this.kind = 6;
      this.primary = provider;
      this.secondary = layout;
      this.owner = this.task = this.view = layout;
   }

   /**
    * Secondary comes first and primary second, so new ActionCallback(this, message, (byte)8) makes
    * the caller the secondary and the message the primary. Any kind other than 0 to 8 takes the
    * default branches.
    */
   public ActionCallback(Object secondary, Object primary, byte kind) {
      super();
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.owner = this.task = this.view = secondary;
   }

   /** A success that carries no value (DataHolder's sign-in reply): delivered as a null result. */
   public final void onSuccess() {
      this.onResult(null);
   }

   @Override
   public final void onError(Exception error) {
      // Each case casts secondary, and primary where used, to the types its creator passed; a
      // mismatch throws ClassCastException here, not at construction.
      switch(this.kind) {
      case 0:
         AppHelpers.logFailure("Error loading user data.", error);
         ((ImageNode)((ViewBinder)this.secondary).holder).pixels.remove((ComparableValueBox)this.primary);
         return;
      case 1: {
         RelationsTab tab = (RelationsTab)((DispatchCallback)this.secondary).target;
         BoxLayoutPanel panel = tab.emptyPanel;
         // The panel loses any earlier rows and keeps only the naField child before the error
         // popup shows.
         panel.removeAllChildren();
         panel.addChild(tab.naField, true);
         GdxUtils.showThrowablePopup(error, null);
         return;
      }
      case 2:
         ((TextLabel)this.primary).hide();
         GdxUtils.showThrowablePopup(error, null);
         return;
      case 3: {
         FindPlayerScreen screen = (FindPlayerScreen)this.secondary;
         // As in the no-results path of onResult2 case 3, the results panel is shown again and the
         // status panel is hidden.
         screen.resultsPanel.setVisibility(Visibility.VISIBLE);
         screen.statusPanel.setVisibility(Visibility.INVISIBLE_GONE);
         GdxUtils.showThrowablePopup(error, null);
         return;
      }
      case 4:
         ((TextLabel)((TaskCallback8)this.secondary).arg2).hide();
         GdxUtils.showThrowablePopup(error, null);
         return;
      case 5:
         ((LoginPanel2)((AccountRegisterTask)this.secondary).context).setBusy(false);
         AppHelpers.logException("Error checking if email exists.", error);
         // The error is wrapped in a localized template whose {0} placeholder is filled from the
         // error itself.
         LoginPanel2.showConnectionError(error, LocalizedException2.wrap(error, "ErrorCheckingIfEmailExistsErrXETC[i18n]: Error checking if email exists: \"{0}\".", error));
         return;
      case 6:
         ((AlignedLayout)this.secondary).setContent(AppHelpers.createColorBox(-2130706433, new TextWidget2(LogSettings.current.translate("ErrorLoadingStatisticsETC[i18n]: Error loading statistics."))));
         AppHelpers.logFailure("Error loading statistics.", error);
         return;
      case 7: {
         AppHelpers.logException("Error loading user info.", error);
         TaggedCallback2 callback = (TaggedCallback2)this.secondary;
         // The failure is logged and the menu asks again: the timed task refreshes it after its
         // delay while it is still showing.
         TimedTask task = new TimedTask(callback);
         GameContext.getInstance().schedule(task);
         return;
      }
      case 8:
         ((TextLabel)((ActionCallback)this.secondary).primary).hide();
         GdxUtils.showThrowablePopup(error, null);
         return;
      default:
         ((TextLabel)this.primary).hide();
         GdxUtils.showThrowablePopup(error, null);
         return;
      }
   }

   @Override
   public final void onResult2(Object result) {
      // Each case casts the result to the type its request produces; the cast is unchecked until
      // here.
      switch(this.kind) {
      case 0: {
         Pair value = (Pair)result;
         ImageNode node = (ImageNode)((ViewBinder)this.secondary).holder;
         ProbingObjectMap root = node.extras;
         ComparableValueBox texture = (ComparableValueBox)this.primary;
         // The loaded pair is cached in extras under the texture key, then the key is dropped from
         // the pending pixels.
         root.put(texture, value);
         node.pixels.remove(texture);
         return;
      }
      case 1: {
         IdentifiedObjectList list = (IdentifiedObjectList)result;
         RelationsTab tab = (RelationsTab)((DispatchCallback)this.secondary).target;
         BoxLayoutPanel panel = tab.emptyPanel;
         Context4 resources = (Context4)tab.delegate;
         // Clearing first keeps rows from an earlier reply from staying next to the new ones.
         tab.emptyPanel.removeAllChildren();
         MatchCounter[] entries = (MatchCounter[])this.primary;

         for(int i = 0; i < entries.length; ++i) {
            MatchCounter entry = entries[i];
            SessionState2 node = (SessionState2)list.find(entry.host);
            int percent = entry.percentMatched();
            // 69 percent or more gives MODE_NEGATIVE, 42 to 68 gives MODE_NEGATIVE_PART and less
            // than 42 gives NONE; for example 50 percent gives MODE_NEGATIVE_PART.
            SafetyMode mode = percent >= 69 ? SafetyMode.MODE_NEGATIVE : percent >= 42 ? SafetyMode.MODE_NEGATIVE_PART : SafetyMode.NONE;
            AnchoredPanel style = (AnchoredPanel)resources.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT);
            String percentText = percent + "%";
            ChessPanel label = new ChessPanel(style, mode, percentText);
            Drawable icon = AppContext.defaults.placeholderIcon();
            String iconPath = AppContext.resolve(node.resourceKey);
            String name = node.key.asString();
            ImageButton button = new ImageButton(icon, iconPath, name);
            // A click runs a kind 27 ClickAction bound to this callback and the entry's node.
            button.onClick = new ClickAction(this, node, (byte)27);
            SizeLimitedWrapper sizedLabel = AppHelpers.sized(label, 50, 36);
            Spacer spacer = AppHelpers.spacer(5);
            AlignedLayout buttonLayout = AppHelpers.centered(AppHelpers.boxed(button));
            // The renderer comes from the shared registry and receives its entry after its view is
            // built.
            EntryRenderer renderer = (EntryRenderer)AppContext.registry.obtain(EntryRenderer.TYPE);
            RendererView rendererView = new RendererView(renderer);
            renderer.entry = entry;
            Element2[] details = {buttonLayout, rendererView};
            Element2[] row = {sizedLabel, spacer, new ColumnLayout("-.", details, (byte)2)};
            // Each row is a column of the sized percentage label, a spacer and a nested column of
            // the button and the renderer view.
            panel.addChild(new ColumnLayout("..-", row, (byte)1), false);
            ThemeFactory theme = AppContext.defaults;
            Label border = UiUtils.createScroll(theme, theme);
            Orientation orientation = Orientation.HORIZONTAL;
            // A horizontal border is added after every row, the last one included.
            panel.addChild(new OrientedPanel(border, orientation), false);
         }
         return;
      }
      case 2:
         ((MessageSender)result).sendMessage(new CallbackAdapter(this, (byte)6), "{BOLD}Request{/BOLD}: Verification{WRAP}{WRAP}I would like my account to be verified. Thank you!", null, null);
         return;
      case 3: {
         IdentifiedObjectList list = (IdentifiedObjectList)result;
         FindPlayerScreen screen = (FindPlayerScreen)this.secondary;
         // An empty list skips to the no-results message below.
         long count = list.items.size;
         if(count != 0L) {
            int size = (int)count;
            MapTexture[] ids = new MapTexture[size];

            for(int i = 0; i < list.items.size; ++i) {
               ids[i] = ((SessionState2)list.getAt(i)).key;
            }

            // Two holders are filled through the collector: one gets the slot array, the other the
            // entries, which only non-guests request.
            ValueHolder4 slotsSource = new ValueHolder4();
            ValueHolder4 detailsSource = new ValueHolder4();
            AsyncLoader2 collector = AsyncLoader2.create();
            Listener holder = ((NetworkInitializer)screen.panel.appContext).data;
            ProgressCallback receiver = collector.receiver(slotsSource);
            Norm[] slots = new Norm[size];
            LoBuffer missing = null;

            // Use cached slots where present and collect the rest for one fetch.
            for(int i = 0; i < size; ++i) {
               MapTexture id = ids[i];
               Norm slot = (Norm)holder.store.get(id);
               if(slot != null) {
                  slots[i] = slot;
               } else {
                  if(missing == null) {
                     // The buffer is made only when a first id is missing, so a fully cached list
                     // takes the direct path below.
                     missing = new LoBuffer(size);
                  }

                  // An id that appears twice in the list is requested once.
                  if(!missing.items.contains(id)) {
                     missing.add(id);
                  }
               }
            }

            if(missing != null) {
               // Missing ids go out in one request whose SyncTaskCallback receives the ids and the
               // partly filled slots array along with the receiver; with every slot cached, the
               // receiver gets the array at once.
               holder.getConnection().writeResponse(new SyncTaskCallback(holder, missing, ids, slots, receiver, (byte)1), missing);
            } else {
               receiver.onResult(slots);
            }

            // Guests skip the details request, so detailsSource gets no value.
            if(!((UserType)this.primary).isGuest()) {
               ((NetworkInitializer)screen.panel.appContext).data.loadEntries(collector.receiver(detailsSource), new LoBuffer(ids));
            }

            // Once every receiver made from the collector has reported, the kind 12
            // TaggedErrorCallback gets the list and both holders.
            collector.whenDone(new TaggedErrorCallback(this, list, slotsSource, detailsSource, (byte)12));
            return;
         }

         screen.resultsPanel.setVisibility(Visibility.VISIBLE);
         screen.statusPanel.setVisibility(Visibility.INVISIBLE_GONE);
         GdxUtils.showMessage(MessageType.FAILURE, LogSettings.current.translate("NoResults[i18n]: No Results"), LogSettings.current.translate("NoResultsForSearchUseWildcardsETC[i18n]: No results found. Please note that you can use \'*\' or \'?\' as wildcards while searching."));
         return;
      }
      case 4: {
         RangeResult response = (RangeResult)result;
         TaskCallback8 owner = (TaskCallback8)this.secondary;
         TextLabel label = (TextLabel)owner.arg2;
         SmallInt group = (SmallInt)owner.arg3;
         label.hide();
         Range range = null;
         // A null response and a null range both fall back to Range.empty(), so the dialog always
         // receives a range.
         if(response != null) {
            range = response.range;
         }

         if(range == null) {
            range = Range.empty();
         }

         String groupName = ((StatisticsBase)((NetworkComponentsProvider)owner.arg1).executorProvider).store.categories.lookupName(group);
         IdFactory holder = (IdFactory)this.primary;
         // With no holder supplied, a new one is built for the group and texture, with the default
         // range (as the rating rows of TaskCallback8 kind 6 build theirs).
         if(holder == null) {
            MapTexture texture = (MapTexture)owner.owner;
            holder = new IdFactory(group, texture);
            holder.owner = Range4.createDefault();
         }

         DetailsDialog dialog = (DetailsDialog)AppContext.registry.obtain(DetailsDialog.TYPE);
         dialog.content.setup(holder, range, groupName);
         CompositeWidget screenSize = AppHelpers.screenSize;
         // The dialog is placed at the screen centre; an 800 by 600 screen gives 400, 300.
         dialog.showAt(screenSize, screenSize.width / 2, screenSize.height / 2);
         return;
      }
      case 5:
         // True means the email is taken: the panel leaves its busy state and an error shows.
         // False opens the next step at standard size and leaves the panel busy.
         if((Boolean)result) {
            ((LoginPanel2)((AccountRegisterTask)this.secondary).context).setBusy(false);
            GdxUtils.showError(LogSettings.current.translate("EmailAlreadyTakenETC[i18n]: The email address is already taken."), null);
         } else {
            TimeGate step = (TimeGate)this.primary;
            GameContext.getInstance().open(step, SizeLevel.STD);
         }

         return;
      case 6: {
         VectorData stats = (VectorData)result;
         // Seven receivers share one collector: summary, the four periods, ranking and the stats
         // context. All their holders go to StatisticsLoader when the collector is done.
         AsyncLoader2 collector = AsyncLoader2.create();
         ValueHolder4 summarySource = new ValueHolder4();
         NetworkInitializer network = (NetworkInitializer)((NetworkComponentsProvider)this.primary).appContext;
         Listener data = network.data;
         ProgressCallback summaryReceiver = collector.receiver(summarySource);
         RenderSessionBase connection = data.getConnection();

         // An exception while building or sending the packet is passed to the receiver, so that
         // slot of the collector is marked failed and the exception does not leave this method.
         try {
            PacketWriter packet = connection.newPacket();
            // Both summary and context packets carry the single byte 20; their replies are parsed
            // by ResponseHandler kinds 9 and 1.
            packet.writeByte((byte)20);
            packet.send(new ResponseHandler(summaryReceiver, (byte)9));
         } catch (Exception e) {
            summaryReceiver.fail(e);
         }

         ValueHolder4 daySource = new ValueHolder4();
         network.data.requestStats(collector.receiver(daySource), Period.H24);
         ValueHolder4 weekSource = new ValueHolder4();
         network.data.requestStats(collector.receiver(weekSource), Period.D07);
         ValueHolder4 monthSource = new ValueHolder4();
         network.data.requestStats(collector.receiver(monthSource), Period.D30);
         ValueHolder4 yearSource = new ValueHolder4();
         network.data.requestStats(collector.receiver(yearSource), Period.YEA);
         ValueHolder4 rankingSource = new ValueHolder4();
         Listener rankingData = network.data;
         ProgressCallback rankingReceiver = collector.receiver(rankingSource);
         rankingData.ranking.load(rankingReceiver);
         ValueHolder4 contextSource = new ValueHolder4();
         CashModel statsContext = network.statsContext;
         ProgressCallback contextReceiver = collector.receiver(contextSource);
         RenderSessionBase contextConnection = statsContext.getConnection();

         try {
            PacketWriter packet = contextConnection.newPacket();
            packet.writeByte((byte)20);
            packet.send(new ResponseHandler(contextReceiver, (byte)1));
         } catch (Exception e) {
            contextReceiver.fail(e);
         }

         // The translation statistics show the catalog of the game's own texts (MarkerValue.START).
         RemoteDataSource statsView = network.pool.get(MarkerValue.START);
         statsView.track(collector.asTask());
         collector.whenDone(new StatisticsLoader(this, summarySource, daySource, weekSource, monthSource, yearSource, rankingSource, statsView, contextSource, stats));
         return;
      }
      case 7: {
         SocialContact profile = (SocialContact)result;
         PlayerMenuScreen screen = (PlayerMenuScreen)((TaggedCallback2)this.secondary).target;
         Listener data = ((NetworkInitializer)screen.context.appContext).data;
         // Relation lookups run only for a logged-in user viewing a PEER or CLAN; otherwise the
         // menu is built at once, with null for both relations.
         if(data.isLoggedIn() && (screen.target.getType() == UserType.PEER || screen.target.getType() == UserType.CLAN)) {
            ValueHolder4 primarySource = new ValueHolder4();
            ValueHolder4 secondarySource = new ValueHolder4();
            AsyncLoader2 collector = AsyncLoader2.create();
            ((NetworkInitializer)screen.context.appContext).relations.forUser(data.getUserId()).loadProfile(collector.receiver(primarySource), screen.target);
            // The second lookup runs only when a secondary id exists; otherwise secondarySource
            // gets no value.
            if(data.hasSecondaryId()) {
               ((NetworkInitializer)screen.context.appContext).relations.forUser(data.getSecondaryId()).loadProfile(collector.receiver(secondarySource), screen.target);
            }

            collector.whenDone(new TaggedErrorCallback(this, profile, primarySource, secondarySource, (byte)13));
         } else {
            screen.buildMenu((Pair)this.primary, profile, null, null);
         }

         return;
      }
      case 8:
         ((MessageSender)result).sendTo(new CallbackAdapter(this, (byte)12), UserType.CLAN, (String)this.primary);
         return;
      default: {
         // The clan key fills {0}, the link target, and the display name fills {1}. The invite is
         // then sent with a kind 8 callback that carries the finished message.
         Object[] args = new Object[2];
         SessionState2 clan = (SessionState2)result;
         args[0] = clan.key.asString();
         args[1] = clan.getDisplayName();
         String message = GdxUtils.format("YouHaveBeenInvitedToJoinClanXETC[i18n]: You have been invited to join the clan {LINK:{0}}{1}{/LINK}. If you would like accept, then visit the link and select the [Join] button for the clan.", args);
         ((NetworkInitializer)ClientState.session.appContext).clans.forClan(clan.key).sendInvite(new ActionCallback(this, message, (byte)8), ((ClanDialogAction)((EventRouter)this.secondary).owner).handler.target);
         return;
      }
      }
   }
}
