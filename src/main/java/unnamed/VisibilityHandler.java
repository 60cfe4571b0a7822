/*
 * On a successful load, adds a row for the loaded session state to the owning box and shows the
 * box; the visible flag is passed to the row.
 */
package unnamed;

public final class VisibilityHandler extends UserInfoLoader {
   public final boolean visible;

   public final BoxLayoutPanel owner;

   public VisibilityHandler(boolean visible, BoxLayoutPanel owner) {
      this.visible = visible;
      this.owner = owner;
   }

   @Override
   public final void onResult2(Object result) {
      SessionState2 node = (SessionState2) result;
      EntityRowBinder row = new EntityRowBinder((ContentScreen) AppContext.services.create(ContentScreen.defaultStyle), this.visible);
      row.setEnabledState(node);
      // Each row gets its own handler of kind 19.
      row.context = new MultiTypeHandler((byte) 19);
      BoxLayoutPanel owner = this.owner;
      owner.addChild(row, false);
      owner.setVisibility(Visibility.VISIBLE);
   }
}
