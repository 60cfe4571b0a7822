/*
 * Builds one of two confirmation dialogs with the same layout: a description, a limitation note,
 * an effect frame of three rows (action points, cost in the world's currency, and population or
 * happiness change) and a Party and Cancel button row. The three-argument constructor builds the
 * fertility version and the two-argument one the money version; they differ only in title, size,
 * texts, the third row's caption and the byte codes handed to the button actions. The value panels
 * are created empty and exposed as public final fields; nothing in this class fills them, and only
 * the Party action receives the ResultHandle.
 */
package unnamed;

/**
 * Confirmation dialog for a nationwide festival: either a fertility festival
 * (population change) or a money distribution (happiness change).
 */
public final class FestivalDialog extends SizedDialog {

  /**
   * Wraps effectBox, the vertical box that holds the three value rows, under the translated Effect
   * title.
   */
  public final StyledButton effectItem;

  /** Action points row. */
  public final BoxLayoutPanel actionPointsRow;

  /**
   * Created empty; neither constructor gives it a value.
   */
  public final ActionPointsPanel actionPointsPanel;

  /** Monetary cost row. */
  public final BoxLayoutPanel costRow;

  public final AmountPanel costPanel;

  /** Population or happiness change row. */
  public final BoxLayoutPanel populationBox;

  /**
   * In the money dialog this row shows happiness; both constructors create it with code 0.
   */
  public final TimedValueRange populationRange;

  /** Confirm button. */
  public final HighlightButton partyButton;

  /**
   * Fertility festival dialog; shows the population change.
   */
  public FestivalDialog(ViewHost host, ResultHandle handle, boolean fertility) {
    // The trailing 400 and 340 differ from the 400 and 330 of the money dialog, the only
    // difference in the super call besides the title.
    super(host, null,
        Localizer.instance.translate("FertilityFestival[i18n]: Fertility Festival"), 400, 340);

    // Root vertical box
    BoxLayoutPanel root = UiFactory.createVerticalBox();
    this.setContent(root);

    // Body panel
    BoxLayoutPanel body = UiFactory.createVerticalBox();
    // The body is wrapped in a DefaultPanel and added with true, unlike the button row, which is
    // added with false.
    root.addChild(new DefaultPanel(body), true);

    // Description
    String desc = Localizer.instance.translate(
        "HoldFertilityFestivalEffectETC[i18n]: Do you want to hold a nationwide fertility festival to increase population growth in all your provinces?");
    body.addChild(new TextLabel6((CharSequence) desc), false);
    body.addChild(UiFactory.createVerticalSpacer(10), false);

    // The {0} in the limitation text is filled with 6, so it reads once every 6 turns; the money
    // dialog translates a fixed once-every-turn text instead.
    CharSequence limit = ClientContext.toCharSequence(
        Dialogs.formatText(
            "LimitationOnceEveryXTurnsETC[i18n]: {LINE}Limitation{/LINE}: once every {0} turns.",
            6 /* cooldown in turns */
        ));
    body.addChild(new TextLabel6(limit), false);
    // This spacer sits between the texts and the effect frame and is the body's only child added
    // with true.
    body.addChild(UiFactory.createEmptySpacer(), true);

    // Effect panel
    BoxLayoutPanel effectBox = UiFactory.createVerticalBox();
    String effectTitle = Localizer.instance.translate("Effect[i18n]: Effect");
    effectItem = new StyledButton(effectBox, effectTitle);
    body.addChild(effectItem, false);

    // Action points row
    actionPointsRow = UiFactory.createHorizontalBox();
    effectBox.addChild(actionPointsRow, false);
    // Every row follows the same order: a caption in one shared text color, an empty spacer added
    // with true, the value widget, then a PushButtonWidget carrying the translated explanation.
    String apLabel = Formatter.format(Localizer.instance,
        "ActionPoints[i18n]: Action Points", new StringBuilder(), ": ");
    actionPointsRow.addChild(new TextLabel6(-6776680, apLabel, false), false);
    actionPointsRow.addChild(UiFactory.createEmptySpacer(), true);
    actionPointsPanel = new ActionPointsPanel();
    actionPointsRow.addChild(actionPointsPanel, false);
    actionPointsRow.addChild(new PushButtonWidget(
        Localizer.instance.translate("ActionPointCostETC[i18n]: The action point cost.")), false);

    // Monetary cost row
    GameWorld session = (GameWorld) host.getWorld();
    StateKey state = session.getCurrency();
    costRow = UiFactory.createHorizontalBox();
    effectBox.addChild(costRow, false);
    // The currency's toString fills {0} of the Cost caption.
    String costLabel = Builder.appendFormatted(
        "CostX[i18n]: Cost {0}", new Object[]{state.toString()}, new StringBuilder(), ": ");
    costRow.addChild(new TextLabel6(-6776680, costLabel, false), false);
    costRow.addChild(UiFactory.createEmptySpacer(), true);
    // Starts at 0 with a null second argument; no cost is set in this class.
    costPanel = new AmountPanel(host, null, 0);
    costRow.addChild(costPanel, false);
    costRow.addChild(new PushButtonWidget(
        Localizer.instance.translate("MonetaryCostETC[i18n]: The monetary cost.")), false);

    effectBox.addChild(UiFactory.createVerticalSpacer(5), false);

    // Population change row
    populationBox = UiFactory.createHorizontalBox();
    effectBox.addChild(populationBox, false);
    String popLabel = Formatter.format(Localizer.instance,
        "Population[i18n]: Population", new StringBuilder(), ": ");
    populationBox.addChild(new TextLabel6(-6776680, popLabel, false), false);
    populationBox.addChild(UiFactory.createEmptySpacer(), true);
    populationRange = new TimedValueRange((byte) 0);
    populationBox.addChild(populationRange, false);
    populationBox.addChild(new PushButtonWidget(
        Localizer.instance.translate("TooltipPopulationChangeETC[i18n]: Population change.")), false);

    // Buttons
    BoxLayoutPanel buttonRow = UiFactory.createHorizontalBox();
    root.addChild(buttonRow, false);

    String partyLabel = Localizer.instance.translate("Party[i18n]: Party");
    partyButton = new HighlightButton(partyLabel, null, true);
    // Only the confirm action receives the ResultHandle; code 12 here and 11 in the money dialog
    // are the only difference between the two confirm actions.
    partyButton.action = new ActionCommand(this, handle, (byte) 12);
    buttonRow.addChild(partyButton, true);

    String cancelLabel = Localizer.instance.translate("Cancel[i18n]: Cancel");
    Button cancelBtn = new HighlightButton(cancelLabel);
    // Code 8 here and 7 in the money dialog; the cancel action is not given the handle.
    cancelBtn.action = new UiActionTask(this, (byte) 8);
    buttonRow.addChild(cancelBtn, true);
  }


  /**
   * Money distribution dialog; shows the happiness change.
   */
  public FestivalDialog(ViewHost host, ResultHandle handle) {
    // Same layout as the fertility constructor; because every field is final, each constructor
    // assigns all eight itself, and any new constructor must do the same.
    super(host, null, Localizer.instance.translate("DistributeMoney[i18n]: Distribute Money"), 400, 330);

    // Root vertical box
    BoxLayoutPanel root = UiFactory.createVerticalBox();
    this.setContent(root);

    // Body panel
    BoxLayoutPanel body = UiFactory.createVerticalBox();
    root.addChild(new DefaultPanel(body), true);

    // Description
    String desc = Localizer.instance.translate(
        "HoldFestivalEffectETC[i18n]: Do you want to hold a nationwide festival to increase happiness in all your provinces?");
    body.addChild(new TextLabel6((CharSequence) desc), false);
    body.addChild(UiFactory.createVerticalSpacer(10), false);

    // There is no number to insert here, so the text is translated directly rather than going
    // through Dialogs.formatText.
    CharSequence limit = ClientContext.toCharSequence(
        Localizer.instance.translate("LimitationOnceEveryTurnETC[i18n]: {LINE}Limitation{/LINE}: once every turn."));
    body.addChild(new TextLabel6(limit), false);
    body.addChild(UiFactory.createEmptySpacer(), true);

    // Effect panel
    BoxLayoutPanel effectBox = UiFactory.createVerticalBox();
    String effectTitle = Localizer.instance.translate("Effect[i18n]: Effect");
    effectItem = new StyledButton(effectBox, effectTitle);
    body.addChild(effectItem, false);

    // Action points row
    actionPointsRow = UiFactory.createHorizontalBox();
    effectBox.addChild(actionPointsRow, false);
    String apLabel = Formatter.format(Localizer.instance,
        "ActionPoints[i18n]: Action Points", new StringBuilder(), ": ");
    actionPointsRow.addChild(new TextLabel6(-6776680, apLabel, false), false);
    actionPointsRow.addChild(UiFactory.createEmptySpacer(), true);
    actionPointsPanel = new ActionPointsPanel();
    actionPointsRow.addChild(actionPointsPanel, false);
    actionPointsRow.addChild(new PushButtonWidget(
        Localizer.instance.translate("ActionPointCostETC[i18n]: The action point cost.")), false);

    // Monetary cost row
    GameWorld session = (GameWorld) host.getWorld();
    StateKey state = session.getCurrency();
    costRow = UiFactory.createHorizontalBox();
    effectBox.addChild(costRow, false);
    String costLabel = Builder.appendFormatted(
        "CostX[i18n]: Cost {0}", new Object[]{state.toString()}, new StringBuilder(), ": ");
    costRow.addChild(new TextLabel6(-6776680, costLabel, false), false);
    costRow.addChild(UiFactory.createEmptySpacer(), true);
    costPanel = new AmountPanel(host, null, 0);
    costRow.addChild(costPanel, false);
    costRow.addChild(new PushButtonWidget(
        Localizer.instance.translate("MonetaryCostETC[i18n]: The monetary cost.")), false);

    effectBox.addChild(UiFactory.createVerticalSpacer(5), false);

    // Happiness change row
    populationBox = UiFactory.createHorizontalBox();
    effectBox.addChild(populationBox, false);
    // Only the third row's caption and tooltip switch to happiness; the rest of the row is built
    // as in the fertility dialog.
    String popLabel = Formatter.format(Localizer.instance,
        "Happiness[i18n]: Happiness", new StringBuilder(), ": ");
    populationBox.addChild(new TextLabel6(-6776680, popLabel, false), false);
    populationBox.addChild(UiFactory.createEmptySpacer(), true);
    populationRange = new TimedValueRange((byte) 0);
    populationBox.addChild(populationRange, false);
    populationBox.addChild(new PushButtonWidget(
        Localizer.instance.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")), false);

    // Buttons
    BoxLayoutPanel buttonRow = UiFactory.createHorizontalBox();
    root.addChild(buttonRow, false);

    String partyLabel = Localizer.instance.translate("Party[i18n]: Party");
    partyButton = new HighlightButton(partyLabel, null, true);
    // Code 11, against 12 in the fertility dialog.
    partyButton.action = new ActionCommand(this, handle, (byte) 11);
    buttonRow.addChild(partyButton, true);

    String cancelLabel = Localizer.instance.translate("Cancel[i18n]: Cancel");
    Button cancelBtn = new HighlightButton(cancelLabel);
    // Code 7, against 8 in the fertility dialog.
    cancelBtn.action = new UiActionTask(this, (byte) 7);
    buttonRow.addChild(cancelBtn, true);
  }
}
