/*
 * Action panel created with kind 9 and no pressed key. Its content is a column built by
 * UiFactory.newColumn(64), which getContent returns.
 */
package unnamed;

public final class KeyboardPanel extends BaseAction {
   public static final TaskFactory DEFAULT_STYLE = new TaskFactory((byte)20);
   public ActionHandler7 touchHandler;
   public OrderedPair pressedKey;
   public final BoxLayoutPanel children;

   public KeyboardPanel(Context4 gui) {
      super(gui, (byte)9);
      this.pressedKey = null;
      this.children = UiFactory.newColumn(64);
   }

   @Override
   public final Content getContent() {
      return this.children;
   }
}
