/*
 * Builds a screen that shows an email field inside a titled option panel. The constructor links
 * the LoginMatchPanel, the email field and this screen through two ModeratorTask callbacks, and
 * addContent adds the panel to the layout it is given.
 */
package unnamed;

public final class AccessStatisticsPanel extends CoinsScreenBase {
    public static final ScreenFactory FACTORY = new ScreenFactory((byte) 1);

    public ModeratorTask moderator;

    public final OptionPanel panel;
    public final EmailField email;

    public AccessStatisticsPanel(IconLinkResolver view) {
        super(view, (byte) 9);
        
        LoginMatchPanel match = (LoginMatchPanel) view.getCachedFont(LoginMatchPanel.FACTORY);
        email = new EmailField(match);
        // This assigns the loader on the object the resolver returned, so every other holder of
        // that LoginMatchPanel sees the change.
        match.loader = new ModeratorTask(email, (byte) 8);
        email.target = new ModeratorTask(this, (byte) 10);
        
        panel = new OptionPanel(AppContext.instance.panelStyle(),
                null, null, null);
        panel.title = LogSettings.logger.getTranslation("AccessStatistics[i18n]: Access Statistics");
        panel.setContent(AppHelpers.createGridCell(email,
                20, 520));
    }

    @Override
    public final void addContent(TextLayout2 layout, int w, int h) {
        layout.add(panel);
    }
}
