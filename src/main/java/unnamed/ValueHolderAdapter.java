package unnamed;

/**
 * Reads and clears the file in the first cell of the owner's content view.
 */
public final class ValueHolderAdapter implements ValueHolder6, CompletionCallback {
   public ValueHolderAdapter(RemoveContentPanel owner) {
      this.owner = owner;
   }
   public final RemoveContentPanel owner;
   @Override
   public final Object getValue() {
      Button contentView = this.owner.contentView;
      ButtonMode mode = ButtonMode.NORM;
      return (ToonFile)((CellLayout)((CellSlot)contentView.cells[0]).layout).file;
   }
   @Override
   public final void onComplete() {
      Button contentView = this.owner.contentView;
      ButtonMode mode = ButtonMode.NORM;
      ((CellLayout)((CellSlot)contentView.cells[0]).layout).setFile(null);
   }
}
