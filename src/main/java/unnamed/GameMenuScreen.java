/*
 * Builds a titled, localized game menu of three items, Resume, Options and Leave Game, in a
 * dialog-styled MenuView set to fill its width, and hands item selection to a CommandHandler of
 * kind 8. addContent contributes only that menu to the layout root.
 */
package unnamed;

public final class GameMenuScreen extends CoinsScreenBase {
    public static final ElementFactory5 MENU_TYPE = new ElementFactory5((byte) 23);
    public GameDisplayOptionsPanel header;
    public ActionHandler6 listener;
    public final BoxLayoutPanel spacing = AppHelpers.createVerticalBoxSpaced(4);
    public final MenuView menu;

    public GameMenuScreen(IconLinkResolver context) {
        super(context, (byte) 9);

        ThemeFactory theme = AppContext.theme;
        DialogNode menuNode = UiUtils.dialogStyle(theme, theme);
        menuNode.getLayout().setFill(Alignment2.FILL_X);
        this.menu = new MenuView(menuNode);

        String MESSAGE = "GameMenu[i18n]: Game Menu";
        String result0 = Localizer.INSTANCE.translate(MESSAGE);
        this.menu.title = result0;

        int paddingW = 490;
        // The spacing box is wrapped in a 490-wide fixed box, then in a padding box given 0 and
        // 200, and the result becomes the menu content.
        SizeLimitedWrapper fixedBox = AppHelpers.createFixedWidthBox(paddingW, this.spacing);
        int padLeft = 0;
        int padRight = 200;
        LayoutWrapper paddedGroup = AppHelpers.createPaddingBox(fixedBox, padLeft, padRight);
        this.menu.setContent(paddedGroup);

        String MESSAGE0 = "Resume[i18n]: Resume";
        StringBuilder sb1 = new StringBuilder();
        String result1 = Formatter.translateWithSuffix(Localizer.INSTANCE, MESSAGE0, sb1, "...");
        String MESSAGE1 = "Options[i18n]: Options";
        StringBuilder sb2 = new StringBuilder();
        String result2 = Formatter.translateWithSuffix(Localizer.INSTANCE, MESSAGE1, sb2, "...");
        String MESSAGE2 = "LeaveGame[i18n]: Leave Game";
        StringBuilder sb3 = new StringBuilder();
        String result3 = Formatter.translateWithSuffix(Localizer.INSTANCE, MESSAGE2, sb3, " \u27b2");
        CharSequence[] menuItems = {result1, result2, result3};
        this.menu.setItems(menuItems);
        CommandHandler handler = new CommandHandler(this, (byte) 8);
        this.menu.onSelect = handler;
    }

    @Override
    public final void addContent(TextLayout2 root, int maxW, int maxH) {
        root.add(this.menu);
    }
}
