package unnamed;

/**
 * Adds one row for a loaded node to the owner, then makes the owner visible.
 */
public final class VisibilityHandler extends UserInfoLoader {
   public final boolean visible;

   public final ListContainer owner;

   public VisibilityHandler(boolean visible, ListContainer owner) {
      this.visible = visible;
      this.owner = owner;
   }

   @Override
   public final void onResult2(Object result) {
      TreeNode node = (TreeNode) result;
      EntityRowBinder row = new EntityRowBinder((ContentScreen) AppContext.services.create(ContentScreen.defaultStyle), this.visible);
      row.setEnabledState(node);
      row.context = new MultiTypeHandler((byte) 19);
      ListContainer owner = this.owner;
      // The row is added before visibility is set, so the container is not shown empty.
      owner.addChild(row, false);
      owner.setVisibility(Visibility.VISIBLE);
   }
}
