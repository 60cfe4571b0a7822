/*
 * A menu item whose kind selects how its enabled state, interactivity and checked state are worked
 * out. Kinds 0, 1, 2 and 4 check the network feature, the account profile, the client connection
 * or the platform. Kinds 3 and 6 are always disabled, kind 5 shows the crosshair setting as its
 * state and is not interactive, and other kinds defer to ActionItem.
 */
package unnamed;

public final class TaggedTreeNode extends ActionItem {
   public final byte kind;

   /**
    * Items made here get kind 3, so isEnabled returns false for them.
    */
   public TaggedTreeNode(Workspace controller, String title) {
      super(title, null);
      this.kind = 3;
   }

   public TaggedTreeNode(CharSequence title, SizeBoundsWrapper icon, byte kind) {
      super(title, icon);
      this.kind = kind;
   }

   public final boolean isInteractive() {
      if (this.kind == 5) {
         return false;
      } else {
         boolean interactive = super.isInteractive();
         return interactive;
      }
   }

   public final boolean isEnabled() {
      byte kind = this.kind;
      boolean enabled = true;
      switch(kind) {
         case 0:
            return GameContext.current().getNetwork().isEnabled(Constants.NETWORK_FEATURE);
         case 1:
            SessionState2 node = ((NetworkInitializer)ClientState.session.appContext).peerStore.profile;
            // Enabled only when a profile exists and its state is ENABLED_ROOT.
            if (node == null || node.state != AccountMode.ENABLED_ROOT) {
               enabled = false;
            }

            return enabled;
         case 2:
            return GameContext.current().client.connected;
         case 3:
            return false;
         case 4:
            SystemInfoBase info = GameContext.current().currentInfo();
            // Missing system info counts as PlatformType.UNKNOWN, which leaves the item enabled;
            // only platform L disables it.
            PlatformType platform = info != null ? (PlatformType)info.value : PlatformType.UNKNOWN;
            if (platform == PlatformType.L) {
               enabled = false;
            }

            return enabled;
         case 6:
            return false;
         default:
            return super.isEnabled();
      }
   }

   public final Boolean getState() {
      Boolean state;
      if (this.kind == 5) {
         // Kind 5 reports the session's showMouseCrosshair setting as its state.
         state = ((GameSettings)ClientState.session.screenFactory).showMouseCrosshair;
      } else {
         state = super.getState();
      }

      return state;
   }
}
