package unnamed;

/**
 * Screen whose content is a fixed list built once in the constructor; the model starts out null.
 */
public final class LayoutScreen extends CoinsScreenBase {
   public static final ScreenFactory DEFAULT_CONFIG = new ScreenFactory((byte)11);
   public ModeratorTask model;
   public final BoxLayoutPanel layout;
   /**
    * The pane whose content's selection is removed and the window closed once the removal is
    * confirmed (TaskCallbackImpl kind 17), as SlotScreen and AdjustAwardsDialog hold theirs.
    */
   public BaseContainerView pane;
   public OptionPanel window;

   public LayoutScreen(Context4 context) {
      super(context, (byte)9);
      this.layout = UiFactory.createList(8);
   }

   @Override
   public final Content getContent() {
      return this.layout;
   }
}
