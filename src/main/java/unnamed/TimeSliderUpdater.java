package unnamed;

public final class TimeSliderUpdater implements PageSelectionListener, ChangeCallback, CloseListener {
   public final ChatPage page;
   public final ListContainer slider;
   public final long[] lastDuration;

   public TimeSliderUpdater(ChatPage page, ListContainer slider, long[] lastDuration) {
      this.page = page;
      this.slider = slider;
      this.lastDuration = lastDuration;
   }

   @Override
   public void refreshSelection() {
      // Page 0 restores the last custom duration. Any later page stands for the fixed one-day
      // duration.
      int selectedPage = this.slider.getSelectedIndex();
      // one day in milliseconds
      long duration = selectedPage <= 0 ? this.lastDuration[0] : 86400000L;

      // Selects the first entry that matches exactly. If no entry matches, the current selection
      // is left as it is.
      for(int i = 0; i < this.page.turnTimeValues.size; ++i) {
         if (duration == ((Long)this.page.turnTimeValues.get(i)).longValue()) {
            this.page.turnTimeSelect.select(i);
            break;
         }
      }
   }

   @Override
   public void applySelection() {
      if (this.slider != null) {
         long duration = (Long)this.page.turnTimeValues.get(this.page.turnTimeSelect.selectedIndex);
         // Picking one day switches to page 1 without recording it, so lastDuration keeps the last
         // non-day value.
         if (duration == 86400000L) {
            this.slider.showPage(1);
         } else {
            this.lastDuration[0] = duration;
            String label = TimingLimit.formatDuration(duration, true);
            TreeNodeList tabs = this.slider.tabs;
            if (this.slider.expanded) {
               ((ButtonDragTracker)tabs.getItem(0)).getClass();
               ((ButtonDragTracker)tabs.getItem(0)).getClass();
            }

            // Page 0 is retitled with the formatted duration after layout is requested, then
            // shown.
            tabs.select(0);
            tabs.invalidate();
            this.slider.requestLayout();
            this.slider.setPageTitle(0, label);
            this.slider.showPage(0);
         }
      }
   }

   /**
    * A change heard as the 24h slider's listener (a page picked): the turn time follows; as the turn
    * time box's listener (SelectBox hands its change on as a CloseListener): the slider follows.
    */
   @Override
   public void onChange() {
      if (this.slider != null && this.slider.listener == this) {
         refreshSelection();
      } else {
         applySelection();
      }
   }

   /** The turn time box's choice changed (its listener's one step): the slider follows it. */
   @Override
   public void onClose() {
      applySelection();
   }
}
