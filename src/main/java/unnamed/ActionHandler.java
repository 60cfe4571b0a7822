package unnamed;

import java.util.concurrent.Executor;

public final class ActionHandler implements TextInputListener, Refreshable5, Closeable2, Overlay, Task3, StartStopListener, Selectable, Resettable, MessageListener2, Task2, Listener3, CloseListener{
   
   /** The current theme, handed over by AppContext.shareTheme. */
   public static ThemeFactory theme;
   /** The same theme under the other names that widgets read it by. */
   public static ThemeFactory colors, COLORS, palette, styles, skin, SKIN, instance, INSTANCE, THEME, defaultTheme, DEFAULT_THEME;
   public static ThemeFactory DEFAULT, DEFAULT_COLORS, defaultColors, SHARED, shared;
   /** The same theme as the source of the board editor's cursors and handle drawables (BoardWidget). */
   public static ThemeFactory resources;
   /**
    * The same theme as the source of the pointer cursors that widgets push while dragging (the
    * slider's grab cursor, SliderView). Null until AppContext.shareTheme hands the theme over.
    */
   public static ThemeFactory cursors;

   /** Text in an ARGB colour, in the brace markup of AppContext. */
   public static String colorize(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   public static String withColor(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   public static String applyTextColor(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   public static String formatRange(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   /** Text in an ARGB colour (a won ratio, an image size below the warning level). */
   public static String N(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   public static String tintWeak(int argb, String text) {
      return AppContext.colorize(argb, text);
   }

   /** Text in an ARGB colour and bold, for the stronger of two warnings in the same colour. */
   public static String tintStrong(int argb, String text) {
      return AppContext.emphasize(AppContext.colorize(argb, text));
   }

   /** Text over an ARGB fill: the dark chip behind an upper-case id between width marks. */
   public static String applyStyle(int argb, String text) {
      return AppContext.withBackground(argb, text);
   }

   /** Text with an ARGB glow around it (the victory heading). */
   public static String withOutline(int argb, CharSequence text) {
      return AppContext.withOutline(argb, String.valueOf(text));
   }

   /** The first index of frame in frames, or -1, as ArrayUtils.indexOfElement. */
   public static int indexOfFrame(TintedSprite[] frames, TintedSprite frame) {
      return ArrayUtils.indexOfElement(frames, frame);
   }

   /** True when the session plays an AI profile, as AiDifficulty.isKnown. */
   public static boolean isComputer(Session session) {
      return AiDifficulty.isKnown(session);
   }

   /** True when the player key is an AI profile's, as AiDifficulty.isKnownKey. */
   public static boolean isComputer(MapTexture key) {
      return AiDifficulty.isKnownKey(key);
   }

   /** Literal text made safe to put between markup tags. */
   public static String escape(String text) {
      return AppContext.escape(text);
   }

   /** Literal text shown as it is inside a markup document (the about page's version, build and ID values): escape. */
   public static String plain(String text) {
      return escape(text);
   }

   /**
    * A guided-flow event with its value, under the name the piece editor's create action reports
    * it by (TileCreateAction: the piece type about to be created), as ActionHandler2.logEvent.
    */
   public static void assertPresent(EntityId event, Object value) {
      AppContext.track(event, value);
   }

   /** Text to stand between double quotes in a CSV field: each inner quote is doubled. */
   public static String escapeQuotes(String text) {
      return text.replace("\"", "\"\"");
   }

   /** Keeps a name left to right inside bidirectional text. */
   public static String wrap(String text) {
      return AppContext.wrapLtr(text);
   }

   /** Markup text made into the styled text that labels show. */
   public static CharSequence toText(String text) {
      return AppContext.toText(text);
   }

   public static CharSequence toRichText(String text) {
      return AppContext.toText(text);
   }

   /** A list entry that stands out, as AppContext.highlight makes it (the "all" entry that comes first in a list). */
   public static CharSequence highlight(String text) {
      return AppContext.highlight(text);
   }

   /**
    * Text that a shine in an ARGB colour sweeps over again and again, waiting millis milliseconds
    * between sweeps (the WIPE tag that the donate question and popup titles stress words with; the
    * rating deadlines).
    */
   public static String highlight(String text, int argb, long millis) {
      return "{WIPE:" + GameUtils.toHexString(argb, true, true) + "|" + millis + "}" + AppContext.escape(text) + "{/WIPE}";
   }

   /** A guided-flow event (AppContext.track), under the names the panels report it by. */
   public static void dispatchAction(EntityId event, Object value) {
      AppContext.track(event, value);
   }

   public static void reportTag(EntityId event, Object value) {
      AppContext.track(event, value);
   }

   public static void trackEvent(EntityId event, Object value) {
      AppContext.track(event, value);
   }

   /**
    * A widget marked with a guide tag so that the guided flow can find it and point its hint at it
    * from the side given, shifted by dx and dy pixels (TaggedAnchor); the callers name it by
    * several names.
    */
   public static TaggedAnchor place(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
      return new TaggedAnchor(tag, content, side, dx, dy);
   }

   public static TaggedAnchor createTagged(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
      return new TaggedAnchor(tag, content, side, dx, dy);
   }

   /** A widget marked with a guide tag, its hint from below with no shift. */
   public static TaggedAnchor createTagged(IntTag tag, Element2 content) {
      return new TaggedAnchor(tag, content);
   }

   public static TaggedAnchor attach(IntTag tag, Element2 content) {
      return new TaggedAnchor(tag, content);
   }

   public static TaggedAnchor wrapAction(IntTag tag, Element2 content) {
      return new TaggedAnchor(tag, content);
   }

   /** The display of the running platform (AppContext.getDisplay), as the panel sizing reads it. */
   public static DisplayController display() {
      return AppContext.getDisplay();
   }

   /** Spinner frames that take turns every millis milliseconds. */
   public static String cycle(String[] frames, long millis) {
      return AppContext.cycle(frames, millis);
   }

   /** The power-of-two hash table size for capacity entries below the load factor. */
   public static int computeCapacity(int capacity, float loadFactor) {
      return AppContext.tableSize(capacity, loadFactor);
   }

   /** Month lengths, January first, as the calendar in AppContext has them. */
   public static final int[] DAYS_IN_MONTH = AppContext.DAYS_IN_MONTH;
   public static final int[] DAYS_IN_MONTH_LEAP = AppContext.DAYS_IN_MONTH_LEAP;

   public static boolean isLeapYear(int year) {
      return AppContext.isLeapYear(year);
   }

   /** The weekday of a Gregorian date; month and day are 1-based. */
   public static Weekday dayOfWeek(int year, int month, int day) {
      int[] offsets = {0, 3, 2, 5, 0, 3, 5, 1, 4, 6, 2, 4};
      if (month < 3) {
         year--;
      }
      // 0 is Sunday here; Weekday starts with Monday.
      int sundayFirst = (year + year / 4 - year / 100 + year / 400 + offsets[month - 1] + day) % 7;
      return Weekday.VALUES[(sundayFirst + 6) % 7];
   }
   /**
    * The pattern with each "{n}" filled from args[n]; other braces, such as markup tags, and
    * numbers past the end of args stay as they are. The pattern is already in the locale's language.
    */
   public static String formatLocalized(AppLocale locale, String pattern, Object[] args) {
      if (pattern == null || args == null || args.length == 0) {
         return pattern;
      }
      StringBuilder out = new StringBuilder(pattern.length() + 16 * args.length);
      int length = pattern.length();
      int i = 0;
      while (i < length) {
         char c = pattern.charAt(i);
         if (c == '{') {
            int j = i + 1;
            while (j < length && pattern.charAt(j) >= '0' && pattern.charAt(j) <= '9') {
               j++;
            }
            if (j > i + 1 && j < length && pattern.charAt(j) == '}' && j - i <= 10) {
               int index = Integer.parseInt(pattern.substring(i + 1, j));
               if (index < args.length) {
                  out.append(args[index]);
                  i = j + 1;
                  continue;
               }
            }
         }
         out.append(c);
         i++;
      }
      return out.toString();
   }

   /** The platform's mouse, or null where it has none. */
   public static MouseInput getActiveHost() {
      return (MouseInput) GameContext.getInstance().getService(MouseInput.TYPE);
   }

   public static MouseInput getLinkHandler() {
      return getActiveHost();
   }

   /** The platform's keyboard, or null where it has none; its stage records the keys held down. */
   public static SizeProvider getInput() {
      return (SizeProvider) GameContext.getInstance().getService(SizeProvider.TYPE);
   }

   public static SizeProvider getInputState() {
      return getInput();
   }

   /** The running platform, as AppContext.current (the keyboard settings ask it for an on-screen keyboard). */
   public static PlatformBase current() {
      return AppContext.current();
   }

   /** The display of the running platform, as AppContext.getInstance (the auto-fullscreen task asks for it). */
   public static DisplayController instance() {
      return AppContext.getInstance();
   }

   public Object first;
   public Object fourth;
   public Object second;
   public Object third;
   public final byte kind;
   /**
    * The team setup handler's (kind 3) setup, team list and per-nation team choices: the same as
    * fourth, second and first; null for the other kinds.
    */
   public Object source, selection, columns;
   /**
    * The session of the friends chain (kind 18: SetupTask's friends load, second), under the name
    * the chain's per-texture callback (TaggedCallback3 kind 4) reads it by when nothing is left.
    */
   public Object provider;
   /**
    * The map editor whose account a session answer sets (TaggedCallback4.onSession on a payload
    * that is an ActionHandler); null until set.
    */
   public Workspace editor;
   /**
    * The game the invitation chain invites each loaded invitee to (TaggedCallback3 kind 4 sends
    * its id); null until set.
    */
   public Object target;
    
   private final void clearState() {
   }

   @Override
   public final void reset() {
   }

   /**
    * This loads the textures one at a time from the end of the list. Each load finishes with a
    * TaggedCallback3 that holds the shrunk list, and the progress dialog is dismissed only once
    * the list is empty. The list is changed in place, so callers must not share it.
    */
   public final void dispatchChain(ProfileView page, ObjectList pending, ProgressDialog progress) {
      int count = pending.size;
      if(count <= 0) {
         progress.dismiss();
      } else {
         count--;
         // Takes the last pending texture and continues with the rest once it is loaded
         MapTexture texture = (MapTexture)pending.removeIndex(count);
         ((AppModel)((NetworkComponentsProvider)this.second).appContext)
            .textures
            .forTexture((MapTexture)this.third)
            .load(new TaggedCallback3(this, page, texture, pending, progress), texture);
      }
   }

   /**
    * The invitation chain's next step (TaggedCallback3 kind 4, sendInvitation): the same chain as
    * dispatchChain, continued with the invitees still pending.
    */
   public final void sendInvitations(ProfileView page, ObjectList pending, ProgressDialog progress) {
      this.dispatchChain(page, pending, progress);
   }
   
   @Override
   public final boolean isEnabled() {
      // For RepeatingCallback this answers "stop?": true once the Cancel button is disabled.
      return ((Button)this.second).enabledState != Enabled.ENABLED;
    }

   /**
    * The progress dialog is shown before the chain starts, and an empty array dismisses it at
    * once. Textures are loaded in reverse order of the arguments.
    */
   public final void dispatchAll(ProfileView page, MapTexture... textures) {
      ProgressDialog progress = GdxUtils.showProgress((String)((SetupTask)this.first).label, false);
      ObjectList pending = new ObjectList(textures.length, 0);

      for(int i = 0; i < textures.length; ++i) {
         MapTexture texture = textures[i];
         pending.add(texture);
      }

      this.dispatchChain(page, pending, progress);
   }

   public final void dispatch(ProfileView page, MapTexture texture) {
      dispatchAll(page, texture);
   }

   /**
    * Lets go of what the handler holds open: the four strips cut from one canvas (kind 2), or the
    * drawing editor's current document (kind 11). The other kinds hold nothing open.
    */
   @Override
   public final void release() {
      switch(this.kind) {
         case 2:
            ((ImageDrawable)this.fourth).release();
            ((ImageDrawable)this.second).release();
            ((ImageDrawable)this.third).release();
            ((ImageDrawable)this.first).release();
            break;
         case 11:
            ((Overlay)this.fourth).release();
            break;
         default:
            break;
      }
   }

   /**
    * The previous info is disposed before it is replaced, so fourth must not be null here.
    */
   public final void replaceHandler(SystemInfoBase info) {
      ((SystemInfoBase)this.fourth).release();
      this.fourth = info;
   }

   @Override
   public final void setListener(ErrorCallback listener) {
      // A failure while building or sending the packet reaches the callback through fail, so the
      // listener gets notified whether the request succeeds or fails.
      ServerLink link = ((MatchLayout)((Session2)this.third).context.ui.owner).link;
      DiscoveryCallbackAdapter callback = new DiscoveryCallbackAdapter(listener, (byte)3);
      StorePlatform info = (StorePlatform)this.fourth;
      String name = (String)this.first;
      RequestChannel sender = (RequestChannel)link.client;
      try {
         StreamWrapper writer = sender.newPacket();
         // The write order is fixed: the packet code first, then the encoded store, then the payment code.
         // The receiver reads the fields in this order.
         writer.writeByte((byte)14);
         StorePlatform.CODEC.write(writer, info);
         writer.writeString(name);
         writer.send(new TaggedCallback4(callback, (byte)29));
      } catch (Exception e) {
         callback.fail(e);
      }
   }

   @Override
   public final void execute3() {
      switch(this.kind){
         case 21: {
            // Only this kind restores a backup; every other kind opens a confirmation popup whose
            // close runs a ChainedAction back into this handler.
            StringBuilder sb = new StringBuilder();
            ProgressDialog progress = Formatter.progressFor(Localizer.instance, "restoring[i18n]: restoring", sb, "...", false);
            ((BackupService)this.fourth).restore(new WrapperHandler(this, progress, (byte)23), ((RoundStatusWidget)this.first).backup.id, false);
            break;
         }
         default: {
            ChainedAction confirm = new ChainedAction(this, (byte)6);
            BackupPanel registry = (BackupPanel)this.fourth;
            ConfirmPanel panel;
            PopupWindow popup = new PopupWindow(panel = (ConfirmPanel)AppContext.registry.create(ConfirmPanel.TYPE), (byte)5);
            panel.closeAction = new ChainedAction(popup, (byte)11);
            panel.target = registry;
            panel.messageLabel.setText(registry.entry);
            panel.buttons.setState(0, Enabled.DISABLED);
            popup.onClose = confirm;
            Log3.app.addWindow(popup);
            break;
         }
      }
   }

   @Override
   public final void onComplete2() {
      switch(this.kind){
         case 16:
            ((Callback)this.fourth).call(null);
            break;
      }
   }

   @Override
   public final void onCancel() {
      ((EventRouter)this.third).sendRequest((TimedFetchTask)this.fourth, (String)this.first);
      ((MainView)((Session)this.second).view).navigator.back();
   }

   @Override
   public final void refresh() {
      switch(this.kind){
         case 4:
            ((ButtonActionHandler2)this.third).owner.panel.hide();
            ActionHandler2.logEvent(Tags.CLOSE_CHART, null);
            break;
         case 5:
            ((ButtonActionHandler2)this.third).owner.panel.hide();
            ActionHandler2.logEvent(Tags.CLOSE_CHART, null);
            break;
         // This kind also clears every chart filter after closing, unlike kinds 4, 5 and 7.
         case 6: {
            ((ButtonActionHandler2)this.third).owner.panel.hide();
            ActionHandler2.logEvent(Tags.CLOSE_CHART, null);
            PropertyController chart = ((Screen)this.first).chartPanel.chart;
            chart.setOwner(null);
            chart.setRival(null);
            chart.setRegion(null);
            chart.setUnit(null);
            chart.setResource(null);
            chart.setRange(null);
            chart.setMode(null);
            break;
         }
         case 7:
            ((ButtonActionHandler2)this.third).owner.panel.hide();
            ActionHandler2.logEvent(Tags.CLOSE_CHART, null);
            break;
         default: {
            SelectionTableView.syncCellSelections((ActionHandler) this.fourth, (SelectBox[]) this.second, (PressableButton[]) this.third);
            // The button label has the form "  Customize... (n)", where n is the selected-nation
            // count of the bound handler.
            SwitchTask binding = (SwitchTask)((ValueHolder3)this.first).value;
            Button button = (Button)binding.button;
            StringBuilder builder = new StringBuilder("  ");
            Formatter.appendTranslated(Localizer.instance, "Customize[i18n]: Customize", builder, "... (");
            button.setText(builder.append(((ActionHandler)binding.handler).countSelected()).append(")").toString());
            break;
         }
      }
   }

   @Override
   public final Object get(){
      Executor executor = (Executor)((Closeable2)this.fourth).get();
      CloseableSource fallback = (CloseableSource)((Closeable2)this.second).get();
      DataHolder scheduler = (DataHolder)((DataHolder)this.third).get();
      TransactionGuard worker = (TransactionGuard)((Closeable2)this.first).get();
      return new ActionHandler(executor, fallback, scheduler, worker, ((byte)9), false);
   }

   @Override
   public final void execute2() {
      Overlay2 overlay = (Overlay2)this.third;
      SliderControl slider = overlay.slider;
      Content content = overlay.view.body;
      if(content instanceof Overlay3) {
         OverlayBase base = (Overlay3)content;
         // The widening from int to long cannot lose any value. Button text depends only on
         // whether the slider value is positive.
         long amount = slider.value;
         ((AmountModel)base.model).amount = amount;
      }

      int value = slider.value;
      Button button = (Button)this.second;
      if(value > 0) {
         button.setText((CharSequence)this.fourth);
      } else {
         button.setText((String)this.first);
      }
   }

   /**
    * At least two nations must be selected. If exactly one listed team has a selected member and
    * no selected nation is teamless, every nation would be on one team, so the message is shown. A
    * single selected teamless nation prevents this.
    */
   public final void validateTeams() {
      ObjectList selected = (ObjectList)this.third;
      ObjectArrayList teams = (ObjectArrayList)this.first;
      int i = 0;

      int j;
      for (j = 0; j < selected.size; j++) {
         if((Boolean)selected.get(j)) {
            ++i;
         }
      }

      // A count of zero or one selected nation stops the check here, before any team is counted.
      if(i < 2) {
         ExceptionHelper.showMessage("NotEnoughNationsAvailableETC[i18n]: Not enough nations available.");
      } else {
         j = 0;

         int k;
         for (k = 0; k < ((ObjectArrayList)this.second).size; k++) {
            KeyedItem key = (KeyedItem)((ObjectList)this.second).get(k);

            // Each listed team is counted at most once, no matter how many selected nations belong
            // to it.
            for(int l = 0; l < teams.size; l++) {
               if((Boolean)selected.get(l) && key.equals(teams.get(l))) {
                  ++j;
                  break;
               }
            }
         }

         if(j == 1) {
            for (k = 0; k < teams.size; k++) {
               // A selected nation with no team (null) is not on the shared team, so the
               // assignment is allowed.
               if((Boolean)selected.get(k) && teams.get(k) == null) {
                  return;
               }
            }

            ExceptionHelper.showMessage("NationCannotAllBeInSameTeamETC[i18n]: Nations cannot all be assigned to the same team.");
         }

      }
   }

   @Override
   public final void stop() {
      JoinHandler handler = (JoinHandler)this.third;
      handler.join((Callback)this.fourth, (String)this.first, ((AppModel)handler.session.model).profile.getId(), (String)this.second);
   }

   /**
    * Only level 0 does anything. It reuses the parent of the stored node if that parent holds
    * bundle.config, and otherwise falls back to the pack-build folder under mod/.
    */
   @Override
   public final void setLevel(int i) {
      // Kind 0 answers the map editor's unsaved-changes question (Workspace.confirmDiscardChanges)
      // as Task1 kind 1 answers GameUtil.confirmUnsaved: "Continue" lets the held-back job go on,
      // "Cancel" leaves it stopped. The code below is the bundle updater's (kind 19).
      if(this.kind == 0) {
         if(i == 0) {
            ((JobBase)this.first).proceed();
         }
         return;
      }
      if(i == 0) {
         FileNode dir = (FileNode)this.fourth;
         if(dir != null) {
            dir = dir.parent();
            try {
               if(!dir.child("bundle.config").exists()) {
                  dir = null;
               }
            } catch (Exception e) {
               Log3.warnWithCause("Error checking if file exists.", e);
               dir = null;
            }
         }

         FileNode target = dir == null ? ((GameSettings)App.session.screenFactory).storagePaths.resolve(ClientSession.instance().resolvePath("mod/", true), "pack-build") : dir;
         PopupScreen.showPanel(new TextureFile4(this, (byte)20), target, false);
      }
   }

   /**
    * A nation counts only if it is selected and its setup entry is marked available. Both lists
    * are indexed by nation position.
    */
   public final int countSelected() {
      int i = 0;

      for(int c = 0; c < ((ObjectArrayList)this.third).size; ++c) {
         if(((Boolean)((ObjectList)this.third).get(c)) && ((Entry)this.fourth).parent.getNation(c).available) {
            ++i;
         }
      }

      return i;
   }

   /** As the popup controller of a select box, a change re-runs the tab refresh. */
   @Override
   public final void onClose() {
      refreshTabs();
   }

   @Override
   public final void refreshTabs() {
      byte current = this.kind;
      switch(current){
         case 1: {
            Button confirm = ((TitledItem)this.first).panel;
            // The confirm button is enabled if any of the three selects is past its first entry
            // (index 0).
            if(((SelectBox)this.fourth).selectedIndex >= 1 || ((SelectBox)this.second).selectedIndex >= 1 || ((SelectBox)this.third).selectedIndex >= 1) {
               confirm.setState(Enabled.ENABLED_HIGHLIGHTED);
            } else {
               confirm.setState(Enabled.DISABLED);
            }
            break;
         }
         case 14: {
            // The selected index must be a valid position in the unit list.
            LabelFormatter2 unit = (LabelFormatter2)((ObjectList)this.fourth).get(((SelectBox)this.second).selectedIndex);
            ScrollBar scroll = (ScrollBar)this.third;
            TextBlockView label = (TextBlockView)((LinkBox)this.first).layoutRoot;
            int[] size = label.scratchInt;
            // The offset is reset before the lookup, which stores the unit's top offset in the
            // document. The scroll width is that offset plus 10; for example, 90 gives 100.
            size[0] = 0;
            label.findLinkAt(0, 0, unit, size);
            scroll.setWidth(size[0] + 10);
            break;
         }
         default: {
            PressableButton button = (PressableButton)this.third;
            SelectBox styleSelect = (SelectBox)this.second;
            SelectBox tailSelect = (SelectBox)this.first;
            // Index 0 of the preset select means no preset, so index n picks PRESETS[n-1]. A
            // chosen preset locks the style, size and tail controls to its values.
            int i = ((SelectBox)this.fourth).selectedIndex - 1;
            if(i >= 0) {
               CaptionStyle preset = CaptionStyle.PRESETS[i];
               styleSelect.setState(Enabled.DISABLED);
               styleSelect.select(preset.style.ordinal());
               button.setState(Enabled.DISABLED);
               button.toggled = preset.centreText;
               tailSelect.setState(Enabled.DISABLED);
               int j = 0;
               IndicatorStyle tail = preset.tail;
               if(tail != null) {
                  // Tail entry 0 means no tail, so tail ordinals are shifted up by one.
                  j = tail.ordinal() + 1;
               }

               tailSelect.select(j);
               tailSelect.list.refresh();
            } else {
               styleSelect.setState(Enabled.ENABLED);
               button.setState(Enabled.ENABLED);
               tailSelect.setState(Enabled.ENABLED);
            }
         }
      }
   }

   /**
    * The team list must equal the setup's teams in both size and order. Every nation must also be
    * selected and keep its original team key; a null key stands for no team.
    */
   public final boolean matchesSelection() {
      Entry tracker = (Entry)this.fourth;
      if(tracker.parent.teamCount() == ((ObjectList)this.second).size) {
         int j;
         for (j = 0; j < tracker.parent.teamCount(); j++) {
            KeyedItem key = (KeyedItem)((ObjectList)this.second).get(j);
            KeyedItem teamKey = tracker.parent.team(j).nameHolder;
            if(!key.equals(teamKey)) {
               return false;
            }
         }

         for (j = 0; j < tracker.parent.nationCount(); j++) {
            if(!((Boolean)((ObjectList)this.third).get(j)).booleanValue() || !GameUtils.equal((KeyedItem)((ObjectList)this.first).get(j), tracker.parent.getNation(j).observerSlot != null?tracker.parent.getNation(j).observerSlot.nameHolder:null)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /** True while the setup still has its snapshot's teams and nations, as matchesSelection. */
   public final boolean isSelected() {
      return matchesSelection();
   }

   /** The selected nations that are available, as countSelected. */
   public final int countNations() {
      return countSelected();
   }

   public final void selectTab(int i) {
      switch (this.kind) {
         case 4: {
            StandingsScreen screen = (StandingsScreen)this.first;
            ViewHost context = (ViewHost)this.fourth;
            PropertyController chart = (PropertyController)this.second;
            // With no leagues the league tab is absent, so visible tabs from 2 up shift by one and
            // the logic still matches the full tab list. A world without leagues then sends tab 2
            // to the warning branch.
            if(i >= 2 && ((GameWorld)context.getWorld()).leagueCount() == 0) {
               ++i;
            }

            if(i == 0) {
               ActionHandler2.logEvent(Tags.STATS_SUMMARY, null);
            } else if(i == 1) {
               ActionHandler2.logEvent(Tags.STATS_NATION, null);
               chart.setChart(screen.mapView);
               chart.setOwner(context.getNation());
               chart.setRival(null);
               chart.setRegion(null);
               chart.setUnit(null);
               chart.setResource(null);
               chart.setRange(null);
               chart.setMode(Layout2.NATION);
            } else if(i == 2) {
               if(((GameWorld)context.getWorld()).leagueCount() > 0) {
                  ActionHandler2.logEvent(Tags.STATS_LEAGUE, null);
                  chart.setChart(screen.coalitionMapView);
                  chart.setOwner(context.getNation());
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.LEAGUE);
               }
            } else {
               Log3.warn("Tab selection not implemented for tab: " + i);
            }
            break;
         }
         case 5: {
            ViewHost context = (ViewHost)this.second;
            NationsTabPanel panel = (NationsTabPanel)this.first;
            LegendPanel2[] tradeCallLegends = panel.tradeBuyLegends;
            Content[] tradeCallCharts = panel.importStats;
            Content researchLegend = panel.researchLegend;
            Content researchChart = panel.researchStat;
            Content favoritesLegend = panel.favoriteLegend;
            Content favoritesChart = panel.popularityStat;
            Content alliancesLegend = panel.allianceLegend;
            Content alliancesChart = panel.alliancesStat;
            Content conflictsLegend = panel.conflictLegend;
            Content conflictsChart = panel.conflictsStat;
            Content possessionLegend = panel.possessionLegend;
            Content possessionChart = panel.possessionStat;
            Content groundwaterLegend = panel.groundwaterLegend;
            Content groundwaterChart = panel.weatherPanel;
            Content temperatureLegend = panel.temperatureLegend;
            Content temperatureChart = panel.temperatureWidget;
            Content weatherLegend = panel.precipitationLegend;
            Content weatherChart = panel.precipitationWidget;
            Content happinessLegend = panel.happinessLegend;
            Content happinessChart = panel.happinessWidget;
            Content residentsLegend = panel.residentsLegend;
            Content residentsChart = panel.inhabitantsWidget;
            PropertyController chart = (PropertyController)this.fourth;
            // The tab at index 2 is never shown in this panel, so every visible index from 2 up is
            // shifted by one. Visible tab 2 therefore opens weather and visible tab 3 opens
            // denizens.
            if(i >= 2) {
               ++i;
            }

            if(i == 0) {
               ActionHandler2.logEvent(Tags.INFO_OPINIONS, null);
               chart.setChart(panel.opinionData);
               chart.setOwner((PlayerState)panel.mapView.getSelected());
               chart.setRival(null);
               chart.setRegion(null);
               chart.setUnit(null);
               chart.setResource(null);
               chart.setRange(null);
               chart.setMode(Layout2.OPINIONS);
            } else if(i == 1) {
               ActionHandler2.logEvent(Tags.INFO_NATIONS, null);
               Visibility f = Visibility.INVISIBLE_GONE;
               possessionChart.setVisibility(f);
               possessionLegend.setVisibility(f);
               conflictsChart.setVisibility(f);
               conflictsLegend.setVisibility(f);
               alliancesChart.setVisibility(f);
               alliancesLegend.setVisibility(f);
               favoritesChart.setVisibility(f);
               favoritesLegend.setVisibility(f);
               researchChart.setVisibility(f);
               researchLegend.setVisibility(f);

               // This hides the per-good charts for every good before one view is shown again. All
               // four trade arrays must hold at least goodsCount entries.
               for(int k = 0; k < ((GameWorld)context.getWorld()).goodsCount(); ++k) {
                  Content r = tradeCallCharts[k];
                  f = Visibility2.INVISIBLE_GONE;
                  r.setVisibility(f);
                  tradeCallLegends[k].setVisibility(f);
                  panel.exportStats[k].setVisibility(f);
                  panel.tradeSellLegends[k].setVisibility(f);
               }

               chart.setChart(panel.nationMapData);
               int selection = panel.nationDataList.selectedIndex;
               // Without the research entry (getPieceTotal false) the later entries sit one lower.
               if(selection >= 4 && !((GameWorld)context.getWorld()).getPieceTotal()) {
                  ++selection;
               }
               Content r;
               if(selection == 0) {
                  f = Visibility2.VISIBLE;
                  possessionChart.setVisibility(f);
                  possessionLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.NATION_POSSESSION);
               } else if(selection == 1) {
                  f = Visibility2.VISIBLE;
                  conflictsChart.setVisibility(f);
                  conflictsLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.NATION_CONFLICTS);
               } else if(selection == 2) {
                  f = Visibility2.VISIBLE;
                  alliancesChart.setVisibility(f);
                  alliancesLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.NATION_ALLIANCES);
               } else if(selection == 3) {
                  f = Visibility2.VISIBLE;
                  favoritesChart.setVisibility(f);
                  favoritesLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.NATION_FAVORITES);
               } else if(selection == 4) {
                  f = Visibility2.VISIBLE;
                  researchChart.setVisibility(f);
                  researchLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.NATION_RESEARCHS);
               } else if(selection < (((GameWorld)context.getWorld()).goodsCount() << 1) + 5) {
                  // The first block of entries after the fixed ones are trade calls, the second block trade sells
                  if(selection < ((GameWorld)context.getWorld()).goodsCount() + 5) {
                     // This subtracts 5, so selection 5 maps to good index 0. Any change to the
                     // numbering must keep tradeCallCharts
                     // and tradeCallLegends indexed the same way.
                     int good = selection - 5;
                     r = tradeCallCharts[good];
                     f = Visibility2.VISIBLE;
                     r.setVisibility(f);
                     tradeCallLegends[good].setVisibility(f);
                     chart.setOwner(null);
                     chart.setRival(null);
                     chart.setRegion(null);
                     chart.setUnit(null);
                     chart.setResource(((GameWorld)context.getWorld()).getGood(good));
                     chart.setRange(null);
                     chart.setMode(Layout2.NATION_TRADE_CALLS);
                  } else {
                     // Trade sells begin after the trade calls. With 3 goods, selection 8 gives 8
                     // - 5 - 3 = 0 and selection 10 gives good index 2.
                     selection -= 5;
                     int good = selection - ((GameWorld)context.getWorld()).goodsCount();
                     r = panel.exportStats[good];
                     f = Visibility2.VISIBLE;
                     r.setVisibility(f);
                     panel.tradeSellLegends[good].setVisibility(f);
                     chart.setOwner(null);
                     chart.setRival(null);
                     chart.setRegion(null);
                     chart.setUnit(null);
                     chart.setResource(((GameWorld)context.getWorld()).getGood(good));
                     chart.setRange(null);
                     chart.setMode(Layout2.NATION_TRADE_SELLS);
                  }
               } else {
                  ErrorReporter.report(Formatter.concat(selection, "Selection not defined: "));
               }
            } else if(i == 2) {
               ActionHandler2.logEvent(Tags.INFO_WEATHER, null);
               Visibility f = Visibility.INVISIBLE_GONE;
               weatherChart.setVisibility(f);
               weatherLegend.setVisibility(f);
               temperatureChart.setVisibility(f);
               temperatureLegend.setVisibility(f);
               groundwaterChart.setVisibility(f);
               groundwaterLegend.setVisibility(f);
               chart.setChart(panel.weatherData);
               int selection = panel.weatherDataList.selectedIndex;
               if(selection == 0) {
                  f = Visibility2.VISIBLE;
                  weatherChart.setVisibility(f);
                  weatherLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.WEATHER);
               } else if(selection == 1) {
                  f = Visibility2.VISIBLE;
                  temperatureChart.setVisibility(f);
                  temperatureLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.WEATHER_TEMPERATURE);
               } else if(selection == 2) {
                  f = Visibility2.VISIBLE;
                  groundwaterChart.setVisibility(f);
                  groundwaterLegend.setVisibility(f);
                  chart.setOwner(null);
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.WEATHER_GROUNDWATER);
               } else {
                  ErrorReporter.report(Formatter.concat(selection, "Selection not defined: "));
               }
            } else if(i == 3) {
               ActionHandler2.logEvent(Tags.INFO_DENIZENS, null);
               Visibility f = Visibility.INVISIBLE_GONE;
               residentsChart.setVisibility(f);
               residentsLegend.setVisibility(f);
               happinessChart.setVisibility(f);
               happinessLegend.setVisibility(f);
               chart.setChart(panel.denizenData);
               int selection = panel.peopleDataList.selectedIndex;
               if(selection == 0) {
                  f = Visibility2.VISIBLE;
                  residentsChart.setVisibility(f);
                  residentsLegend.setVisibility(f);
                  chart.setOwner(context.getNation());
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.DENIZEN_RESIDENTS);
               } else if(selection == 1) {
                  f = Visibility2.VISIBLE;
                  happinessChart.setVisibility(f);
                  happinessLegend.setVisibility(f);
                  chart.setOwner(context.getNation());
                  chart.setRival(null);
                  chart.setRegion(null);
                  chart.setUnit(null);
                  chart.setResource(null);
                  chart.setRange(null);
                  chart.setMode(Layout2.DENIZEN_HAPPINESS);
               } else {
                  ErrorReporter.report(Formatter.concat(selection, "Selection not defined: "));
               }
            } else {
               ErrorReporter.report(Formatter.concat(i, "Tab selection not implemented for tab: "));
            }
            break;
         }
         case 6: {
            Screen screen = (Screen)this.first;
            Panel nationSelect = screen.nationSelect;
            PropertyController chart = (PropertyController)this.second;
            // Without diplomacy the relations tab is hidden, so visible index 1 maps to the chart
            // tab at index 2.
            if(i >= 1 && !((GameWorld)((ViewHost)this.fourth).getWorld()).settings.diplomacy) {
               ++i;
            }

            if(i == 0) {
               ActionHandler2.logEvent(Tags.DIPLOMACY_SUMMARY, null);
            } else if(i == 1) {
               ActionHandler2.logEvent(Tags.DIPLOMACY_RELATIONS, null);
            } else if(i == 2) {
               ActionHandler2.logEvent(Tags.DIPLOMACY_CHART, null);
               Panel2 diplomacy = screen.diplomacyPanel;
               diplomacy.location = (PlayerState)nationSelect.getSelection();
               diplomacy.refresh();
               chart.setChart(screen.diplomacyChart);
               chart.setOwner((PlayerState)nationSelect.getSelection());
               chart.setRival(null);
               chart.setRegion(null);
               chart.setUnit(null);
               chart.setResource(null);
               chart.setRange(null);
               chart.setMode(Layout2.DIPLOMACY);
            } else {
               Log3.severe("Tab not implemented: " + i);
            }
            break;
         }
         default: {
            ViewHost context = (ViewHost)this.fourth;
            Screen2 screen = (Screen2)this.first;
            PropertyController chart = (PropertyController)this.second;
            // Each missing tab shifts later indices by one: with no goods, the tabs from 1 up
            // move. The research check runs second on the shifted index, so its threshold of 3
            // refers to the full tab list.
            if(i >= 1 && ((GameWorld)context.getWorld()).goodsCount() == 0) {
               ++i;
            }

            if(i >= 3 && !((GameWorld)context.getWorld()).hasResearch()) {
               ++i;
            }

            if(i == 0) {
               ActionHandler2.logEvent(Tags.NATION_SUMMARY, null);
            } else if(i == 1) {
               ActionHandler2.logEvent(Tags.NATION_GOODS, null);
            } else if(i == 2) {
               ActionHandler2.logEvent(Tags.NATION_PIECES, null);
               Panel2 pieces = screen.piecesPanel;
               pieces.reset();
               pieces.setImage(null);
               screen.piecesList.setItems(null);
               InputRow row = screen.filterRow;
               String filter = screen.defaultFilter;
               row.field.setText(filter);
               chart.setChart(screen.piecesChart);
               chart.setOwner(context.getNation());
               chart.setRival(null);
               chart.setRegion(null);
               chart.setUnit(null);
               chart.setResource(null);
               chart.setRange(null);
               chart.setMode(Layout2.NATION_PIECE_CIV);
            } else if(i == 3) {
               ActionHandler2.logEvent(Tags.NATION_RESEARCH, null);
            } else if(i == 4) {
               ActionHandler2.logEvent(Tags.NATION_SETTINGS, null);
               screen.settingsTab.content.rebuild();
            } else if(i == 5) {
               ActionHandler2.logEvent(Tags.NATION_EXTRAS, null);
            } else {
               Log3.severe("Tab not implemented: " + i);
            }
         }
      }
   }

   @Override
   public final void onMessage(String text) {
      BackupService service = (BackupService)this.fourth;
      BackupEntry entry = ((RoundStatusWidget)this.first).backup;
      PopupWindow.show(new BackupPanel(service, entry)).onClose = new ChainedAction(this, (byte)27);
   }

   /**
    * Only kind 11 sets fields. Without an app session, the draw directory comes from the stored
    * "path" preference when a config exists; otherwise the empty-path default is used. A load
    * failure is logged and the default is kept.
    */
   public ActionHandler(byte kind) {
      this.kind = kind;
      switch(kind) {
         case 11: {
            first = new DrawState(this);
            NetworkComponentsProvider session = App.session;
            if(session != null) {
               this.second = ((GameSettings)session.screenFactory).storagePaths.resolve(null, "draw");
            } else {
               this.second = ClientSession.instance().open(null, "");
               StorageRoot type = StorageRoot.STORE_CONF;
               FileNode config;
               if(ClientSession.instance().exists(type)) {
                  config = ClientSession.instance().open(type, "cnf_draw.pref");
               } else {
                  config = null;
               }
               this.third = config;
               if(config != null) {
                  try {
                     config.getParentFile().create();
                     ConfigStore prefs = ConfigStore.load(config);
                     this.second = ClientSession.instance().open(null, prefs.getString("path", ((FileNode)this.second).path()));
                  } catch (Exception e) {
                     Log3.severeWithCause("Error loading configuration.", e);
                  }
               }
            }
            fourth = (DrawState)first;
            break;
         }
         default:
            break;
      }
   }

   /**
    * The constructor takes a snapshot of the setup: the team keys, every nation set as selected,
    * and each nation's current team key. matchesSelection compares against this snapshot.
    */
   public ActionHandler(Entry tracker) {
      kind=3;
      fourth = tracker;
      second = new ObjectList(tracker.parent.teamCount(), 0);
      third = new ObjectList(tracker.parent.nationCount(), 0);
      first = new ObjectList(tracker.parent.nationCount(), 0);
      ((ObjectArrayList)second).clear();
      for(int i = 0; i < tracker.parent.teamCount(); ++i) {
         KeyedItem key = tracker.parent.team(i).nameHolder;
         ((ObjectArrayList)second).add(key);
      }

      ((ObjectArrayList)third).clear();
      ((ObjectArrayList)first).clear();

      for(int i=0;i<tracker.parent.nationCount(); ++i) {
         ((ObjectArrayList)third).add(Boolean.TRUE);
         ((ObjectList)first).add(tracker.parent.getNation(i).observerSlot != null?tracker.parent.getNation(i).observerSlot.nameHolder:null);
      }

      // The team list's refresh (DataHolder) reads the setup, the team list and the per-nation
      // team choices under these names.
      source = tracker;
      selection = second;
      columns = first;
   }

   /** A handler holding one object in first: kind 0 holds the job that the unsaved-changes question holds back. */
   public ActionHandler(Object o, byte kind) {
      this.kind = kind;
      first = o;
   }

   public ActionHandler(Handler h, Object o, Object o1, String s, byte kind){
      this.kind = kind;
      this.third=h;
      fourth = o;
      second = o1;
      first = s;
   }
    
   public ActionHandler(Object o, Object o1, Object o2, Object o3, byte kind){
      this.kind = kind;
      first = o;
      fourth = o1;
      second = o2;
      third = o3;
      provider = o2;
   }

   public ActionHandler(Object o, Object o1, Object o2, Object o3, byte kind, boolean unused){
      this.kind = kind;
      fourth = o;
      second = o1;
      third = o2;
      first = o3;
   }

   public ActionHandler(PropertyController controller, ActionHandler handler, SelectBox[] selects, PressableButton[] buttons, ValueHolder3 holder) {
      kind=8;
      fourth = handler;
      second = selects;
      third = buttons;
      first = holder;
   }
   
    public ActionHandler(Object o, Object o1, String s, Object o2, byte kind){
      this.kind = kind;
      third=o;
      fourth = o1;
      first = s;
      second = o2;
   }
    
   /**
    * The canvas is split into four equal strips of width/4 pixels. A width of 103 gives strips of
    * 25 pixels, and the last 3 columns are left out.
    */
   public ActionHandler(Canvas2 canvas) {
      kind=2;
      // Splits the canvas into four equal columns
      int quarter = ((RefCountedBitmap)canvas).width / 4;
      int height = ((RefCountedBitmap)canvas).height;
      fourth = new ImageDrawable(0, 0, quarter, height, canvas);
      second = new ImageDrawable(quarter, 0, quarter, height, canvas);
      third = new ImageDrawable(quarter << 1, 0, quarter, height, canvas);
      first = new ImageDrawable(quarter * 3, 0, quarter, height, canvas);
   }
   public ActionHandler(Overlay2 overlay,Button button){
      kind=13;
      third=overlay;
      second=button;
      fourth = toText(Localizer.logger.translate("Donate[i18n]: Donate"));
      first = Localizer.instance.translate("NoDonation[i18n]: No Donation");
   }

   /**
    * A w by h picture that is clear but for the rectangle of width by height at (x, y), which is
    * opaque white: the mask that the avatar picker's icon spec carries (AvatarSettingsPanel).
    */
   public static PixelBuffer createPixelBuffer(int w, int h, int x, int y, int width, int height) {
      PixelBuffer buffer = BitmapBase.create(w, h);
      for (int row = Math.max(y, 0); row < y + height && row < h; row++) {
         for (int col = Math.max(x, 0); col < x + width && col < w; col++) {
            buffer.setArgb(col, row, -1);
         }
      }
      return buffer;
   }

   /**
    * The same mask under the name that the nation dialog's icon picker asks for it by
    * (ConfigureDialog): the region its icon spec carries, as AvatarSettingsPanel's does.
    */
   public static PixelBuffer createRegion(int w, int h, int x, int y, int width, int height) {
      return createPixelBuffer(w, h, x, y, width, height);
   }

    /** The helpers of ThreadContextContinuation under the names callers here use; each call forwards unchanged. */
    public static ThreadContextContinuation createThreadContext(Continuation continuation, CoroutineContextLike context, Object oldValue) {
        return ThreadContextContinuation.createThreadContext(continuation, context, oldValue);
    }
}
