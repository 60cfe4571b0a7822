package unnamed;

/**
 * The room left of the diplomacy event panel (EventScreenView) in its row: half of what the app's
 * width leaves beside the panel, so the panel sits centred; never negative.
 */
public final class ViewBackdrop extends GameContext {
   public final byte kind;
   public final EventScreenView view;

   public ViewBackdrop(EventScreenView view, byte kind) {
      this.view = view;
      this.kind = kind;
   }

   @Override
   public final int getOffset() {
      // Example: app width 1000 and a 448 px panel give 276.
      int offset = (UiFactory.app.width - this.view.getPreferredWidth()) / 2;
      return offset >= 0 ? offset : 0;
   }
}
