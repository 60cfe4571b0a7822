package unnamed;

/**
 * The app-wide settings that the editors and option panels read through AppContext.getSettings():
 * the keyboard's layout and the app's own settings (the ones the launcher hands over).
 */
public final class AppPreferences {
	public static final AppPreferences INSTANCE = new AppPreferences();

	public final KeyboardLayout keyboard = new KeyboardLayout();
	public final AppFlags app = new AppFlags();

	/** Whether key bindings apply (the display options list them only then): a hardware keyboard takes the input. */
	public boolean isKeyBindingsEnabled() {
		PlatformBase platform = GameContext.getPlatform();
		return platform != null && platform.hasKeyboard();
	}

	/** The layout of the keyboard, as the key remapper (AppHelpers.keyRemapper) describes it. */
	public static final class KeyboardLayout {
		/**
		 * Whether the layout has Y and Z swapped (a QWERTZ keyboard): the remapper maps Z onto Y, so the
		 * key reported as Z is the one at the Y position.
		 */
		public boolean isYZSwapped() {
			return AppHelpers.remapKey(KeyCode.Z) == KeyCode.Y;
		}
	}

	/** The app's own settings (Settings, on the platform), as the map editor asks them. */
	public static final class AppFlags {
		/**
		 * Whether the editing tools are open to every account (a debug build's): the map editor then
		 * toggles a border point's level on a click and keeps a surface however small.
		 */
		public boolean isEnabled() {
			PlatformBase platform = GameContext.getPlatform();
			Settings settings = platform != null ? platform.settings : null;
			return settings != null && settings.enabled;
		}
	}
}
