/*
 * Builds a vertical panel of label and value rows showing one game world's yearly income and
 * costs, a net-income row and, when the detailed flag and the world's statistics setting are both
 * on, a block of statistic rows. The constructor decides once which rows exist: several depend on
 * world conditions (rulers present, producing estates or industry, getPieceTotal) and stay null
 * otherwise. refreshValues then recalculates the shared CostBreakdown for a player and writes each
 * amount into its row, skipping null rows. The constructor calls it once with a null player, and
 * every read goes through the ViewHost's content cast to GameWorld.
 */
package unnamed;

/**
 * Panel listing the yearly income and costs and, optionally, population statistics.
 */
public final class FinancePanel extends BoxLayoutPanel {
   /**
    * Source of the GameWorld. Both the constructor and refreshValues cast its content on each
    * access rather than caching the world.
    */
   public final ViewHost state;
   /**
    * Created once per panel and reused. refreshValues calls calculate on it before reading any of
    * its amount fields, so those fields always belong to the last key passed in.
    */
   public final CostBreakdown calculator;
   
   public final TextLabel6 yearlyTaxes;
   public final TextLabel6 leviesOnCommerce;
   /**
    * Non-final because it is assigned only when an estate is producing or the world has industry.
    * Otherwise it stays null and refreshValues skips it.
    */
   public TextLabel6 production;
   public final TextLabel6 tributesReceived;
   /**
    * Assigned only when the world's rulers list is non-empty, the same condition that creates
    * religionContributions.
    */
   public TextLabel6 religiousLeader;
   
   public final TextLabel6 administration;
   public final TextLabel6 governing;
   public final TextLabel6 loanPayments;
   /**
    * Exists only when getIndustryCount() is above zero.
    */
   public TextLabel6 infrastructure;
   public final TextLabel6 militaryUpkeep;
   /**
    * Exists only when getPieceTotal() returns true.
    */
   public TextLabel6 researchSpending;
   public final TextLabel6 tributesPaid;
   public TextLabel6 religionContributions;
   /**
    * A TimedValueRange rather than a TextLabel6, so it is filled with setValue and not with
    * setContent.
    */
   public final TimedValueRange netIncomeValue;
   
   /**
    * These three fields are set only inside the statistics block. refreshValues tests only
    * happiness for null and then uses all three, relying on them being created together.
    */
   public TextLabel6 happiness;
   public TimedValueRange averageHappiness;
   public TimedValueRange cashBalance;
   
   public FinancePanel(ViewHost state, boolean detailed) {
      super(Orientation.VERTICAL, 64);
      this.state = state;
      // Created with a null key. The real player key is supplied later on each calculate call in
      // refreshValues.
      this.calculator = CostBreakdown.create((GameWorld)state.getContent(), null);
      
      // primary income
      boolean islamic = (((GameWorld)state.getContent()).rulers.order.size > 0);
      // Each addValueRow call appends a row to this panel in call order, so the order of these
      // statements is the on-screen order of the rows.
      yearlyTaxes = addValueRow(Localizer.instance.get("TaxesYearly[i18n]: Taxes (yearly)"));
      leviesOnCommerce = addValueRow(Localizer.instance.get("LeviesOnCommerce[i18n]: Levies on Commerce"));
      // production is shown if any estate produces or there is industry
      GameWorld world = (GameWorld)state.getContent();
      boolean producing = false;
      // Stops at the first producing estate. With no estates, only the industry count below
      // decides whether the production row is shown.
      for (int index = 0; index < world.estates.order.size; index++) {
         if (((Estate)world.estates.valueAt(index)).producing) {
            producing = true;
            break;
         }
      }
      if (producing || ((GameWorld)state.getContent()).getIndustryCount() > 0) {
         production = addValueRow(Localizer.instance.get("Production[i18n]: Production"));
      }
      tributesReceived = addValueRow(Localizer.instance.get("TributesReceivedProtectorates[i18n]: Tributes Received (protectorates)"));
      
      // religion income
      if (islamic) {
         religiousLeader = addValueRow(Localizer.instance.get("ReligiousLeader[i18n]: Religious Leader"));
      }
      addSpacer();
      
      // primary cost
      administration = addValueRow(Localizer.instance.get("Administration[i18n]: Administration"));
      // Cost rows follow the same pattern. Optional rows are created only under their world
      // condition, and their values are later written with a leading minus sign.
      governing = addValueRow(Localizer.instance.get("Governing[i18n]: Governing"));
      // The loan rate is formatted into the label once here. A later change to config.rate does
      // not update this text, because refreshValues only rewrites the amount.
      loanPayments = addValueRow(Dialogs.formatText("LoanPaymentsX[i18n]: Loan Payments ({0}%)", ((GameWorld)state.getContent()).regions.config.rate));
      if (((GameWorld)state.getContent()).getIndustryCount() > 0) {
         infrastructure = addValueRow(Localizer.instance.get("Infrastructure[i18n]: Infrastructure"));
      }
      militaryUpkeep = addValueRow(Localizer.instance.get("MilitaryUpkeep[i18n]: Military Upkeep"));
      if (((GameWorld)state.getContent()).getPieceTotal()) {
         researchSpending = addValueRow(Localizer.instance.get("ResearchSpending[i18n]: Research Spending"));
      }
      tributesPaid = addValueRow(Localizer.instance.get("TributesPaidToProtector[i18n]: Tributes Paid (to protector)"));
      if (islamic) {
         religionContributions = addValueRow(Localizer.instance.get("ContributionsReligion[i18n]: Contributions Religion"));
      }
      addSpacer();
      
      // net income
      String netIncome = Localizer.instance.get("NetIncome[i18n]: Net Income");
      BoxLayoutPanel horizontal = UiFactory.createHorizontalBox();
      addChild(horizontal, false);
      // Built by hand instead of through addValueRow because the value widget is a
      // TimedValueRange. Like addValueRow, it passes true for the label and false for the value.
      horizontal.addChild(UiFactory.createPagedLayout(new TextLabel6(-6776680, netIncome, false)), true);
      netIncomeValue = new TimedValueRange((byte)1);
      horizontal.addChild(netIncomeValue, false);
      addSpacer();
      
      // empty spacer taking up the remaining space
      addChild(UiFactory.createEmptySpacer(), true);
      
      // statistics
      if (detailed && ((GameWorld)this.state.getContent()).settings.statistics) {
         // populations
         String populationStatistics = Localizer.instance.get("PopulationStatistics[i18n]: Population Statistics");
         // The statistics heading is wrapped by createTagged with Tags.TAG_55,
         // CompassDirection.NORTH and offsets -150 and 0, unlike the plain description labels.
         addChild(ActionHandler.createTagged(Tags.TAG_55, new TextLabel6(-6776680, populationStatistics, true), CompassDirection.NORTH, -150, 0), false);
         addSpacer();
         
         happiness = addValueRow(Localizer.instance.get("Happiness[i18n]: Happiness"));
         
         StringBuilder sb = new StringBuilder();
         // The first call puts the localized heading followed by ": " into sb. appendTranslatedTo
         // then adds the second phrase and returns the combined text used as this row's label.
         Formatter.appendLocalized(Localizer.instance, "HappinessModifier[i18n]: Happiness Modifier", sb, ": ");
         String info = BrushFactory.appendTranslatedTo(Localizer.instance, "LeviesAndTaxes[i18n]: Levies & Taxes", sb);
         SizeLimitedWrapper label = UiFactory.createPagedLayout(new TextLabel6(-6776680, info, false));
         horizontal = UiFactory.createHorizontalBox();
         addChild(horizontal, false);
         horizontal.addChild(label, true);
         averageHappiness = new TimedValueRange(10L);
         horizontal.addChild(averageHappiness, false);
         
         // A fresh builder, so the second label does not start with the text already collected for
         // the first.
         sb = new StringBuilder();
         String car1 = Formatter.formatLocalized(Localizer.instance, "HappinessModifier[i18n]: Happiness Modifier", sb, ": ");
         SizeLimitedWrapper car2;
         car2 = UiFactory.createPagedLayout(new TextLabel6(-6776680, car1, false));
         
         String diplomacy = Localizer.instance.get("Diplomacy[i18n]: Diplomacy");
         ExpandableText diplomacyBox = new ExpandableText(diplomacy);
         ((TextCellRenderer)diplomacyBox.layoutRoot).setAccentColor(-3092272);
         // Clicks on the diplomacy entry go to a DiplomacyPanelBuilder bound to the same ViewHost.
         diplomacyBox.listener = new DiplomacyPanelBuilder(state);
         // The pattern string has three characters, one per child: the label, the expandable
         // diplomacy text and an 8-wide spacer. The same count match holds for the "--" pattern in
         // LoginMatchPanel.
         ColumnLayout transaction = new ColumnLayout("-..", new Element2[] {car2, diplomacyBox, UiFactory.createHorizontalSpacer(8)}, (byte)1);
         horizontal = UiFactory.createHorizontalBox();
         addChild(horizontal, false);
         horizontal.addChild(transaction, true);
         cashBalance = new TimedValueRange(10L);
         horizontal.addChild(cashBalance, false);
         addSpacer();
         
         // for better alignment we add an empty spacer
         addChild(UiFactory.createSpacer(0, 40), false);
         
         // cash balance notes
         String happinessThreshold = Dialogs.formatText("CashBalanceNoteShortETC[i18n]: Taxes are collected annually at the end of each year. No taxes where happiness is below {0}%.", ((GameWorld)state.getContent()).regions.config.minMorale);
         addChild(new TextLabel6(-6776680, happinessThreshold, true), false);
         addChild(UiFactory.createVerticalSpacer(2), false);
      }
      
      // initial refresh
      this.refreshValues(null);
   }
   
   /**
    * Appends a horizontal box holding the description in a paged layout (flag true) and an empty
    * TextLabel6 (flag false). It returns that value label so refreshValues can fill it later.
    */
   public final TextLabel6 addValueRow(String description) {
      BoxLayoutPanel box = UiFactory.createHorizontalBox();
      addChild(box, false);
      box.addChild(UiFactory.createPagedLayout(new TextLabel6(-6776680, description, false)), true);
      TextLabel6 value = new TextLabel6();
      box.addChild(value, false);
      return value;
   }
   
   /**
    * Adds a spacer to the finance panel.
    */
   public final void addSpacer() {
      // Used as the separator after the income, cost and net-income sections and after the
      // statistics heading and rows.
      addChild(new ActionButton(Orientation.HORIZONTAL), false);
   }

   /**
    * key may be null, as in the constructor's initial call. It is passed unchanged to calculate,
    * computeHostility and sumDiplomacyScores.
    */
   public final void refreshValues(PlayerState key) {
      GameWorld game = (GameWorld)state.getContent();
      CostBreakdown breakdown = this.calculator;
      breakdown.calculate(game, key);
      
      // When the primary value may not be viewed, the taxes row shows the localized N/A text. It
      // is drawn with the same colour constant as the description labels instead of the value
      // colour.
      boolean viewablePrimary = NodeKey.canView((GameWorld)state.getContent(), false);
      
      // primary income
      if (viewablePrimary) {
         // Income amounts are prefixed with "+". The cost rows below use U+2212, the Unicode minus
         // sign, rather than an ASCII hyphen.
         yearlyTaxes.setContent("+" + CostBreakdown.formatAmount(breakdown.primaryValue));
         yearlyTaxes.setLimit(-3092272);
      } else {
         yearlyTaxes.setContent(Localizer.instance.get("NA[i18n]: N/A"));
         yearlyTaxes.setLimit(-6776680);
      }
      leviesOnCommerce.setContent("+" + CostBreakdown.formatAmount(breakdown.secondaryValue));
      if (production != null) {
         production.setContent("+" + CostBreakdown.formatAmount(breakdown.tertiaryValue));
      }
      tributesReceived.setContent("+" + CostBreakdown.formatAmount(breakdown.protectorValue));
      if (religiousLeader != null) {
         religiousLeader.setContent("+" + CostBreakdown.formatAmount(breakdown.groupValue));
      }
      
      // primary cost
      administration.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.reduction));
      // Each cost label shows a positive formatted amount from the breakdown behind a minus sign.
      // The sign comes only from this prefix.
      governing.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.typeBonus));
      loanPayments.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.penalty));
      if (infrastructure != null) {
         infrastructure.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.effectValue));
      }
      militaryUpkeep.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.levelValue));
      if (researchSpending != null) {
         researchSpending.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.limitValue));
      }
      tributesPaid.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.protectorShare));
      if (religionContributions != null) {
         religionContributions.setContent("\u2212" + CostBreakdown.formatAmount(breakdown.groupShare));
      }
      
      // net income
      int netIncome = breakdown.netIncome();
      // netIncome() is computed by the breakdown from the same calculate call as the rows above,
      // so it matches them.
      netIncomeValue.setValue(netIncome);
      
      // statistics
      if (happiness != null) {
         int attitude = GameUtils.computeHostility((GameWorld)state.getContent(), key);
         Constants5 constants = Constants5.instance;
         happiness.setContent(constants.formatHappiness(constants.happinessPattern, attitude, 1L));
         
         // average yield of the enabled pieces belonging to the key (scaled by 1000)
         GameWorld world = (GameWorld)state.getContent();
         int avg = 0;
         // Without a key, or with a key whose flagged is false, the average stays 0.
         if (key != null && key.flagged) {
            int num = 0;
            int total = 0;
            // Walks the pieces backwards. The order does not affect the sum or the count.
            for (int index = world.pieces.order.size - 1; index >= 0; index--) {
               Effect piece = (Effect)world.pieces.order.elements[index];
               // Only pieces with titleEnabled whose content equals the key are counted.
               if (piece.titleEnabled && key.equals(piece.content.getContent())) {
                  total += piece.titleState.computeCombat(world, true);
                  num++;
               }
            }
            if (num != 0) {
               avg = total * 1000 / num;
            }
         }
         // Integer division by 100 turns the 1000-scaled average into ten times the average, with
         // the remainder dropped.
         averageHappiness.setValue(avg / 100);
         
         // The summed diplomacy scores are divided by 100 with integer division, which truncates
         // toward zero.
         cashBalance.setValue(GameUtils.sumDiplomacyScores((GameWorld)state.getContent(), key) / 100);
      }
   }
}
