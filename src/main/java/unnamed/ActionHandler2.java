package unnamed;

public final class ActionHandler2 extends PopupLayouter implements Callback5 {

   @Override
   public final void onLayoutDone() {
      owner.line.getClass();
   }
   
   @Override
   public final int computeOffset() {
      owner.line.getClass();
      return 0;
   }
   
   public ActionHandler2(final BlinkingCaretRenderer owner) {
      super(owner);
      this.owner = owner;
   }
   
   public final BlinkingCaretRenderer owner;

   /**
    * Kind 28 is the thumbnail button action of RemoveContentPanel3 (target). Kind 7 is the handle
    * that StartGameAction2 gives the game creation: target is the setup screen's pair adapter,
    * whose delegate is the Game Setup window. The caret-popup constructor above leaves kind -1
    * and no target.
    */
   public byte kind = -1;
   public Object target;

   public ActionHandler2(final Object target, final byte kind) {
      super(null);
      this.owner = null;
      this.target = target;
      this.kind = kind;
   }

   /** As a button action, only the release (state false) acts; hover and detach do nothing. */
   @Override
   public final void setState(final boolean state, final boolean extra) {
      if (!state) {
         perform();
      }
   }

   @Override
   public final void update() {
   }

   /**
    * Kind 7: the game request has been handed on (sent, or its error given to the task listener),
    * so the Game Setup window is closed.
    */
   public final void complete() {
      if (kind == 7) {
         ((OptionPanel) ((DiscoveryCashierAdapter) target).delegate).dismiss();
      }
   }

   /** Kind 7: a join of the created game went on to its room, so the setup window is closed too. */
   public final void refresh() {
      complete();
   }

   /** Guided-flow events, under the name the chart and info actions report them by. */
   public static void logEvent(final EntityId event, final Object value) {
      AppContext.track(event, value);
   }

   public final void perform() {
      switch (kind) {
         case 28: {
            // The thumbnail button runs the task the owning panel was given for picking its
            // content; a panel with no task ignores the click.
            Task2 handler = ((RemoveContentPanel3) target).handler;
            if (handler != null) {
               handler.execute3();
            }
            break;
         }
         default:
            break;
      }
   }
}
