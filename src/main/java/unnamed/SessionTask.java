package unnamed;

public final class SessionTask extends BaseAction {

   public final byte kind;
   public final MovePanel session;
   public final PanelController state;

   public SessionTask(MovePanel handler, PanelController state, byte kind) {
      this.kind = kind;
      this.session = handler;
      this.state = state;
   }

   @Override
   public final void perform() {
      // Kind 0 confirms the move; any other kind cancels it.
      switch (kind) {
      case 0:
         AppContext.trigger(Tags.TAG_105, null);

         // The move inputs are read before applying it, from the session's current selection,
         // path, unit count and toggle, and before the panel closes (its close clears them).
         final Province selectedRegion = session.selectedStack.owner.getProvince();
         final PlayerState player = session.selectedStack.focusState.getPlayer();
         final Province[] route = session.selectedPath;
         final int selectedUnits = session.sideButton.getValue();
         final boolean acquiredByMove = session.toolbar.toggled;
         session.close();

         final StatePlay game = state.owner;
         final ViewHost view = (ViewHost)game.game;

         view.getRecorder().recordPath(
            selectedRegion,
            player,
            route,
            selectedUnits,
            acquiredByMove
         );

         // Recompute runs after the move so the status text below reflects the new state.
         view.getRecorder().applyPending();

         // The status is the host's (ViewHost.getStatus, the phase its director polls), by its name. plainest.
         game.infoPanel.showText(view.getStatus().name());

         // In any mode other than 0 the game halts and is marked delayed rather than continuing
         // right away.
         if (game.mode != 0) {
            game.halt();
            game.delayed = true;
         }
         game.invalidate();
         break;

      default:
         AppContext.trigger(Tags.TAG_106, null);
         session.close();
         state.cancel();

         break;
      }
   }
}
