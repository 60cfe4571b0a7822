/*
 * Maps a kind code from 0 to 28 onto a ScreenProvider factory, and builds a new factory object on
 * every getSettings call. Kinds outside that range, negative bytes included, fall to the default
 * OrFactory.
 */
package unnamed;

public final class ElementFactory5 extends GameUtil {
   public final byte kind;

   public ElementFactory5(byte kind) {
      // Passes 21 to the GameUtil constructor whatever the kind is.
      super((byte) 21);
      this.kind = kind;
   }

   @Override
   public final ScreenProvider getSettings() {
      // Each call returns a fresh instance, so two calls never return the same object. Some
      // classes appear more than once with different codes. TypeFactory2 gets 20 for kind 3 and
      // kind plus 8 for kinds 13 to 21, so kind 13 gives 21 and kind 21 gives 29.
      // ComponentFactory4 gets 0 for kind 23 and 1 for kind 27.
      switch (this.kind) {
         case 0:
            return new CoinInfoPanelFactory((byte) 1);
         case 1:
            return new EditorFactory((byte) 11);
         case 2:
            return new ViewFactory3((byte) 12);
         case 3:
            return new TypeFactory2((byte) 20);
         case 4:
            return new ViewFactory6((byte) 13);
         case 5:
            return new SettingsPanel6Factory((byte) 14);
         case 6:
            return new ByteTypedFactory((byte) 1);
         case 7:
            return new ComponentFactory13((byte) 16);
         case 8:
            return new KindedHandlerFactory((byte) 1);
         case 9:
            return new HandlerFactory4((byte) 18);
         case 10:
            return new TaskFactory3((byte) 19);
         case 11:
            return new RoomFactory((byte) 20);
         case 12:
            return new ListViewFactory((byte) 1);
         case 13:
            return new TypeFactory2((byte) 21);
         case 14:
            return new TypeFactory2((byte) 22);
         case 15:
            return new TypeFactory2((byte) 23);
         case 16:
            return new TypeFactory2((byte) 24);
         case 17:
            return new TypeFactory2((byte) 25);
         case 18:
            return new TypeFactory2((byte) 26);
         case 19:
            return new TypeFactory2((byte) 27);
         case 20:
            return new TypeFactory2((byte) 28);
         case 21:
            return new TypeFactory2((byte) 29);
         case 22:
            return new ChartPainterFactory((byte) 22);
         case 23:
            return new ComponentFactory4((byte) 0);
         case 24:
            return new BindingFactory((byte) 23);
         case 25:
            return new ProgressCounterFactory((byte) 24);
         case 26:
            return new SwitchableFactory2((byte) 1);
         case 27:
            return new ComponentFactory4((byte) 1);
         case 28:
            return new ListPanelFactory((byte) 1);
         // Reached by every kind above 28 and by any negative kind.
         default:
            return new OrFactory((byte) 1);
      }
   }
}
