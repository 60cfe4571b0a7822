/*
 * Runs the computer players for a game and gathers what each one does. updateAi walks the nations
 * and picks those still due to act, then builds an ActionResolver for each one, either on the game
 * itself or on a single shared copy that it cleans between players. applyMind drains the pending
 * events, loads the player's stored mind through loadMind and lets AiChooser pick actions. It then
 * writes the mind back out as a memo action among the player's actions. Each player's action list
 * goes into one InputQueue, which updateAi returns.
 */
package unnamed;

public abstract class AiUpdater
{
   /**
    * aiOptions is assigned here with pretty set to true, so before any caller touches it, it lets
    * updateAi's player loop run.
    */
   static
   {
      JsonWriter2 ax = new JsonWriter2();
      ax.pretty = true;
      aiOptions = ax;
   }

   public static final JsonWriter2 aiOptions;
   public static final GenomeHolder
      defaultMode = GenomeHolder.defaults;                        // Default evaluation mode for AI.

   public AiUpdater() {}

// Methods =====================================================================

   /**
    Runs the AI for the evaluator's player and appends the updated mind to the events.
    */
   public static void applyMind(ActionResolver evaluator, DistanceMap analysis
      , GenomeHolder difficulty)
   {
      AiDifficulty
         vj;
      DataHolder
         cb;
      EventBuilder
         ab;
      GameWorld
         t;
      PlayerState
         player;
      SlotTable
         mw;

      player = evaluator.provider.getPlayer();
      // A STATIC difficulty means no AI runs for this player, so nothing is applied or appended.
      vj = AiDifficulty.findByKey(player.civKey);
      if(vj == AiDifficulty.STATIC)
      {
         return;
      }

      t = evaluator.provider.current;
      // The analysis gets one slot per region of the current world, matching the per-region arrays
      // built below.
      analysis.init(new SourceResolver(evaluator, (byte) 2), t.regions.size());

      // Finish applying the pending events.
      while(evaluator.state.hasPendingEvents())
      {
         evaluator.state.applyNext()                            ;
         // A failed event is only logged and the loop goes on, so the AI still runs on whatever
         // state results.
         if(evaluator.state.succeeded() == false)
         {
            UiFactory.logInfo("AI: unexpected error during apply() while viewing events.");
         }
      }

      mw = loadMind(evaluator.provider.getPlayer());

      // A fresh seed in [0, Long.MAX_VALUE) on every run, so two runs from the same stored mind
      // can choose differently.
      mw.reader.seed = (long) (Math.random() * (double) Long.MAX_VALUE);

      ab = new EventBuilder();                           // Parameters for the chooser.
      ab.transportName = evaluator;
      ab.code = analysis;
      ab.payload = vj;
      ab.eventMillis = difficulty;
      ab.uptimeMillis = mw;

      // The three arrays hold one entry per region of the chooser's config, and computeSideScores
      // fills them before the chooser reads them through autoMetadata.
      cb = new DataHolder((byte) 1);
      cb.owner = new short[ab.getConfig().regions.size()];
      cb.primary = new short[ab.getConfig().regions.size()];
      cb.secondary = new short[ab.getConfig().regions.size()];
      cb.computeSideScores(ab);
      ab.autoMetadata = cb;

      AiChooser.chooseAction(ab);

      // Append the serialized mind to the events.
      try
      {
         ChunkedBuffer
            bb;
         TaggedWriter
            w;
         ActionRecorder
            state;
         byte[]
            data;
         GameWorld
            world;
         PlayerState
            owner;
         MemoStoreAction
            event;

         bb = new ChunkedBuffer();
         w = new TaggedWriter(new BinaryWriter(bb));
         SlotTable.serializer.write(w, mw);

         state = evaluator.state;
         data = bb.toByteArray();
         world = ((ActionResolver) state.target).provider.current;
         owner = ((ActionResolver) state.target).provider.getPlayer();
         // The memo is stamped with the current turn and aimed at the player's entity, so the
         // updated mind travels with that player's actions.
         event = new MemoStoreAction(world.clock.turn);
         event.target = owner.entityRef;
         event.memo = data;
         state.addAction(event);
      }
      catch(Exception serializingFailed)
      {
         Errors.throwMessage("Error converting mind to byte array.");
      }
   }

   /**
    Load a mind for given civ state.
    @return null if given civ has no AI difficulty.
    */
   public static SlotTable loadMind(PlayerState player)
   {
      SlotTable
         mw;

      // Only players with a known AI difficulty get a mind; others get null.
      if(AiDifficulty.isKnownKey(player.civKey))
      {
         // Load/init mind.
         try
         {
            // The mind is read from the player's payload bytes; any read failure falls back to an
            // empty mind with an 8-slot collection and a new SeededRandom.
            mw = (SlotTable) SlotTable.serializer.read(
               new TagAwareReader(new BinaryReader2(new ByteBufferReader(player.payload))));
         }
         catch(Exception loadFailed)
         {
            mw = new SlotTable();
            mw.size = 0;
            mw.table = new KeyedSortedCollection(8, (byte) 1);
            mw.reader = new SeededRandom();
         }

         return mw;
      }

      return null;
   }

   /**
    Runs the AI for every eligible player of the game and collects their actions.
    @param ctrl Progress callback, may be null.
    @param deceptionModel Evaluation mode per player, or null for the default mode.
    @return The collected actions.
    */
   public static InputQueue updateAi(
      final JsonWriter2 aiOptions, final GameWorld t,
      final DistanceMap analysis, final boolean multiTick,
      final ByteRingBuffer ri, final TaskCallback3 ctrl,
      final GenomeHolder[] deceptionModel)
   {
      PlayerState
         civState,
         other;
      ActionResolver
         evaluator;
      InputQueue
         thon;
      GameWorld
         stV;
      SystemInfoBase
         si;
      int
         count,
         v2;
      Object[]
         manyA;
      boolean
         skipRatio;
      long
         assignedTime;
      ResourceKey
         ab;
      Effect
         targetDecay;

      count = t.getNationCount();
      thon = new InputQueue();
      // Sized for one action list per nation, since at most one list is added per nation.
      thon.entries = new ObjectList(count, 0);
      GameContext.getInstance().getSystemInfo();

      skipRatio = !multiTick;
      // Without multiTick every AI works on the game itself and skipRatio is true; with multiTick
      // stV starts null and one copy is made on the first eligible player, then reused.
      stV = !multiTick ? t : null;
      // The aiOptions here is the parameter, which hides the static field; the loop stops early
      // once its pretty flag is false.
      for(v2 = 0; v2 < t.getNationCount() && aiOptions.pretty; v2++)
      {
         civState = t.getNation(v2);
         // A nation is eligible only when it is active, not excluded, has no inputs yet and its
         // difficulty is not STATIC.
         if(civState.active && !civState.isExcluded() && t.inputs.hasNation(civState) == false
            && AiDifficulty.findByKey(civState.civKey) != AiDifficulty.STATIC)
         {
            // The player number is 1-based for the log, e.g. index 0 of 4 reads Player 1/4.
            manyA = new Object[] { civState, v2+1, t.getNationCount() };
            UiFactory.currentLogger().logFormat(LogLevel.T
               , "AI Update for {0} (Player {1}/{2}).", manyA);

            evaluator = null;
            try
            {
               if(multiTick)
               {
                  if(stV == null)
                  {
                     // Work on a copy of the game.
                     stV = (GameWorld) GameWorld.cloner.copy(t);
                     // The fresh copy applies its events, then drops its pending steps and inputs,
                     // so the first AI starts from the settled state.
                     stV.applyEvents();
                     stV.pendingEvents = new ProcessingStep[0];
                     stV.inputs.entries.clear();
                  }
                  else
                  {
                     // Undo what the previous AI run left on the shared copy: remove pieces.
                     for(int j = 0; j < stV.getPieceCount(); j++)
                     {
                        targetDecay = stV.getPiece(j);
                        // Removes pieces that are new, movable and alive and stand on a tile whose
                        // non-null owner is not allied with the piece's owner; j-- rechecks the
                        // index that removal shifts down.
                        if(targetDecay.isNew && targetDecay.movable &&
                           targetDecay.alive && targetDecay.owner.isAlliedWith(
                              targetDecay.owner.getTile().owner) == false &&
                           targetDecay.owner.getTile().owner != null)
                        {
                           stV.removePieceTree(targetDecay);
                           j--;
                        }
                     }

                     // Remove progress entries of the current turn.
                     for(int civOrdinal = 0; civOrdinal < stV.getNationCount();
                        civOrdinal++)
                     {
                        other = stV.getNation(civOrdinal);
                        for(int idx=0; idx < other.eventQueue.entries.size; idx++)
                        {
                           ab = other.eventQueue.getEntry(idx);
                           // Drops each entry stamped with the current turn, and idx-- keeps the
                           // next entry from being skipped after removal.
                           if(ab.timestamp == stV.clock.turn)
                           {
                              other.eventQueue.removeEntry(ab);
                              idx--;
                           }
                        }
                     }
                  }
               }

               evaluator = new ActionResolver(stV, new ContextStack(civState), skipRatio,
                  skipRatio, ri);

               // When given, deceptionModel is indexed by nation index, so it needs one entry per
               // nation.
               if((deceptionModel == null))
               {
                  applyMind(evaluator, analysis, AiUpdater.defaultMode);
               }
               else
               {
                  applyMind(evaluator, analysis, deceptionModel[v2]);
               }
            }
            catch(Exception doomed)
            {
               UiFactory.logException("Error executing AI.", doomed);
            }

            if(evaluator != null)
            {
               // Runs even when applyMind threw, so whatever the resolver recorded before the
               // error is still collected.
               thon.add(evaluator.state.getActionList());
            }
         }

         if(ctrl != null)
         {
            // Progress tops out at 0.99, e.g. after the 2nd of 4 nations it is 2 * 0.99 / 4 =
            // 0.495.
            ctrl.onProgress((float) (v2+1) * 0.99f / (float) t.getNationCount());
         }

         // Cancel when the AI update takes too much time off the clock.
         assignedTime = Clock.currentMillis();
         if(assignedTime > Long.MAX_VALUE)
         {
            UiFactory.logDebug(t, "AI Updater: Game \"{0}\" took too " +
               "long to calculate, we abort & continue early!");
            break;
         }
      }

      si = GameContext.getInstance().getSystemInfo();
      // Garbage collection is requested only on platform L with a display under 300 dpi; an absent
      // system info counts as UNKNOWN.
      if((si != null ? (PlatformType) si.value : PlatformType.UNKNOWN) == PlatformType.L
         && ((ScaledViewport) AppContext.getInstance()).sizer.getDpi() < 300.0F)
      {
         // Request garbage collection repeatedly.
         for(v2 = 0; v2 < 10; v2++)
         {
            System.gc();
         }
      }

      return thon;
   }
}
