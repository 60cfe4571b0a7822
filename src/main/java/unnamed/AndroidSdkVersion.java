/*
 * Reads Android's SDK_INT by reflection once, at class load, leaving sdkVersion null off Android,
 * on any failure, or when the value is not a positive Integer.
 */
package unnamed;

public abstract class AndroidSdkVersion {
	public static final Integer sdkVersion;

	static {
		Integer version;
		try {
			Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
			version = value instanceof Integer ? (Integer)value : null;
		} catch (Throwable e) {
			version = null;
		}

		sdkVersion = version != null && version.intValue() > 0 ? version : null;
	}
}
