/*
 * Shows or hides per-front overlay entries according to the currently filtered province. An
 * overlay at index i stays visible only while world front i is active and its rule applies to that
 * province, and with no filter all overlays are hidden. setFilter and clearFilter only recompute
 * when the filter actually changes.
 */
package unnamed;

public final class MapFilterPanel extends FlowLayoutBase {
   public ObjectArrayList buttons;
   public ObjectArrayList markers;
   public Province filter;
   public ViewHost context;
   public ObjectList overlays;

   public final void setFilter(Province province) {
      if(province != this.filter) {
         this.filter = province;
         this.updateVisibility();
      }
   }

   public final void clearFilter(Effect effect) {
      if(this.filter != null) {
         this.filter = null;
         this.updateVisibility();
      }
   }

   public final void updateVisibility() {
      ObjectArrayList transitions = this.markers;
      Client client = this.context;
      ObjectList entries = this.overlays;
      Province province = this.filter;
      int i;
      if(province != null) {
         GameWorld world = (GameWorld)client.getWorld();

         // Overlays and fronts are paired purely by index, so entries must be kept in the same
         // order as the world's fronts.
         for(i = 0; i < entries.size; ++i) {
            Value holder = world.getFront(i);
            if(holder.active && holder.rule.appliesTo(world, this.filter)) {
               ((ComponentHandle)entries.get(i)).setVisibility(Visibility.VISIBLE);
            } else {
               ((ComponentHandle)entries.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
            }
         }
      } else {
         for(i = 0; i < entries.size; ++i) {
            ((ComponentHandle)entries.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
         }
      }

      // After any visibility change every transition is expanded. Its start time is then pinned to
      // Long.MIN_VALUE if it is still collapsed, otherwise to Long.MAX_VALUE.
      for(i = 0; i < transitions.size; ++i) {
         ((PanelTransition)transitions.get(i)).expand();
         PanelTransition transition = (PanelTransition)transitions.get(i);
         if(transition.collapsed) {
            transition.transitionStart = Long.MIN_VALUE;
         } else {
            transition.transitionStart = Long.MAX_VALUE;
         }
      }

   }
}
