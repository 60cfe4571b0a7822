package unnamed;

public final class ActionHandler2 extends PopupLayouter {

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
}
