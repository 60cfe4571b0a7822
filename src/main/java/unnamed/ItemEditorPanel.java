/*
 * Shows one item row that switches between a title label and a content box. The content box holds
 * a choice control, a header text, a detail group and an edit button. The constructor builds the
 * widget tree under binder, which getContent returns. bindItem pushes a session state, norm and
 * texture into the choice control and header, then shows the content box; clearSelection empties
 * them again.
 */
package unnamed;

public final class ItemEditorPanel extends CoinsScreenBase {

   public final TextWidget2 detailLabel;
   public final TextWidget2 headerLabel;
   public final ShadowLabel shadowLabel;
   public final TextLabel4 titleLabel;
   /**
    * Root container of the row: the constructor adds the title label as its first child and the
    * content box as its second.
    */
   public final ViewBinder binder = new ViewBinder(this, (byte)19);
   public final AlignedLayout actionLayout;
   public final BoxLayoutPanel contentBox;
   /**
    * sessionState, picture and resourceKey remember what bindItem last applied, so that it can
    * skip a call that changes nothing.
    */
   public SessionState2 sessionState;
   public final ChoiceController choiceController;
   public PictureProxy picture;
   public SocialContact itemModel;
   /**
    * clearSelection switches back from the content box to the title label only when this is set.
    */
   public TeamRoster teamRoster;
   public String resourceKey;
   public MapTexture texture;
   public final ConfigPanel2 configPanel;
   public Norm norm;
   /** The item the row holds, which the list's recycling clears before clearSelection (WidgetBinder). */
   public Object selectedItem;
   /**
    * The link back to the holder that lists this row (as AccountPage.header links a page to its
    * binder): its value is the row's OwnerHolder, whose payload refers to the account page's binder
    * (MemberAdminAction.accept). Nothing sets it yet.
    */
   public PageController accountRef;
   public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte)7);


   @Override
   public final Content getContent() {
      return this.binder;
   }

   /**
    * Nulls the bound state, norm and texture, and pushes nulls into the choice control and header.
    * picture and resourceKey keep their values, so they matter again only once a state is bound.
    */
   public final void clearSelection() {
      this.sessionState = null;
      this.norm = null;
      this.texture = null;
      this.choiceController.updateSelection((SessionState2)null, (SocialContact)null, this.norm);
      this.choiceController.setClip((MapTexture)null);
      this.headerLabel.setText((String)null);
      if(this.teamRoster != null) {
         this.titleLabel.setVisibility(Visibility.VISIBLE);
         this.contentBox.setVisibility(Visibility.INVISIBLE_GONE);
      }

   }

   public ItemEditorPanel() {
      super(MarkupText.dictionary, (byte)9);
      Context4 resolver = MarkupText.dictionary;
      ThemeFactory theme = AppContext.theme;
      BulkLayout bulkLayout = UiUtils.createBulkLayout(theme, theme);
      this.titleLabel = new TextLabel4(bulkLayout);
      this.binder.addChild(this.titleLabel, false);
      this.contentBox = UiFactory.createBoxPanel(2);
      this.binder.addChild(this.contentBox, false);
      // The choice control's controller and the edit panel's payload are each a separate
      // MemberAdminAction built over this panel.
      this.choiceController = new ChoiceController((MapViewScreen)resolver.lookup(MapViewScreen.mapViewStyle));
      this.choiceController.controller = new MemberAdminAction(this);
      SelectionPanel headerLayer = AppContext.theme.newGradientLayer();
      this.headerLabel = new TextWidget2(headerLayer);
      SelectionPanel detailLayer = AppContext.theme.newGradientLayer();
      this.detailLabel = new TextWidget2(detailLayer);
      SettingsView headerBlock = AppContext.theme.newHeaderBlock();
      this.shadowLabel = new ShadowLabel(headerBlock);
      this.configPanel = new ConfigPanel2((RotatingButtonScreen)resolver.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
      this.configPanel.payload = new MemberAdminAction(this);
      EmptyLayout2 emptyLayout = EmptyLayout2.INSTANCE;
      this.actionLayout = new AlignedLayout(emptyLayout, this.configPanel);
      AlignedLayout choiceBox = UiFactory.createLeftMiddleBox(this.choiceController);
      RadialProgressView smallGap = UiFactory.createHorizontalSpacer(5);
      AlignedLayout headerBox = UiFactory.createLeftMiddleBox(this.headerLabel);
      RadialProgressView gap = UiFactory.createHorizontalSpacer(8);
      Content[] details = new Content[]{UiFactory.createEmptySpacer(), UiFactory.createMarginBox(this.detailLabel.getCount(), this.detailLabel), UiFactory.createRightTopBox(UiFactory.createColorBox(-2130706433, UiFactory.createMarginBox(this.shadowLabel.getMargin(), this.shadowLabel)))};
      // The content row, left to right: choice box, a spacer of 5, header, a spacer of 8, the
      // detail group (empty spacer, detail label and shadow label), another spacer of 8, and the
      // action layout.
      Content[] row = new Content[]{choiceBox, smallGap, headerBox, gap, UiFactory.createRightMiddleBox(new GameDisplayOptionsPanel("-.-", details, (byte)2)), UiFactory.createHorizontalSpacer(8), UiFactory.createRightMiddleBox(this.actionLayout)};
      this.contentBox.addChild(new GameDisplayOptionsPanel("....-..", row, (byte)1), false);
      ThemeFactory scrollTheme = AppContext.theme;
      Label scroll = UiUtils.createScroll(scrollTheme, scrollTheme);
      Orientation orientation = Orientation.HORIZONTAL;
      // A horizontal scroll is added as the content box's second child.
      this.contentBox.addChild(new OrientedPanel(scroll, orientation), false);
   }

   public final void bindItem(SessionState2 state, Norm norm, MapTexture texture) {
      // Rebinds when the state or texture is a different object, or when the same state now holds
      // a different listener or resourceKey object. A change of norm alone does not pass this
      // test, and references are compared, not string contents.
      if(state != this.sessionState || texture != this.texture || state != null && (this.picture != state.listener || this.resourceKey != state.resourceKey)) {
         this.sessionState = state;
         PictureProxy proxy;
         if(state != null) {
            proxy = state.listener;
         } else {
            proxy = null;
         }

         this.picture = proxy;
         String key;
         if(state != null) {
            key = state.resourceKey;
         } else {
            key = null;
         }

         this.resourceKey = key;
         this.norm = norm;
         this.texture = texture;
         ChoiceController controller = this.choiceController;
         controller.updateSelection(state, (SocialContact)null, norm);
         controller.setClip(texture);
         // Uses the key taken above, which is null when no state is bound.
         this.headerLabel.setText(key);
         // A bind that gets this far always hides the title label and shows the content box,
         // whatever teamRoster holds.
         this.titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
         this.contentBox.setVisibility(Visibility.VISIBLE);
      }

   }
}
