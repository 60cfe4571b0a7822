package unnamed;

/**
 * The details of one version of a pack, as EntityRowBinder.bindVersionDetails fills them: its
 * picture beside a column of lines with the title, the size (players and teams), the description,
 * the version, the schedule and the schedule's summary. The picture is set at once from the cache
 * or later by the image loader's sink (CallbackDispatcher kind 15); a null item empties every line.
 */
public final class VersionPanel extends CoinsScreenBase {
    public final ImageView image;
    public final TextWidget titleText;
    public final TextWidget sizeText;
    public final TextWidget descriptionText;
    public final TextWidget versionText;
    public final TextWidget scheduleText;
    public final TextWidget scheduleSummary;
    /**
     * The session whose image cache (images) gives the picture at once, and whose app model (model)
     * loads it otherwise.
     */
    public NetworkComponentsProvider app;
    /** The picture, then the lines taking the free width. */
    public final GameDisplayOptionsPanel row;

    public VersionPanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.image = new ImageView();
        this.titleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.sizeText = new TextWidget(theme.newBorderLayer(), null, null);
        this.descriptionText = new TextWidget(theme.newBorderLayer(), null, null);
        this.versionText = new TextWidget(theme.newBorderLayer(), null, null);
        this.scheduleText = new TextWidget(theme.newBorderLayer(), null, null);
        this.scheduleSummary = new TextWidget(theme.newBorderLayer(), null, null);
        BoxLayoutPanel lines = UiFactory.createVerticalBox(2);
        // Lines in the order the binder fills them.
        TextWidget[] all = {this.titleText, this.sizeText, this.descriptionText, this.versionText,
                this.scheduleText, this.scheduleSummary};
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
