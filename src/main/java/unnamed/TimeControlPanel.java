/*
 * Builds a timeline panel from shared context out of two side panes, wrapping the effects panel
 * and the timeline toolbar, and a reversed scroll column. That column stacks two drawers and a
 * timeline list under one left indent. Each drawer has its own ComponentFinder, with the drawer in
 * all three indexes and an EventDispatcher listener tagged 0 or 1 to match. getContent hands out
 * the ViewBinder built over the three parts.
 */
package unnamed;

public final class TimeControlPanel extends BaseAction {

    public static final WidgetFactory3 KIND = new WidgetFactory3((byte) 2);
    public MapHost host;

    public final PlayerSetupScreen leftPane;
    public final PlayerSetupScreen rightPane;
    public final ComponentFinder firstDriver;
    public final ChildSyncer firstDrawer;
    public final ComponentFinder secondDriver;
    public final ChildSyncer secondDrawer;
    public final BoxLayoutPanel timeline;
    public final ViewBinder rootView;
    /** The reversed scroll column of the drawers and the timeline; the timeline marker follows its offset. */
    public final ScrollBar scroll;
    /** The toolbar's start-and-stop button; the root view (kind 5) hides it for images and movies. */
    public final Button playButton;

    public TimeControlPanel(Context4 context) {
        super(context, (byte) 9);

        Context4 c = context;

        // Both the effects panel and the toolbar are looked up by key and cast, and the toolbar's
        // playButton is read at once, so both must be present in the context.
        EffectsPanel effects = (EffectsPanel) c.lookup(EffectsPanel.EFFECTS_KEY);
        PlayerSetupScreen leftPane2 = new PlayerSetupScreen(effects, (byte) 12);
        this.leftPane = leftPane2;

        TimelineToolbar toolbar = (TimelineToolbar) c.lookup(TimelineToolbar.TOOLBAR_KEY);
        PlayerSetupScreen rightPane2 = new PlayerSetupScreen(toolbar, (byte) 11);
        this.playButton = toolbar.playButton;
        this.rightPane = rightPane2;

        ChildSyncer localVar = new ChildSyncer(this, (byte) 0);
        this.firstDrawer = localVar;
        ComponentFinder dragListener = ComponentFinder.create();
        dragListener.xIndex.add(localVar);
        dragListener.yIndex.add(localVar);
        dragListener.zIndex.add(localVar);
        // Tag 0 pairs this dispatcher with the first drawer; the second pair below uses tag 1.
        EventDispatcher dispatch = new EventDispatcher(this, (byte) 0);        dragListener.listener = dispatch;        this.firstDriver = dragListener;

        ChildSyncer dragListener2 = new ChildSyncer(this, (byte) 1);
        this.secondDrawer = dragListener2;
        ComponentFinder scroll = ComponentFinder.create();
        scroll.xIndex.add(dragListener2);
        scroll.yIndex.add(dragListener2);
        scroll.zIndex.add(dragListener2);
        EventDispatcher e = new EventDispatcher(this, (byte) 1);        scroll.listener = e;        this.secondDriver = scroll;

        AudioDataOptions audio = (AudioDataOptions) c.lookup(AudioDataOptions.TYPE_FLAG);
        ContentWrapper wrapper = new ContentWrapper(audio);
        BoxLayoutPanel list = UiFactory.createVerticalBoxSpaced(1);
        this.timeline = list;
        ImageLayer initialImage = ActionHandler.COLORS.newImageLayer();
        DefaultSpec defaultButton = ViewFactory4.placeholder;
        DragPanel placeholder = new DragPanel(initialImage, defaultButton, wrapper);
        // The timeline list starts with one DragPanel over the audio options, and that first child
        // is then disabled.
        list.addChild(placeholder, false);
        list.getChildAt(0).setEnabledState(Enabled.DISABLED);

        // The indent is 28 minus the left background inset of a fresh image layer, so indent plus
        // inset make 28: an inset of 4 gives 24.
        int styleW = 28 - ActionHandler.COLORS.newImageLayer().background.left;
        ThemeFactory colors = ActionHandler.COLORS;
        ScrollPane spec = GameUtils2.createScrollPane(colors, colors);

        Element2[] children = new Element2[3];
        children[0] = UiFactory.createLeftPaddingBox(styleW, firstDrawer);
        children[1] = UiFactory.createLeftPaddingBox(styleW, secondDrawer);
        children[2] = UiFactory.createLeftPaddingBox(styleW, timeline);
        // Stacks the first drawer, the second drawer and the timeline in that order.
        ColumnLayout container = new ColumnLayout("...", children, (byte) 2);
        ScrollBar scrollPane = new ScrollBar(spec, container);
        scrollPane.reversed = Boolean.TRUE;
        this.scroll = scrollPane;
        Element2[] panels = new Element2[3];
        panels[0] = leftPane2;
        panels[1] = rightPane2;
        panels[2] = scrollPane;
        // Panels go in as left pane, right pane, then scroll column, and the binder also receives
        // this panel.
        this.rootView = new ViewBinder(this, panels);
    }

    @Override
    public final Content getContent() {
        // Returns the same ViewBinder on every call, since it is built once in the constructor.
        return rootView;
    }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 KEY = KIND;
    public static final WidgetFactory3 TYPE = KIND;
}
