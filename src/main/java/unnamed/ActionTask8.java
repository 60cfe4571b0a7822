/*
 * Handles one answer to a province offer dialog, chosen by kind. Kind 0 closes the dialog, records
 * a place-call diplomacy command to the province's owner with the world's main resource, the
 * slider's value and the province itself, and then applies pending commands. Any other kind just
 * closes the dialog and resets the host.
 */
package unnamed;

public final class ActionTask8 extends BaseAction {
   public final byte kind;
   public final ProvinceOfferDialog session;
   public final PlayActionHandler host;

   public ActionTask8(ProvinceOfferDialog session, PlayActionHandler host, byte kind) {
      super();
      this.kind = kind;
      this.session = session;
      this.host = host;
   }

   @Override
   public final void perform() {
      switch (this.kind) {
         case 0:
            this.session.close();
            Province link = (Province)this.session.target;
            ((ViewHost)this.host.owner.game)
               .getController()
               .recordComplexCommand(
                  link.owner,
                  DiplomacyTopic.PLACE_CALL,
                  ((GameWorld)((ViewHost)this.host.owner.game).getWorld()).getMainResource(),
                  ((ValueControl)this.session.slider).getValue(),
                  null,
                  0,
                  null,
                  link
               );
            ((ViewHost)this.host.owner.game).getController().applyPending();
            // The phase moves on only after applyPending has run the recorded command.
            this.host.owner.updatePhase();
            break;
         default:
            this.session.close();
            this.host.reset();
      }
   }
}
