/*
 * Builds a select box that mirrors one property of the panel's selected balloon whenever it
 * receives input. mode picks the property: 0 outline width, 1 tail size, 2 horizontal padding, 3
 * bubble-font on/off, and any other value text size. A value outside the item range falls back to
 * a fixed default item. With no selected balloon, the box is disabled.
 */
package unnamed;

public final class ParamSlider extends SelectBox {
   public final byte mode;
   public final CropBalloonSettingsPanel owner;

   /**
    * This constructor always uses mode 1, tail size.
    */
   public ParamSlider(CropBalloonSettingsPanel owner, ListModel widget) {
      super(widget, 250);
      this.mode = 1;
      this.owner = owner;
   }

   public ParamSlider(CropBalloonSettingsPanel owner, ListModel widget, byte mode) {
      super(widget, 5);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onInput(Canvas canvas) {
      BalloonPopup balloon;
      boolean useFont;
      int index;
      switch(this.mode) {
      case 0:
         // Balloons with style NONE have no outline, so they are treated like having no balloon.
         if((balloon = this.owner.model.selectedBalloon) != null && balloon.style != Shape.NONE) {
            // A child balloon shows its parent's outline width but cannot change it.
            if(balloon.hasParent()) {
               this.setEnabledState(Enabled.DISABLED);
               index = balloon.parent.outlineWidth;
            } else {
               this.setEnabledState(Enabled.ENABLED);
               index = balloon.outlineWidth;
            }

            if(index >= 0 && index < this.getItemCount()) {
               this.setSelectedIndex(index);
               break;
            }

            // An out-of-range width falls back to item 2.
            this.setSelectedIndex(2);
            break;
         }

         this.setEnabledState(Enabled.DISABLED);
         this.selectFirst();
         break;
      case 1:
         if((balloon = this.owner.model.selectedBalloon) != null) {
            if(balloon.tails.size > 0) {
               this.setEnabledState(Enabled.ENABLED);
               // Items start at a tail size of 50, so a tail size of 80 selects item 30. An
               // out-of-range size, or no tails at all, selects item 50, which is size 100.
               index = balloon.tailSize - 50;
               if(index >= 0 && index < this.getItemCount()) {
                  this.setSelectedIndex(index);
               } else {
                  this.setSelectedIndex(50);
               }
            } else {
               this.setEnabledState(Enabled.DISABLED);
               this.setSelectedIndex(50);
            }
         } else {
            this.setEnabledState(Enabled.DISABLED);
            this.selectFirst();
         }
         break;
      case 2:
         if((balloon = this.owner.model.selectedBalloon) != null) {
            this.setEnabledState(Enabled.ENABLED);
            index = balloon.padding.x;
            if(index >= 0 && index < this.getItemCount()) {
               this.setSelectedIndex(index);
            } else {
               this.setSelectedIndex(10);
            }
         } else {
            // With no balloon, the box is disabled but its selection is left as it was.
            this.setEnabledState(Enabled.DISABLED);
         }
         break;
      case 3:
         if((balloon = this.owner.model.selectedBalloon) != null) {
            this.setEnabledState(Enabled.ENABLED);
            useFont = balloon.useBubbleFont;
            // Item 1 means the bubble font is used and item 0 means it is not.
            this.setSelectedIndex(useFont?1:0);
         } else {
            this.setEnabledState(Enabled.DISABLED);
         }
         break;
      default:
         if((balloon = this.owner.model.selectedBalloon) != null) {
            this.setEnabledState(Enabled.ENABLED);
            // Items start at text size 3, so size 12 selects item 9. An out-of-range size selects
            // item 10, which is size 13.
            index = balloon.textSize - 3;
            if(index >= 0 && index < this.getItemCount()) {
               this.setSelectedIndex(index);
            } else {
               this.setSelectedIndex(10);
            }
         } else {
            this.setEnabledState(Enabled.DISABLED);
         }
      }

   }
}
