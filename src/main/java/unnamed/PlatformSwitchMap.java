package unnamed;

import com.badlogic.gdx.Application;

/**
 * Case numbers that the platform code switches on, indexed by libGDX application type: 1 desktop,
 * 2 headless desktop, 3 Android, 4 iOS, 5 browser (WebGL); 0 for a type it doesn't handle.
 */
public final class PlatformSwitchMap {
	public static final int[] APP_TYPE = new int[Application.ApplicationType.values().length];

	static {
		APP_TYPE[Application.ApplicationType.Desktop.ordinal()] = 1;
		APP_TYPE[Application.ApplicationType.HeadlessDesktop.ordinal()] = 2;
		APP_TYPE[Application.ApplicationType.Android.ordinal()] = 3;
		APP_TYPE[Application.ApplicationType.iOS.ordinal()] = 4;
		APP_TYPE[Application.ApplicationType.WebGL.ordinal()] = 5;
	}

	private PlatformSwitchMap() {
	}
}
