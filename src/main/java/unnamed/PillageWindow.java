/*
 * A dialog with two modes fixed by the constructor: mode 1 asks whether to pillage a selected
 * Effect, and mode 0 asks whether to demolish an Invention. The pillage constructor builds an info
 * line and an Effects section with rows for action points, income, inactive duration, happiness
 * and population, each with a tooltip button. It then adds Pillage and Cancel buttons. Several
 * fields are typed Object or Content because each mode stores different widgets in them, so
 * updateSelection fits only mode 1 and updateDemolition only mode 0. Both update methods recompute
 * row visibility, amounts and pillageButton's enabled state from the player's funds.
 */
package unnamed;

public final class PillageWindow extends SizedDialog {
   /**
    * 1 for the pillage layout and 0 for the demolition layout; reset and onShow branch on this
    * value.
    */
   public final byte mode;
   /**
    * In mode 1 this holds the inactive-duration label. updateDemolition reads it as the Invention
    * being demolished.
    */
   public Object target;
   /**
    * The Effect shown in mode 1. updateSelection does nothing when it is passed this same
    * reference again.
    */
   public Effect selected;
   public TextLabel6 infoLabel;
   /**
    * Mode 1: the population row panel. Mode 0: a BoxLayoutPanel array indexed like
    * populationValue.
    */
   public Object populationPanel;
   public BoxLayoutPanel actionPointsPanel;
   public ActionPointsPanel actionPointsValue;
   /**
    * Mode 1: the happiness TimedValueRange. Mode 0: the Effects section, as a StyledButton.
    */
   public Content happinessRange;
   /**
    * Mode 1: the population TimedValueRange. Mode 0: an AmountPanel array with one entry per world
    * key.
    */
   public Object populationValue;
   public HighlightButton pillageButton;
   public AmountPanel incomeValue;
   /**
    * Mode 1: the happiness row. Mode 0: the row shown when the Invention has a cost in the world's
    * primary key.
    */
   public BoxLayoutPanel happinessPanel;

   /**
    * Builds the mode 1 layout. The action-points, happiness and population rows are kept in fields
    * so that updateSelection can hide them.
    */
   public PillageWindow(ViewHost host, ResultReceiver2 receiver) {
      super(host, receiver, LogSettings.logger.translate("Pillage[i18n]: Pillage"));
      this.mode = 1;
      BoxLayoutPanel body = AppHelpers.vertical();
      this.setBody(body);
      BoxLayoutPanel content = AppHelpers.vertical();
      body.addChild(new DefaultPanel(content), true);
      TextLabel6 info = new TextLabel6();
      this.infoLabel = info;
      content.addChild(info, true);
      BoxLayoutPanel effects = AppHelpers.vertical();
      content.addChild(new StyledButton(effects, LogSettings.logger.translate("Effects[i18n]: Effects")), false);
      BoxLayoutPanel actionPoints = AppHelpers.horizontal();
      this.actionPointsPanel = actionPoints;
      effects.addChild(actionPoints, false);
      StringBuilder actionPointsText = new StringBuilder();
      // Each caption is the translated name followed by ": ", wrapped in expandX and given the
      // same label colour in all five rows.
      String actionPointsCaption = Formatter.translateWith(LogSettings.logger, "ActionPoints[i18n]: Action Points", actionPointsText, ": ");
      actionPoints.addChild(AppHelpers.expandX(new TextLabel6(-6776680, actionPointsCaption, false)), true);
      ActionPointsPanel pointsValue = new ActionPointsPanel();
      this.actionPointsValue = pointsValue;
      actionPoints.addChild(pointsValue, false);
      actionPoints.addChild(new PushButtonWidget(LogSettings.logger.translate("ActionPointCostETC[i18n]: The action point cost.")), false);
      BoxLayoutPanel income = AppHelpers.horizontal();
      effects.addChild(income, false);
      StringBuilder incomeText = new StringBuilder();
      String incomeCaption = Formatter.translateWith(LogSettings.logger, "Income[i18n]: Income", incomeText, ": ");
      income.addChild(AppHelpers.expandX(new TextLabel6(-6776680, incomeCaption, false)), true);
      // Starts with no key and an amount of 0. updateSelection later sets the amount and the icon.
      AmountPanel amount = new AmountPanel(host, (StateKey)null, 0);
      this.incomeValue = amount;
      income.addChild(amount, false);
      income.addChild(new PushButtonWidget(LogSettings.logger.translate("TooltipIncomeFromPillagingETC[i18n]: The income from pillaging.")), false);
      BoxLayoutPanel inactive = AppHelpers.horizontal();
      effects.addChild(inactive, false);
      StringBuilder inactiveText = new StringBuilder();
      String inactiveCaption = Formatter.translateWith(LogSettings.logger, "InactiveDuration[i18n]: Inactive Duration", inactiveText, ": ");
      inactive.addChild(AppHelpers.expandX(new TextLabel6(-6776680, inactiveCaption, false)), true);
      TextLabel6 duration = new TextLabel6();
      // The duration label is stored in target instead of a field of its own.
      this.target = duration;
      inactive.addChild(duration, false);
      inactive.addChild(new PushButtonWidget(LogSettings.logger.translate("TooltipInactiveFromPillagingETC[i18n]: The duration for which no output is produced after pillaging.")), false);
      BoxLayoutPanel happiness = AppHelpers.horizontal();
      this.happinessPanel = happiness;
      effects.addChild(happiness, false);
      StringBuilder happinessText = new StringBuilder();
      String happinessCaption = Formatter.translateWith(LogSettings.logger, "Happiness[i18n]: Happiness", happinessText, ": ");
      happiness.addChild(AppHelpers.expandX(new TextLabel6(-6776680, happinessCaption, false)), true);
      TimedValueRange happinessValue = new TimedValueRange((byte)0);
      this.happinessRange = happinessValue;
      happiness.addChild(happinessValue, false);
      happiness.addChild(new PushButtonWidget(LogSettings.logger.translate("TooltipHappinessFromPillagingETC[i18n]: The effect on happiness from pillaging.")), false);
      BoxLayoutPanel population = AppHelpers.horizontal();
      this.populationPanel = population;
      effects.addChild(population, false);
      StringBuilder populationText = new StringBuilder();
      String populationCaption = Formatter.translateWith(LogSettings.logger, "Population[i18n]: Population", populationText, ": ");
      population.addChild(AppHelpers.expandX(new TextLabel6(-6776680, populationCaption, false)), true);
      TimedValueRange populationRange = new TimedValueRange((byte)0);
      this.populationValue = populationRange;
      population.addChild(populationRange, false);
      population.addChild(new PushButtonWidget(LogSettings.logger.translate("TooltipPopulationFromPillagingETC[i18n]: The effect on the population from pillaging.")), false);
      BoxLayoutPanel buttons = AppHelpers.horizontal();
      body.addChild(buttons, false);
      HighlightButton pillage = new HighlightButton(LogSettings.logger.translate("Pillage[i18n]: Pillage"), (ImageDrawable)null, true);
      this.pillageButton = pillage;
      // Pillage uses CloseAndNotifyTask kind 0 and Cancel uses kind 1, both with the same
      // receiver.
      pillage.action = new CloseAndNotifyTask(this, receiver, (byte)0);
      buttons.addChild(pillage, true);
      Button cancel = new HighlightButton(LogSettings.logger.translate("Cancel[i18n]: Cancel"));
      cancel.action = new CloseAndNotifyTask(this, receiver, (byte)1);
      buttons.addChild(cancel, true);
      this.updateSelection((Effect)null);
   }

   /**
    * The mode 0 constructor builds no body and leaves the widget fields null. updateDemolition
    * casts and dereferences them, so they must be filled before it runs.
    */
   public PillageWindow(ViewHost host, SoundMarker marker, String title) {
      super(host, marker, title);
      this.mode = 0;
   }

   /**
    * With no selection, this clears the info text and hides the whole Effects section. Otherwise
    * enabled starts at 1 and drops to 0 when any cost exceeds what the player has. The section is
    * shown only if at least one row became visible.
    */
   public final void updateDemolition() {
      StyledButton effectsSection = (StyledButton)this.happinessRange;
      AmountPanel[] amounts = (AmountPanel[])this.populationValue;
      AmountPanel income = this.incomeValue;
      ActionPointsPanel points = this.actionPointsValue;
      BoxLayoutPanel pointsRow = this.actionPointsPanel;
      Effect effect = this.selected;
      TextLabel6 info = this.infoLabel;
      if(effect == null) {
         info.setText((CharSequence)null);
         effectsSection.setVisibility(Visibility.INVISIBLE_GONE);
      } else {
         info.setText(GdxUtils.format("DemolishX[i18n]: Demolish the {0}?", ((Invention)this.target).toString()));
         int enabled;
         int tier = ((Invention)this.target).tier;
         ViewHost screen = this.world;
         boolean shown;
         // Action points apply only when the tier is non-zero and the world enables them. The row
         // shows the tier negated, so tier 3 shows -3, and the button is disabled when 3 exceeds
         // pendingGold.
         if(tier != 0 && ((GameWorld)screen.getWorld()).settings.actionPointsEnabled) {
            pointsRow.setVisibility(Visibility.VISIBLE);
            points.setValue(-((Invention)this.target).tier);
            if(((Invention)this.target).tier > screen.getPlayer().pendingGold) {
               points.setColor(-40960);
               enabled = 0;
            } else {
               points.setColor(-3092272);
               enabled = 1;
            }

            shown = true;
         } else {
            pointsRow.setVisibility(Visibility.INVISIBLE_GONE);
            shown = false;
            enabled = 1;
         }

         BoxLayoutPanel happiness = this.happinessPanel;
         // A non-zero primary-key cost goes into the income panel. A negative cost is checked
         // against gold: cost -50 with gold 30 gives 50 > 30 and disables the button. Cost -20, or
         // any positive cost, leaves enabled unchanged.
         if(((Invention)this.target).getCost(((GameWorld)screen.getWorld()).primaryKey()) != 0) {
            happiness.setVisibility(Visibility.VISIBLE);
            income.setAmount(((Invention)this.target).getCost(((GameWorld)screen.getWorld()).primaryKey()));
            if(((Invention)this.target).getCost(((GameWorld)screen.getWorld()).primaryKey()) < 0 && -((Invention)this.target).getCost(((GameWorld)screen.getWorld()).primaryKey()) > screen.getPlayer().gold) {
               income.setColor(-40960);
               enabled = 0;
            } else {
               income.setColor(-3092272);
            }

            shown = true;
         } else {
            happiness.setVisibility(Visibility.INVISIBLE_GONE);
         }

         // Key index i uses rows[i] and amounts[i], so both arrays need at least keyCount entries.
         // Each key follows the same rule as above, checked against getGold(key).
         for(int index = 0; index < ((GameWorld)screen.getWorld()).keyCount(); ++index) {
            StateKey key = ((GameWorld)screen.getWorld()).keyAt(index);
            int cost = ((Invention)this.target).getCost(key);
            BoxLayoutPanel[] rows = (BoxLayoutPanel[])this.populationPanel;
            if(cost != 0) {
               rows[index].setVisibility(Visibility.VISIBLE);
               amounts[index].setAmount(((Invention)this.target).getCost(key));
               if(((Invention)this.target).getCost(key) < 0 && -((Invention)this.target).getCost(key) > screen.getPlayer().getGold(key)) {
                  amounts[index].setColor(-40960);
                  enabled = 0;
               } else {
                  amounts[index].setColor(-3092272);
               }

               shown = true;
            } else {
               rows[index].setVisibility(Visibility.INVISIBLE_GONE);
            }
         }

         HighlightButton button = this.pillageButton;
         if(enabled != 0) {
            button.setEnabledState(Enabled.ENABLED);
         } else {
            button.setEnabledState(Enabled.DISABLED);
         }

         // shown stays false only when none of the action-point, primary-cost or per-key rows was
         // made visible.
         if(shown) {
            effectsSection.setVisibility(Visibility.VISIBLE);
         } else {
            effectsSection.setVisibility(Visibility.INVISIBLE_GONE);
         }
      }

   }

   @Override
   public final void reset() {
      // Mode 0 clears and refreshes only when something was set. Other modes pass null to
      // updateSelection, which clears the info text if an effect was selected.
      switch(this.mode) {
      case 0:
         if(this.selected != null || (Invention)this.target != null) {
            this.selected = null;
            this.target = null;
            this.updateDemolition();
         }

         return;
      default:
         this.updateSelection((Effect)null);
      }
   }

   @Override
   public final void onShow() {
      // Only mode 1 moves focus to the Pillage button; mode 0 does nothing.
      switch(this.mode) {
      case 1:
         this.pillageButton.focus();
      default:
      }
   }

   /**
    * Does nothing when effect is the current selection (compared by reference). A null effect
    * clears only the info text and leaves every row as it was.
    */
   public final void updateSelection(Effect effect) {
      if(effect != this.selected) {
         this.selected = effect;
         BoxLayoutPanel population = (BoxLayoutPanel)this.populationPanel;
         BoxLayoutPanel happiness = this.happinessPanel;
         TextLabel6 duration = (TextLabel6)this.target;
         ActionPointsPanel points = this.actionPointsValue;
         BoxLayoutPanel pointsRow = this.actionPointsPanel;
         HighlightButton button = this.pillageButton;
         AmountPanel income = this.incomeValue;
         TextLabel6 info = this.infoLabel;
         if(effect != null) {
            info.setText(GdxUtils.format("PillageX[i18n]: Pillage the {0}?", effect.config.toString()));
            // The button starts enabled and is disabled below only for an action cost above
            // pendingGold.
            button.setEnabledState(Enabled.ENABLED);
            ViewHost screen = this.world;
            Effect current = this.selected;
            if(((GameWorld)screen.getWorld()).settings.actionPointsEnabled) {
               // The row stays hidden unless the icon part or the title part is enabled with a
               // non-zero action cost. When shown, the icon's cost takes precedence over the
               // title's for the displayed value.
               if((!current.iconEnabled || ((Effect)current.iconState.delegate).icon.actionCost == 0) && (!current.titleEnabled || ((Effect)current.titleState.delegate).titleStyle.actionCost == 0)) {
                  pointsRow.setVisibility(Visibility.INVISIBLE_GONE);
               } else {
                  pointsRow.setVisibility(Visibility.VISIBLE);
                  if(current.iconEnabled) {
                     points.setValue(-((Effect)current.iconState.delegate).icon.actionCost);
                  } else {
                     points.setValue(-((Effect)current.titleState.delegate).titleStyle.actionCost);
                  }

                  int color;
                  // An enabled part whose cost is above pendingGold disables the button. For
                  // example, icon cost 4 with pendingGold 3 disables it, but cost 3 does not.
                  if(current.iconEnabled && ((Effect)current.iconState.delegate).icon.actionCost > screen.getPlayer().pendingGold) {
                     button.setEnabledState(Enabled.DISABLED);
                     color = -40960;
                  } else if(current.titleEnabled && ((Effect)current.titleState.delegate).titleStyle.actionCost > screen.getPlayer().pendingGold) {
                     button.setEnabledState(Enabled.DISABLED);
                     color = -40960;
                  } else {
                     color = -3092272;
                  }

                  points.setColor(color);
               }
            } else {
               pointsRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // The title part wins when both parts are enabled. It clears the income icon, takes
            // income from incomeFor and shows the happiness and population rows. If neither part
            // is enabled, income, duration and these rows keep their previous values.
            if(current.titleEnabled) {
               income.setIcon((ImageDrawable)null);
               income.setAmount(this.selected.titleState.incomeFor((GameWorld)screen.getWorld()));
               duration.setText(GdxUtils.format("Xturns[i18n]: {0} turns", ((Effect)this.selected.titleState.delegate).titleStyle.duration));
               ((TimedValueRange)this.happinessRange).setValue(((Effect)this.selected.titleState.delegate).titleStyle.happiness);
               happiness.setVisibility(Visibility.VISIBLE);
               ((TimedValueRange)this.populationValue).setValue(((Effect)this.selected.titleState.delegate).titleStyle.population);
               population.setVisibility(Visibility.VISIBLE);
            } else if(current.iconEnabled) {
               // The income icon comes from the fund entry for the icon's parent.
               income.setIcon(screen.getFunds().get(current.icon.parent).icon);
               UpgradeProperty iconState = this.selected.iconState;
               GameWorld world = (GameWorld)screen.getWorld();
               // Percentage with integer division: base 250 at 30 gives 75, and base 7 at 30 gives
               // 210 / 100 = 2. The happiness and population rows are hidden for this part.
               income.setAmount(iconState.getBaseValue() * ((Effect)iconState.delegate).icon.incomePercent / 100);
               duration.setText(GdxUtils.format("Xturns[i18n]: {0} turns", ((Effect)this.selected.iconState.delegate).icon.duration));
               happiness.setVisibility(Visibility.INVISIBLE_GONE);
               population.setVisibility(Visibility.INVISIBLE_GONE);
            }
         } else {
            info.setText((CharSequence)null);
         }
      }

   }

   /** The piece picked on the map, under the name that the map selection applies it by. */
   @Override
   public final void apply(Effect selection) {
      updateSelection(selection);
   }
}
