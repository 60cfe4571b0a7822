package unnamed;

/**
 * The match row: the content pane (a header with its filter over the details of the shown
 * identities) beside a title field, with a divider row under them. EntityRowBinder (kind 13)
 * binds it: bindTitle sets the first identity and the title, bindLabel the second identity.
 * RankingList mode 3 hands the row's enabled state on to the model. Built on the download queue
 * by SceneBuilder (TypeSelector kind 19), or with none by HandlerFactory9; both stand under
 * ComponentFactory5 kind 14.
 */
public final class MatchInfoPanel extends CoinsScreenBase {
    public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 14);
    /** The same key, under the name that the row binders look the panel up by. */
    public static final ComponentFactory5 STYLE = TYPE;

    /** The title of the row; bindTitle colours it when the cell is the pane's current one. */
    public final TextFieldHolder titleField;
    /** The forwarding view over the content pane. */
    public final ContentAdapter contentAdapter;
    /** The pane's header, through which the shown entries are picked. */
    public final DelegatingView2 selector;
    /** The divider row; TurnInfoPanel2 clears and hides it when no player is shown. */
    public final DelegatingView2 divider;
    /** The part of the row that takes its enabled state. */
    public final Content model;
    public final RankingList list;
    public SessionState2 firstIdentity;
    public SessionState2 secondIdentity;

    public MatchInfoPanel(Context4 context, DownloadQueue queue) {
        super(context, (byte) 9);
        ContentPane pane = (ContentPane) context.getCachedFont(ContentPane.defaults);
        this.contentAdapter = new ContentAdapter(pane);
        this.selector = pane.provider;
        this.model = this.contentAdapter;
        this.titleField = new TextFieldHolder((LabelFieldView) context.getCachedFont(LabelFieldView.TYPE));
        this.divider = new PanelAdapter((ContentHolder) context.getCachedFont(ContentHolder.DEFAULT_TYPE));
        BoxLayoutPanel column = UiFactory.createVerticalBox(2);
        column.addChild(UiFactory.createLeftMiddleBox(this.titleField), false);
        column.addChild(this.divider, false);
        this.list = new RankingList(this, queue);
        this.list.addChild(this.contentAdapter, false);
        this.list.addChild(UiFactory.createGapBox(5), false);
        this.list.addChild(column, true);
    }

    /** Sets the two identities that the pane shows details for, and redraws the pane. */
    public final void setIdentities(SessionState2 first, SessionState2 second) {
        this.firstIdentity = first;
        this.secondIdentity = second;
        this.contentAdapter.refresh();
    }

    @Override
    public final Content getContent() {
        return this.list;
    }

    /**
     * The forwarding view over the content pane, with the listener that the row binder hands
     * selections to and the game view whose entries the pane is limited to.
     */
    public static final class ContentAdapter extends Adapter {
        public Task2 listener;
        public ViewHost criteria;

        public ContentAdapter(ContentPane pane) {
            super(pane);
        }

        /** Limits the pane to the entries of the given game view (null for all) and redraws it. */
        public final void setCriteria(ViewHost criteria) {
            this.criteria = criteria;
            refresh();
        }
    }
}
