/*
 * Builds and refreshes a two-row value panel with a details button, in one of two modes fixed by
 * the constructor. Mode 0, from the ViewHost constructor, shows an average morale over
 * title-enabled effects and the player's cached weight, and builds a modifiers dialog from the
 * world's Multipliers. The other mode fills the same labels with the storage's fluctuation kind
 * and drought count, and toggles an icon. refreshValues reads the game afresh on each call, so it
 * must be called again to show changes.
 */
package unnamed;

public final class HappinessDetailsPanel extends ComponentHandle {
  /**
   * 0 selects the morale branch of refreshValues, and any other value selects the fluctuation
   * branch. Only the constructors set it.
   */
  public final byte mode;
  public TextLabel6 globalLabel;
  public TextLabel6 nationLabel;
  public ViewHost host;
  /**
   * Its type depends on the mode: mode 0 stores a ProgressLabelFactory here, while the other
   * branch casts it to SlotWidget.
   */
  public Object modifiersPanel;

  public final void refreshValues() {
    Object[] args;
    switch (this.mode) {
      case 0:
        ViewHost viewHost = this.host;
        GameWorld world = (GameWorld)viewHost.getGame();
        int sum = 0;
        int today = 0;

        // Only effects with titleEnabled count. sum adds their morale and today counts them.
        for(int i = 0; i < world.effectCount(); ++i) {
          Effect effect = world.getEffect(i);
          if (effect.titleEnabled) {
            sum += effect.titleState.morale;
            ++today;
          }
        }

        // With no such effect the global value defaults to 100. Otherwise integer division
        // truncates: morale 90, 85 and 70 give 245 / 3 = 81.
        int tomorrow = today == 0 ? 100 : sum / today;
        int day = 100;
        // Without a player the nation value stays 100. With one, update runs first so that
        // cachedWeight reflects the current game.
        if (viewHost.getPlayer() != null) {
          PlayerState pl = viewHost.getPlayer();
          pl.update((GameWorld)viewHost.getGame());
          day = pl.cachedWeight;
        }

        TextFieldHolder global = this.globalLabel;
        Constants5 format = Constants5.PLAIN;
        // Both labels use the PLAIN format with 1L as its last argument.
        global.setText(format.formatValue(format.pattern, tomorrow, 1L));
        this.nationLabel.setText(format.formatValue(format.pattern, day, 1L));
        break;
      default:
        args = new Object[1];
        ViewHost client = this.host;
        // The kind goes through the DELTA format for the fluctuation text, and count drives the
        // drought text.
        byte kind = ((GameWorld)client.getGame()).regions.storage.kind;
        int count = ((GameWorld)client.getGame()).regions.storage.count;
        args[0] = Constants5.DELTA.formatValue(Constants5.DELTA.pattern, kind, 1L);
        this.globalLabel.setText(GdxUtils.formatTranslated("GlobalFluctuationX[i18n]: Global Fluctuation: {0}", args));
        // A count of zero shows the translated "none" instead of a turn text.
        this.nationLabel.setText(GdxUtils.formatTranslated("DroughtX[i18n]: Drought: {0}", count == 0 ? LogSettings.instance.translate("none[i18n]: none") : TurnMarker.formatTurns(count)));
        SlotWidget star = (SlotWidget)this.modifiersPanel;
        StorageEntry data = ((GameWorld)client.getGame()).regions.storage;
        // The visibility is reset only when the storage entry changes, so repeated refreshes with
        // the same entry skip it. The icon is visible for an entry and invisible for null.
        if (data != star.titleBar) {
          star.titleBar = data;
          ViewComponent icon = star.iconView;
          if (data != null) {
            icon.setVisibility(Visibility.VISIBLE);
          } else {
            icon.setVisibility(Visibility.INVISIBLE);
          }
        }
    }

  }

  /**
   * This constructor sets only mode. host, both labels and modifiersPanel must be assigned before
   * refreshValues runs.
   */
  public HappinessDetailsPanel() {
    this.mode = 1;
  }

  public HappinessDetailsPanel(ViewHost host) {
    this.mode = 0;
    this.host = host;
    // The labels are created first, so the rows built below and refreshValues share the same
    // instances.
    TextLabel6 global = this.globalLabel = new TextLabel6();
    TextLabel6 nation = this.nationLabel = new TextLabel6();
    StringBuilder sb = new StringBuilder();
    String s = Formatter.translateWithSuffix(LogSettings.instance, "Details[i18n]: Details", sb, "...");
    Button details = new HighlightButton(s);
    // The details button runs UiActionTask kind 15 on this panel.
    details.action = new UiActionTask(this, (byte)15);
    // Modifiers dialog, 480 by 420, titled Happiness Modifiers, with no sound marker.
    ProgressLabelFactory panel = new ProgressLabelFactory((SoundMarker)null, 480, 420, LogSettings.instance.translate("HappinessModifiers[i18n]: Happiness Modifiers"));
    Multipliers stats = ((GameWorld)host.getGame()).regions.multipliers;
    BoxLayoutPanel modifiersBox = UiFactory.createVerticalBoxSpaced(32);
    // Each row pairs a translation key with a value. The last argument is false only for the base
    // happiness row and the eliminated-level row, which is fixed at 0. It is true for every
    // per-event modifier.
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("BaseHappinessTaxesLevies[i18n]: Base Happiness (receive taxes/levies)", stats.baseHappiness, false), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("NationEliminatedLevel[i18n]: Nation Eliminated Level (i.e. death)", 0, false), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ModifierAggressorPerTurn[i18n]: Aggressor (per turn)", stats.aggressorPerTurn, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ModifierAggressorSecondaryPerTurn[i18n]: Aggressor/Secondary (per turn)", stats.aggressorSecondaryPerTurn, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ModifierNoSettlement[i18n]: Landless (per turn)", stats.noSettlementPerTurn, true), false);
    Orientation horizontal = Orientation.HORIZONTAL;
    // A horizontal ActionButton sits between each group of related rows.
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("BattleWon[i18n]: Battle Won", stats.battleWon, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("BattleLostAggressorOnly[i18n]: Battle Lost (aggressor only)", stats.battleLostAggressor, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ProvinceOwnerChanges[i18n]: Province Owner Changes (local)", stats.provinceOwnerChanges, true), false);
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWar[i18n]: Declare War", stats.declareWar, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWarModifier[i18n]: Declare War, # of Enemies (modifier)", stats.declareWarEnemies, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWarAddition[i18n]: Declare War, Extras (per turn)", stats.declareWarExtras, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWarCowardly[i18n]: Declare War, Cowardly (modifier)", stats.declareWarCowardly, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWarFarAway[i18n]: Declare War, Far Away (modifier)", stats.declareWarFarAway, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("DeclareWarOpponent[i18n]: Being Declared War Upon", stats.declareWarOpponent, true), false);
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("EnemyCapture[i18n]: Enemy Capture", stats.enemyCapture, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("EnemyCaptureYourself[i18n]: Enemy Capture (yourself)", stats.enemyCaptureYourself, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("EnemyEliminated[i18n]: Enemy Eliminated", stats.enemyEliminated, true), false);
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CreateAlliance[i18n]: Create Alliance", stats.createAlliance, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CreateAllianceEnemies[i18n]: Create Alliance, # of Enemies (modifier)", stats.createAllianceEnemies, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelAlliance[i18n]: Cancel Alliance", stats.cancelAlliance, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelAllianceOther[i18n]: Having an Alliance Cancelled", stats.cancelAllianceOther, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("AllyWasCaptured[i18n]: Ally was Captured", stats.allyWasCaptured, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("AllyWasEliminated[i18n]: Ally was Eliminated", stats.allyWasEliminated, true), false);
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("BecomeProtector[i18n]: Become Protector", stats.becomeProtector, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("BecomeProtectorate[i18n]: Become Protectorate", stats.becomeProtectorate, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelRelationWithProtector[i18n]: Cancel Relation with Protector", stats.cancelRelationWithProtector, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelRelationWithProtectorate[i18n]: Cancel Relation with Protectorate", stats.cancelRelationWithProtectorate, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelRelationByProtector[i18n]: Cancel Relation by Protector", stats.cancelRelationByProtector, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelRelationByProtectorate[i18n]: Cancel Relation by Protectorate", stats.cancelRelationByProtectorate, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ProtectorWasCaptured[i18n]: Protector was Captured", stats.protectorWasCaptured, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ProtectorWasEliminated[i18n]: Protector was Eliminated", stats.protectorWasEliminated, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ProtectorateWasCaptured[i18n]: Protectorate was Captured", stats.protectorateWasCaptured, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("ProtectorateWasEliminated[i18n]: Protectorate was Eliminated", stats.protectorateWasEliminated, true), false);
    modifiersBox.addChild(new ActionButton(horizontal), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CreatePeaceTreaty[i18n]: Create Peace Treaty", stats.createPeaceTreaty, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelPeaceTreaty[i18n]: Cancel PeaceTreaty", stats.cancelPeaceTreaty, true), false);
    modifiersBox.addChild(ProgressLabelFactory.buildLabeledRow("CancelPeaceTreatyOther[i18n]: Having a Peace Treaty Cancelled", stats.cancelPeaceTreatyOther, true), false);
    String modifiersButtonLabel = LogSettings.instance.translate("Variables[i18n]: Variables");
    // The modifier rows are wrapped in a HorizontalLayout and sent to the dialog as a styled
    // button labelled Variables.
    HorizontalLayout panelButton = new HorizontalLayout(modifiersBox);
    panel.sendMessage(new StyledButton(panelButton, modifiersButtonLabel));
    this.modifiersPanel = panel;
    StringBuilder globalSb = new StringBuilder();
    String globalText = Formatter.translateWithSuffix(LogSettings.instance, "Global[i18n]: Global", globalSb, ": ");
    // Each row is a coloured caption box followed by its value label; the caption carries a ": "
    // suffix.
    Content[] globalRow = new Content[]{UiFactory.createColorBox(-2130706433, UiFactory.centered(new TextLabel6((CharSequence)globalText))), global};
    GameDisplayOptionsPanel globalPanel = new GameDisplayOptionsPanel("-.", globalRow, (byte)1);
    StringBuilder nationSb = new StringBuilder();
    String nationText = Formatter.translateWithSuffix(LogSettings.instance, "Nation[i18n]: Nation", nationSb, ": ");
    Content[] nationRow = new Content[]{UiFactory.createColorBox(-2130706433, UiFactory.centered(new TextLabel6((CharSequence)nationText))), nation};
    Content[] rows = new Content[]{globalPanel, new GameDisplayOptionsPanel("-.", nationRow, (byte)1)};
    // The two rows are grouped with layout code ".." and kind 2, beside the details button, which
    // has a fixed width of 140 and is aligned to the end.
    Content[] layout = new Content[]{UiFactory.aligned(new GameDisplayOptionsPanel("..", rows, (byte)2)), UiFactory.alignedEnd(UiFactory.fixedWidth(140, details))};
    this.setContent(new GameDisplayOptionsPanel("-.", layout, (byte)1));
    // Refreshes last, once both labels exist, so the panel shows values from the start.
    this.refreshValues();
  }
}
