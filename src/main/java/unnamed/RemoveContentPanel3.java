/*
 * Builds a panel with one 30-by-30 button whose resources come from the given layout builder,
 * using fixed insets. The button gets a menu with a single localized "Remove Content" action. The
 * menu is wrapped in a view, and getContent hands that view back as the panel's content.
 */
package unnamed;

public final class RemoveContentPanel3 extends CoinsScreenBase {
   public static final ServiceFactory2 CLOSE_LISTENER = new ServiceFactory2((byte)21);
   /** The same screen key, under the names that the panel factories and Panel2 use. */
   public static final ServiceFactory2 ACTION_KIND = CLOSE_LISTENER, ALIGN_LEFT = CLOSE_LISTENER;
   public Task2 handler;
   public final Button content;
   public final LevelNodeView popup;

   public RemoveContentPanel3(Context4 context, GridLayoutBuilder defaults) {
      super(context, (byte)9);
      // The inset values are passed to the builder, and the resulting resources style the button.
      Resources resources = defaults.build(Insets2.of(8, 9, 8, 11));
      CellLayout height = GameUtils.centerWrap(null);
      // The button is bounded to 30 by 30 around a centered, wrapping cell layout.
      SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, height);
      this.content = new Button(resources, null, bounds, null);
      this.content.action = new ActionHandler2(this, (byte)28);
      // This holder goes to the menu as its handler; the action below is given its own, separate
      // SharedStateHolder instance.
      SharedStateHolder handler = new SharedStateHolder(this);
      String label = Localizer.INSTANCE.translate("RemoveContent[i18n]: Remove Content");
      ActionItem action = new NullCheckCondition(this, label, (byte)1);
      action.setAction(new SharedStateHolder(this), null);
      ActionItem[] actions = new ActionItem[]{action};
      // The menu ties together the button, the handler and the one-element action array.
      CopyMenuAction menu = new CopyMenuAction(this.content, handler, actions, (byte)0);
      // The view wrapping this menu is what getContent returns.
      this.popup = new LevelNodeView(this, menu, (byte)3);
   }

   @Override
   public final Content getContent() {
      return this.popup;
   }
}
