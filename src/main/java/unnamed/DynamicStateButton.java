/*
 * A button that resets its own enabled state on every input event, by a rule chosen by kind and
 * read from an owner of a kind-specific class. The owner is stored as Object and cast in onInput,
 * so each constructor's caller must pair kind with an owner of the class that branch expects, or
 * the cast throws ClassCastException. Kind 2 and unlisted kinds leave the state alone. Kind 7 only
 * asks its map screen to refresh.
 */
package unnamed;

public final class DynamicStateButton extends Button {
   /**
    * Picks the owner cast and the rule in onInput. Values 0 to 7 have branches.
    */
   public final byte kind;
   public final Object owner;

   /**
    * Same as the generic constructor, but the owner is typed as a DelegatingWrapper.
    */
   public DynamicStateButton(DelegatingWrapper wrapper, IconLabelView view, String text, byte kind) {
      super(view, text, null, null);
      this.kind = kind;
      this.owner = wrapper;
   }

   @Override
   public final void onInput(Canvas event) {
      var kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
         case 0: {
            // Kind 0: the owner is a GameSidebarPanel whose listener's renderer is the chess game.
            // The player checked is the one for the side to move.
            ChessGame game = (ChessGame)((GameSidebarPanel)owner).listener.renderer;
            ChessPlayer move = game.getPlayerState(game.position.sideToMove);
            // Disabled when fewer than two moves have been played, or when the side's move is
            // not a person's while the game is ready.
            if (game.history.list.size < 2 || !move.isHuman() && game.status == SessionState3.READY) {
               this.setEnabledState(Enabled.DISABLED);
            } else {
               this.setEnabledState(Enabled.ENABLED);
            }
            break;
         }
         case 1:
            // Kind 1: enabled once the owner's selection holds at least one item, disabled when it
            // is empty.
            if (((SelectionOwner)owner).selection.size >= 1) {
               this.setEnabledState(Enabled.ENABLED);
            } else {
               this.setEnabledState(Enabled.DISABLED);
            }
            break;
         case 2:
         default:
            break;
         case 3: {
            // Kind 3: enabled only for a selected balloon that is not unlimited. No selection
            // disables the button.
            BalloonPopup balloon = ((CropBalloonSettingsPanel)owner).model.selectedBalloon;
            if (balloon != null && !balloon.isUnlimited()) {
               this.setEnabledState(Enabled.ENABLED);
            } else {
               this.setEnabledState(Enabled.DISABLED);
            }
            break;
         }
         case 4: {
            // Kind 4: finds the component with the FG role in the app context's queue. When none
            // is found, the state is left as it was.
            Component component = ((NetworkInitializer)((TournamentPopupScreen)owner).gameRef.appContext).queue.findByRole(ColorRole.FG);
            if (component != null) {
               // Highlighted only when the component is not owned by the client state and its
               // style has a font. Otherwise it is disabled.
               if (!ClientState.isOwnedBy(component) && component.getStyle().font != null) {
                  this.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
               } else {
                  this.setEnabledState(Enabled.DISABLED);
               }
            }
            break;
         }
         case 5: {
            BroadcastPanel view = (BroadcastPanel)owner;
            PurchaseRequester requester = view.requester;
            IdentifiedEntry entry;
            // Kind 5: with no requester, no config, or a stats count above 12, the handle must
            // exist and its tracker must be on an active step. Otherwise the method returns
            // without touching the state. A config with a count of 12 or less skips this check.
            if (requester == null || (entry = requester.config) == null || entry.stats.count > 12L) {
               GameHandle handle = view.handle;
               if (handle == null) {
                  return;
               }

               ProgressTracker2 tracker = handle.state;
               if (tracker == null || !tracker.currentStep.isActive()) {
                  return;
               }
            }

            long lastTick = MultiplayerSetupScreen.lastTickTime;
            PurchaseRequester currentRequester = view.requester;
            Listener product;
            if (currentRequester != null) {
               product = currentRequester.product();
            } else {
               product = view.handle.getUser();
            }

            // The wait is 5000 when the product passes AccessRules.canAccess and 150000 otherwise,
            // in the units Clock.now uses.
            long delay = AccessRules.canAccess(product, true) ? 5000L : 150000L;
            long now = Clock.now();
            // Highlighted once the last tick plus the wait lies in the past. For example, a last
            // tick of 1000 with a wait of 5000 highlights from now = 6001. This branch never
            // disables the button.
            if (lastTick + delay < now) {
               this.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            }
            break;
         }
         case 6:
            // Kind 6: disabled while the email field is shown. Otherwise enabled only for a
            // present profile whose name does not start with "Guest-".
            if (EmailField.emailShown) {
               this.setEnabledState(Enabled.DISABLED);
            } else {
               SessionState2 account = ((NetworkInitializer)((LoginPanel)owner).session.appContext).peerStore.profile;
               if (account != null && !account.name.startsWith("Guest-")) {
                  this.setEnabledState(Enabled.ENABLED);
               } else {
                  this.setEnabledState(Enabled.DISABLED);
               }
            }
            break;
         // Kind 7 sets no state itself: each input event is forwarded to the map screen's refresh.
         case 7:
            ((MapViewScreen)owner).refresh();
      }
   }

   /**
    * Generic constructor: the caller supplies any owner and must match it to kind.
    */
   public DynamicStateButton(IconLabelView view, String text, Object owner, byte kind) {
      super(view, text, null, null);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * The owner is read by the kind's branch of onInput, like the other constructors' owners.
    */
   public DynamicStateButton(Object owner, IconLabelView view, String text, byte kind) {
      super(view, text, null, null);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Fixes kind 7 and shows no text, so this button's input only refreshes the map screen.
    */
   public DynamicStateButton(MapViewScreen navigator, IconLabelView view) {
      super(view, null, null, null);
      this.kind = 7;
      this.owner = navigator;
   }

   /**
    * The drawable that the button shows while disabled (the default drawable), set after the three
    * mode drawables; the map view gives its zoom control here.
    */
   public final void setForeground(Drawable drawable) {
      this.setDefaultDrawable(drawable);
   }

   /**
    * Fixes kind 3 and shows no text, only the image and the pressed image. The crop balloon panel
    * is the owner that the kind 3 branch reads.
    */
   public DynamicStateButton(CropBalloonSettingsPanel window, IconLabelView view, ScaledImageDrawable image, ScaledImageDrawable pressedImage) {
      super(view, null, image, pressedImage);
      this.kind = 3;
      this.owner = window;
   }
}
