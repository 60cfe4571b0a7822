package unnamed;

public final class ToggleStateUpdater extends ActionHandler {
   public final byte index;
   public final ValuePanel panel;

   public ToggleStateUpdater(ValuePanel panel, byte index) {
      this.index = index;
      this.panel = panel;
   }

   @Override
   public final void updateToggleState() {
      byte index = this.index;
      ValuePanel panel = this.panel;
      // Index selects which of the four toggles mirrors its setting's enabled flag; any value
      // above 2 maps to the fourth.
      switch(index) {
      case 0:
         panel.toggleFirst.setEnabledState(panel.settingFirst.enabled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      case 1:
         panel.toggleSecond.setEnabledState(panel.settingSecond.enabled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      case 2:
         panel.toggleThird.setEnabledState(panel.settingThird.enabled ? Enabled.ENABLED : Enabled.DISABLED);
         break;
      default:
         panel.toggleFourth.setEnabledState(panel.settingFourth.enabled ? Enabled.ENABLED : Enabled.DISABLED);
      }

   }
}
