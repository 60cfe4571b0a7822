package unnamed;

/**
 * Defines a screen of type 9 whose content is the ChoiceStatus created with it, returned by every
 * getContent() call.
 */
public final class SceneView2 extends CoinsScreenBase {
   public static final WidgetFactory3 KEY = new WidgetFactory3((byte)20);
   public final ChoiceStatus state = new ChoiceStatus();

   public SceneView2(Context4 controller) {
      super(controller, (byte)9);
   }

   @Override
   public final Content getContent() {
      return this.state;
   }
}
