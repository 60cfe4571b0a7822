package unnamed;

/**
 * The join controls of a competition's dashboard: the Join, Disjoin and Start Early buttons, the
 * team list and the status labels and legends. The dashboard builders (ActionCommand and
 * GameActionTask) fetch the one panel from the context, set the session and the game on it and
 * rebuild its layout for that game each time they open the dashboard.
 */
public final class JoinPanel extends BaseAction {
    /**
     * The key that the dashboards fetch the panel under: its settings are the provider
     * (ElementFactory4 kind 27) that creates the panel.
     */
    public static final ComponentFactory5 TYPE = TaggedValue.defaultCodec;

    /** The context the panel was made in; the builders look the channel and legend styles up in it. */
    public final Object resolver;
    /** The column the builders fill: the status row, the content box and the Start Early row. */
    public final BoxLayoutPanel layout;

    public NetworkComponentsProvider provider;
    public GameHandle gameHandle;

    public LayoutWrapper joinButton;
    public LayoutWrapper disjoinButton;
    public AlignedLayout spacerA;
    public AlignedLayout statusSpacer;
    public AlignedLayout contentBox;
    public GameDisplayOptionsPanel startEarlyRow;
    public GameOptionsPanel teamList;

    public TextWidget2 waitingLabel;
    public TextWidget2 progressLabel;
    public TextWidget2 completedLabel;
    public TextWidget2 deletedLabel;

    public ChessPanel notEnrolledLegend;
    public ChessPanel statusNaLegend;
    public ChessPanel enrolledLegend;
    public ChessPanel advancedLegend;
    public ChessPanel eliminatedLegend;
    public ChessPanel playingLegend;
    public ChessPanel winnerLegend;
    public ChessPanel finishedLegend;

    /**
     * The session, the game and the controls again, under the names that the join and start
     * answers (MultiListener2: disjoin, start early, join with password) read them by: the Join
     * button row is the header, the Disjoin row the footer, the Start Early row the sidebar. The
     * dashboard builders set each one together with the field it repeats.
     */
    public NetworkComponentsProvider network;
    public GameHandle handle;
    public LayoutWrapper header;
    public LayoutWrapper footer;
    public GameDisplayOptionsPanel sidebar;

    public JoinPanel(Context4 context) {
        super(context, (byte) 9);
        this.resolver = context;
        this.layout = AppHelpers.createVerticalBox();
    }

    @Override
    public final Content getContent() {
        return this.layout;
    }
}
