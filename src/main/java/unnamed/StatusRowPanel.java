package unnamed;

/**
 * A status row as EntityRowBinder.bindStatus fills it (the rows that a DaemonScheduler refreshes
 * every interval): the picture, then the name and status lines, the server or the online mark
 * (the binder shows exactly one of the two), the kind of its table and the count ("3×", or the
 * empty-set sign when there is none).
 */
public final class StatusRowPanel extends CoinsScreenBase {
    /** The key a context builds the row by (Context4.obtain). */
    public static final StatusRowFactory FACTORY = new StatusRowFactory();

    public final ImageView image;
    public final TextWidget nameText;
    public final TextWidget statusText;
    /** Shown while the entry is online, in place of the server (labelled as ConnectionStatusWidget's online state). */
    public final TextWidget onlineMarker;
    /** Shown while the entry is not online, in place of the online mark (EntityRowBinder.bindStatus). */
    public final ServerPanel server;
    public final TextWidget kindText;
    public final TextWidget countText;
    /**
     * The root-access mark (labelled as AccountMode.ENABLED_ROOT): PlayerSetupScreen.addEntry
     * hides it, keeping its place, unless the session's account has root access.
     */
    public final TextWidget rootIcon;
    /** What the row runs for its binder (PlayerSetupScreen.addEntry: ActionHandler7 kind 19). */
    public ActionHandler7 action;
    /** The picture, then the lines taking the free width. */
    public final GameDisplayOptionsPanel row;

    public StatusRowPanel(Context4 context) {
        super(context, (byte) 9);
        ThemeFactory theme = AppContext.theme;
        this.image = new ImageView();
        this.nameText = new TextWidget(theme.newBorderLayer(), null, null);
        this.statusText = new TextWidget(theme.newBorderLayer(), null, null);
        this.onlineMarker = new TextWidget(theme.newBorderLayer(), "online", null);
        this.server = new ServerPanel(theme.newBorderLayer());
        this.kindText = new TextWidget(theme.newBorderLayer(), null, null);
        this.countText = new TextWidget(theme.newBorderLayer(), null, null);
        this.rootIcon = new TextWidget(theme.newBorderLayer(), AccountMode.ENABLED_ROOT.toString(), null);
        BoxLayoutPanel lines = UiFactory.createVerticalBox(2);
        // Lines in the order the binder fills them (the binder hides the online mark while offline),
        // then the root-access mark.
        TextWidget[] all = {this.nameText, this.statusText, this.server, this.onlineMarker, this.kindText, this.countText, this.rootIcon};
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
