/*
 * Runs when a marker is chosen. It expands the marker at frameIndex and sets every other marker's
 * transition start to one extreme, depending on its collapsed flag. Then, if the side label has a
 * model, it shows frameState in the relation view and updates the label, the detail icon and the
 * detail button for it.
 */
package unnamed;

public final class FrameUpdateTask extends BaseAction {
   public final MapFilterPanel owner;
   public final int frameIndex;
   public final DetailsUpdater viewModel;
   public final Value frameState;

   @Override
   public final void execute() {
      // Troop count used when the selected province has no garrison.
      int defaultCount = 0;
      for(int index = 0; index < this.owner.markers.size; ++index) {
         if(index == this.frameIndex) {
            ((PanelTransition)this.owner.markers.get(index)).expand();
         } else {
            PanelTransition panel = (PanelTransition)this.owner.markers.get(index);
            if(panel.collapsed) {
               panel.transitionStart = Long.MIN_VALUE;
            } else {
               panel.transitionStart = Long.MAX_VALUE;
            }
         }
      }

      DetailsUpdater updater = this.viewModel;
      Client client = updater.context;
      RelationPanel view = updater.owner;
      ValueControl sideLabel = view.valueControl;
      Content detailIcon = view.content;
      HighlightButton detailPanel = view.highlightButton;
      if(sideLabel.getModel() != null) {
         Value entry = this.frameState;
         view.showRelation(entry);
         AppContext.registerTag(Tags.TAG_102, entry.source);
         ConditionRule column = entry.color;
         // An italic condition value shows its readError result at step 0 and keeps the icon
         // visible. Otherwise a fixed value of 1 at step 1 hides the icon, and the button's state
         // is checked.
         if(((Value)column.value).italic) {
            Province selected = view.selectedProvince;
            sideLabel.setValue(column.readError(selected, client.getPlayerState()));
            sideLabel.setStep(0);
            sideLabel.getModel().execute2();
            detailIcon.setVisibility(Visibility.VISIBLE);
            return;
         }

         sideLabel.setValue(1);
         sideLabel.setStep(1);
         sideLabel.getModel().execute2();
         detailIcon.setVisibility(Visibility.INVISIBLE_GONE);
         boolean hasEnough = entry.color.hasEnoughResources(client.getPlayerState());
         int capacity = entry.color.getCapacity();
         Province selected = view.selectedProvince;
         int available = selected.hasGarrison() ? selected.garrison.titleState.troopCount : defaultCount;
         // Example: capacity 5 with a garrison of 3 disables the button even when there are enough
         // resources. With no garrison, any capacity above 0 disables it.
         if(hasEnough && available >= capacity) {
            detailPanel.setEnabledState(Enabled.ENABLED);
         } else {
            detailPanel.setEnabledState(Enabled.DISABLED);
         }

         // This check runs after the one above, so it can only turn an enabled button off.
         if(((GameWorld)client.getGameWorld()).settings.flag && client.getPlayerState().pendingGold < entry.color.threshold) {
            detailPanel.setEnabledState(Enabled.DISABLED);
         }
      }

   }

   public FrameUpdateTask(MapFilterPanel owner, int frameIndex, DetailsUpdater viewModel, Value frameState) {
      this.owner = owner;
      this.frameIndex = frameIndex;
      this.viewModel = viewModel;
      this.frameState = frameState;
   }
}
