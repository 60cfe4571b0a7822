/*
 * Records a player's game actions and also serves as a general callback, stream and key-state
 * object, with its behaviour chosen by the byte kind and the untyped target. When the target is an
 * ActionResolver, the record and set methods build timed actions stamped with the world's current
 * turn and hand them to addAction. addAction pushes each action onto the provider's spec stack and
 * a parallel history list, then clears the resolver's active and locked flags. apply runs the
 * newest action's before and after hooks and sets those flags again, so calls are meant to
 * alternate: record, then apply. requireApplied only warns when that order is broken. Other kinds
 * use target as a long[] key-timestamp table, a hex or masked byte stream, an editor dialog or a
 * result dispatcher.
 */
package unnamed;

import java.util.Arrays;

/**
 * An instance only works for the interfaces matching its kind and target. A method meant for
 * another kind casts target to the wrong type and throws ClassCastException.
 */
public final class ActionRecorder implements ResultCallback13, Readable, PositionListener, BooleanCallback2, Reloadable, ResultCallback4, ByteReader, Closeable2, GuideProvider, PaddingSource, MessageListener2, TextMatcher {
   /**
    * Fixed at construction. Every switch in the class reads it, and flush singles out kind 24.
    */
   public final byte kind;
   /**
    * Its runtime type depends on kind and on which method is called: a long[] for key tracking, an
    * ActionResolver for recording, a DialogOpener for the map editor callbacks, a Reloadable or
    * ByteReader for streams. Methods cast it without checking.
    */
   public Object target;

   public ActionRecorder(byte kind)
   {
      this.kind = kind;
      // Only kind 26 builds its own target; every other kind leaves target null until setTarget
      // or direct assignment sets it.
      switch (kind) {
         // Kind 26 is the keyboard table that isKeyDown, setKeyState and the modifier queries
         // read.
         case 26:
         {
            // press time per key, Long.MAX_VALUE while the key is up
            long[] pressedAt = new long[KeyCode.VALUES.length];
            target = pressedAt;
            // Java fills a new long array with 0, and isKeyDown treats any value below
            // Long.MAX_VALUE as pressed. The fill therefore makes every key start out up.
            Arrays.fill(pressedAt, Long.MAX_VALUE);
            return;
         }
         default:
            return;
      }
   }

   public static void setTarget(ActionRecorder recorder, int index, Object value)
   {
      // A null recorder is skipped without error. Only the target field is replaced.
      if (recorder != null)
      {
         recorder.target = value;
      }
   }

   /**
    * The same as setTarget.
    */
   public static void record(ActionRecorder recorder, int index, Object value)
   {
      setTarget(recorder, index, value);
   }

   public final void setShiftState(boolean pressed)
   {
      // Both sides get the same value, so isShiftDown, which ORs the two entries, follows this
      // call whichever side it checks.
      setKeyState(KeyCode.SHIFT_LEFT, pressed);
      setKeyState(KeyCode.SHIFT_RIGHT, pressed);
   }

   /**
    * Edits the newest CenterModeAction on the stack if there is one; otherwise records a new one
    * for the current player.
    */
   public final void recordCenterMode(ProgressStep newValue)
   {
      // Only logs a warning when the previous action was not applied; the method goes on either
      // way.
      requireApplied();
      ContextStack actionList = getActionList();
      // Walks from the top of the stack down, so the most recently recorded CenterModeAction is
      // the one edited and older ones stay as they are.
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof CenterModeAction)
         {
            ((CenterModeAction) action).value = newValue;
            // The edited action is re-applied to the live world right away instead of going
            // through apply.
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            // Setting locked makes applyPre and applyEnd skip the hooks for this edit, and active
            // keeps requireApplied quiet. A later apply then returns true and only clears locked.
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         // Each new action is stamped with the turn it was recorded in.
         CenterModeAction action = new CenterModeAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         action.value = newValue;
         // addAction resets active and locked, so apply must run before the next record call to
         // avoid the warning.
         addAction(action);
      }
   }

   @Override
   public final void onFilesSelected(FileNode[] files)
   {
      // Exports an image of the map's provinces to the first chosen file.
      MapEditor pEditor = ((DialogOpener) target).context;
      // A null or empty selection does nothing; extra files after the first are ignored.
      if (files != null && files.length >= 1)
      {
         FileNode file = files[0];
         StringBuilder builder = new StringBuilder();
         // The builder is shared with the progress dialog, which is shown before drawing starts.
         ProgressDialog progress = Formatter.showProgress(LogSettings.instance, "exporting[i18n]: exporting", builder, "...", false);
         TileGrid grid = pEditor.map.mapInfo.host;
         int width = grid.width;
         int height = grid.height;
         FilterMode format = Texture.DEFAULT_STYLE;
         // The canvas has the same width and height as the map's tile grid, so outlines are drawn
         // at map coordinates.
         DelegatingSurface canvas = GameContext.current().createCanvas(width, height, format);
         canvas.setActive(true);
         // Each region of the scenario is filled with its outline shape, one fill per province.
         for (int i = 0; i < pEditor.getScenario().regions.size(); i++)
         {
            Province province = pEditor.getScenario().regions.get(i);
            Polygon3 outline = pEditor.map.mapInfo.shapeOf(province).toOutline();
            // Sea provinces and land provinces get two different fill colours.
            int color = province.kind.isSea() ? -16776961 : -65536;
            canvas.painter.fill(outline, color);
         }
         // The canvas is finished before it is handed to the exporter.
         canvas.finish();
         // The export receives the progress dialog through an ExportCallback of kind 0.
         Exporter.instance.export(new ExportCallback(progress, (byte) 0), canvas, file);
      }
   }

   /**
    * Same edit-or-record scheme as recordCenterMode, matching FlagAction and storing a boolean.
    */
   public final void recordFlagAction(boolean newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         // Only FlagAction entries qualify; the first one found from the top is edited, and the
         // search ends there.
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof FlagAction)
         {
            ((FlagAction) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         FlagAction action = new FlagAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme as recordCenterMode, matching EventModeAction.
    */
   public final void recordEventMode(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof EventModeAction)
         {
            ((EventModeAction) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         // The new EventModeAction carries the player's entity reference and the chosen step.
         EventModeAction action = new EventModeAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Records that the next unviewed pending event was viewed, as an EmptyEffect holding that
    * event's index.
    */
   public final void recordEventSelect()
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      // countEvents counts the EmptyEffects recorded so far and is used as the index of the next
      // pending event. With two events already viewed, element 2 is taken. Callers need
      // hasMoreEvents to be true, or the array index is out of range.
      ProcessingStep processEvent = ((ActionResolver) target).provider.current.pendingEvents[countEvents()];
      EmptyEffect as = new EmptyEffect(pWorld.clock.turn);
      as.index = -1;
      // The index is found by identity. The first slot holding the same object wins, so repeated
      // entries resolve to the earliest one.
      for (int i = 0; i < pWorld.pendingEvents.length; i++)
      {
         if (pWorld.pendingEvents[i] == processEvent)
         {
            as.index = i;
            break;
         }
      }
      // If no slot matches, a warning is logged but the action is still recorded, with index -1.
      if (as.index == -1)
      {
         UiFactory.logWarning("Coding Error: event not found in events list.");
      }
      addAction(as);
   }

   /**
    * Records a labelled piece on a province and returns the new piece id, so the caller can refer
    * to it before the action is applied.
    */
   public final UnsignedByte recordLabel(Province province, Value pLabel, int ref, String text)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      ConflictCheckRule action = new ConflictCheckRule(pWorld.clock.turn);
      action.schema = province.id;
      action.owner = pLabel.id;
      // The id comes from the world's counter for the province owner, not for the current player.
      action.eventRef = pWorld.nextPieceId(province.owner);
      action.pieceId = ref;
      action.data = text;
      addAction(action);
      return action.eventRef;
   }

   /**
    * Records an order for a unit, referring to both by key or id instead of by object.
    */
   public final void recordUnitOrder(Effect unit, Invention order)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      UnitOrderRule action = new UnitOrderRule(pWorld.clock.turn);
      action.targetKey = unit.key;
      action.sourceKey = order.id;
      addAction(action);
   }

   /**
    * Records an update for one unit, by its key.
    */
   public final void recordUnitUpdate(Effect unit)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      UnitUpdateAction action = new UnitUpdateAction(pWorld.clock.turn);
      action.unitId = unit.key;
      addAction(action);
   }

   /**
    * Records a move along a route of provinces for one of the player's ready units.
    */
   public final void recordPath(final Province pFrom, final PlayerState pPlayer, final Province[] pRoute, int pPathLen, boolean viaSea)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;

      // Only a non-null route whose length is not 1 is recorded; other input goes to
      // ActionPoolSupplier.fail.
      if ((pRoute != null) && (pRoute.length != 1))
      {
         MoveAction pa = new MoveAction(pWorld.clock.turn);
         pa.source = pFrom.id;
         pa.destination = pPlayer.entityRef;
         // The moved unit is the one MoveOrder.findReadyUnit picks on the start province for this
         // player.
         pa.fallback = MoveOrder.findReadyUnit(pFrom, pPlayer).key;
         // The path keeps province ids in route order. For a route A, B, C it holds the ids of A,
         // B and C at 0, 1 and 2.
         pa.path = new UnsignedByte[pRoute.length];
         for (int i = 0; i < pRoute.length; i++)
         {
            pa.path[i] = pRoute[i].id;
         }
         // A fresh piece id is taken from the player's counter each time a move is recorded.
         pa.pieceId = pWorld.nextPieceId(pPlayer);
         // pPathLen is stored as given; it is not derived from the route length.
         pa.steps = pPathLen;
         pa.wrap = viaSea;
         addAction(pa);
         return;
      }
      ActionPoolSupplier.fail(pRoute, "Path cannot be null or size 1: ");
   }

   /**
    * Records a reset for one unit, by its key.
    */
   public final void recordUnitReset(Effect unit)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      UnitResetAction action = new UnitResetAction(pWorld.clock.turn);
      action.unitId = unit.key;
      addAction(action);
   }

   /**
    * Records a level for a province on behalf of the given player, which may differ from the
    * current one.
    */
   public final void recordLevel(Province pTarget, final PlayerState pPlayer, int level)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      LevelAction action = new LevelAction(pWorld.clock.turn);
      action.provinceId = pTarget.id;
      action.playerId = pPlayer.entityRef;
      action.level = level;
      addAction(action);
   }

   /**
    * Records the chosen listener reference for the current player.
    */
   public final void recordListener(ValueRef pActionListener)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      StaticOrderBinding action = new StaticOrderBinding(pWorld.clock.turn);
      action.target = pPlayer.entityRef;
      action.value = pActionListener;
      addAction(action);
   }

   /**
    * Records an on/off switch for the current player.
    */
   public final void recordBoolAction(boolean on)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      ConditionalDeliveryEffect action = new ConditionalDeliveryEffect(pWorld.clock.turn);
      action.playerId = pPlayer.entityRef;
      action.enabled = on;
      addAction(action);
   }

   /**
    * Records the first part of the key against the current player, with readOnly set.
    */
   public final void recordAdd(ResourceKey cia)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      SelectDispatchAction action = new SelectDispatchAction(pWorld.clock.turn);
      action.selectionRef = cia.first;
      action.targetRef = pPlayer.entityRef;
      action.readOnly = true;
      addAction(action);
   }

   /**
    * Records an item condition for the current player, keyed by the first part of the key.
    */
   public final void recordRemove(ResourceKey cia)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      OwnedItemCondition action = new OwnedItemCondition(pWorld.clock.turn);
      action.itemKey = cia.first;
      action.targetRef = pPlayer.entityRef;
      addAction(action);
   }

   /**
    * Records the record's key against the current player with enabled set; remove builds the same
    * action.
    */
   public final void recordScale(KeyedRecord cia)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      ModeStateOp action = new ModeStateOp(pWorld.clock.turn);
      action.sourceRef = cia.key;
      action.targetRef = pPlayer.entityRef;
      action.enabled = true;
      addAction(action);
   }

   /**
    * Records the request's key against the current player with the accept choice.
    */
   public final void recordAppend(ObjectiveAction cia, boolean enable)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      GiftRequestEvent action = new GiftRequestEvent(pWorld.clock.turn);
      action.key = cia.key;
      action.targetKey = pPlayer.entityRef;
      action.accepted = enable;
      addAction(action);
   }

   /**
    * Records a text note between the current player and a target nation.
    */
   public final void recordRelation(PlayerState pTarget, final String pText)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      ConnectionRule action = new ConnectionRule(pWorld.clock.turn);
      // Both endpoint references are resolved with the current player as the viewpoint, including
      // the one for the target's queue.
      action.from = pPlayer.eventQueue.resolveRef(pWorld, pPlayer);
      action.to = pTarget.eventQueue.resolveRef(pWorld, pPlayer);
      action.fromRef = pPlayer.entityRef;
      action.toRef = pTarget.entityRef;
      action.note = pText;
      addAction(action);
   }

   /**
    * Records a constraint between the current player and a target, with both margins computed now.
    */
   public final void recordIntersect(PlayerState pTarget)
   {
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      SpacingConstraint action = new SpacingConstraint(pWorld.clock.turn);
      action.startAnchor = pPlayer.entityRef;
      action.endAnchor = pTarget.entityRef;
      // Start and end values are taken from the world at recording time, not when the action is
      // applied.
      action.spacing = SpacingConstraint.resolveStartMargin(pWorld, pPlayer, pTarget);
      action.margin = SpacingConstraint.resolveEndMargin(pWorld, pPlayer, pTarget);
      addAction(action);
   }

   public final boolean apply()
   {
      // && short-circuits, so applyEnd runs only when applyPre returned true. Either step returns
      // false after logging an exception.
      return applyPre() && applyEnd();
   }

   /**
    * The same as apply: applies the action recorded last.
    */
   public final boolean applyPending()
   {
      return apply();
   }

   /**
    * The same as apply, under the name the effect handlers use.
    */
   public final boolean commit()
   {
      return apply();
   }

   @Override
   public final void onToggle(boolean confirmed)
   {
      // Kind-specific: target must be a ModalPanel.
      ModalPanel owner = (ModalPanel) target;
      if (confirmed)
      {
         // A confirmation accepts the panel and leaves closing untouched.
         owner.accept();
         return;
      }
      // A refusal only marks the panel as closing.
      owner.closing = true;
   }

   @Override
   public final void refresh()
   {
      ((Reloadable) target).refresh();
   }

   @Override
   public final byte readByteAt(int index) throws WrappedIoException
   {
      // Kind 19 reads a hex text source; every other kind reads a masked byte source.
      switch (kind) {
         case 19:
         {
            // two hex characters per byte
            ByteReader source = (Reloadable) target;
            // Logical byte i sits at characters 2i and 2i+1. Index 3 reads characters 6 and 7.
            int charIndex = index << 1;
            return Dummy.packHexPair((char) source.readByteAt(charIndex), (char) source.readByteAt(charIndex + 1));
         }
         default:
            // bytes are stored masked with 0x77
            return (byte) (((ByteReader) target).readByteAt(index) ^ 0x77);
      }
   }

   /**
    * Records an attack order from the current player against a target, with its strength computed
    * now.
    */
   public final void recordCondition(PlayerState pTarget)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      AttackOrder action = new AttackOrder(pWorld.clock.turn);
      action.source = pPlayer.entityRef;
      action.target = pTarget.entityRef;
      // The strength is taken from the world when the action is recorded.
      action.strength = AttackOrder.computeWarScore(pWorld, pPlayer, pTarget);
      // The range is copied from the world's active region settings at recording time.
      action.range = pWorld.regions.active.opponentWarHappiness;
      addAction(action);
   }

   @Override
   public final void close()
   {
      // Closing is passed on to the wrapped source, under the interface that matches the kind.
      switch (kind) {
         case 19:
            ((Reloadable) target).close();
            return;
         default:
            ((ByteReader) target).close();
            return;
      }
   }

   @Override
   public final void onFailure(Exception eA)
   {
      // Both branches show the exception in a popup with no extra text.
      switch (kind) {
         case 2:
         {
            GdxUtils.showThrowablePopup(eA, null);
            return;
         }
         default:
         {
            GdxUtils.showThrowablePopup(eA, null);
            return;
         }
      }
   }

   /**
    * Records a diplomatic dispatch from the current player to a recipient, with optional state
    * keys, a third nation and a province.
    */
   public final void recordComplexCommand(PlayerState cpRecipient,
    DiplomacyTopic pCommand,
    StateKey structelId, int structelContext,
    StateKey structelId2, int structelContext2,
    PlayerState relevantNation,
    Province param)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();

      DiplomacyModifier action = new DiplomacyModifier(pWorld.clock.turn);
      // Both references are resolved from the current player's viewpoint, as in recordRelation.
      action.ownerRef = pPlayer.eventQueue.resolveRef(pWorld, pPlayer);
      action.otherRef = cpRecipient.eventQueue.resolveRef(pWorld, pPlayer);
      action.originRef = pPlayer.entityRef;
      action.destinationRef = cpRecipient.entityRef;
      action.topic = pCommand;
      // Each optional argument that is null gives a null reference; the ints are stored as given.
      action.primaryRef = structelId != null ? structelId.state : null;
      action.primaryOffset = structelContext;
      action.secondaryRef = structelId2 != null ? structelId2.state : null;
      action.secondaryOffset = structelContext2;
      action.tertiaryRef = null;
      action.quaternaryRef = null;
      action.thirdPartyRef = relevantNation != null ? relevantNation.entityRef : null;
      action.locationRef = null;
      action.paramRef = param != null ? param.id : null;
      // The three modifiers differ only in the last argument: the sender, the recipient and the
      // third nation, each scoring the same command.
      action.priority = DiplomacyModifier.computeModifier(pWorld, pPlayer, cpRecipient, pCommand, relevantNation, param, pPlayer);
      action.weight = DiplomacyModifier.computeModifier(pWorld, pPlayer, cpRecipient, pCommand, relevantNation, param, cpRecipient);
      action.bonus = DiplomacyModifier.computeModifier(pWorld, pPlayer, cpRecipient, pCommand, relevantNation, param, relevantNation);
      addAction(action);
   }

   @Override
   public final byte[] readBytes(int count)
   {
      // Kind 19 assembles bytes through read, two characters each; other kinds read from the
      // source and unmask in place.
      switch (kind) {
         case 19:
         {
            // count bytes consume 2*count characters of the hex source.
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++)
            {
               bytes[i] = read();
            }
            return bytes;
         }
         default:
         {
            byte[] bytes = ((ByteReader) target).readBytes(count);
            // The array from the source is unmasked in place before it is returned.
            GameUtils.unmask(bytes);
            return bytes;
         }
      }
   }

   /**
    * Records an on/off status for a topic field, owned by the current player.
    */
   public final void recordTopicStatus(DiplomacyPrerequisite eff, boolean on)
   {
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      //  recording
      final PlayerState pGoalTarget = ((ActionResolver) target).provider.getResult();
      TopicStatusRule action = new TopicStatusRule(pWorld.clock.turn);
      action.fieldKey = eff.first;
      action.ownerKey = pGoalTarget.entityRef;
      action.enabled = on;
      addAction(action);
   }

   @Override
   public final void onResult(BitmapBase t, FileNode aux)
   {
      // Kind 2 loads a new large map image; other kinds load the overview image.
      switch (kind) {
         case 2:
            // A null bitmap is ignored in both branches.
            if (t != null)
            {
               // Unless the unlimited setting is on, images wider than 6000 or taller than 4000
               // pixels are refused with a message.
               if (!GameContext.current().settings.unlimited && (t.getWidth() > 6000 || t.getHeight() > 4000))
               {
                  GdxUtils.showMessage(MessageType.FAILURE, LogSettings.instance.translate("SizeError[i18n]: Size Error"),
                   GdxUtils.formatText("MapImageTooLargeLimitToXYETC[i18n]: The map image is too large. Please limit it to a maximum size of {0}x{1} pixels.",
                   6000, 4000));
               }
               else
               {
                  try
                  {
                     // Errors while loading or scaling are caught below and shown in a popup,
                     // leaving the editor unnotified.
                     final MapEditor pEditor = ((DialogOpener) target).context;

                     // update view
                     pEditor.map.mapInfo.host.loadImage(t);

                     // The overview keeps the aspect ratio at width 400, with integer division. A
                     // 5000x2500 image gives 2500*400/5000 = 200. A zero-width image throws
                     // ArithmeticException, which the catch shows.
                     int hNew = t.getHeight() * 400 / t.getWidth();
                     BitmapBase scaled = BitmapBase.create(400, hNew);
                     // The full image is drawn scaled into the 400-pixel-wide bitmap, which then
                     // becomes the editor's overview.
                     scaled.drawScaled(t, 0, 0, 400, hNew, BinaryIntOp.SUBTRACT, false);
                     pEditor.setInterpolation(scaled);
                     // The editor is notified only after both the large image and the overview are
                     // set.
                     pEditor.notifyChanged();
                  }
                  catch (Exception eA)
                  {
                     GdxUtils.showThrowablePopup(eA, null);
                  }
               }
            }
            return;
         default:
            if (t != null)
            {
               // Only the width is checked. Any height is accepted as long as the width is exactly
               // 400.
               if (t.getWidth() == 400)
               {
                  ((DialogOpener) target).context.setInterpolation(t);
               }
               else
               {
                  GdxUtils.showErrorPopup(GdxUtils.formatText("OverviewMapErrorXWidthError[i18n]: The overview map has the wrong dimensions. It needs to be {0}px in width with the same aspect ratio as the large map image.",
                   400), null);
               }
            }
            return;
      }
   }

   @Override
   public final void flush()
   {
      // The game's recorder (kind 24) applies what it recorded last, as applyPending does.
      if (kind == 24)
      {
         // apply already logs failures, so its result is not needed here.
         apply();
         return;
      }
      ((Reloadable) target).flush();
   }

   /**
    * Moves every province shape, bound and piece position of the edited map by the given offset.
    */
   @Override
   public final void onPositionChanged(int deltaX, int deltaY)
   {
      MapEditor pEditor = ((DialogOpener) target).context;
      final ScenarioMap map = pEditor.map;
      // A zero offset in both directions changes nothing and sends no change notice.
      if (deltaX != 0 || deltaY != 0)
      {
         for (int i = 0; i < map.mapInfo.getLayoutCount(); i++)
         {
            Polygon layout = map.mapInfo.getTileAt(i);
            for (int p = 0; p < layout.getPointCount(); p++)
            {
               Point2i point = layout.points.pointAt(p);
               // Each point is replaced with a new one rather than changed in place.
               Point2i moved = Point2i.of(point.x + deltaX, point.y + deltaY);
               PointCluster path = layout.points;
               path.points.set(p, moved);
               // The cached centre, bounds and centroid are cleared so they are recomputed from
               // the moved points.
               path.cachedCenter = null;
               layout.cachedBounds = null;
               layout.cachedCentroid = null;
            }
            // The five stored bound boxes are moved by the same offset as the points, so they stay
            // in line without being recomputed.
            layout.minBounds.offset(deltaX, deltaY);
            layout.midBounds.offset(deltaX, deltaY);
            layout.maxBounds.offset(deltaX, deltaY);
            layout.lowBounds.offset(deltaX, deltaY);
            layout.highBounds.offset(deltaX, deltaY);
            // Every entry position attached to the layout is moved as well.
            for (int m = 0; m < layout.entries.size; m++)
            {
               layout.getEntry(m).value.offset(deltaX, deltaY);
            }
         }
         // unit positions are kept apart from the province layouts
         int k = 0;
         while (true)
         {
            // The piece layer is read again on each pass; the loop ends when k reaches the number
            // of keys in its order list.
            KeyedSortedCollection unitPoints = map.mapInfo.pieceLayer;
            ObjectList keys = unitPoints.order;
            if (k >= keys.size)
            {
               break;
            }
            // Each key is a province id whose list holds primary and secondary piece positions.
            UnsignedByte province = (UnsignedByte) keys.get(k);
            ItemList units = (ItemList) ((ProbingObjectMap) unitPoints.store).get(province);
            for (int s = 0; s < units.primaryItems.size; s++)
            {
               units.getPrimaryItem(s).offset(deltaX, deltaY);
            }
            for (int s = 0; s < units.secondaryItems.size; s++)
            {
               units.getSecondaryItem(s).offset(deltaX, deltaY);
            }
            k++;
         }
         // One notice is sent after everything has moved.
         pEditor.notifyChanged();
         return;
      }
   }

   @Override
   public final Object get()
   {
      return target;
   }

   /**
    * Second half of apply: runs the newest action's afterApply hook, then resolves.
    */
   public final boolean applyEnd()
   {
      try
      {
         ActionResolver resolver = (ActionResolver) target;
         // When locked is set, the newest action was already applied by an edit-or-record method,
         // so the hooks are skipped.
         if (!resolver.locked)
         {
            // active without locked means this action was applied before. The throw is caught
            // below, so apply returns false.
            if (resolver.active)
            {
               throw new BitmapRuntimeException("Input already applied (II).");
            }
            Loader provider = resolver.provider;
            ContextStack spec = provider.spec;
            // The action acted on is the top of the spec stack, the one addAction pushed last.
            TimedEffect2 last = spec.peekAt(spec.stack.size - 1);
            GameWorld world = provider.current;
            last.afterApply(world);
            // Events raised by the hook are flushed before the resolver resolves.
            world.listener.flushEvents();
            ((ActionResolver) target).resolve();
            resolver = (ActionResolver) target;
         }
         // The end state is active and unlocked. The next addAction passes requireApplied, and a
         // second applyEnd would hit the throw above.
         resolver.active = true;
         resolver.locked = false;
         return true;
      }
      catch (Exception eA)
      {
         // Any exception, including the double-apply one, is logged and reported as false.
         UiFactory.logException("Error during Input.applyEnd(...).", eA);
         return false;
      }
   }

   /**
    * First half of apply: runs the newest action's beforeApply hook unless an edit locked the
    * resolver.
    */
   public final boolean applyPre()
   {
      try
      {
         ActionResolver resolver = (ActionResolver) target;
         if (!resolver.locked)
         {
            // Only an action still marked as not applied may run its hooks; the throw is caught
            // and turned into false.
            if (resolver.active)
            {
               throw new BitmapRuntimeException("Input already applied (I).");
            }
            Loader provider = resolver.provider;
            ContextStack spec = provider.spec;
            // beforeApply receives the current world, the same world afterApply later gets.
            spec.peekAt(spec.stack.size - 1).beforeApply(provider.current);
            return true;
         }
         return true;
      }
      catch (Exception eA)
      {
         UiFactory.logException("Error during Input.applyPre(...).", eA);
         return false;
      }
   }

   public final void requireApplied()
   {
      ActionResolver resolver = (ActionResolver) target;
      // Passes when the last action was applied (active) or was edited in place (locked). This
      // only warns and never blocks.
      if (!resolver.active && !resolver.locked)
      {
         UiFactory.logWarning("Previous action not applied yet.");
      }
   }

   /**
    * The same as hasMoreEvents.
    */
   public final boolean hasPendingEvents()
   {
      return hasMoreEvents();
   }

   /**
    * The same as recordEventSelect: records that the next pending event was viewed.
    */
   public final void applyNext()
   {
      recordEventSelect();
   }

   /**
    * Applies the action recorded last, as apply, and tells whether that worked.
    */
   public final boolean succeeded()
   {
      return apply();
   }

   public final boolean hasMoreEvents()
   {
      // Compares the number of viewed events, the EmptyEffects recorded, with the world's pending
      // events.
      int eventCount = countEvents();
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      ProcessingStep[] pendingEvents;
      int length;
      // A null world or a null event array counts as zero events, so the result is false.
      if (pWorld != null && (pendingEvents = pWorld.pendingEvents) != null)
      {
         length = pendingEvents.length;
      }
      else
      {
         length = 0;
      }
      // With 3 pending events and 2 viewed, 2 < 3 gives true; once 3 are viewed it gives false.
      return eventCount < length;
   }

   @Override
   public final void onError2(Exception t)
   {
      // Kinds 20 and 28 report to a ResultDispatcher; 21 and every other kind report to a
      // GameListLoader.
      switch (kind)
      {
         case 20:
            ((ResultDispatcher) target).onError(t);
            return;
         case 21:
            ((GameListLoader) target).onError(t);
            return;
         case 28:
            ((ResultDispatcher) target).onError(t);
            return;
         default:
            ((GameListLoader) target).onError(t);
            return;
      }
   }

   @Override
   public final void writeByte(byte value)
   {
      // each byte is written as two hex characters
      ByteOutput sink = (Reloadable) target;
      // Writes the high half-byte first, then the low one.
      char[] digits = Dummy.HEX_DIGITS;
      // Masking with 0xff before the shift stops sign extension. For value 0x3C the digits at 3
      // and 12 are written; for -1 both are at 15.
      sink.writeByte((byte) digits[(value & 0xff) >>> 4]);
      sink.writeByte((byte) digits[value & 0xf]);
   }

   @Override
   public final void setSink(PacketListener listener)
   {
      // Kind 19 wraps the listener in a ByteToCharPacker; other kinds wrap it in a ValidatingSink
      // that also gets this recorder.
      switch (kind) {
         case 19:
            ((Reloadable) target).setSink(new ByteToCharPacker(listener));
            return;
         default:
            ((ByteReader) target).setSink(new ValidatingSink(this, listener));
            return;
      }
   }

   /**
    * Drops recorded actions from the end of the stack and rebuilds the world from the rest. This
    * only works when the provider keeps its own copy of the world.
    */
   public final void undo(GameUtils onFinish, boolean bothProposalAndCounterProposalLevels)
   {
      // Warns if the last action was not applied, but goes on.
      requireApplied();
      Loader wb = ((ActionResolver) target).provider;
      // The task runs onFinish after the reset, once the rebuild is done.
      ResetThenRunTask onCompletion = new ResetThenRunTask(this, onFinish);
      ContextStack actionList = wb.spec;

      // Without a cached copy the world is shared and cannot be rebuilt, so the call ends at the
      // throw at the bottom.
      if (wb.cached)
      {
         if (!bothProposalAndCounterProposalLevels)
         {
            // drop trailing entries flagged false ...
            while (wb.history.size > 0 && !((Boolean) wb.history.get(wb.history.size - 1)))
            {
               actionList.stack.removeAt(actionList.stack.size - 1);
               wb.history.removeAt(wb.history.size - 1);
            }

            // ... and the entry before them
            if (wb.history.size > 0)
            {
               actionList.stack.removeAt(actionList.stack.size - 1);
               wb.history.removeAt(wb.history.size - 1);
            }

            // clear everything when no entry flagged true is left
            int firstFlagged = 0;
            // Finds the first entry flagged true. For [true,false] that is index 0, so both
            // entries stay.
            while (firstFlagged < wb.history.size && !((Boolean) wb.history.get(firstFlagged)))
            {
               firstFlagged++;
            }

            // If no true flag is left, for example [false], both lists are cleared completely.
            if (firstFlagged == wb.history.size)
            {
               actionList.stack.clear();
               wb.history.clear();
            }
         }
         else
         {
            // With both levels requested the whole stack and history are cleared.
            actionList.stack.clear();
            wb.history.clear();
         }
         // The rebuild is queued as a PendingAction of kind 1 at the standard level rather than
         // run here.
         PendingAction pending = new PendingAction((byte) 1, wb, onCompletion, false);
         GameContext.current().enqueueWithLevel(pending, SizeLevel.STD);
         return;
      }
      Errors.throwMessage("UNDO not supported as we don't have an actual copy but a shared world.");
   }

   /**
    * Appends an action, records its history flag and marks the resolver as waiting for apply.
    */
   public final void addAction(TimedEffect2 action)
   {
      requireApplied();
      Loader wb = ((ActionResolver) target).provider;
      // Stack and history grow together, so index i of history always belongs to stack entry i;
      // undo relies on this.
      wb.spec.stack.add(action);
      // The flag stored for undo is the result of updating the scenario for the AI with this
      // action.
      Boolean result = GameUtils.updateScenarioForAI(wb.current, wb.getResult(), action);
      wb.history.add(result);

      ActionResolver resolver = (ActionResolver) target;
      int lastIndex = resolver.lastIndex;
      // Keeps countEvents' cache valid. If the cache matched the old stack size and the action is
      // an EmptyEffect, both the count and the cached size go up by one.
      if (lastIndex != -1 && action instanceof EmptyEffect)
      {
         resolver.index++;
         lastIndex++;
         resolver.lastIndex = lastIndex;
      }
      else
      {
         // Any other action resets the cached size, so the next countEvents call counts again.
         resolver.lastIndex = -1;
      }
      // Both flags cleared: applyPre and applyEnd will run the hooks for this action, and
      // requireApplied warns until they do.
      resolver.active = false;
      resolver.locked = false;
   }

   /**
    * Counts the EmptyEffects on the stack, that is, the pending events already viewed, with a
    * cache kept in the resolver.
    */
   public final int countEvents()
   {
      ActionResolver resolver = (ActionResolver) target;
      // The cache is valid while lastIndex equals the stack size; addAction and undo can change
      // the size.
      if (resolver.lastIndex != getActionList().stack.size)
      {
         ContextStack actionList = getActionList();
         int i = 0;
         resolver.index = 0;
         resolver.lastIndex = actionList.stack.size;
         // A full count over the stack. For a stack [A, E, B, E] with E an EmptyEffect, index
         // becomes 2 and lastIndex 4.
         for (; i < actionList.stack.size; i++)
         {
            if (actionList.peekAt(i) instanceof EmptyEffect)
            {
               resolver.index++;
            }
         }
         return resolver.index;
      }
      return resolver.index;
   }

   @Override
   public final void onResult3(TagAwareReader rdr)
   {
      // Every kind reads a success flag first; the rest of the stream is either the payload or an
      // error.
      switch (kind) {
         case 20:
         {
            boolean success = rdr.readBoolean();
            UserInfoLoader callback = (ResultDispatcher) target;
            if (success)
            {
               // Kind 20 reads a User on success.
               callback.onSuccess((User) User.READER.read(rdr));
            }
            else
            {
               callback.onError((Exception) FormattedException.READER.read(rdr));
            }
            return;
         }
         case 21:
         {
            boolean success = rdr.readBoolean();
            GameListLoader callback = (GameListLoader) target;
            if (success)
            {
               // Kind 21 reads nothing more on success and only signals the load.
               callback.onLoad();
            }
            else
            {
               callback.onError((Exception) FormattedException.READER.read(rdr));
            }
            return;
         }
         case 28:
         {
            boolean success = rdr.readBoolean();
            UserInfoLoader callback = (ResultDispatcher) target;
            if (success)
            {
               // Kind 28 reads a RoomTemplate on success.
               callback.onSuccess((RoomTemplate) RoomTemplate.READER.read(rdr));
            }
            else
            {
               callback.onError((Exception) FormattedException.READER.read(rdr));
            }
            return;
         }
         // Any other kind behaves like kind 21.
         default:
         {
            boolean success = rdr.readBoolean();
            GameListLoader callback = (GameListLoader) target;
            if (success)
            {
               callback.onLoad();
            }
            else
            {
               callback.onError((Exception) FormattedException.READER.read(rdr));
            }
            return;
         }
      }
   }

   /**
    * Returns the stored AI mind of a nation, building the table for all nations once no pending
    * event is left.
    */
   public final SlotTable lookupCached(final PlayerState pPlayer)
   {
      // While events remain and the table is not built, nothing is built and the method returns
      // null.
      if (((ActionResolver) target).cache == null && !hasMoreEvents())
      {
         ActionResolver resolver = (ActionResolver) target;
         // Sized for the number of nations, with one entry per nation loaded from
         // AiUpdater.loadMind.
         resolver.cache = new ProbingObjectMap(resolver.provider.current.getNationCount());
         for (int i = 0; i < ((ActionResolver) target).provider.current.getNationCount(); i++)
         {
            PlayerState iterCim = ((ActionResolver) target).provider.current.getNation(i);
            ((ActionResolver) target).cache.put(iterCim, AiUpdater.loadMind(iterCim));
         }
      }
      ProbingObjectMap cache = ((ActionResolver) target).cache;
      // Once built, the table is not rebuilt here, even if the world changes later.
      if (cache != null)
      {
         return (SlotTable) cache.get(pPlayer);
      }
      return null;
   }

   /**
    * The AI mind (slot table) of a nation, under the name the nation panel reads a country's
    * intention towards the player by (PropertyBinder); the same as lookupCached, so null until
    * every pending event is used up.
    */
   public final SlotTable findSlot(final PlayerState pPlayer)
   {
      return lookupCached(pPlayer);
   }

   /**
    * Same edit-or-record scheme as recordCenterMode, matching FlagEventAction.
    */
   public final void recordFlagEvent(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof FlagEventAction)
         {
            ((FlagEventAction) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         FlagEventAction action = new FlagEventAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme, matching SetFlagAction. The value is cut to a byte: 300 is stored
    * as 44 and 200 as -56.
    */
   public final void recordByteValue(int newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof SetFlagAction)
         {
            ((SetFlagAction) action).value = (byte) newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         SetFlagAction action = new SetFlagAction(pWorld.clock.turn);
         // The player's entity reference goes into the flag field of this action type.
         action.flag = pPlayer.entityRef;
         action.value = (byte) newValue;
         addAction(action);
      }
   }

   /**
    * The same stack that addAction pushes onto and that apply reads its top from.
    */
   public final ContextStack getActionList()
   {
      return ((ActionResolver) target).provider.spec;
   }

   @Override
   public final byte read()
   {
      // Kind 19 reads two hex characters and packs them into one byte; other kinds return 0.
      switch (kind) {
         case 19:
         {
            ByteReader source = (Reloadable) target;
            return Dummy.packHexPair((char) source.read(), (char) source.read());
         }
         default:
            return 0;
      }
   }

   public final void reportError(Exception eA)
   {
      // The error goes to the game context as a PendingAction of kind 14 holding this recorder,
      // not to a popup directly.
      PendingAction pending = new PendingAction((byte) 14, this, eA, false);
      GameContext.current().submit(pending);
   }

   @Override
   public final int size()
   {
      // Kind 19 reports its size in logical bytes, half the character count.
      switch (kind) {
         case 19:
         {
            int size = ((Reloadable) target).size();
            // Ten characters give 5 bytes and an odd count such as 7 gives 3. A count of 1 is
            // returned as 1.
            return size != 1 ? size / 2 : 1;
         }
         default:
            return ((ByteReader) target).size();
      }
   }

   @Override
   public final void skip(int n)
   {
      // Kind 19 skips 2n characters for n bytes; other kinds skip n bytes of the source.
      switch (kind) {
         case 19:
            ((Reloadable) target).skip(n << 1);
            return;
         default:
            ((ByteReader) target).skip(n);
            return;
      }
   }

   /**
    * Same edit-or-record scheme as recordCenterMode, matching VEventAction.
    */
   public final void recordVEvent(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof VEventAction)
         {
            ((VEventAction) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         VEventAction action = new VEventAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   public final void endActions()
   {
      switch (kind) {
         // Kinds come in pairs with the same action: once an editor dialog applied, 6 and 7 reload
         // the coalition list, 8 and 9 the music list, 10 and any other kind the nation list.
         case 6:
            ((DeferredAction4) target).panel.loadSymbols();
            return;
         case 7:
            ((DeferredAction4) target).panel.loadSymbols();
            return;
         case 8:
            ((MusicAction) target).controller.loadFrames();
            return;
         case 9:
            ((MusicAction) target).controller.loadFrames();
            return;
         case 10:
            ((TurnTask) target).turn.loadLevels();
            return;
         default:
            ((TurnTask) target).turn.loadLevels();
            return;
      }
   }

   public final boolean isKeyDown(KeyCode key)
   {
      // Only valid for a kind-26 recorder. A key counts as down while its stored timestamp is
      // below Long.MAX_VALUE.
      return (((long[]) target)[key.ordinal()] < Long.MAX_VALUE);
   }

   /**
    * Same edit-or-record scheme as recordCenterMode, matching StaticOrderEffect.
    */
   public final void recordTickEvent(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof StaticOrderEffect)
         {
            ((StaticOrderEffect) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         StaticOrderEffect action = new StaticOrderEffect(pWorld.clock.turn);
         action.target = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme as recordTickEvent, for the nation's progress step (effect 304,
    * TimedEffect304, which also sets tradeSlot and its aliases): the nation overview's rows list
    * (TabSelectionUpdater, modes other than 0) applies its selection here.
    */
   public final void setStepDirect(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof TimedEffect304)
         {
            ((TimedEffect304) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         TimedEffect304 action = new TimedEffect304(pWorld.clock.turn);
         action.target = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme as setStepDirect, for the nation's tax level (effect 300,
    * AttributeStyle: hpSlot and its alias defenseBonus, which scale the yearly taxes): the first
    * drop-down of the allocations panel (SettingsUpdater mode 0) applies its selection here.
    */
   public final void setViewStep(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof AttributeStyle)
         {
            ((AttributeStyle) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         AttributeStyle action = new AttributeStyle(pWorld.clock.turn);
         action.key = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme as setStepDirect, for the nation's commerce level (effect 301,
    * TargetedEffect: attackSlot and its alias moraleBonus, which the province income reads): the
    * second drop-down of the allocations panel (SettingsUpdater mode 1) applies its selection here.
    */
   public final void setExportStep(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         if (action instanceof TargetedEffect)
         {
            ((TargetedEffect) action).value = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         TargetedEffect action = new TargetedEffect(pWorld.clock.turn);
         action.targetId = pPlayer.entityRef;
         action.value = newValue;
         addAction(action);
      }
   }

   /**
    * Same edit-or-record scheme as setStepDirect, for the nation's upkeep level (effect 302,
    * DefenseSlotCommand: defenseSlot, which scales each piece's cost in the cost breakdown): the
    * third drop-down of the allocations panel, shown only where upkeep is adjustable
    * (SettingsUpdater mode 2), applies its selection here.
    */
   public final void setImportStep(ProgressStep newValue)
   {
      requireApplied();
      ContextStack actionList = getActionList();
      for (int i = actionList.stack.size - 1; i >= 0; i--)
      {
         TimedEffect2 action = actionList.peekAt(i);
         // This action type keeps its value in bindingValue and its player in bindingTarget, not
         // value and target.
         if (action instanceof DefenseSlotCommand)
         {
            ((DefenseSlotCommand) action).bindingValue = newValue;
            action.apply(((ActionResolver) target).provider.current);
            ActionResolver resolver = (ActionResolver) target;
            resolver.active = true;
            resolver.locked = true;
            return;
         }
      }
      // recording
      PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         DefenseSlotCommand action = new DefenseSlotCommand(pWorld.clock.turn);
         action.bindingTarget = pPlayer.entityRef;
         action.bindingValue = newValue;
         addAction(action);
      }
   }

   public final boolean isAltDown()
   {
      // Either alt key is enough.
      return isKeyDown(KeyCode.ALT_LEFT) || isKeyDown(KeyCode.ALT_RIGHT);
   }

   /**
    * Records a handler for the current player's nation; with no current player nothing is
    * recorded.
    */
   public final void recordPeaceType(EnumTypeA pe)
   {
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         NationTimedEffect pa = new NationTimedEffect(pWorld.clock.turn);
         pa.nationId = pPlayer.entityRef;
         pa.handler = pe;
         addAction(pa);
      }
   }

   public final boolean isCtrlDown()
   {
      // Either control key is enough.
      return isKeyDown(KeyCode.CONTROL_LEFT) || isKeyDown(KeyCode.CONTROL_RIGHT);
   }

   /**
    * The same as isCtrlDown.
    */
   public final boolean isControlDown()
   {
      return isCtrlDown();
   }

   /**
    * The same as isShiftDown.
    */
   public final boolean isShiftOn()
   {
      return isShiftDown();
   }

   /**
    * Whether any modifier key (shift, control or alt) is held.
    */
   public final boolean hasModifier()
   {
      return isShiftDown() || isCtrlDown() || isAltDown();
   }

   public final void write(byte[] bytes, int offset, int length)
   {
      // Each byte goes through writeByte, so length bytes become 2*length hex characters.
      // offset+length must stay within the array.
      for (int i = 0; i < length; i++)
      {
         writeByte(bytes[offset + i]);
      }
   }

   public final void recordReference(Cap tag)
   {
      // recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();

      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         ReferenceAction action = new ReferenceAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         // A null tag is recorded as a null cap id.
         action.capId = (tag != null) ? tag.key : null;
         addAction(action);
      }
   }

   /**
    * Whether a lock key is latched on: the keyboard's lock keys stay down in the timestamp table
    * from the press that latches them until the press that releases them.
    */
   public final boolean isToggled(KeyCode key)
   {
      return isKeyDown(key);
   }

   /**
    * Whether shift is locked: the shift key's second press (KeyboardKey kind 1) releases shift
    * and latches caps lock, which stands for the locked shift.
    */
   public final boolean isShiftLocked()
   {
      return isToggled(KeyCode.CAPS_LOCK);
   }

   public final boolean isShiftDown()
   {
      return isKeyDown(KeyCode.SHIFT_LEFT) || isKeyDown(KeyCode.SHIFT_RIGHT);
   }

   /**
    * Whether a click extends the selection over a range (the timeline's frames from the
    * outermost selected one to the clicked one, NoteDragTool): shift is held.
    */
   public final boolean isTrainingMode()
   {
      return isShiftDown();
   }

   /**
    * Whether a click adds to or toggles in the selection instead of replacing it
    * (NoteDragTool): control is held.
    */
   public final boolean isMultiSelect()
   {
      return isCtrlDown();
   }

   /**
    * Records every unit that is alive, ready and allied with the current player as one action.
    */
   public final void recordSelectAll()
   {
      // recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();

      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         MoveOrder2 action = new MoveOrder2(pWorld.clock.turn);
         action.fromTile = pPlayer.entityRef;
         int i = 0;
         // The unit count from the player only sets the starting capacity; the list grows if more
         // units pass the filter.
         action.route = new ObjectList(pPlayer.countUnits(pWorld), 0);
         // Scans all units of the world, not only the player's, and keeps those passing all three
         // checks.
         for (; i < pWorld.getUnitCount(); i++)
         {
            Effect unit = pWorld.getUnit(i);
            if (unit.alive && unit.ready && unit.owner.isAlliedWith(pPlayer))
            {
               action.route.add(unit.key);
            }
         }
         addAction(action);
      }
   }

   /**
    * Same unit filter as recordSelectAll, stored in a SelectOthersAction instead.
    */
   public final void recordSelectOthers()
   {
      // recording
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();

      if (pPlayer != null)
      {
         GameWorld pWorld = ((ActionResolver) target).provider.current;
         SelectOthersAction action = new SelectOthersAction(pWorld.clock.turn);
         action.playerId = pPlayer.entityRef;
         int i = 0;
         action.unitIds = new ObjectList(pPlayer.countUnits(pWorld), 0);
         for (; i < pWorld.getUnitCount(); i++)
         {
            Effect unit = pWorld.getUnit(i);
            if (unit.alive && unit.ready && unit.owner.isAlliedWith(pPlayer))
            {
               action.unitIds.add(unit.key);
            }
         }
         addAction(action);
      }
   }

   /**
    * The nationwide festival of the money dialog (ActionCommand kind 11): the pieces recorded by
    * recordSelectAll become a TransportAction, which charges 30 action points and the festival
    * price (TransportAction.computeCarrierLoad, as the dialog shows it) and adds 10 to their
    * morale.
    */
   public final void startFestival()
   {
      recordSelectAll();
   }

   /**
    * The fertility festival (ActionCommand kind 12): the pieces recorded by recordSelectOthers
    * become a ReinforceAction, which charges 50 action points and its price
    * (ReinforceAction.computeCost, as the dialog shows it) and adds a fifth to their troop count.
    */
   public final void startGrandFestival()
   {
      recordSelectOthers();
   }

   public final void setKeyState(KeyCode key, boolean pressed)
   {
      ((long[]) target)[key.ordinal()] = pressed ? GameContext.current().getTimestamp() : Long.MAX_VALUE;
   }

   @Override
   public final void write(byte[] bytes)
   {
      // Writes the whole array; its hex form is twice its length.
      write(bytes, 0, bytes.length);
   }

   /**
    * Unlike the one-argument constructor, no kind-specific setup is done; the caller supplies the
    * target.
    */
   public ActionRecorder(Object target, byte kind)
   {
      this.kind = kind;
      this.target = target;
   }
   /**
    * Kind 14 (an appearance change, TaggedErrorCallback kind 0, run by its DeferredAction): puts the
    * tooltip look built from the new textures (target, a TooltipConfig) into the theme under its
    * key, as UiSkin registers the looks it builds, so that ScrollingLabel's lookup finds it.
    */
   public final void install()
   {
      // Kind-specific: target must be an ActionSupplier.
      ActionHandler.colors.registerProvider((ActionSupplier) target);
   }

   /** Chooses the research of the player's nation, or aborts it with null (recordReference). */
   public final void setResearch(Cap research)
   {
      recordReference(research);
   }

   /**
    * Marks a message of the player's pool read, as the message dialog's done button does
    * (recordAdd).
    */
   public final void markRead(ResourceKey message)
   {
      recordAdd(message);
   }

   /**
    * Lets a notice of the player's pool go once the player picked it in the notice list, so the
    * queue no longer shows it (remove).
    */
   public final void selectOption(KeyedRecord notice)
   {
      remove(notice);
   }

   /** The recorder's own state flags, under the name that the replay controls ask them by. */
   public final ActionRecorder getFlags()
   {
      return this;
   }

   /**
    * Whether the turn may end: the last recorded action is applied and no event of the world is
    * left to view.
    */
   public final boolean isReady()
   {
      ActionResolver resolver = (ActionResolver) target;
      // Both parts must hold: the last action was applied or edited in place, and hasMoreEvents is
      // false.
      return (resolver.active || resolver.locked) && !hasMoreEvents();
   }

   /**
    * Answers a pending request of the player's pool, as the message queue's yes and no buttons do.
    */
   public final void answer(ObjectiveAction request, boolean accept)
   {
      recordAppend(request, accept);
   }

   /**
    * Closes a message of the player's pool, so the queue no longer shows it.
    */
   public final void remove(KeyedRecord message)
   {
      // Builds the same ModeStateOp as recordScale, with no null check on the current player.
      final GameWorld pWorld = ((ActionResolver) target).provider.current;
      final PlayerState pPlayer = ((ActionResolver) target).provider.getResult();
      ModeStateOp action = new ModeStateOp(pWorld.clock.turn);
      action.sourceRef = message.key;
      action.targetRef = pPlayer.entityRef;
      action.enabled = true;
      addAction(action);
   }

   /**
    * Closes an insight of the player's pool, as the insight card does when the player lets it go
    * (the same as remove: insights are pool records).
    */
   public final void propose(NamedValueNode insight)
   {
      remove(insight);
   }

   /** Sends a text message to a nation (recordRelation). */
   public final void sendMessage(PlayerState pTarget, String pText)
   {
      recordRelation(pTarget, pText);
   }

   /** Sends a diplomatic dispatch (recordComplexCommand). */
   public final void sendDispatch(PlayerState cpRecipient, DiplomacyTopic pCommand, StateKey structelId, int structelContext, StateKey structelId2, int structelContext2, PlayerState relevantNation, Province param)
   {
      recordComplexCommand(cpRecipient, pCommand, structelId, structelContext, structelId2, structelContext2, relevantNation, param);
   }

   /** Declares war on a nation (an AttackOrder, recordCondition). */
   public final void declareWar(PlayerState pTarget)
   {
      recordCondition(pTarget);
   }

   /** Cancels the treaty with a nation (a SpacingConstraint, recordIntersect). */
   public final void cancelTreaty(PlayerState pTarget)
   {
      recordIntersect(pTarget);
   }

   /** Records the ballot option that the player picked (recordListener). */
   public final void recordRef(ValueRef option)
   {
      recordListener(option);
   }

   /** Records the level that a piece on a province is merged at (recordLevel), as the piece handlers' onScore does. */
   public final void queueMergeInjections(Province pTarget, PlayerState pPlayer, int level)
   {
      recordLevel(pTarget, pPlayer, level);
   }

   /** Records an action that the caller built itself. */
   public final void submit(TimedEffect2 action)
   {
      addAction(action);
   }

   /**
    * Records the offense that the offense dialog confirms for a piece (a ResourceGateEffect,
    * which applies the OffenseStep and charges the piece's owner).
    */
   public final void recordToggleFeature(Effect piece)
   {
      // Records the action for the piece by its key; what it does is decided when it is applied.
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      ResourceGateEffect action = new ResourceGateEffect(pWorld.clock.turn);
      action.target = piece.key;
      addAction(action);
   }

   /** The same as addAction: the play handlers that build an order themselves hand it in so. */
   public final void enqueue(TimedEffect2 action)
   {
      addAction(action);
   }

   /** The same as recordToggleFeature: the play screen's offense dialog names it so. */
   public final void queueMoveCapture(Effect piece)
   {
      recordToggleFeature(piece);
   }

   /**
    * Records the defense (armor or fortification) that the defense dialog confirms for a piece
    * (an ObjectVisibilityRule, which carries the cost over and completes the piece's upgrade).
    */
   public final void recordRemoveFeature(Effect piece)
   {
      // Records the action for the piece by its key only.
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      ObjectVisibilityRule action = new ObjectVisibilityRule(pWorld.clock.turn);
      action.target = piece.key;
      addAction(action);
   }

   /**
    * Records the entry that a piece's list picks (ActionHandler10): a StaticOrderPolicy that
    * orders the transfer of that entry for the piece in the static phase, when the owner can pay.
    */
   public final void recordLink(Effect piece, ResourceEntry2 entry)
   {
      // Stores the piece key on the left and the entry's kind on the right.
      GameWorld pWorld = ((ActionResolver) target).provider.current;
      StaticOrderPolicy action = new StaticOrderPolicy(pWorld.clock.turn);
      action.leftAnchor = piece.key;
      action.rightAnchor = entry.kind;
      addAction(action);
   }

   /** The same as recordRemoveFeature: the play screen's defense dialog names it so. */
   public final void queueAdditionalAction(Effect piece)
   {
      recordRemoveFeature(piece);
   }

   /**
    * Kind 9 is the default listener of a link text (ExpandableText): an http or https key opens
    * in the platform browser; other keys are left alone.
    */
   @Override
   public final void onMessage(String data)
   {
      // Anything that GameUtils.isHttpUrl rejects is ignored without a message.
      if (GameUtils.isHttpUrl(data))
      {
         GameContext.getPlatform().openUrl(data);
      }
   }

   /**
    * Kind 8 is the text editors' default key filter (AbstractTextEditor.DEFAULT_STATE): as with no
    * filter at all, every character and key goes through.
    */
   @Override
   public final boolean matchChar(CharSequence cs, char key, int caretPos)
   {
      return true;
   }

   @Override
   public final boolean matchKey(CharSequence cs, int caretPos, ActionRecorder recorder, KeyCode key, boolean forward)
   {
      return true;
   }

   /**
    * The padding sources of PaddedContainer: kind 13 (DEFAULT_PADDING) keeps the content clear of
    * the display's safe-area insets, kind 14 (EMPTY_PADDING) pads nothing.
    */
   @Override
   public final int getLeft()
   {
      // Kind 13 takes the display's inset on this side; every other kind returns 0.
      switch (kind) {
         case 13:
            return AppContext.getDisplay().getContextInsets().getLeft();
         default:
            return 0;
      }
   }

   @Override
   public final int getTop()
   {
      // Same rule as getLeft, for the top inset.
      switch (kind) {
         case 13:
            return AppContext.getDisplay().getContextInsets().getTop();
         default:
            return 0;
      }
   }

   @Override
   public final int getBottom()
   {
      // Same rule as getLeft, for the bottom inset.
      switch (kind) {
         case 13:
            return AppContext.getDisplay().getContextInsets().getBottom();
         default:
            return 0;
      }
   }

   /**
    * Kind 22 is the guide of the Credits menu page (MenuScreen kind 8): it hands the software
    * credits document to the guide sink.
    */
   @Override
   public final void buildModeratorGuide(CallbackDispatcher sink)
   {
      // Adds the credits document built by the asset manager as one entry of the sink.
      sink.add(GdxUtils.assetManager.buildCredits());
   }
}
