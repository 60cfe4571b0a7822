/*
 * Keeps the player shown on a preferences screen and decides whether a target may be chosen.
 * setSelectedUnit pushes the player, its image and AI states into the screen's settings panel, or
 * clears them for null, and canTarget checks the host client's game and selection.
 */
package unnamed;

public final class UnitSelectionController extends DelegatingView2 {
   public PlayerState selectedUnit;
   public ViewHost host;
   public ZeroTagListener listener;
   public boolean interactive = false;
   /** The screen this controller fills, the same as owner. */
   public final CoinsScreenBase panel;

   /**
    * Returns false when the current event owner is empty, or when the client's selected unit is
    * dead or its trade route does not reach the target; with no selection it returns true.
    */
   public final boolean canTarget(PlayerState target) {
      Client client = this.host;
      GameWorld state = (GameWorld)client.getGame();
      if (state.getCurrentEventOwner().isEmpty()) {
         return false;
      } else if (client.getSelectedUnit() != null && (!client.getSelectedUnit().alive || !client.getSelectedUnit().tradeRoute.reaches(target))) {
         return false;
      } else {
         return true;
      }
   }

   public final void setSelectedUnit(PlayerState unit, boolean auto) {
      ViewHost canvas = this.host;
      CoinsScreenBase screen = this.owner;
      SessionState2 session_state = null;
      SessionState2 resource_state = null;
      if (unit != null) {
         MapTexture key = unit.civKey;
         // A null or unknown civ key takes both states from the host; a known key takes only the
         // AI profile, so showOwner then gets null.
         if (key == null || !AiDifficulty.isKnownKey(key)) {
            session_state = canvas.getSessionState(unit.civKey);
            resource_state = canvas.getAiProfile(unit.civKey);
         } else {
            session_state = AiDifficulty.findByKey(unit.civKey).aiProfile;
         }

         SlotPair pl = canvas.getModel().getNationInfo(unit.template);
         ImageResource resource = pl.first;
         this.selectedUnit = unit;
         unit.toString();
         ((PreferencesPanel)screen).settings.showUnit(unit, resource, session_state);
         ((PreferencesPanel)screen).settings.showOwner(resource_state);
         // Targeting is enabled only when the controller is interactive and the call is automatic;
         // the null branch leaves the target as it was.
         this.setTarget(!this.interactive || !auto ? Enabled.DISABLED : Enabled.ENABLED);
      } else {
         this.selectedUnit = null;
         ((PreferencesPanel)screen).settings.showUnit((PlayerState)null, (ImageResource)null, (SessionState2)null);
         ((PreferencesPanel)screen).settings.showOwner((SessionState2)null);
      }

   }

   public UnitSelectionController(CoinsScreenBase owner) {
      super(owner);
      this.panel = owner;
   }
}
