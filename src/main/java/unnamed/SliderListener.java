/*
 * Reacts to a slider change on a SliderValuePanel. Kind 0 copies the slider's current value into
 * the value label before refreshing, and any other kind only refreshes. The newValue argument is
 * not read; the value comes from slider.getValue().
 */
package unnamed;

public final class SliderListener implements IntCallback {
   public final SliderValuePanel owner;
   public final byte value;

   public SliderListener(SliderValuePanel owner, byte value) {
      this.value = value;
      this.owner = owner;
   }

   @Override
   public void onValue(int newValue) {
      byte kind = this.value;
      SliderValuePanel owner = this.owner;
      switch(kind) {
         case 0:
            owner.valueLabel.setValue(owner.slider.getValue());
            owner.refresh();
            break;
         default:
            owner.refresh();
      }
   }
}
