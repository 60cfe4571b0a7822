package unnamed;

/** Panel showing download information with a single continue or close button. */
public final class PanelWidget extends CoinsScreenBase {

  public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte) 2);
  public static final ComponentFactory5 TYPE = FACTORY;

  public final Dialog dialog;
  public final AlignedLayout panel;

  public boolean continueMode;

  public PackProperty window;
  public NetworkComponentsProvider listener;
  public Key pending;
  public ActionTask5 flow;
  public PanelState state;
  /** The replay that the pack is launched with (PageLauncher kind 0); the binder checks the pack against it (ViewBinder kind 13). */
  public AlarmKey replay;

  public PanelWidget(Context4 game) {
    super(game, (byte) 9);

    // The binder wraps this widget and hosts the panel; it is also handed to the dialog body
    // below.
    final BoxLayoutPanel g = new ViewBinder(this);

    // object panel
    panel = UiFactory.createEmptyAlignBox();
    g.addChild(panel, true);
    panel.setContent(new TextLabel4(UiUtils.createSpacer(AppContext.skin, AppContext.skin)));

    dialog = new Dialog(UiUtils.dialogStyle(AppContext.skin, AppContext.skin));

    dialog.title = Localizer.logger.translate("DownloadInformation[i18n]: Download Information");
    // Gives the dialog body a fixed size of 400 by 200.
    dialog.setBody(UiFactory.createFilledBox(g, 400, 200));

    dialog.listener =
        new CommandHandler(this, (byte) 14);

    // initial mode
    setContinueMode(true);
  }

  @Override
  public final void draw(TextLayout2 t, int x, int y) {
    t.add(dialog);
  }

  /**
   * Swaps the single button label between Continue and Close. In both modes button 0 ends up
   * disabled, so the caller has to enable it later.
   */
  public final void setContinueMode(boolean continueMode) {
    this.continueMode = continueMode;
    Dialog dialog = this.dialog;
    if (continueMode) {
      dialog.setTexts(new CharSequence[] {Localizer.logger.translate("Continue[i18n]: Continue")});
    } else {
      dialog.setTexts(new CharSequence[] {Localizer.logger.translate("Close[i18n]: Close")});
    }
    // disable
    dialog.setChildState(0, Enabled.DISABLED);
  }
}
