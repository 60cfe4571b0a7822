package unnamed;

public final class EmptyVisitor implements Stoppable {
   public static final EmptyVisitor EMPTY = new EmptyVisitor();
   public static final Callback KEY = new Callback((byte) 16);

   public EmptyVisitor() {
   }

   @Override
   public final void onStart(DrawSurface surface) {
   }

   @Override
   public final void onEnd(DrawSurface surface) {
   }

   @Override
   public final int count() {
      // "throw null" throws a NullPointerException, so none of the lookups return a value.
      throw null;
   }

   @Override
   public final int indexOf(int value) {
      throw null;
   }

   @Override
   public final int valueAt(int index) {
      throw null;
   }

   @Override
   public final int capacity() {
      throw null;
   }

   @Override
   public final void attach(UiHost host) {
      ChildContainer container =(ChildContainer)host;
   }
}
