/*
 * Builds the side panel of a chess game and keeps its widgets in fields. The constructor creates
 * each control from the current theme and wires the new-game, switch-side and undo buttons to
 * GameMenuAction with codes 0, 1 and 2. It then adds rows to one FlexContainer in this order: the
 * two buttons, a separator, status, evaluation, a separator, the moves header with undo, a
 * separator, the scrolling move list, a separator, and the promotion, difficulty and flip-board
 * rows. That container, padded by 4, sits inside the SliderPanel that getContent returns.
 */
package unnamed;

public final class GameSidebarPanel extends BaseAction {

    public static final ServiceFactory2 PANEL_PADDING = new ServiceFactory2((byte) 16);

    public final EmptyContainer gridState;
    public final PressableButton flipBoardButton;
    public final SliderPanel rootContent;

    // Inner Components
    public SessionHolder2 listener;
    public final ChessAiTask newGameButton;
    public final Button switchSideButton;
    public final StatusView statusView;
    public final LiveTextWidget evaluationView;
    public final DynamicStateButton undoButton;
    public final SelectBox promotionList;
    public final SelectBox difficultyList;

    public GameSidebarPanel() {
        super(AppContext.current, (byte) 9);
        this.gridState = new EmptyContainer();

        // Add the new game button
        Resources resources = ThemeManager.theme.getResources();
        // translateWithSuffix appends "..." to the translated label, using a fresh StringBuilder
        // on each call.
        String newGameString = TextUtils.translateWithSuffix(Strings.instance, "New[i18n]: New", new StringBuilder(), "...");
        newGameButton = new ChessAiTask(this, resources, newGameString);
        // Each button hands GameMenuAction this panel and its own code, which tells the three
        // actions apart.
        newGameButton.action = new GameMenuAction(this, (byte) 0);

        // Add the switch side button
        Resources resources2 = ThemeManager.theme.getResources();
        String switchSideText = Strings.instance.translate("SwitchSide[i18n]: Switch Side");
        switchSideButton = new Button(resources2, switchSideText, null, null);
        switchSideButton.action = new GameMenuAction(this, (byte) 1);

        // Add the status section
        StyleSheet styleSheet = ThemeManager.theme.getStyleSheet();
        // The status and evaluation views are built here but placed only in the label rows further
        // down.
        statusView = new StatusView(this, styleSheet);

        // Add the AI thoughts
        styleSheet = ThemeManager.theme.getStyleSheet();
        evaluationView = new LiveTextWidget(this, styleSheet, (byte) 0);

        // Add the move buttons
        Resources resources3 = ThemeManager.theme.getResources();
        String undoMovesText = Strings.instance.translate("UndoMove[i18n]: Undo Move");

        undoButton = new DynamicStateButton(this, resources3, undoMovesText, (byte) 0);
        undoButton.action = new GameMenuAction(this, (byte) 2);

        // Add the list of moves
        styleSheet = ThemeManager.theme.getStyleSheet();
        // This is the same class as evaluationView, told apart only by its byte argument; it
        // becomes the content of the scrolling move list.
        LiveTextWidget boardText = new LiveTextWidget(this, styleSheet, (byte) 1);

        ThemeFactory theme = AppContext.theme;
        LayoutSpec scrollLayout = GameUtils2.createScrollLayout(theme, theme);
        // The move text is colored, then padded by 4, and that wrapper becomes the scroll panel's
        // content.
        Wrapper movesWrapper = UiFactory.withPadding(4, UiFactory.withColor(-2130706433, boardText));
        ScrollBar scrollPanel = new ScrollBar((Layout) scrollLayout, (Element2) movesWrapper);
        // The flag is set before the scroll panel is placed in the container.
        scrollPanel.reversed = Boolean.TRUE;

        // Add the combobox
        ListModel listModel = ThemeManager.theme.getListModel();
        int i;
        // The box is sized by the number of all piece types, but only promotable ones are added.
        // Index 0 is therefore the first promotable type in PieceType.ALL order.
        promotionList = new SelectBox(listModel, PieceType.ALL.length);
        for (i = 0; i < PieceType.ALL.length; ++i) {
            PieceType pieceType = PieceType.ALL[i];
            if (pieceType.promotable) {
                promotionList.addItemWithActions(pieceType.toString(), null, null);
            }
        }
        promotionList.setSelectedIndex(0);

        // Difficulty
        listModel = ThemeManager.theme.getListModel();
        difficultyList = new SelectBox(listModel, 8);
        // The bound is inclusive, giving nine entries, "Depth 0" to "Depth 8"; index 4 below
        // selects "Depth 4".
        for (i = 0; i <= 8; ++i) {
            String difficultyText = I18n.format("DepthX[i18n]: Depth {0}", i);
            difficultyList.addItemWithActions(difficultyText, null, null);
        }
        difficultyList.setSelectedIndex(4);

        // Add the flip image button
        ThemeFactory imageTheme = AppContext.theme;
        SceneContext image = BrushFactory.createImage(imageTheme, imageTheme);
        flipBoardButton = new PressableButton(image);
        // The flip toggle starts off.
        flipBoardButton.toggled = false;

        // Add it all up
        FlexContainer m_container = new FlexContainer(20, FlexContainer.DEFAULT_LAYOUT);

        Wrapper fixedPadding = UiFactory.withPadding(4, m_container);
        // Only this SliderPanel is returned by getContent, so it is the panel's single entry point
        // into the layout.
        this.rootContent = new SliderPanel(-12566464, fixedPadding);

        // Add the new game and switch side buttons
        Element2[] buttons = {this.newGameButton, UiFactory.withMinSize(this.switchSideButton, 140, 0)};
        m_container.setChildFlags(new ColumnLayout("-.", buttons, (byte) 1), false, false, false);

        // Add a separator
        ThemeFactory separatorTheme = AppContext.theme;
        Label separator = BrushFactory.createSeparator(separatorTheme, separatorTheme);
        // This single orientation value is reused for all four separators.
        Orientation horizontal = Orientation.HORIZONTAL;
        m_container.setChildFlags(new OrientedPanel(separator, horizontal), false, false, false);

        // Add the status section
        styleSheet = ThemeManager.theme.getStyleSheet();
        String status = TextUtils.translateWithSuffix(Strings.instance, "Status[i18n]: Status", new StringBuilder(), ":");
        Element2[] statusChildren = {UiFactory.withColor(-2130706433, new Label(styleSheet, status)), statusView};
        m_container.setChildFlags(UiFactory.withInsets(new ColumnLayout("-.", statusChildren, (byte) 1), 8, 8, 2, 2), false, false, false);

        styleSheet = ThemeManager.theme.getStyleSheet();
        String evaluation = TextUtils.translateWithSuffix(Strings.instance, "Evaluation[i18n]: Evaluation", new StringBuilder(), ":");
        Element2[] evaluationChildren = {UiFactory.withColor(-2130706433, new Label(styleSheet, evaluation)), evaluationView};
        m_container.setChildFlags(UiFactory.withInsets(new ColumnLayout("-.", evaluationChildren, (byte) 1), 8, 8, 2, 2), false, false, false);

        // Add a separator
        ThemeFactory separatorTheme2 = AppContext.theme;
        Label sectionHeader = BrushFactory.createSeparator(separatorTheme2, separatorTheme2);
        m_container.setChildFlags(new OrientedPanel(sectionHeader, horizontal), false, false, false);

        styleSheet = ThemeManager.theme.getStyleSheet();
        String moves = TextUtils.translateWithSuffix(Strings.instance, "Moves[i18n]: Moves", new StringBuilder(), ":");
        Element2[] movesChildren = {UiFactory.alignStart(UiFactory.withColor(-2130706433, new Label(styleSheet, moves))), UiFactory.withMinSize(undoButton, 140, 0)};
        // The moves header and the two separators around the list go through addWeightedChild,
        // while the other rows use setChildFlags.
        m_container.addWeightedChild(UiFactory.withInsets(new ColumnLayout("-.", movesChildren, (byte) 1), 8, 0, 0, 0));

        // Add a separator
        ThemeFactory separatorTheme3 = AppContext.theme;
        Label piece = BrushFactory.createSeparator(separatorTheme3, separatorTheme3);
        m_container.addWeightedChild(new OrientedPanel(piece, horizontal));

        // Add the list of moves
        m_container.setChildFlags(UiFactory.fill(scrollPanel), true, true, true);

        // Add a separator
        ThemeFactory separatorTheme4 = AppContext.theme;
        Label piece2 = BrushFactory.createSeparator(separatorTheme4, separatorTheme4);
        m_container.addWeightedChild(new OrientedPanel(piece2, horizontal));

        // Add the combobox
        styleSheet = ThemeManager.theme.getStyleSheet();
        String promotion = TextUtils.translateWithSuffix(Strings.instance, "Promotion[i18n]: Promotion", new StringBuilder(), ":");
        Element2[] promotionChildren = {UiFactory.alignStart(UiFactory.withColor(-2130706433, new Label(styleSheet, promotion))), UiFactory.spacer(5), UiFactory.withMinSize(promotionList, 140, 0)};
        // This row has three children, the label, a 5-wide spacer and the promotion box, matching
        // a three-character spec.
        m_container.setChildFlags(UiFactory.withInsets(new ColumnLayout("-..", promotionChildren, (byte) 1), 8, 0, 0, 0), false, false, false);

        // Difficulty
        styleSheet = ThemeManager.theme.getStyleSheet();
        String difficulty = TextUtils.translateWithSuffix(Strings.instance, "Difficulty[i18n]: Difficulty", new StringBuilder(), ":");
        Element2[] difficultyChildren = {UiFactory.alignStart(UiFactory.withColor(-2130706433, new Label(styleSheet, difficulty))), UiFactory.withMinSize(difficultyList, 140, 0)};
        m_container.setChildFlags(UiFactory.withInsets(new ColumnLayout("-.", difficultyChildren, (byte) 1), 8, 0, 0, 0), false, false, false);

        // Flip board
        styleSheet = ThemeManager.theme.getStyleSheet();
        String flipBoard = TextUtils.translateWithSuffix(Strings.instance, "FlipBoard[i18n]: Flip Board", new StringBuilder(), ":");
        Element2[] flipChildren = {UiFactory.alignStart(UiFactory.withColor(-2130706433, new Label(styleSheet, flipBoard))), flipBoardButton};
        m_container.setChildFlags(UiFactory.withInsets(new ColumnLayout("-.", flipChildren, (byte) 1), 8, 0, 0, 0), false, false, false);
    }

    @Override
    public final Content getContent() {
        return this.rootContent;
    }
}
