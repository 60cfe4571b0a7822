/*
 * Picks the settings screen provider for one variant byte. getSettings switches on the variant
 * given at construction and returns a new factory with a fixed kind byte each time it is called.
 * Variants 6 to 13 map to ScreenFactory9 kinds 20 to 27, so variant 9 gives kind 23. Variants 15
 * and 16 give ScreenFactory9 kinds 28 and 29. The ScreenFactory8 kinds 0 to 7 go to variants 17,
 * 20 to 24, 27 and 28.
 */
package unnamed;

public final class ComponentFactory3 extends GameUtil {
   public final byte variant;

   public ComponentFactory3(byte variant) {
      // Every instance registers with the superclass under kind 21, whatever its variant.
      super((byte)21);
      this.variant = variant;
   }

   @Override
   public final ScreenProvider getSettings() {
      // Each call builds a new provider, so two calls on one instance return two distinct objects.
      switch (this.variant) {
         case 0:
            return new KindedFactoryC((byte)1);
         case 1:
            return new ZoneFactory2((byte)1);
         case 2:
            return new ScreenFactory9((byte)18);
         case 3:
            return new ScreenFactory9((byte)19);
         case 4:
            return new MapFactory((byte)14);
         case 5:
            return new SettingsViewFactory((byte)1);
         case 6:
            return new ScreenFactory9((byte)20);
         case 7:
            return new ScreenFactory9((byte)21);
         case 8:
            return new ScreenFactory9((byte)22);
         case 9:
            return new ScreenFactory9((byte)23);
         case 10:
            return new ScreenFactory9((byte)24);
         case 11:
            return new ScreenFactory9((byte)25);
         case 12:
            return new ScreenFactory9((byte)26);
         case 13:
            return new ScreenFactory9((byte)27);
         case 14:
            return new MapScreenFactory((byte)16);
         case 15:
            return new ScreenFactory9((byte)28);
         case 16:
            return new ScreenFactory9((byte)29);
         case 17:
            return new ScreenFactory8((byte)0);
         case 18:
            return new SubScreenFactory((byte)17);
         case 19:
            return new PixelFactory((byte)1);
         case 20:
            return new ScreenFactory8((byte)1);
         case 21:
            return new ScreenFactory8((byte)2);
         case 22:
            return new ScreenFactory8((byte)3);
         case 23:
            return new ScreenFactory8((byte)4);
         case 24:
            return new ScreenFactory8((byte)5);
         case 25:
            return new StubFactory((byte)19);
         case 26:
            return new DefaultFactory((byte)2);
         case 27:
            return new ScreenFactory8((byte)6);
         case 28:
            return new ScreenFactory8((byte)7);
         // Variant 29 and any value not listed, negatives included, fall back to ScreenFactory8
         // kind 8.
         default:
            return new ScreenFactory8((byte)8);
      }
   }
}
