/*
 * Builds a screen whose content is one vertical box holding a decorated panel with two rows. The
 * Instructions row has a highlighted Guide button whose action is an OpenGuideAction. The Admin
 * row has Modding and Controller buttons, each wrapped in a TimedStatusLabel and launching a
 * screen through ScreenLauncher with kind 0 or 1, the same kind byte given to its label.
 * getContent hands back that box.
 */
package unnamed;

public final class GuidePanel extends CoinsScreenBase {

    public static final ScreenFactory STYLE = new ScreenFactory((byte)16);

    public NetworkComponentsProvider dialog;

    /**
     * Built at field initialisation, so it already exists when the constructor body adds the panel
     * to it.
     */
    public final BoxLayoutPanel body = AppHelpers.createVerticalBoxSpaced(8);

    public GuidePanel(final IconLinkResolver app) {
        super(app, (byte)9);

        final Button remainingGuide = new Button(UiTheme.INSTANCE.newLabelView(), "Guide...", null, null);
        remainingGuide.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        remainingGuide.action = new OpenGuideAction((byte)10);
        final Button moddingButton = new Button(UiTheme.INSTANCE.newLabelView(), "Modding", null, null);
        moddingButton.action = new ScreenLauncher(this, (byte)0);
        // The Modding label is pinned to the top left with margins of 5, and the Controller label
        // below to the top right; each label takes its button and the same kind byte as that
        // button's launcher.
        final TextLayoutElement gameHost = new TimedStatusLabel(this, GameUtils2.createTextPlacer(AppContext.INSTANCE, AppContext.INSTANCE), moddingButton, (byte)0);
        gameHost.horizontalAlign = Alignment3.LEFT;
        gameHost.horizontalMargin = 5;
        gameHost.verticalAlign = VerticalAlign2.TOP;
        gameHost.verticalMargin = 5;
        final Button controllerButton = new Button(UiTheme.INSTANCE.newLabelView(), "Controller", null, null);
        controllerButton.action = new ScreenLauncher(this, (byte)1);
        final TextLayoutElement messenger = new TimedStatusLabel(this, GameUtils2.createTextPlacer(AppContext.INSTANCE, AppContext.INSTANCE), controllerButton, (byte)1);
        messenger.horizontalAlign = Alignment3.RIGHT;
        messenger.horizontalMargin = -5;
        messenger.verticalAlign = VerticalAlign2.TOP;
        messenger.verticalMargin = 5;
        final ExtendedFsView remainingAccess = UiTheme.INSTANCE.newFsView();
        this.body.addChild(new DecoratedContainer(remainingAccess, new GameDisplayOptionsPanel("..", new Content[] {
           new GameDisplayOptionsPanel("-.", new Content[] {
              AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox
                      (-2130706433, new TextWidget2(
                      UiTheme.INSTANCE.newStyleSheet(), "Instructions: "))
              )),
              AppHelpers.createPaddingBox(remainingGuide, 140, 0),
           }, (byte)1),
           new GameDisplayOptionsPanel("-..", new Content[] {
              AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox
                      (-2130706433, new TextWidget2(
                      UiTheme.INSTANCE.newStyleSheet(), "Admin: "))
              )),
              AppHelpers.createPaddingBox(gameHost, 110, 0),
              AppHelpers.createPaddingBox(messenger, 140, 0),
           }, (byte)1),
        }, (byte)2), (byte)1), true);
    }

    @Override
    public final Content getContent() {
        return this.body;
    }
}
