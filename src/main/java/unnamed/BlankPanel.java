/*
 * A CoinsScreenBase screen that adds only its own codec, with tag 26.
 */
package unnamed;

public final class BlankPanel extends CoinsScreenBase {
   public static final ServiceFactory2 codec = new ServiceFactory2((byte)26);

   public BlankPanel(Object shellContext, byte type) {
      super(shellContext, type);
   }
}
