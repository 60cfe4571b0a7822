package unnamed;

/**
 * The details of a game that a team plays, as EntityRowBinder.bindTeamDetails fills them: its
 * picture beside a column of lines with the name (dimmed when inactive), the size (players and
 * teams), the title of the map, the provider, the schedule and how often it was used. The picture
 * is set at once from the cache or later by the image loader's sink (CallbackDispatcher kind 14);
 * a null record empties every line. The sibling of TournamentPanel and VersionPanel.
 */
public final class TeamDetailsPanel extends CoinsScreenBase {
    public final ImageView image;
    public final TextWidget nameText;
    public final TextWidget sizeText;
    public final TextWidget titleText;
    public final TextWidget providerText;
    public final TextWidget scheduleText;
    public final TextWidget usesText;
    /**
     * The session whose image cache (images) gives the picture at once, and whose app model (model)
     * loads it otherwise.
     */
    public NetworkComponentsProvider app;
    /** The picture, then the lines taking the free width. */
    public final GameDisplayOptionsPanel row;

    public TeamDetailsPanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.image = new ImageView();
        this.nameText = new TextWidget(theme.newBorderLayer(), null, null);
        this.sizeText = new TextWidget(theme.newBorderLayer(), null, null);
        this.titleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.providerText = new TextWidget(theme.newBorderLayer(), null, null);
        this.scheduleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.usesText = new TextWidget(theme.newBorderLayer(), null, null);
        BoxLayoutPanel lines = UiFactory.createVerticalBox(2);
        // Lines in the order the binder fills them.
        TextWidget[] all = {this.nameText, this.sizeText, this.titleText, this.providerText,
                this.scheduleText, this.usesText};
        for (int i = 0; i < all.length; i++) {
            lines.add(all[i], false);
        }
        this.row = UiFactory.layout(".-", this.image, lines);
    }

    @Override
    public final Content getContent() {
        return this.row;
    }
}
