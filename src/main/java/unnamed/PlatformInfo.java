package unnamed;

/**
 * What the platform tells of itself at start: the locale and label, the platform type, the
 * operating system, the runtime, the device's maker and model and the largest heap. Callers read
 * the platform type as type and as value.
 */
public final class PlatformInfo {
	public final AppLocale locale;
	public final String label;
	public final Object type;
	public final Object value;
	public final String osName;
	public final String osVersion;
	public final String osArch;
	public final String runtimeName;
	public final String runtimeVersion;
	public final String vendor;
	public final String deviceModel;
	public final long maxMemory;

	public PlatformInfo(AppLocale locale, String label, PlatformType platformType, String osName, String osVersion, String osArch,
			String runtimeName, String runtimeVersion, String vendor, String deviceModel, long maxMemory) {
		this.locale = locale;
		this.label = label;
		this.type = platformType;
		this.value = platformType;
		this.osName = osName;
		this.osVersion = osVersion;
		this.osArch = osArch;
		this.runtimeName = runtimeName;
		this.runtimeVersion = runtimeVersion;
		this.vendor = vendor;
		this.deviceModel = deviceModel;
		this.maxMemory = maxMemory;
	}

	/** The system locale, whose country tells the region. */
	public final AppLocale getRegion() {
		return this.locale;
	}

	/** A desktop platform has a large screen; handhelds and browsers do not. */
	public final boolean isLargeScreen() {
		return ((PlatformType) this.type).category == PlatformType2.DESKTOP;
	}

	/** The running platform's description, one item a line, or "unknown" when it has none. */
	public static String describe() {
		PlatformInfo info = GameContext.platform().getPlatformInfo();
		if (info == null) {
			return "unknown";
		}
		return info.label + "\n"
				+ ((PlatformType) info.type).id + "\n"
				+ info.osName + " " + info.osVersion + " (" + info.osArch + ")\n"
				+ info.runtimeName + " " + info.runtimeVersion + "\n"
				+ info.vendor + " " + info.deviceModel + "\n"
				+ info.locale + "\n"
				+ (info.maxMemory / (1024L * 1024L)) + " MB";
	}
}
