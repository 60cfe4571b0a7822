/*
 * Builds a confirm-or-cancel dialog for one selected piece. Mode 0 is built by the first
 * constructor and offers armoring or fortifying; mode 1 is built by the second and offers
 * offensive equipment. Both constructors build the same layout: a header label, then an expandable
 * "Effect & Expenses" section holding rows for the action-point cost, the cost in the default key,
 * one cost row per ruler, and the effect value. updateForUnit fills those rows from the selected
 * piece and compares each cost with the world's limits. It hides rows whose cost is zero and
 * disables the confirm button when any cost is over its limit. Selecting a piece on the map
 * reaches updateForUnit through apply. Confirm and cancel close the dialog through tasks of kind 0
 * and 1.
 */
package unnamed;

public final class CombatStancePanel extends SizedDialog {
   public final BoxLayoutPanel actionPointsPanel;
   public final AmountPanel monetaryCostValue;
   public final HighlightButton confirmButton;
   public final BoxLayoutPanel[] neededCostRows;
   public final AmountPanel[] neededCostValues;
   public final ActionPointsPanel actionPointsValue;
   public final StyledButton effectSection;
   public final TimedValueRange effectValue;
   public final TextLabel6 headerLabel;
   public final BoxLayoutPanel costPanel;
   /**
    * Compared by identity in updateForUnit, which redraws only when the piece changes.
    */
   public Effect selectedUnit;
   // 0 for the defense dialog, 1 for the offense dialog
   public final byte mode;

   @Override
   public final void onShow() {
      // Both modes do the same thing here. Passing null clears a previous selection, which empties
      // the header and hides the effect section. If nothing was selected, the call does nothing.
      switch(this.mode) {
      case 0:
         this.updateForUnit(null);
         return;
      default:
         this.updateForUnit(null);
         return;
      }
   }

   @Override
   public final void onHide() {
      // Both modes reset the confirm button when the dialog is hidden.
      switch(this.mode) {
      case 0:
         this.confirmButton.reset();
         return;
      default:
         this.confirmButton.reset();
         return;
      }
   }

   /**
    * Only acts when unit differs from the stored selection, so selecting the same piece again
    * leaves every row as it was, even if costs or limits have changed since. A null unit empties
    * the header and hides the effect section, which also hides the cost rows inside it; the
    * confirm button keeps its last enabled state.
    */
   public final void updateForUnit(Effect unit) {
      Client world = this.world;
      // cleared as soon as one of the costs exceeds what is available
      boolean affordable = true;
      // Mode 0 reads both the clip and title sources of a piece; clipEnabled wins when both are
      // set. Mode 1 reads only foreground and its next-level values.
      switch(this.mode) {
      case 0:
         if(unit != this.selectedUnit) {
            this.selectedUnit = unit;
            if(unit != null) {
               // The same confirm button is relabeled Armor or Fortify here, because the defense
               // constructor creates it without a label.
               if(unit.armored) {
                  this.confirmButton.setLabel(Localizer.INSTANCE.translate("Armor[i18n]: Armor"));
                  this.headerLabel
                     .setContent(Dialogs.formatText("ArmorX[i18n]: Armor the {0}?", this.selectedUnit.config.toString()));
               } else {
                  this.confirmButton.setLabel(Localizer.INSTANCE.translate("Fortify[i18n]: Fortify"));
                  this.headerLabel
                     .setContent(Dialogs.formatText("FortifyX[i18n]: Fortify the {0}?", this.selectedUnit.config.toString()));
               }

               // The action-point row appears only when this world setting is on and the piece has
               // a nonzero defense action-point cost on an enabled source. In every other case the
               // row is removed from the layout.
               if(((GameWorld)world.getWorld()).settings.value) {
                  Effect current = this.selectedUnit;
                  if(current.clipEnabled && current.foreground.config.background.defenseActionPoints != 0
                     || current.titleEnabled && current.titleState.config.titleStyle.defenseActionPoints != 0) {
                     this.actionPointsPanel.setVisibility(Visibility.VISIBLE);
                     // Costs are shown negated, so a cost of 5 is displayed as -5.
                     if(this.selectedUnit.clipEnabled) {
                        this.actionPointsValue
                           .setActionPoints(-this.selectedUnit.foreground.config.background.defenseActionPoints);
                     } else {
                        this.actionPointsValue
                           .setActionPoints(-this.selectedUnit.titleState.config.titleStyle.defenseActionPoints);
                     }

                     int color;
                     // Action points are checked against maxOffense. A cost of 6 with maxOffense 4
                     // shows color -40960 and leaves the confirm button disabled; a cost of 4 or
                     // less shows -3092272.
                     if(this.selectedUnit.clipEnabled
                        && this.selectedUnit.foreground.config.background.defenseActionPoints > world.getSettings().maxOffense
                        || this.selectedUnit.titleEnabled
                           && this.selectedUnit.titleState.config.titleStyle.defenseActionPoints > world.getSettings().maxOffense) {
                        color = -40960;
                        affordable = false;
                     } else {
                        color = -3092272;
                     }
                     this.actionPointsValue.setPointsDisplay(color);
                  } else {
                     this.actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
                  }
               } else {
                  this.actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
               }

               // The cost in the default key is shown when either enabled source has a positive
               // value. It is compared with maxDefense: a cost of 30 against 20 shows -30 in color
               // -40960 and blocks confirming.
               if((this.selectedUnit.clipEnabled
                     && this.selectedUnit.foreground.valueFor(((GameWorld)world.getWorld()).getDefaultKey()) > 0)
                  || (this.selectedUnit.titleEnabled
                     && this.selectedUnit.titleState.titleValueFor(((GameWorld)world.getWorld()).getDefaultKey()) > 0)) {
                  this.costPanel.setVisibility(Visibility.VISIBLE);
                  if(this.selectedUnit.clipEnabled) {
                     this.monetaryCostValue
                        .setAmount(-this.selectedUnit.foreground.valueFor(((GameWorld)world.getWorld()).getDefaultKey()));
                  } else {
                     this.monetaryCostValue
                        .setAmount(-this.selectedUnit.titleState.titleValueFor(((GameWorld)world.getWorld()).getDefaultKey()));
                  }

                  int color;
                  if((this.selectedUnit.clipEnabled
                        && this.selectedUnit.foreground.valueFor(((GameWorld)world.getWorld()).getDefaultKey()) > world.getSettings().maxDefense)
                     || (this.selectedUnit.titleEnabled
                        && this.selectedUnit.titleState.titleValueFor(((GameWorld)world.getWorld()).getDefaultKey()) > world.getSettings().maxDefense)) {
                     color = -40960;
                     affordable = false;
                  } else {
                     color = -3092272;
                  }
                  this.monetaryCostValue.setColor(color);
               } else {
                  this.costPanel.setVisibility(Visibility.INVISIBLE_GONE);
               }

               // Rows are indexed by the world's ruler order, the same order the constructor used
               // to create neededCostRows. This only holds while the ruler count matches the array
               // length built at construction.
               for(int index = 0; index < ((GameWorld)world.getWorld()).getRulerCount(); ++index) {
                  StateKey ruler = ((GameWorld)world.getWorld()).getRuler(index);
                  // Each ruler's cost is checked against that ruler's own limit from limitFor. A
                  // ruler with no positive cost has its row removed.
                  if((this.selectedUnit.clipEnabled && this.selectedUnit.foreground.valueFor(ruler) > 0)
                     || (this.selectedUnit.titleEnabled && this.selectedUnit.titleState.titleValueFor(ruler) > 0)) {
                     this.neededCostRows[index].setVisibility(Visibility.VISIBLE);
                     if(this.selectedUnit.clipEnabled) {
                        this.neededCostValues[index].setAmount(-this.selectedUnit.foreground.valueFor(ruler));
                     } else {
                        this.neededCostValues[index].setAmount(-this.selectedUnit.titleState.titleValueFor(ruler));
                     }

                     int color;
                     if((this.selectedUnit.clipEnabled
                           && this.selectedUnit.foreground.valueFor(ruler) > world.getSettings().limitFor(ruler))
                        || (this.selectedUnit.titleEnabled
                           && this.selectedUnit.titleState.titleValueFor(ruler) > world.getSettings().limitFor(ruler))) {
                        color = -40960;
                        affordable = false;
                     } else {
                        color = -3092272;
                     }
                     this.neededCostValues[index].setColor(color);
                  } else {
                     this.neededCostRows[index].setVisibility(Visibility.INVISIBLE_GONE);
                  }
               }

               // Every cost check above must have passed for the button to be enabled. With no
               // visible cost rows, affordable stays true.
               if(affordable) {
                  this.confirmButton.setEnabledState(Enabled.ENABLED);
               } else {
                  this.confirmButton.setEnabledState(Enabled.DISABLED);
               }

               // The effect value comes from the same source that took priority for the costs:
               // background when clipEnabled, otherwise titleStyle.
               if(this.selectedUnit.clipEnabled) {
                  this.effectValue.setOffset(this.selectedUnit.background.defenseEffect);
               } else {
                  this.effectValue.setOffset(this.selectedUnit.titleStyle.defenseEffect);
               }

               // The section is shown only after all of its rows are filled, so it never appears
               // with stale values for the new piece.
               this.effectSection.setVisibility(Visibility.VISIBLE);
            } else {
               this.headerLabel.setContent(null);
               this.effectSection.setVisibility(Visibility.INVISIBLE_GONE);
            }
         }
         return;
      default:
         if(unit != this.selectedUnit) {
            this.selectedUnit = unit;
            if(unit != null) {
               // Offense keeps one header and the fixed Equip label from its constructor; only the
               // piece's name changes.
               this.headerLabel
                  .setContent(Dialogs.formatText("EquipX[i18n]: Equip the {0} with enhanced offensive capabilities?", unit.config.toString()));
               // Here the action-point cost is maxPenalty of the foreground's background. The row
               // is shown only when that value is nonzero and the world setting is on, and the
               // value is compared with maxOffense as in mode 0.
               if(this.selectedUnit.foreground.config.background.maxPenalty != 0 && ((GameWorld)world.getWorld())
                  .settings
                  .value) {
                  this.actionPointsPanel.setVisibility(Visibility.VISIBLE);
                  this.actionPointsValue.setActionPoints(-this.selectedUnit.foreground.config.background.maxPenalty);
                  int color;
                  if(this.selectedUnit.foreground.config.background.maxPenalty > world.getSettings().maxOffense) {
                     color = -40960;
                     affordable = false;
                  } else {
                     color = -3092272;
                  }
                  this.actionPointsValue.setPointsDisplay(color);
               } else {
                  this.actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
               }

               // Offense costs use valueForNext rather than valueFor, read from the foreground
               // only. The default-key cost is compared with maxDefense and each ruler's cost with
               // limitFor(ruler), exactly as in mode 0.
               if(this.selectedUnit.foreground.valueForNext(((GameWorld)world.getWorld()).getDefaultKey()) > 0) {
                  this.costPanel.setVisibility(Visibility.VISIBLE);
                  this.monetaryCostValue.setAmount(-this.selectedUnit.foreground.valueForNext(((GameWorld)world.getWorld()).getDefaultKey()));
                  int color;
                  if(this.selectedUnit.foreground.valueForNext(((GameWorld)world.getWorld()).getDefaultKey()) > world.getSettings().maxDefense) {
                     color = -40960;
                     affordable = false;
                  } else {
                     color = -3092272;
                  }
                  this.monetaryCostValue.setColor(color);
               } else {
                  this.costPanel.setVisibility(Visibility.INVISIBLE_GONE);
               }

               for(int index = 0; index < ((GameWorld)world.getWorld()).getRulerCount(); ++index) {
                  StateKey ruler = ((GameWorld)world.getWorld()).getRuler(index);
                  if(this.selectedUnit.foreground.valueForNext(ruler) > 0) {
                     this.neededCostRows[index].setVisibility(Visibility.VISIBLE);
                     this.neededCostValues[index].setAmount(-this.selectedUnit.foreground.valueForNext(ruler));
                     int color;
                     if(this.selectedUnit.foreground.valueForNext(ruler) > world.getSettings().limitFor(ruler)) {
                        color = -40960;
                        affordable = false;
                     } else {
                        color = -3092272;
                     }
                     this.neededCostValues[index].setColor(color);
                  } else {
                     this.neededCostRows[index].setVisibility(Visibility.INVISIBLE_GONE);
                  }
               }

               if(affordable) {
                  this.confirmButton.setEnabledState(Enabled.ENABLED);
               } else {
                  this.confirmButton.setEnabledState(Enabled.DISABLED);
               }

               // The offense effect value is taken from background.listing rather than a defense
               // field.
               this.effectValue.setOffset(this.selectedUnit.background.listing);
               this.effectSection.setVisibility(Visibility.VISIBLE);
            } else {
               this.headerLabel.setContent(null);
               this.effectSection.setVisibility(Visibility.INVISIBLE_GONE);
            }
         }
         return;
      }
   }

   /**
    * The defense constructor wraps the listener in TaggedHandler kind 10 for the base dialog. The
    * confirm and cancel buttons report to the unwrapped listener through CloseTask.
    */
   public CombatStancePanel(ViewHost host, SelectionListener2 listener) {
      super(host, new TaggedHandler(listener, (byte)10),
         Localizer.INSTANCE
            .translate("Defense[i18n]: Defense")
      );
      this.mode = 0;
      BoxLayoutPanel root = UiFactory.createVerticalBox();
      // Only the defense dialog's root is placed for Tags.TAG_40, north with offsets 344 and -394;
      // the offense dialog's root is used as is.
      this.setRootContent(ActionHandler.place(Tags.TAG_40, root, CompassDirection.NORTH, 344, -394));
      BoxLayoutPanel body = UiFactory.createVerticalBox();
      root.addChild(new DefaultPanel(body), true);
      this.headerLabel = new TextLabel6();
      body.addChild(this.headerLabel, true);
      BoxLayoutPanel details = UiFactory.createVerticalBox();
      // The details box is wrapped in an expandable section titled "Effect & Expenses".
      // updateForUnit shows or hides the whole block through effectSection.
      this.effectSection = new StyledButton(
         details,
         Localizer.INSTANCE
            .translate("EffectAndExpenses[i18n]: Effect & Expenses")
      );
      body.addChild(this.effectSection, false);
      this.actionPointsPanel = UiFactory.createHorizontalBox();
      details.addChild(this.actionPointsPanel, false);
      this.actionPointsPanel.addChild(
         new TextLabel6(
            -6776680,
            Formatter.format(Localizer.INSTANCE, "ActionPoints[i18n]: Action Points", new StringBuilder(), ": "),
            false
         ),
         false
      );
      // The spacer takes the row's spare width, pushing the value and its tooltip button to the
      // right edge. Every cost and effect row is built the same way.
      this.actionPointsPanel.addChild(UiFactory.createEmptySpacer(), true);
      this.actionPointsValue = new ActionPointsPanel();
      this.actionPointsPanel.addChild(this.actionPointsValue, false);
      this.actionPointsPanel.addChild(
         new PushButtonWidget(Localizer.logger.translate("ActionPointCostETC[i18n]: The action point cost.")),
         false
      );
      // The default key's name labels the monetary cost row. Its AmountPanel is given null instead
      // of a key.
      StateKey defaultKey = ((GameWorld)host.getWorld()).getDefaultKey();
      this.costPanel = UiFactory.createHorizontalBox();
      details.addChild(this.costPanel, false);
      Object[] costArgs = new Object[1];
      StringBuilder costBuilder = new StringBuilder();
      costArgs[0] = defaultKey.toString();
      this.costPanel
         .addChild(
            new TextLabel6(-6776680,
            Builder.appendFormatted("CostX[i18n]: Cost {0}", costArgs, costBuilder, ": "),
            false
         ),
         false
      );
      this.costPanel.addChild(UiFactory.createEmptySpacer(), true);
      this.monetaryCostValue = new AmountPanel(host, null, 0);
      this.costPanel.addChild(this.monetaryCostValue, false);
      this.costPanel
         .addChild(
            new PushButtonWidget(
               Localizer.INSTANCE.translate("MonetaryCostETC[i18n]: The monetary cost.")
            ),
            false
         );
      // Both arrays get one slot per ruler, in getRuler order, so updateForUnit can index rows and
      // values by that order.
      this.neededCostRows = new BoxLayoutPanel[((GameWorld)host.getWorld()).getRulerCount()];
      this.neededCostValues = new AmountPanel[((GameWorld)host.getWorld()).getRulerCount()];

      for(int index = 0; index < ((GameWorld)host.getWorld()).getRulerCount(); ++index) {
         StateKey ruler = ((GameWorld)host.getWorld()).getRuler(index);
         this.neededCostRows[index] = UiFactory.createHorizontalBox();
         details.addChild(this.neededCostRows[index], false);
         Object[] rulerArgs = new Object[1];
         StringBuilder rulerBuilder = new StringBuilder();
         rulerArgs[0] = ruler.toString();
         this.neededCostRows[index]
            .addChild(
               new TextLabel6(-6776680,
               Builder.appendFormatted("CostX[i18n]: Cost {0}", rulerArgs, rulerBuilder, ": "),
               false
            ),
            false
         );
         this.neededCostRows[index].addChild(UiFactory.createEmptySpacer(), true);
         // Each ruler's amount panel is given that ruler, unlike the monetary panel, which gets
         // null.
         this.neededCostValues[index] = new AmountPanel(host, ruler, 0);
         this.neededCostRows[index].addChild(this.neededCostValues[index], false);
         this.neededCostRows[index]
            .addChild(
               new PushButtonWidget(
                  Dialogs.formatText("NeededXTooltipETC[i18n]: {0} required.", ruler.toString())
               ),
               false
            );
      }

      BoxLayoutPanel effectRow = UiFactory.createHorizontalBox();
      details.addChild(effectRow, false);
      effectRow.addChild(
         new TextLabel6(
            -6776680,
            Formatter.format(Localizer.INSTANCE, "Effect[i18n]: Effect", new StringBuilder(), ": "),
            false
         ),
         false
      );
      effectRow.addChild(UiFactory.createEmptySpacer(), true);
      // Starts at offset 0; updateForUnit sets it for each selected piece.
      this.effectValue = new TimedValueRange((byte)0);
      effectRow.addChild(this.effectValue, false);
      effectRow.addChild(
         new PushButtonWidget(
            Localizer.INSTANCE
               .translate(
                  "DefenseETC[i18n]: Losses during battle are reduced by the given effect percentage."
               )
         ),
         false
      );
      BoxLayoutPanel buttonRow = UiFactory.createHorizontalBox();
      root.addChild(buttonRow, false);
      // The confirm button is created without a label and gets Armor or Fortify from updateForUnit
      // once a piece is selected.
      this.confirmButton = new HighlightButton(null, null, true);
      // Confirm closes with kind 0 and cancel with kind 1, both through the listener passed in.
      this.confirmButton.action = new CloseTask(this, listener, (byte)0);
      buttonRow.addChild(
         ActionHandler.place(Tags.TAG_38, this.confirmButton, CompassDirection.SOUTH, 0, 0),
         true
      );
      Button cancelButton = new HighlightButton(
         Localizer.INSTANCE.translate("Cancel[i18n]: Cancel")
      );
      cancelButton.action = new CloseTask(this, listener, (byte)1);
      buttonRow.addChild(cancelButton, true);
      this.updateForUnit(null);
   }

   /**
    * The offense constructor passes source to the base dialog directly, and its buttons close
    * through StreamCloseTask rather than CloseTask. The rest of the layout repeats the defense
    * constructor's.
    */
   public CombatStancePanel(ViewHost host, ResultReceiver2 source) {
      super(host, source, Localizer.INSTANCE.translate("Offense[i18n]: Offense"));
      this.mode = 1;
      BoxLayoutPanel root = UiFactory.createVerticalBox();
      this.setRootContent(root);
      BoxLayoutPanel body = UiFactory.createVerticalBox();
      root.addChild(new DefaultPanel(body), true);
      this.headerLabel = new TextLabel6();
      body.addChild(this.headerLabel, true);
      BoxLayoutPanel details = UiFactory.createVerticalBox();
      this.effectSection = new StyledButton(
         details,
         Localizer.INSTANCE
            .translate("EffectAndExpenses[i18n]: Effect & Expenses")
      );
      body.addChild(this.effectSection, false);
      this.actionPointsPanel = UiFactory.createHorizontalBox();
      details.addChild(this.actionPointsPanel, false);
      this.actionPointsPanel.addChild(
         new TextLabel6(
            -6776680,
            Formatter.format(Localizer.INSTANCE, "ActionPoints[i18n]: Action Points", new StringBuilder(), ": "),
            false
         ),
         false
      );
      this.actionPointsPanel.addChild(UiFactory.createEmptySpacer(), true);
      this.actionPointsValue = new ActionPointsPanel();
      this.actionPointsPanel.addChild(this.actionPointsValue, false);
      this.actionPointsPanel.addChild(
         new PushButtonWidget(Localizer.logger.translate("ActionPointCostETC[i18n]: The action point cost.")),
         false
      );
      StateKey defaultKey = ((GameWorld)host.getWorld()).getDefaultKey();
      this.costPanel = UiFactory.createHorizontalBox();
      details.addChild(this.costPanel, false);
      Object[] costArgs = new Object[1];
      StringBuilder costBuilder = new StringBuilder();
      costArgs[0] = defaultKey.toString();
      this.costPanel
         .addChild(
            new TextLabel6(-6776680,
            Builder.appendFormatted("CostX[i18n]: Cost {0}", costArgs, costBuilder, ": "),
            false
         ),
         false
      );
      this.costPanel.addChild(UiFactory.createEmptySpacer(), true);
      this.monetaryCostValue = new AmountPanel(host, null, 0);
      this.costPanel.addChild(this.monetaryCostValue, false);
      this.costPanel
         .addChild(
            new PushButtonWidget(
               Localizer.INSTANCE.translate("MonetaryCostETC[i18n]: The monetary cost.")
            ),
            false
         );
      this.neededCostRows = new BoxLayoutPanel[((GameWorld)host.getWorld()).getRulerCount()];
      this.neededCostValues = new AmountPanel[((GameWorld)host.getWorld()).getRulerCount()];

      for(int index = 0; index < ((GameWorld)host.getWorld()).getRulerCount(); ++index) {
         StateKey ruler = ((GameWorld)host.getWorld()).getRuler(index);
         this.neededCostRows[index] = UiFactory.createHorizontalBox();
         details.addChild(this.neededCostRows[index], false);
         Object[] rulerArgs = new Object[1];
         StringBuilder rulerBuilder = new StringBuilder();
         rulerArgs[0] = ruler.toString();
         this.neededCostRows[index]
            .addChild(
               new TextLabel6(-6776680,
               Builder.appendFormatted("CostX[i18n]: Cost {0}", rulerArgs, rulerBuilder, ": "),
               false
            ),
            false
         );
         this.neededCostRows[index].addChild(UiFactory.createEmptySpacer(), true);
         this.neededCostValues[index] = new AmountPanel(host, ruler, 0);
         this.neededCostRows[index].addChild(this.neededCostValues[index], false);
         this.neededCostRows[index]
            .addChild(
               new PushButtonWidget(
                  Dialogs.formatText("NeededXTooltipETC[i18n]: {0} required.", ruler.toString())
               ),
               false
            );
      }

      BoxLayoutPanel effectRow = UiFactory.createHorizontalBox();
      details.addChild(effectRow, false);
      effectRow.addChild(
         new TextLabel6(
            -6776680,
            Formatter.format(Localizer.INSTANCE, "Effect[i18n]: Effect", new StringBuilder(), ": "),
            false
         ),
         false
      );
      effectRow.addChild(UiFactory.createEmptySpacer(), true);
      this.effectValue = new TimedValueRange((byte)0);
      effectRow.addChild(this.effectValue, false);
      effectRow.addChild(
         new PushButtonWidget(
            Localizer.INSTANCE
               .translate(
                  "OffenseETC[i18n]: Losses inflicted on the enemy are increased by the given effect percentage."
               )
         ),
         false
      );
      BoxLayoutPanel buttonRow = UiFactory.createHorizontalBox();
      root.addChild(buttonRow, false);
      // Unlike in defense mode, the confirm label is fixed at Equip and never changed by
      // updateForUnit.
      this.confirmButton = new HighlightButton(Localizer.INSTANCE.translate("Equip[i18n]: Equip"), null, true);
      this.confirmButton.action = new StreamCloseTask(this, source, (byte)0);
      buttonRow.addChild(this.confirmButton, true);
      Button cancelButton = new HighlightButton(
         Localizer.INSTANCE.translate("Cancel[i18n]: Cancel")
      );
      // Cancel reports kind 1 and confirm reports kind 0 to the same source.
      cancelButton.action = new StreamCloseTask(this, source, (byte)1);
      buttonRow.addChild(cancelButton, true);
      this.updateForUnit(null);
   }

   /** The piece picked on the map, under the name that the map selection applies it by. */
   @Override
   public final void apply(Effect selection) {
      // Selection goes through the same identity check, so applying the piece already shown
      // changes nothing.
      updateForUnit(selection);
   }
}
