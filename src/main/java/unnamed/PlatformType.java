package unnamed;

import java.util.Locale;

/**
 * The platform that the app runs on. The id is what saved data and the network carry; the
 * category (read under several field names) groups platforms into desktop, mobile and browser.
 */
public enum PlatformType {
	UNKNOWN("unknown", PlatformType2.UNKNOWN),
	DESKTOP_WINDOWS("windows", PlatformType2.DESKTOP),
	// The mobile platforms take ordinals 2 to 7: the ordinal switches (SystemInfoBase's active and
	// connected states, the music timer's 100 ms step, the discovery log at boot) test that range,
	// and the text style counts the six of them as high density.
	ANDROID("android", PlatformType2.MOVABLE),
	IOS("ios", PlatformType2.MOVABLE),
	IOS_AD_ENABLED("ios_ad_enabled", PlatformType2.MOVABLE),
	IOS_AD_FREE("ios_ad_free", PlatformType2.MOVABLE),
	IOS_AD_ITEM_ONLY("ios_ad_item_only", PlatformType2.MOVABLE),
	IOS_DEFAULT("ios_default", PlatformType2.MOVABLE),
	M("mac", PlatformType2.DESKTOP),
	L("linux", PlatformType2.DESKTOP),
	DESKTOP("desktop", PlatformType2.DESKTOP),
	BROWSER("browser", PlatformType2.BROWSER),
	BROWSER_POTENT("browser_potent", PlatformType2.BROWSER);

	/** Android and iOS under the names the platform detection returns them by. */
	public static final PlatformType HANDHELD = ANDROID;
	public static final PlatformType MOBILE = IOS;
	public static final PlatformType STANDALONE = DESKTOP;
	public static final PlatformType[] VALUES = values();
	public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 28);

	public final String id;
	/** The id under the name the statistics table shows it by. */
	public final String name;
	public final PlatformType2 category;
	public final PlatformType2 kind;
	public final PlatformType2 type;
	public final PlatformType2 code;
	public final PlatformType2 family;
	public final PlatformType2 deviceClass;
	public final PlatformType2 platform;

	PlatformType(String id, PlatformType2 category) {
		this.id = id;
		this.name = id;
		this.category = category;
		this.kind = category;
		this.type = category;
		this.code = category;
		this.family = category;
		this.deviceClass = category;
		this.platform = category;
	}

	/**
	 * The root folder of a storage location as the path template that ResolvedFile turns into a
	 * file location of this platform: {LOCAL}/, {ASSET}/, {SHARE}/ (the user's home, on external
	 * storage), {STORE}/ (the app's own storage, for its base and configuration files) or
	 * {CACHE}/ (temporary files). A file with no root (the stored paths' fallback,
	 * CallbackAdapter.resolve) lies in the user's home, as STORE_HOME.
	 */
	public final String resolvePath(StorageRoot root, StorePlatform market, String buildName, String packageName) {
		if (root == null) {
			return "{SHARE}/";
		}
		switch (root) {
			case LOCAL:
				return "{LOCAL}/";
			case ASSET:
				return "{ASSET}/";
			case STORE_HOME:
				return "{SHARE}/";
			case STORE_CONF:
			case STORE_BASE:
				return "{STORE}/";
			case STORE_TEMP:
				return "{CACHE}/";
			default:
				throw new BitmapRuntimeException("Storage root not implemented: " + root);
		}
	}

	/**
	 * Desktop platform for a value of the os.name property: Windows, Mac and Linux are told apart,
	 * any other system is a plain desktop.
	 */
	public static PlatformType fromOsName(String osName) {
		String name = osName == null ? "" : osName.toLowerCase(Locale.ROOT);
		if (name.startsWith("windows")) {
			return DESKTOP_WINDOWS;
		}
		if (name.startsWith("mac") || name.startsWith("darwin")) {
			return M;
		}
		if (name.contains("linux")) {
			return L;
		}
		return DESKTOP;
	}
}
