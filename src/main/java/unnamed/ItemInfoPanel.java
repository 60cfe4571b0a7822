/*
 * A panel action that shows one item's info in a scroll view built from the theme's scroll style
 * with 64 as its second argument. content returns that same view every time.
 */
package unnamed;

public final class ItemInfoPanel extends BaseAction {
   public final ItemInfo info;
   public final ScrollView scrollView;
   public static final ScreenFactory FACTORY = new ScreenFactory((byte) 29);

   @Override
   public final Content content() {
      return this.scrollView;
   }

   public ItemInfoPanel(Context4 context, ItemInfo info) {
      super(context, (byte) 9);
      this.info = info;
      this.scrollView = new ScrollView(AppContext.theme.scrollStyle(), 64);
   }
}
