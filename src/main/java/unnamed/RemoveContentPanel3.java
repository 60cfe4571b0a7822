package unnamed;

public final class RemoveContentPanel3 extends CoinsScreenBase {
   public static final CloseListener CLOSE_LISTENER = new CloseListener((byte)21);
   public Task2 task;
   public final Button content;
   public final PopupScreen popup;

   public RemoveContentPanel3(Context4 context, Defaults defaults) {
      super(context, (byte)9);
      // The button is a fixed 30 by 30 with these insets.
      Resources resources = defaults.resolve(Insets2.of(8, 9, 8, 11));
      preferredHeight height = GameUtils.createPreferredHeight(null);
      SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, height);
      this.content = new Button(resources, null, bounds, null);
      this.content.action = new ActionHandler2(this, (byte)28);
      ActionHandler3 handler = new ActionHandler3(this);
      String label = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
      // The menu has one action, labelled from the translated Remove Content string.
      BaseAction action = new ChatActionHandler2(this, label, (byte)1);
      action.setHandler(new ActionHandler3(this), null);
      BaseAction[] actions = new BaseAction[]{action};
      CopyMenuAction menu = new CopyMenuAction(this.content, handler, actions, (byte)0);
      // The popup wrapping this menu is what getView returns.
      this.popup = new PopupScreen(this, menu, (byte)3);
   }

   @Override
   public final Renderable getView() {
      return this.popup;
   }
}
