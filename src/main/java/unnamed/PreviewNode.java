/*
 * Preview screen whose whole view is built once in the constructor. It has a status bar with frame
 * text and a right-top piece label, a spacer, a scrollable link box and a horizontal header.
 * getContent returns that root panel. model and listener are left unset here.
 */
package unnamed;

public final class PreviewNode extends CoinsScreenBase {

    public ActionTask5 model;
    public final LinkBox pieceView;
    public final ShadowLabel pieceState;
    public final TextWidget2 frameState;
    public PreviewListener listener;

    public static final ScreenFactory TAG = new ScreenFactory((byte)0x1b);
    public static final ScreenFactory TYPE = TAG;

    // Root view.
    public final GameDisplayOptionsPanel rootNode;

    public PreviewNode(IconLinkResolver contextIn) {
        super(contextIn, (byte)0x9);

        SelectionPanel scrollStyle =
            AppContext.instance.getStyleSheet();
        frameState = new TextWidget2(scrollStyle);

        SettingsView settingsView = AppContext.instance.getSettingsView();
        pieceState = new ShadowLabel(settingsView);

        TextBlockView linkModel =
            AppContext.instance.getLinkModel();
        pieceView = new LinkBox(linkModel);
        // Link clicks in the piece view go to a CommandRouter holding this screen and code 2.
        pieceView.linkHandler = new CommandRouter(this, (byte) 2);

        Content[] statusChildren = {frameState, AppHelpers.createRightTopBox(pieceState)};
        // frameState and the boxed pieceState form the status bar, in array order.
        GameDisplayOptionsPanel statusBar = new GameDisplayOptionsPanel("-.", statusChildren, (byte) 1);

        RadialProgressView statePane =
            AppHelpers.createVerticalSpacer(3);

        ContextMenuHandler pieceScroll =
            new ContextMenuHandler(pieceView);

        ThemeFactory theme = AppContext.instance;
        // The application context serves as both theme arguments of the scroll.
        Label pieceHeader =
            UiUtils.createScroll(theme, theme);
        OrientedPanel headerContainer =
            new OrientedPanel(pieceHeader, Orientation.HORIZONTAL);

        Content[] stateBarChildren = {
            statusBar
            , statePane
            , pieceScroll
            , headerContainer
        };
        // The root panel stacks status bar, spacer, piece scroll and header in the order of
        // stateBarChildren.
        rootNode = new GameDisplayOptionsPanel("....", stateBarChildren, (byte)2);
    }

    @Override
    public Content getContent() {
        return rootNode;
    }
}
