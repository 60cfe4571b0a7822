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
}
