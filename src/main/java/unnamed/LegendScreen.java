/*
 * Builds a scrollable legend window once in the constructor and opens it whenever render is
 * called. The window stacks two titled sections, game icons and then abbreviations, each made from
 * parts the context resolves, inside a padded 340 by 420 scroll area.
 */
package unnamed;

/**
 * Shows a legend window listing the game icons and abbreviations.
 */
public final class LegendScreen extends CoinsScreenBase {

    public LegendScreen(IconLinkResolver context) {
        super(context, (byte) 9);
        // Icon list built over the resolved GameFilterPanel in mode 3; updateRowVisibility runs
        // before it is stored and placed in the content.
        MultiplayerSetupScreen icons = new MultiplayerSetupScreen(
                (GameFilterPanel) context.resolve(GameFilterPanel.ROW_STYLE),
                (byte) 3
        );
        icons.updateRowVisibility();
        this.gameIcons = icons;

        // Abbreviations reuse MultiplayerSetupScreen in mode 4 over the cached IconScreen.
        this.abbreviations = new MultiplayerSetupScreen(
                (IconScreen) context.getCachedFont(IconScreen.FACTORY),
                (byte) 4
        );

        // Array order is display order: heading, 3-high spacer, then list, for each section.
        GameDisplayOptionsPanel content = new GameDisplayOptionsPanel(
                "......",
                new Content[] {
                        new TextFieldHolder(
                                (BoardPanelView) context.resolve(BoardPanelView.CODEC),
                                LogSettings.logger.translate("GameIcons[i18n]: Game Icons")
                        ), UiFactory.createVerticalSpacer(3),
                        this.gameIcons,
                        new TextFieldHolder(
                                (BoardPanelView) context.resolve(BoardPanelView.CODEC),
                                LogSettings.logger.translate("Abbreviations[i18n]: Abbreviations")
                        ), UiFactory.createVerticalSpacer(3),
                        this.abbreviations,
                }, (byte) 2);

        this.legendWindow = new OptionPanel(AppContext.instance.windowSkin(), null, null, null);
        this.legendWindow.title = LogSettings.logger.translate("Legend[i18n]: Legend");
        {
            ScrollBar scrollable = new ScrollBar(
                    (Layout) GameUtils2.createScrollStyle(AppContext.instance, AppContext.instance),
                    (Content) UiFactory.createPaddedBox(
                            content,
                            5,
                            5,
                            0,
                            5
                    )
            );
            scrollable.reversed = true;
            // The scroll area is wrapped in a box of fixed size 340 by 420.
            this.legendWindow.setContent(UiFactory.createFilledBox(scrollable, 340, 420));
        }
    }

    @Override
    public void render(TextLayout2 layout, int w, int h) {
        // w and h are ignored; each call just asks the layout to open legendWindow.
        layout.open(this.legendWindow);
    }

    final public MultiplayerSetupScreen gameIcons;

    final public MultiplayerSetupScreen abbreviations;

    final public OptionPanel legendWindow;

    final public static PartFactory FACTORY = new PartFactory((byte) 22);
}
