/*
 * Writes a province edit dialog's inputs back to the game session, one input at a time, skipping
 * any input that is null. apply() first sets the army level, then the commando flag, garrison
 * type, troops, happiness and defending flag, and then the focus unit. Every change goes through
 * the session (addSchema, placeSchema, refreshView). Any exception is shown in a popup and stops
 * the rest of the run. screen.onApplied() is reached only when every step succeeds.
 */
package unnamed;

public final class ApplyStateAction extends BaseAction {
   public final ConfigureDialog screen;
   public final AbstractTextEditor player;
   public final PressableButton settings;
   /**
    * Army level the province had when the dialog opened; armies are rewritten only when the
    * entered value differs from it.
    */
   public final int level;
   public final Province cache;
   public final MapEditor session;
   public final SelectBox group;
   public final ObjectArrayList resolver;
   public final AbstractTextEditor primaryTarget;
   public final AbstractTextEditor happinessTarget;
   public final PressableButton flagTarget;
   public final Value focusTarget;
   public final PressableButton secondaryTarget;
   /**
    * State the focus checkbox started in; the focus unit is placed or removed only when the
    * checkbox now differs from it.
    */
   public final boolean wantsReset;

   public ApplyStateAction(ConfigureDialog screen, AbstractTextEditor player, PressableButton settings, int level, Province cache, MapEditor session, SelectBox group, ObjectArrayList resolver, AbstractTextEditor primaryTarget, AbstractTextEditor happinessTarget, PressableButton flagTarget, Value focusTarget, PressableButton secondaryTarget, boolean wantsReset) {
      this.screen = screen;
      this.player = player;
      this.settings = settings;
      this.level = level;
      this.cache = cache;
      this.session = session;
      this.group = group;
      this.resolver = resolver;
      this.primaryTarget = primaryTarget;
      this.happinessTarget = happinessTarget;
      this.flagTarget = flagTarget;
      this.focusTarget = focusTarget;
      this.secondaryTarget = secondaryTarget;
      this.wantsReset = wantsReset;
   }

   @Override
   public final void apply() {
      PressableButton settings = this.settings;
      AbstractTextEditor player = this.player;
      MapEditor session = this.session;
      Province province = this.cache;
      Exception error;
      int value;
      int index;
      try {
         if(player != null) {
            // A null text counts as level 0; an empty or non-numeric text throws
            // NumberFormatException, which ends up in the popup below.
            value = player.getRawText() == null?0:Integer.parseInt(player.getRawText());
            // With the commando toggle on, a level of 0 is raised to 1, so enabling the commando
            // keeps an army in place.
            if(value == 0 && settings != null && settings.toggled) {
               value = 1;
            }

            if(value != this.level) {
               // A fixed province keeps its armies and only sets their level, or removes them all
               // when the level is 0 or less; any other province is cleared and rebuilt.
               if(province.type.isFixed()) {
                  if(value > 0) {
                     for(index = 0; index < province.neighbors.size; ++index) {
                        Effect army = province.getArmy(index);
                        army.border.level = value;
                        session.refreshView();
                     }
                  } else {
                     // Always takes index 0, so the loop ends only once addSchema has emptied
                     // province.neighbors.
                     while(province.neighbors.size > 0) {
                        session.addSchema(province.getArmy(0));
                     }
                  }
               } else {
                  while(province.neighbors.size > 0) {
                     session.addSchema(province.getArmy(0));
                  }

                  if(value > 0) {
                     // If the owner has no leader unit, nothing is placed and the province is left
                     // with no army.
                     Value leader = GameUtils.findLeaderUnit(session.getCurrentView(), province.owner);
                     if(leader != null) {
                        Effect placed = session.placeSchema(province.id, leader);
                        placed.border.level = value;
                        session.refreshView();
                     }
                  }
               }
            }
         }

         if(settings != null) {
            Effect army;
            if(settings.toggled) {
               // Only the first focusable army whose focusKey.x is set gets the commando; the
               // break stops the loop after it.
               for(index = 0; index < province.neighbors.size; ++index) {
                  if((army = province.getArmy(index)).focusable && army.focusKey.x) {
                     army.commando.setCommandoEnabled(true);
                     session.refreshView();
                     break;
                  }
               }
            } else {
               // Turning the toggle off disables the commando on every focusable army that has it
               // enabled, refreshing once for each.
               for(index = 0; index < province.neighbors.size; ++index) {
                  if((army = province.getArmy(index)).focusable) {
                     CommandoPresenter commando = army.commando;
                     if(commando.enabled) {
                        commando.setCommandoEnabled(false);
                        session.refreshView();
                     }
                  }
               }
            }
         }

         SelectBox group = this.group;
         if(group != null) {
            // The resolver list runs parallel to the select box's items, so the selected index
            // picks the unit type; the garrison is replaced only when its type changes.
            Value selected = (Value)this.resolver.get(group.selectedIndex);
            if(!province.garrison.config.equals(selected)) {
               session.addSchema(province.garrison);
               session.placeSchema(province.id, selected);
            }
         }

         AbstractTextEditor editor = this.primaryTarget;
         if(editor != null) {
            value = Integer.parseInt(editor.getRawText());
            Effect garrison = province.garrison;
            // The civ level is derived from the entered troop count before the troops are set, so
            // both stay consistent.
            garrison.titleState.setCivLevel(garrison.titleStyle.sizeForResidents(value));
            province.garrison.titleState.setTroops(session.getCurrentView(), value);
            session.refreshView();
         }

         editor = this.happinessTarget;
         if(editor != null) {
            value = Integer.parseInt(editor.getRawText());
            // Bounds are inclusive: 0 and 100 pass, 101 throws. Steps already applied before this
            // one stay applied.
            if(value < 0 || value > 100) {
               throw new IllegalArgumentException(LogSettings.logger.translate("HappinessInputErrorETC[i18n]: Happiness is in percent and needs to be within [0, 100]."));
            }

            province.garrison.titleState.setMorale(value);
            session.refreshView();
         }

         PressableButton flag = this.flagTarget;
         if(flag != null) {
            province.garrison.titleState.setDefending(flag.toggled);
            session.refreshView();
         }
      } catch (Exception exception) {
         error = exception;
         GdxUtils.showThrowablePopup(error, (Resettable)null);
         // Returning here skips the focus step and screen.onApplied(), so the dialog stays open
         // after a failure.
         return;
      }

      Value focus = this.focusTarget;

      try {
         boolean toggled;
         // secondaryTarget is read only when a focus unit exists, so it may be null when
         // focusTarget is null.
         if(focus != null && (toggled = this.secondaryTarget.toggled) != this.wantsReset) {
            if(toggled) {
               session.placeSchema(province.id, focus);
            } else {
               // Unticking removes only the first visible neighbor whose config equals the focus
               // unit.
               for(index = 0; index < province.visibleNeighbors.size; ++index) {
                  Effect neighbor = province.getVisibleNeighbor(index);
                  if(neighbor.config.equals(focus)) {
                     session.addSchema(neighbor);
                     break;
                  }
               }
            }
         }

         this.screen.onApplied();
      } catch (Exception exception) {
         error = exception;
         GdxUtils.showThrowablePopup(error, (Resettable)null);
      }

   }
}
