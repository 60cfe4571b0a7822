/*
 * Exposes the file held by the cell layout inside the first state drawable of a panel's view
 * button, and clears that file on completion.
 */
package unnamed;

public final class ValueHolderAdapter implements ValueHolder6, CompletionCallback {
   public ValueHolderAdapter(RemoveContentPanel owner) {
      this.owner = owner;
   }
   public final RemoveContentPanel owner;
   @Override
   public final Object getValue() {
      Button contentView = this.owner.view;
      MoveMode3 mode = MoveMode3.NORM;
      // This casts the first state drawable to a SizeBoundsWrapper around a CellLayout whose child
      // is the ToonFile; any other structure makes the cast fail.
      return (ToonFile)((CellLayout)((SizeBoundsWrapper)contentView.stateDrawables[0]).child).child;
   }
   @Override
   public final void onComplete() {
      Button contentView = this.owner.view;
      MoveMode3 mode = MoveMode3.NORM;
      ((CellLayout)((SizeBoundsWrapper)contentView.stateDrawables[0]).child).setFile(null);
   }
}
