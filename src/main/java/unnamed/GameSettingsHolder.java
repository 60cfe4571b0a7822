package unnamed;

/**
 * Holds the shared SETTINGS_FACTORY; adds nothing to TextEditBase.
 */
public final class GameSettingsHolder extends TextEditBase {
   public static final ModeDispatcher2 SETTINGS_FACTORY = new ModeDispatcher2((byte)16);

   public GameSettingsHolder(AbstractInputViewBuilder spec) {
      super(spec);
   }

   /**
    * Fits the look to a field set into a panel row: the margins fold into the height and the
    * backgrounds are blanked (TextEditBase.resetLayout), as the translation entry is shown.
    */
   public final void apply() {
      resetLayout();
   }

   /** The same fitting as apply(), under the name the admin panel calls it by. */
   public final void configure() {
      resetLayout();
   }

   /** The same fitting, as the text entry screen readies its input style (a badge layer) by it. */
   public final void reset() {
      resetLayout();
   }
}
