package unnamed;

/**
 * The details of a tournament, as EntityRowBinder.bindTournamentDetails fills them: its picture
 * beside a column of lines with the name, the size (players and teams), the title of the map, the
 * mode, the provider, the schedule, the kind, the iterations left and the statistics. The binder
 * leaves a line empty (null text) where the tournament has nothing to show.
 */
public final class TournamentPanel extends CoinsScreenBase {
    public final ImageView image;
    public final TextWidget nameText;
    public final TextWidget sizeText;
    public final TextWidget titleText;
    public final TextWidget modeText;
    public final TextWidget providerText;
    public final TextWidget scheduleText;
    public final TextWidget kindText;
    public final TextWidget iterationText;
    public final TextWidget statsText;
    /** The picture, then the lines taking the free width. */
    public final GameDisplayOptionsPanel row;

    public TournamentPanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.image = new ImageView();
        this.nameText = new TextWidget(theme.newBorderLayer(), null, null);
        this.sizeText = new TextWidget(theme.newBorderLayer(), null, null);
        this.titleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.modeText = new TextWidget(theme.newBorderLayer(), null, null);
        this.providerText = new TextWidget(theme.newBorderLayer(), null, null);
        this.scheduleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.kindText = new TextWidget(theme.newBorderLayer(), null, null);
        this.iterationText = new TextWidget(theme.newBorderLayer(), null, null);
        this.statsText = new TextWidget(theme.newBorderLayer(), null, null);
        BoxLayoutPanel lines = UiFactory.createVerticalBox(2);
        // Lines in the order the binder fills them.
        TextWidget[] all = {this.nameText, this.sizeText, this.titleText, this.modeText, this.providerText,
                this.scheduleText, this.kindText, this.iterationText, this.statsText};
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
