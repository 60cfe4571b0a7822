package unnamed;

/**
 * The details of a trophy (FriendEntry), as EntityRowBinder.bindDetails fills them: its picture
 * beside a column of lines with the name, the type, the level and the kind; a null trophy empties
 * every line. The sibling of TeamDetailsPanel, TournamentPanel and VersionPanel.
 */
public final class PlayerDetailsPanel extends CoinsScreenBase {
    public final ImageView avatar;
    public final TextWidget nameText;
    public final TextWidget typeText;
    public final TextWidget levelText;
    public final TextWidget kindText;
    /** The avatar, then the lines taking the free width. */
    public final GameDisplayOptionsPanel row;

    public PlayerDetailsPanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.avatar = new ImageView();
        this.nameText = new TextWidget(theme.newBorderLayer(), null, null);
        this.typeText = new TextWidget(theme.newBorderLayer(), null, null);
        this.levelText = new TextWidget(theme.newBorderLayer(), null, null);
        this.kindText = new TextWidget(theme.newBorderLayer(), null, null);
        BoxLayoutPanel lines = UiFactory.createVerticalBox(2);
        // Lines in the order the binder fills them.
        TextWidget[] all = {this.nameText, this.typeText, this.levelText, this.kindText};
        for (int i = 0; i < all.length; i++) {
            lines.add(all[i], false);
        }
        this.row = UiFactory.layout(".-", this.avatar, lines);
    }

    @Override
    public final Content getContent() {
        return this.row;
    }
}
