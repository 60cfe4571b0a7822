/*
 * A do-nothing Stoppable: paint and layoutCell have empty bodies, and layout only casts its host
 * to ChildContainer, so a host of another type throws ClassCastException.
 */
package unnamed;

public final class EmptyVisitor implements Stoppable {
   public static final EmptyVisitor EMPTY = new EmptyVisitor();
   public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

   public EmptyVisitor() {
   }

   @Override
   public final void paint(DrawSurface surface) {
   }

   @Override
   public final void layoutCell(DrawSurface surface) {
   }

   /**
    * The row and column queries throw a NullPointerException (throw null) instead of answering, so
    * callers must not size this visitor.
    */
   @Override
   public final int columnCount() {
      throw null;
   }

   @Override
   public final int columnWidth(int value) {
      throw null;
   }

   @Override
   public final int rowHeight(int index) {
      throw null;
   }

   @Override
   public final int rowCount() {
      throw null;
   }

   @Override
   public final void layout(TextLayout2 host) {
      ChildContainer container =(ChildContainer)host;
   }
}
