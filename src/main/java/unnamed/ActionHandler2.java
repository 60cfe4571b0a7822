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
      // The field is set before the super call, so it is already set if the superclass constructor
      // calls back into overridden methods.
      this.owner = owner;
      super(owner);
   }
   
   public final BlinkingCaretRenderer owner;
}
