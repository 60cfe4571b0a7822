package unnamed;

/**
 * Holds android.os.SystemProperties when it is on the classpath, otherwise null.
 */
public abstract class SystemPropertiesProbe {
	public static final Class systemPropertiesClass;

	static {
		// Stays null when the class cannot be loaded
		Class systemPropertiesCls = null;

		try {
			systemPropertiesCls = Class.forName("android.os.SystemProperties");
		} catch (ClassNotFoundException ignored) {
		}
		systemPropertiesClass = systemPropertiesCls;
	}
}
