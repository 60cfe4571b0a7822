/*
 * Loading view that lists rows for a chosen type. The constructor builds a title label, a type
 * select box, a horizontal scroll panel and a scrolling row list bound to the RowModel taken from
 * the given state. open clears the pending set, the model's rows and the content panel down to
 * just the title. It then tracks an options load and a readers load with one AsyncLoader2, and
 * submits an AvatarMenuTask holding both result holders, the session, listener, callback and text.
 */
package unnamed;

public final class LoadingScreen3 extends BaseAction {
  public LoadingScreen3(final Context4 state) {
    super      (state, (byte) 0x9);

    ThemeFactory skin = AppContext.skin;
    this.titleLabel  = new TextLabel4 (
            Builder.createLabelStyle(skin, skin),
            TextUtil.localize(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "...")
    );
    this.bodyPanel   =UiFactory.createVerticalBoxSpaced(4)      ;
    // contentPanel is a field initializer, which runs before the constructor body, so it already
    // exists here.
    this.contentPanel.    addChild(this.titleLabel, false);
    this.list        =  new SelectBox(AppContext.skin.getComboStyle(),16);

    // This is a row of three cells laid out by the column spec: a spacer, the localized Type label
    // on a color box, and the select box padded by 250 and 0.
    Element2[] items     = {
                              UiFactory.createEmptySpacer(),
                              UiFactory.createColorBox(-2130706433,
                              UiFactory.createLeftMiddleBox(new Label(
                                              AppContext.skin.getLabelStyle(),
                              TextUtil.localize(Localizer.logger, "Type[i18n]: Type", new StringBuilder(), ": ")))),
                              UiFactory.createPaddingBox(this.list,  250,0)
    };

    this.bodyPanel.addChild(
                   UiFactory.createThickSeparator(UiFactory.createTopPaddingBox(24,
                   new ColumnLayout("-..",items,(byte) 1))),false);

    skin = AppContext.skin;
    this.bodyPanel.addChild(new OrientedPanel (
                                  Builder .createScroll(  skin,
                                                          skin),
                                                         Orientation  .HORIZONTAL),false);
    this.view = new EntityRowBinder((RowModel) state.get(RowModel.KEY));
    // Row actions go through an ActionHandler7 of kind 28 that points back at this screen.
    this.view.context = new ActionHandler7(this, (byte) 28);
    skin = AppContext.skin;
    this.bodyPanel.addChild(new ScrollBar  ((Layout) StyleFactory.createScrollStyle(skin, skin), (Element2) this.view),true);
  }

  public final void open    (final NetworkComponentsProvider active, final MapTexture listener
      , final UserInfoLoader callback, final OrderedPair text) {
    EntityRowBinder view;

    this.session
                       =active   ;
    this.listener
                       =listener ;
    this.pending.clear()         ;
               view
                       =this.    view ;
         ((RowModel) view.source).rows.clear();
          BoxLayoutPanel t;        t = this.contentPanel
                       ;t.removeAll  ();t.addChild(this.titleLabel, true);
    ValueHolder4  stat
                  =new           ValueHolder4(),
                 stat0
                  =new           ValueHolder4();
    AsyncLoader2    world
                  =      AsyncLoader2.create();
                  ((AppModel) active.appContext).requests.loadOptions(world.track(stat ), callback);
                  ((AppModel) active.appContext).requests.loadReaders(world.track(stat0    )  , listener        );
             world.submit(new AvatarMenuTask(this,  stat,text,    stat0,active,listener,    callback));
  }

  @Override
  public final Content                getContent() { return this.contentPanel; }

   public final    ObjectHashSet pending
                    = new ObjectHashSet(8);

   public final      SelectBox  list    ;
   public final    EntityRowBinder
                               view    ;
   /**
    * This must stay declared before state, which copies it during field initialization; declared
    * below it, state would be null.
    */
   public final  BoxLayoutPanel
                               contentPanel = UiFactory.createVerticalBoxSpaced(2);
   public final  BoxLayoutPanel bodyPanel;
   /** The content panel under the name the avatar load reads it by (DispatchTask kind 28): the game opens only while it is still shown. */
   public final  BoxLayoutPanel state = this.contentPanel;
   public final   TextLabel4   titleLabel    ;
   public        ActionHandler7   controller          ;

   public        NetworkComponentsProvider      session     ;
   public        MapTexture     listener;

   public static final TaskFactory
                               SHARED=new TaskFactory((byte) 0x15);
}
