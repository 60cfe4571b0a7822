/*
 * Builds the audio settings panel: three controls bound to tiles of the given TileLayout, a
 * translated no-audio label, and a fixed-width layout that getContent returns. The constructor
 * wires each control to an action that receives this panel. It builds the whole view tree once, so
 * getContent only returns the stored root. Controls are configured before the layout is assembled
 * because each hover row wraps a control that is already set up.
 */
package unnamed;

public final class AudioDataOptions extends BaseAction {
  public static final WidgetFactory3 TYPE_FLAG = new WidgetFactory3((byte) 3);
  /**
   * Root of the finished view tree. It is assigned once, at the end of the constructor, and
   * getContent returns it.
   */
  public final ComponentHandle content;

  public MapHost dialog;

  public AudioDataOptions(Context4 context, final TileLayout options) {
    super(context, (byte) 9);
    // The toggle is bound to the rate tile and gets action selector 0. The plain button below is
    // bound to the pass tile and gets selector 1 of the same action class, so the two differ only
    // by that byte.
    SettingsPage actionSoundsMainSwitch = new ToggleEnabler(this, (ToolPanel) context.resolve(ToolPanel.INSTANCE), (byte) 0);
    actionSoundsMainSwitch.setItem(options.rateTile);
    actionSoundsMainSwitch.callback = new SoundRemovalAction(this, (byte) 0);

    SettingsPage actionSoundsMainButton = new SettingsPage((ToolPanel) context.resolve(ToolPanel.INSTANCE));
    actionSoundsMainButton.setItem(options.passTile);
    actionSoundsMainButton.callback = new SoundRemovalAction(this, (byte) 1);

    // The label shows the translated no-audio message wrapped in angle brackets, in the current
    // app text style.
    TextWidget2 textField = new ResourceBinding(this, AppContext.current.getTextStyle(), Formatter.wrapTranslated(LogSettings.logger, "noAudio[i18n]: no audio", new StringBuilder().append("<"), ">"));
    FlagListener setAudioOptionsCheckbox = new FlagListener(this, (GridStylePanel) context.resolve(GridStylePanel.PANEL_TYPE), (byte) 0);
    setAudioOptionsCheckbox.applyFilter(options.dareTile);
    setAudioOptionsCheckbox.target = new DeferredAction7((byte) 14, this, setAudioOptionsCheckbox, false);

    // The width 282 is shared by this padding box, the separator box and the wrapped control list,
    // so the rows line up.
    LayoutWrapper leftPadding = AppHelpers.createLeftPaddingBox(282, new AudioEventHandler(this));
    Content topPadding = AppHelpers.createLeftFillYBox(AppHelpers.createFixedWidthBox(282, AppHelpers.createPaddedBox(AppHelpers.createSeparator(-14671840), 0, 0, 1, 1)));
    // This local shadows the content field, which is assigned only from the final padded box. Rows
    // appear in this order: toggle, label, button, checkbox, spacer, and each control row carries
    // its translated hover text.
    Content content = new GameDisplayOptionsPanel(".-...", new Content[] {
            new HoverTextNode(GameUtils2.createHoverStyle(AppContext.current, AppContext.current), actionSoundsMainSwitch, LogSettings.logger.translate("RemoveAudioDataETC[i18n]: Remove audio data.")),
            AppHelpers.createPaddedBox(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(textField.getCount(), textField))), 5, 5, 0, 0),
            new HoverTextNode(GameUtils2.createHoverStyle(AppContext.current, AppContext.current), actionSoundsMainButton, GdxUtils.formatText("SelectNewAudioDataFormatsETC[i18n]: Select new audio data. Accepted formats: {0}.", ".mp3 & .wav")),
            new HoverTextNode(GameUtils2.createHoverStyle(AppContext.current, AppContext.current), setAudioOptionsCheckbox, LogSettings.logger.translate("EnableOrDisableAudioETC[i18n]: Enable or disable the audio.")),
            AppHelpers.createHorizontalSpacer(1) }, (byte) 1);

    content = new ContentGroup(new Content[] { leftPadding, topPadding, AppHelpers.createLeftFillYBox(AppHelpers.createFixedWidthBox(282, content)) }, (byte) 1);
    this.content = AppHelpers.createPaddedBox(content, 0, 0, -1, -1);
  }

  @Override
  public final Content getContent() {
    return content;
  }

}
