/*
 * Lays out a ware information panel as one column. A top row holds a 40 by 40 bordered icon, the
 * ware sprite, a filler, the world map's user tile, the mode sprite and a claim button. Labelled
 * Ware, Ware Mode and Room rows follow it. The six Label fields are created empty and placed into
 * those rows, and getContent returns the column.
 */
package unnamed;

public final class WareInfoPanel extends BaseAction {
    public static final ByteEnumType WARE_DEFAULT = new ByteEnumType((byte) 3);
    public final Label wareSprite, wareModeSprite, roomSprite, wareLabel, wareModeLabel, roomLabel;
    public PanelCallback wareRoomPanelFrame;
    public DataHub screenContext;

    public final BoxLayoutPanel rootPanel = Ui.column(8);
    public final IconView mainLayout = new IconView(null);

    /**
     * Set by the ware editor's opener. The Apply/Delete handler (CommandHandler kind 13) reads
     * editor, context and dialog. The store/delete completions (TaskRunner2, ResultDispatcher and
     * TaskCallback10) read window, wareLink and pendingAction. dialog and window hold the same Dialog.
     */
    public Dialog dialog, window;
    public SettingsPage editor;
    public NetworkComponentsProvider context;
    public PlayerKickHandler wareLink;
    public ActionAdapter pendingAction;

    public WareInfoPanel(final Context4 session, final TileLayout worldMap) {
        super(session, (byte) 9);

        // getClass() on session throws a NullPointerException for a null session before anything
        // is built.
        session.getClass();

        final EmptyLayout buttonStyle = AppContext.INSTANCE.createEmptyLayout();
        SizeLimitedWrapper buttonBox = Ui.sized(mainLayout, 40, 40);
        // The icon view is limited to 40 by 40 and bordered with the app's empty layout style.
        final BorderedElement wareButton = new BorderedElement(buttonStyle, buttonBox, 2, 10, 0, 0, (byte) 0);

        wareSprite = new Label(AppContext.INSTANCE.labelStyle());
        wareModeSprite = new Label(AppContext.INSTANCE.labelStyle());

        final RotatingButtonScreen claimService = (RotatingButtonScreen) session.get(RotatingButtonScreen.FACTORY);
        ButtonStyle claimMode = ButtonStyle.EDIT;
        final ConfigPanel2 grabClaim = new ConfigPanel2(claimService, claimMode);
        // Claim button presses are handled by TaskHandler kind 23 on this panel.
        grabClaim.payload = new TaskHandler(this, (byte) 23);

        Content[] gdBtns = {Ui.centered(wareButton), Ui.centered(wareSprite), Ui.filler(), Views.tileView(worldMap.userTile),
                Ui.hgap(3), Ui.minSized(Ui.centered(wareModeSprite), 110, 0),
                Ui.hgap(5), grabClaim
        };
        // Each pattern string has one character per item, eight here, with '-' at the filler's
        // position; the rows below follow the same rule.
        PatternRow garden = new PatternRow("..-.....", gdBtns, (byte) 1);
        rootPanel.add(garden, false);

        wareLabel = new Label(AppContext.INSTANCE.labelStyle());
        roomSprite = new Label(AppContext.INSTANCE.labelStyle());
        wareModeLabel = new Label(AppContext.INSTANCE.labelStyle());
        roomLabel = new Label(AppContext.INSTANCE.labelStyle());
        {
            // The 52 pixel gap indents each label row. The title is tinted, and the value label is
            // passed to Views.valueView twice.
            final Spacer wareGap = Ui.hgap(52);
            final LabelStyle wareStyle = AppContext.INSTANCE.labelStyle();
            final StringBuilder wareBuilder = new StringBuilder();
            final String wareTitle = Formatter.format(I18n.current, "Ware[i18n]: Ware", wareBuilder, ": ");
            final Content[] wareItems = {wareGap, Ui.tinted(-2130706433, new Label(wareStyle, wareTitle)),
                Views.valueView(wareLabel, wareLabel, -2130706433),
            };
            final PatternRow wareModePanel;
            wareModePanel = new PatternRow("..-", wareItems, (byte) 1);

            final Spacer wareModeGap = Ui.hgap(52);
            final LabelStyle wareModeStyle = AppContext.INSTANCE.labelStyle();
            final StringBuilder wareModeBuilder = new StringBuilder();
            final String wareModeTitle = Formatter.format(I18n.current, "WareMode[i18n]: Ware Mode", wareModeBuilder, ": ");
            final Content[] wareModeItems = {wareModeGap, Ui.tinted(-2130706433, new Label(wareModeStyle, wareModeTitle)),
                Views.valueView(wareModeLabel, wareModeLabel, -2130706433),
            };
            final PatternRow userPanel;
            userPanel = new PatternRow("..-", wareModeItems, (byte) 1);

            final Spacer roomGap = Ui.hgap(52);
            final LabelStyle roomStyle = AppContext.INSTANCE.labelStyle();
            final StringBuilder roomBuilder = new StringBuilder();
            final String roomTitle = Formatter.format(I18n.current, "Room[i18n]: Room", roomBuilder, ": ");
            // Room shows roomSprite in the value slot and roomLabel after it, kept at least 115
            // pixels wider than the claim button, so grabClaim must be built before this row.
            final Content[] roomItems = {roomGap,
                Ui.tinted(-2130706433, new Label(roomStyle, roomTitle)),
                Views.valueView(roomSprite, roomSprite, -2130706433),
                Ui.minSized(roomLabel, grabClaim.getWidth() + 115, 0)
            };
            final PatternRow townPanel;
            townPanel = new PatternRow("..-.", roomItems, (byte) 1);

            Content[] mainGroup = {wareModePanel, userPanel, townPanel, Ui.vgap(8)};
            // The three rows and an 8 pixel gap form a column inset by -8, which joins rootPanel
            // below the top row.
            rootPanel.add(Ui.inset(-8, new PatternRow("....", mainGroup, (byte) 2)), false);
        }
    }

    @Override
    public final Content getContent() {
        return rootPanel;
    }
}
