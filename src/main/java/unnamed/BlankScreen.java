/*
 * An empty screen built with the default app context and kind 9, whose content is an empty align
 * box. blankStyle holds a ScreenFactory5 of kind 6.
 */
package unnamed;

public final class BlankScreen extends BaseAction {

   public static final ScreenFactory5 blankStyle;
   public final AlignedLayout blankContainer;


   static {
      blankStyle = new ScreenFactory5((byte)6);
   }

   public BlankScreen() {
      super(AppContext.DEFAULT, (byte)9);
      this.blankContainer = UiFactory.createEmptyAlignBox();
   }

   @Override
   public final Content getContent() {
      return this.blankContainer;
   }
}
