package unnamed;

public final class RemoveContentPanel extends CoinsScreenBase {

   public final Button contentView;
   public PlayerKickHandler contentProvider;
   public final LevelNodeView removeButton;
   public static final ComponentFactory3 ROW_SPEC = new ComponentFactory3((byte)18);


   /**
    * A 30x30 button opens a menu whose only entry is the remove-content action.
    */
   public RemoveContentPanel(Context4 resolver, GridLayoutBuilder builder) {
      super(resolver, (byte)9);
      IconLabelView iconLabel = builder.build(Insets2.of(8, 9, 8, 11));
      CellLayout cellLayout = GameUtils.centerWrap((Dimension)null);
      SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, cellLayout);
      this.contentView = new Button(iconLabel, (MapTexture)null, bounds, (StyledRegion)null);
      this.contentView.clickListener = new ClickListener(this, (byte)1);
      ValueHolderAdapter valueHolder = new ValueHolderAdapter(this);
      // The "[i18n]" prefix is the key passed to the localizer; the visible text comes from the
      // translation.
      String label = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
      ActionItem removeAction = new RemoveContentAction(this, label, (byte)5);
      removeAction.setAction(new ValueHolderAdapter(this), (String)null);
      ActionItem[] actions = new ActionItem[]{removeAction};
      CopyMenuAction menu = new CopyMenuAction(this.contentView, valueHolder, actions, (byte)0);
      this.removeButton = new LevelNodeView(this, menu, (byte)11);
   }

   @Override
   public final Content getContent() {
      return this.removeButton;
   }
}
