/*
 * Sets the move panel's side control by kind and then runs the control's model: kind 0 sets 0,
 * kind 1 a quarter of the maximum, kind 2 half, and any other kind the full maximum.
 */
package unnamed;

public final class ScaleTask extends BaseAction {
   public final byte kind;
   public final MovePanel target;

   public ScaleTask(MovePanel movePanel, byte kind) {
      super();
      this.kind = kind;
      this.target = movePanel;
   }

   @Override
   public final void perform() {
      switch (this.kind) {
         case 0:
            ValueControl grid = this.target.sideButton;
            grid.setStep(0);
            grid.getModel().execute2();
            break;
         case 1:
            ValueControl grid2 = this.target.sideButton;
            // Multiplying before dividing keeps precision and rounds down. For example, a maximum
            // of 10 gives 250 / 100 = 2.
            grid2.setStep(grid2.getMaximum() * 25 / 100);
            grid2.getModel().execute2();
            break;
         case 2:
            ValueControl grid3 = this.target.sideButton;
            grid3.setStep(grid3.getMaximum() * 50 / 100);
            grid3.getModel().execute2();
            break;
         default:
            ValueControl grid4 = this.target.sideButton;
            grid4.setStep(grid4.getMaximum());
            grid4.getModel().execute2();
      }
   }
}
