/*
 * When activated, enables or disables one of a ValuePanel's four fields to match its paired
 * toggle. Index 0 to 2 picks the first to third pair, and any other index picks the fourth.
 */
package unnamed;

public final class ToggleStateUpdater extends AppContext {
   public final byte index;
   public final ValuePanel panel;

   public ToggleStateUpdater(ValuePanel panel, byte index) {
      this.index = index;
      this.panel = panel;
   }

   @Override
   public final void activate() {
      byte index = this.index;
      ValuePanel panel = this.panel;
      switch(index) {
      case 0:
         // The toggle is read when activate runs, so the field reflects the toggle's state at that
         // moment.
         panel.firstField.setEnabledState(panel.firstToggle.toggled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      case 1:
         panel.secondField.setEnabledState(panel.secondToggle.toggled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      case 2:
         panel.thirdField.setEnabledState(panel.thirdToggle.toggled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      default:
         panel.fourthField.setEnabledState(panel.fourthToggle.toggled ? Enabled.ENABLED : Enabled.DISABLED);
      }

   }
}
