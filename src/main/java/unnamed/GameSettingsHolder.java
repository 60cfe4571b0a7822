package unnamed;

/**
 * Holds the shared SETTINGS_FACTORY; adds nothing to TextEditBase.
 */
public final class GameSettingsHolder extends TextEditBase {
   public static final ModeDispatcher2 SETTINGS_FACTORY = new ModeDispatcher2((byte)16);

   public GameSettingsHolder(AbstractInputViewBuilder spec) {
      super(spec);
   }
}
