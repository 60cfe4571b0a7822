/*
 * Coins screen whose content is the BoxLayoutPanel in view, which LoadResultCallback clears and
 * fills with purchase rows.
 */
package unnamed;

public final class DisplayScreen extends CoinsScreenBase {
   public static final DisplayType TYPE;
   public BoxLayoutPanel view;

   public DisplayScreen(Object owner, byte kind) {
      super(owner, kind);
   }

   @Override
   public final Content getContent() {
      return this.view;
   }

   static {
      TYPE = new DisplayType((byte)1);
   }
}
