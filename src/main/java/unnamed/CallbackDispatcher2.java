/*
 * Adapts one wrapped object to many callback, manager-group and view interfaces. Each method casts
 * the delegate to the type it needs, so an instance works only for the methods that match the
 * object it was built around; the others throw ClassCastException. The tag byte picks the callback
 * kind in onError2 and onResult3 and the menu source in onChanged. Manager-group methods read the
 * delegate as a CachedLoader array and forward to its first element, falling back to a
 * RatingException, false or null when the array is null or empty. update reads it as a Component,
 * filters its groups, sends sync requests and runs a ContinuationTask over the results, while
 * describeState reads it as a ScenarioMap and gathers its texts.
 */
package unnamed;

public final class CallbackDispatcher2 implements ResultCallback4, ManagerGroup, StreamListener, ViewUpdater, UpdateHandler, ItemList2, Listener4, NamedView {
   /**
    * Callback kind for onError2 and onResult3: 0 is TaskRunner2; 1, 2, 8, 10 and 11 are
    * SwitchCallback; 3 is TaggedErrorCallback; 5 and 14 are TaskCallbackImpl; 6 is TrayIconTask; 7
    * is ScreenRecordingListener; 9 and 13 are ResultDispatcher; 25 and 26 are LiveCallback; 28 is
    * TaskCallback. Any other value treats the delegate as a Host, and onChanged tests only for 18.
    */
   public final byte tag;
   /**
    * Set once and never replaced. Its runtime type must match whichever interface methods are
    * called on this instance, because each method casts it without checking.
    */
   public final Object delegate;

   /** The wrapped object (delegate), under the name the error and stream handlers read it by. */
   public final Object target;

   /**
    * delegate and target receive the same reference, so reading either gives the same object.
    */
   public CallbackDispatcher2(Object delegate, byte tag) {
      this.tag = tag;
      this.delegate = delegate;
      this.target = delegate;
   }

   /**
    * Gathers the component's qualifying groups and asks each group's room to sync into its own
    * result slot. It sends one extra request through the first room found, then runs a
    * ContinuationTask over the groups, results and join callback through the shared AsyncLoader2.
    */
   @Override
   public final void update(ActionHandler2 actionHandler, MenuNode menuNode, MapModel mapModel, GameWorld world, String text, String extraText, int number, ThemeEntry[] themes, GameSettings2 settings, GameOptionsValidator validator, CompetitionRequest request) {
      StringBuilder builder = new StringBuilder();
      // The progress label is created before anything else so that the join callback built next
      // can carry it.
      TextLabel progressLabel = Formatter.startProgress(LogSettings.logger, "initializing[i18n]: initializing", builder, "...", false);
      // The delegate must be a Component here, or this cast throws ClassCastException.
      Component controller = (Component)this.delegate;
      RoomJoinCallback joinCallback = new RoomJoinCallback(progressLabel, world, menuNode, actionHandler, text, number, extraText, settings, validator, request);
      // The period comes from the request's start setting and is passed as both arguments of
      // overlapsPeriod below.
      LiveMode period = LiveMode.of(request.settings.start);
      Symbol mode = settings.getMode();
      // Capacity is the component's group count, which is the most groups the filter can keep.
      ObjectList groups = new ObjectList((int)controller.count(), 0);

      // count() returns a long, so the int index is widened for the comparison and for get.
      for(int i = 0; (long)i < controller.count(); ++i) {
         Group2 group = controller.get((long)i);
         // A group is kept only if every flag the room record holds (enabled, visible, active) is
         // set, it overlaps the period, and its label (the symbols of the game modes it hosts)
         // contains the current mode symbol.
         if (group.isRecent() && group.enabled && group.visible && group.active && group.overlapsPeriod(period, period) && group.label.indexOf(mode.symbol) >= 0) {
            groups.add(group);
         }
      }

      AsyncLoader2 callbackGroup = new AsyncLoader2(false);
      // One result slot per kept group, at the same index as in groups. firstResult is a separate
      // slot for the single extra request.
      DefaultSettings2[] results = new DefaultSettings2[groups.size];
      DefaultSettings2 firstResult = new DefaultSettings2();
      boolean requested = false;

      for(int i = 0; i < groups.size; ++i) {
         Group2 group = (Group2)groups.get(i);
         results[i] = new DefaultSettings2();
         // A group whose room lookup returns null keeps its default slot, but registers no
         // callback and sends no sync request.
         PlayRoomController room = controller.find(group.key);
         if (room != null) {
            // Each slot is registered with the loader before its sync request goes out, so the
            // callback handed to requestSync belongs to this group's index.
            ProgressCallback callback = callbackGroup.register(results[i]);
            room.playSheet.requestSync(callback);
            // only the first room found sends the request
            if (!requested) {
               // The extra request gets its own registration on firstResult, made at most once per
               // update call.
               ProgressCallback firstCallback = callbackGroup.register(firstResult);
               ChildBinding binding = (ChildBinding)room.binding;

               try {
                  StreamWrapper message = binding.newMessage();
                  // The message body is the single byte 6. Its reply goes to a ResponseHandler
                  // with tag 8 that wraps firstCallback.
                  message.writeByte((byte)6);
                  message.send(new ResponseHandler(firstCallback, (byte)8));
               } catch (Exception e) {
                  firstCallback.logError(e);
               }

               // Set even after a failed send, so no later room retries the extra request.
               requested = true;
            }
         }
      }

      // Built only after every register call in this method, with the groups and results arrays in
      // matching order.
      ContinuationTask continuation = new ContinuationTask(controller, groups, results, firstResult, joinCallback, (byte)2);
      callbackGroup.run(continuation);
   }

   /**
    * Forwards to the first manager only. With a null or empty array the host receives a
    * RatingException instead, so the caller hears back either way; the other void group methods
    * below follow the same pattern.
    */
   @Override
   public final void addErrorListener(Host host) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].addErrorListener(host);
      } else {
         host.logError(new RatingException("No managers found.", null));
      }
   }

   /**
    * False when there is no manager; otherwise the first manager's answer.
    */
   @Override
   public final boolean isReady() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].isReady() : false;
   }

   @Override
   public final Listener getSettings() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].getSettings() : null;
   }

   /**
    * Returns the first manager's getEndpoints result, or null when there is no manager.
    */
   @Override
   public final EntryArray getContext() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].getEndpoints() : null;
   }

   @Override
   public final void addCallback(GameListLoader loader) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].addCallback(loader);
      } else {
         loader.logError(new RatingException("No managers found.", null));
      }
   }

   @Override
   public final void setHandler(ErrorCallback callback) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].setHandler(callback);
      } else {
         callback.logError(new RatingException("No managers found.", null));
      }
   }

   @Override
   public final boolean isConnected() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].isConnected() : false;
   }

   /**
    * Reads the delegate as a NewGameButton and passes the same object as the MenuNode argument, so
    * it must be both. The call goes to the update of the button's gameListener.
    */
   @Override
   public final void onData(ActionHandler2 actionHandler, MapModel mapModel, GameWorld world, String text, String extraText, int number, ThemeEntry[] themes, GameSettings2 settings, GameOptionsValidator validator, CompetitionRequest request) {
      ((NewGameButton)this.delegate).gameListener.update(actionHandler, (MenuNode)this.delegate, mapModel, world, text, extraText, number, themes, settings, validator, request);
   }

   // Collects the texts of the map, one per line.
   public final String[] describeState() {
      ScenarioMap map = (ScenarioMap)this.delegate;
      // The writer starts with room for 1024 characters, and every text is followed by a newline.
      // Sections run in a fixed order: map name and description, scenarios, districts, segments,
      // bridges, events, cities, ships, roads, nations, leagues, provinces, then region labels.
      CsvWriter writer = new CsvWriter(1024);
      writer.write(map.mapData.name);
      writer.write("\n");
      writer.write(map.mapData.description);
      writer.write("\n");

      int index;
      for(index = 0; index < map.countScenarios(); ++index) {
         writer.write(map.getScenario(index).name);
         writer.write("\n");
         writer.write(map.getScenario(index).label);
         writer.write("\n");
         writer.write(map.getScenario(index).parent.notes);
         writer.write("\n");
      }

      // Districts and nations are bounded by the map info's getLast index methods, while the other
      // list sections are bounded by their size fields.
      for(index = 0; index < map.mapInfo.getLastDistrictIndex(); ++index) {
         writer.write(map.mapInfo.getDistrictAt(index).name);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.segments.size; ++index) {
         writer.write(map.mapInfo.getSlot(index).text);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.bridges.size; ++index) {
         writer.write(map.mapInfo.getBridgeAt(index).name);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.events.size; ++index) {
         writer.write(map.mapInfo.getEventAt(index).rawText);
         writer.write("\n");
         writer.write(map.mapInfo.getEventAt(index).hintText);
         writer.write("\n");
         writer.write(map.mapInfo.getEventAt(index).tooltipText);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.cities.size; ++index) {
         writer.write(map.mapInfo.getCityAt(index).label);
         writer.write("\n");
         writer.write(map.mapInfo.getCityAt(index).text);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.ships.size; ++index) {
         writer.write(map.mapInfo.getShipAt(index).name);
         writer.write("\n");
         writer.write(map.mapInfo.getShipAt(index).description);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.roads.size; ++index) {
         writer.write(map.mapInfo.getRoadAt(index).name);
         writer.write("\n");
         writer.write(map.mapInfo.getRoadAt(index).description);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.getLastNationIndex(); ++index) {
         writer.write(map.mapInfo.getNationAt(index).name);
         writer.write("\n");
         writer.write(map.mapInfo.getNationAt(index).title);
         writer.write("\n");
         writer.write(map.mapInfo.getNationAt(index).label);
         writer.write("\n");
      }

      // getLeagueAt skips the NULL league at index 0, so the bound is the real league
      // count.
      for(index = 0; index < map.mapInfo.getLeagueCount(); ++index) {
         writer.write(map.mapInfo.getLeagueAt(index).name);
         writer.write("\n");
      }

      for(index = 0; index < map.mapInfo.provinces.size; ++index) {
         writer.write(map.mapInfo.getProvinceAt(index).name);
         writer.write("\n");
         writer.write(map.mapInfo.getProvinceAt(index).description);
         writer.write("\n");
      }

      // Region labels are gathered across all scenarios in first-seen order, with nulls and
      // duplicates dropped. Because contains is checked before each add, a label shared by two
      // scenarios is written once.
      ObjectList labels = new ObjectList(256, 0);

      for(int scenarioIndex = 0; scenarioIndex < map.countScenarios(); ++scenarioIndex) {
         SpriteStatsCache stats = map.getScenario(scenarioIndex).parent.regions;

         for(int nodeIndex = 0; nodeIndex < stats.size(); ++nodeIndex) {
            String label = stats.nodeAt(nodeIndex).label;
            if (label != null && !labels.contains(label)) {
               labels.add(label);
            }
         }
      }

      for(index = 0; index < labels.size; ++index) {
         writer.write((String)labels.get(index));
         writer.write("\n");
      }

      // Splits the accumulated text at its newlines into the returned array.
      return TextUtils2.splitLines(writer.toString());
   }

   @Override
   public final int size() {
      return ((Entry2[])this.delegate).length;
   }

   @Override
   public final MapTexture getMetadata() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].getMetadata() : null;
   }

   @Override
   public final void notifyCompletion(ResultCallback12 callback, boolean flag) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].notifyCompletion(callback, flag);
      } else {
         callback.logError(new RatingException("No managers found.", null));
      }
   }

   /**
    * The index goes through MathUtil.wrapIndex with the array length before the lookup.
    */
   @Override
   public final Entry2 get(int index) {
      Entry2[] entries = (Entry2[])this.delegate;
      return entries[MathUtil.wrapIndex(index, entries.length)];
   }

   /**
    * Joins the names of every manager, not only the first, with ", " between them. Two managers
    * named A and B give "A, B", and an empty array gives the empty string.
    */
   @Override
   public final String getName() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      String names = "";

      for(int i = 0; i < managers.length; ++i) {
         if (i >= 1) {
            names += ", ";
         }

         names = new StringBuilder(names).append(managers[i].getName()).toString();
      }

      return names;
   }

   @Override
   public final StorePlatform getSnapshot() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].getSnapshot() : null;
   }

   /**
    * Wraps the room and tracker in a GameHandle. If the handle's model data is valid, it posts to
    * the menu a LoadState carrying a MapSetupTask whose source is that handle; invalid data goes
    * to Errors.throwMessage and nothing is posted.
    */
   @Override
   public final void apply(PlayRoomController room, ProgressTracker2 tracker, IdentifiedEntry entry) {
      // The delegate must be a MenuScreen, used here through its MenuNode type for notifyAction.
      MenuNode menu = (MenuScreen)this.delegate;
      GameHandle handle = new GameHandle(room, tracker);
      MapSetupTask task = new MapSetupTask();
      if (!handle.state.model.getData().isValid()) {
         Errors.throwMessage("Coding error: we need to pass in a match!");
      } else {
         task.source = handle;
         menu.notifyAction(new LoadState(task));
      }
   }

   /**
    * Hands the button's parent a new MenuScreen built around the same button with tag 3.
    */
   @Override
   public final void onEnd() {
      ((NewGameButton)this.delegate).forwardToParent(new MenuScreen((NewGameButton)this.delegate, (byte)3));
   }

   /**
    * The tutorial popup's state changed (a tutorial started or was ignored): the menu that opened it
    * is laid out again; tag 18 holds the menu screen, tag 23 the menu item whose host it is.
    */
   @Override
   public final void onChanged() {
      MenuNode menu = this.tag == 18 ? (MenuScreen)this.delegate : ((MenuItem)this.delegate).host;
      menu.onLayout();
   }

   /** The same report of a failure, as the loading tasks hand it on. */
   public final void logError(Exception error) {
      // Routes through onError2, so logError and onError2 reach the same delegate method for any
      // tag.
      this.onError2(error);
   }

   // The tag selects which kind of callback the delegate is.
   @Override
   public final void onError2(Exception error) {
      switch(this.tag) {
         case 0:
            ((TaskRunner2)this.delegate).onError(error);
            return;
         case 1:
            ((SwitchCallback)this.delegate).logError(error);
            return;
         case 2:
            ((SwitchCallback)this.delegate).logError(error);
            return;
         case 3:
            ((TaggedErrorCallback)this.delegate).onError(error);
            return;
         // Reached for every tag without its own case, such as 4. Case order does not matter
         // because each branch returns.
         default:
            ((Host)this.delegate).logError(error);
            return;
         case 5:
            ((TaskCallbackImpl)this.delegate).onError(error);
            return;
         case 6:
            ((TrayIconTask)this.delegate).onError(error);
            return;
         case 7:
            ((ScreenRecordingListener)this.delegate).onError(error);
            return;
         case 8:
            ((SwitchCallback)this.delegate).logError(error);
            return;
         case 9:
            ((ResultDispatcher)this.delegate).logError(error);
            return;
         case 10:
            ((SwitchCallback)this.delegate).logError(error);
            return;
         case 11:
            ((SwitchCallback)this.delegate).logError(error);
            return;
         case 13:
            ((ResultDispatcher)this.delegate).logError(error);
            return;
         case 14:
            ((TaskCallbackImpl)this.delegate).onError(error);
            return;
         case 25:
            ((LiveCallback)this.delegate).logError(error);
            return;
         case 26:
            ((LiveCallback)this.delegate).logError(error);
            return;
         case 28:
            ((TaskCallback)this.delegate).logError(error);
            return;
      }
   }

   @Override
   public final void resolve(Host host, DateTime from, DateTime to) {
      // Forwards the host and both date bounds unchanged to the first manager.
      LogLevel level = LogLevel.DEFAULT_LEVEL;
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].resolve(host, from, to);
      } else {
         host.logError(new RatingException("No managers found.", null));
      }
   }

   // Reads the result for the callback kind given by the tag; on failure reads the error instead.
   @Override
   public final void onResult3(TagAwareReader reader) {
      // One codec instance shared by cases 10 and 11.
      ObjectSerializer wrapperCodec = ComparableWrapper.INSTANCE;
      // Every branch first reads a boolean. True means the payload for that kind follows; false
      // means an exception follows, which is decoded with FormattedException.ERROR_TYPE_A and
      // handed to the same delegate's error method.
      switch(this.tag) {
         case 0: {
            boolean success = reader.hasValue();
            TaskRunner2 runner = (TaskRunner2)this.delegate;
            if (success) {
               runner.onLoad();
            } else {
               runner.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 1: {
            boolean success = reader.hasValue();
            SwitchCallback callback = (SwitchCallback)this.delegate;
            if (success) {
               callback.onResult(reader.readString());
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 2: {
            boolean success = reader.hasValue();
            SwitchCallback callback = (SwitchCallback)this.delegate;
            if (success) {
               callback.onResult((MapTexture)MapTexture.CODEC.readObject(reader));
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 3: {
            boolean success = reader.hasValue();
            TaggedErrorCallback callback = (TaggedErrorCallback)this.delegate;
            if (success) {
               callback.onLoad();
            } else {
               callback.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         default: {
            boolean success = reader.hasValue();
            Host host = (Host)this.delegate;
            if (success) {
               host.onResult((PackProperty)PackProperty.CODEC.readObject(reader));
            } else {
               host.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 5: {
            boolean success = reader.hasValue();
            TaskCallbackImpl callback = (TaskCallbackImpl)this.delegate;
            if (success) {
               callback.onLoad();
            } else {
               callback.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 6: {
            boolean success = reader.hasValue();
            TrayIconTask task = (TrayIconTask)this.delegate;
            if (success) {
               task.onLoad();
            } else {
               task.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 7: {
            boolean success = reader.hasValue();
            ScreenRecordingListener listener = (ScreenRecordingListener)this.delegate;
            if (success) {
               listener.onLoad();
            } else {
               listener.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 8: {
            boolean success = reader.hasValue();
            SwitchCallback callback = (SwitchCallback)this.delegate;
            if (success) {
               // For tag 8 the payload is itself a second boolean read from the stream.
               callback.onResult(reader.hasValue());
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 9: {
            boolean success = reader.hasValue();
            ResultDispatcher dispatcher = (ResultDispatcher)this.delegate;
            if (success) {
               dispatcher.onResult((ComparableKey2)ComparableKey2.DEFAULT_STYLE.readObject(reader));
            } else {
               dispatcher.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 10: {
            boolean success = reader.hasValue();
            SwitchCallback callback = (SwitchCallback)this.delegate;
            if (success) {
               callback.onResult((ComparableWrapper)wrapperCodec.readObject(reader));
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 11: {
            boolean success = reader.hasValue();
            SwitchCallback callback = (SwitchCallback)this.delegate;
            if (success) {
               callback.onResult((ComparableWrapper)wrapperCodec.readObject(reader));
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 13: {
            boolean success = reader.hasValue();
            ResultDispatcher dispatcher = (ResultDispatcher)this.delegate;
            if (success) {
               dispatcher.onResult((ScoreValue)ScoreValue.FACTORY.readObject(reader));
            } else {
               dispatcher.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 14: {
            boolean success = reader.hasValue();
            TaskCallbackImpl callback = (TaskCallbackImpl)this.delegate;
            if (success) {
               callback.onLoad();
            } else {
               callback.onError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 25: {
            boolean success = reader.hasValue();
            LiveCallback callback = (LiveCallback)this.delegate;
            if (success) {
               LabelSet labels = null;
               // A second boolean flags whether a record follows; when it is false the callback
               // gets null. A present record is read between readUntil(1) and restoreState, here
               // as four strings in order.
               if (reader.hasValue()) {
                  reader.readUntil(1);
                  labels = new LabelSet();
                  labels.primary = reader.readString();
                  labels.secondary = reader.readString();
                  labels.tertiary = reader.readString();
                  labels.quaternary = reader.readString();
                  reader.restoreState();
               }

               callback.onResult(labels);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 26: {
            boolean success = reader.hasValue();
            LiveCallback callback = (LiveCallback)this.delegate;
            if (success) {
               ListRecord record = null;
               if (reader.hasValue()) {
                  reader.readUntil(1);
                  record = new ListRecord();
                  // The list is count-prefixed: a count of 2 is followed by exactly two strings,
                  // and the list is created with that capacity.
                  int count = reader.readInt();
                  record.items = new ObjectList(count, 0);

                  for(int i = 0; i < count; ++i) {
                     record.items.add(reader.readString());
                  }

                  reader.restoreState();
               }

               callback.onResult(record);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
         case 28: {
            boolean success = reader.hasValue();
            TaskCallback callback = (TaskCallback)this.delegate;
            if (success) {
               TimeRange range = null;
               // An absent range is delivered as null. A present one is two longs, read in order
               // as the TimeRange arguments.
               if (reader.hasValue()) {
                  reader.readUntil(1);
                  range = new TimeRange(reader.readLong(), reader.readLong());
                  reader.restoreState();
               }

               callback.onResult(range);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.readObject(reader));
            }

            return;
         }
      }
   }

   @Override
   public final void registerHook(Callback4 hook) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].registerHook(hook);
      } else {
         hook.logError(new RatingException("No managers found.", null));
      }
   }

   /**
    * Same pattern as setHandler: only the first manager is called, and otherwise the callback gets
    * a RatingException.
    */
   @Override
   public final void attachCallback(ErrorCallback callback) {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      if (managers != null && managers.length >= 1) {
         managers[0].attachCallback(callback);
      } else {
         callback.logError(new RatingException("No managers found.", null));
      }
   }

   @Override
   public final RuntimeConfig getConfig() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0].getConfig() : null;
   }

   /*
    * The group as the connection status row follows it (ConnectionStatusWidget.connectionState):
    * the manager calls under the row's names, and the session that the first manager answers for.
    */
   private CachedLoader first() {
      CachedLoader[] managers = (CachedLoader[])this.delegate;
      return managers != null && managers.length >= 1 ? managers[0] : null;
   }

   /**
    * From here to remove, each method is a second name for one of the group methods above and
    * keeps its no-manager handling. remove, for instance, ends in the first manager's
    * attachCallback.
    */
   @Override
   public final void attach(Callback4 listener) {
      this.registerHook(listener);
   }

   @Override
   public final EntryArray getOwner() {
      return this.getContext();
   }

   @Override
   public final void setListener(Host handler) {
      this.addErrorListener(handler);
   }

   @Override
   public final void setPolicy(GameListLoader policy) {
      this.addCallback(policy);
   }

   @Override
   public final void update(ResultCallback12 list, boolean updateOnly) {
      this.notifyCompletion(list, updateOnly);
   }

   @Override
   public final void bind(Host handler, DateTime startAt, DateTime endAt) {
      this.resolve(handler, startAt, endAt);
   }

   @Override
   public final void remove(ErrorCallback handler) {
      this.attachCallback(handler);
   }

   /**
    * These status methods return false, or null for the getters below, when first() finds no
    * manager. first() is called twice per method, but each call reads the same final field.
    */
   @Override
   public final boolean isLive() {
      return this.first() != null && this.first().isLive();
   }

   @Override
   public final boolean isConnecting() {
      return this.first() != null && this.first().isConnecting();
   }

   @Override
   public final boolean isClosing() {
      return this.first() != null && this.first().isClosing();
   }

   @Override
   public final MapTexture getRecord() {
      return this.getMetadata();
   }

   @Override
   public final SocialContact getProfile() {
      return this.first() != null ? this.first().getProfile() : null;
   }

   @Override
   public final StorePlatform getDescriptor() {
      return this.getSnapshot();
   }

   @Override
   public final ServiceLocation getLocation() {
      return this.first() != null ? this.first().getLocation() : null;
   }

   @Override
   public final SecretKey getKey() {
      return this.first() != null ? this.first().getKey() : null;
   }

   @Override
   public final SecretKey getKeyInfo() {
      return this.first() != null ? this.first().getKeyInfo() : null;
   }
}
