package unnamed;

import com.badlogic.gdx.Application;

/**
 * Case numbers that PlatformBase switches on, indexed by libGDX application type: 1 desktop,
 * 2 Android, 3 headless desktop, 4 iOS, 5 browser (WebGL); 0 for a type it doesn't handle.
 */
public abstract class EnumSwitchMaps {
	public static final int[] typeSwitchMap = new int[Application.ApplicationType.values().length];

	static {
		typeSwitchMap[Application.ApplicationType.Desktop.ordinal()] = 1;
		typeSwitchMap[Application.ApplicationType.Android.ordinal()] = 2;
		typeSwitchMap[Application.ApplicationType.HeadlessDesktop.ordinal()] = 3;
		typeSwitchMap[Application.ApplicationType.iOS.ordinal()] = 4;
		typeSwitchMap[Application.ApplicationType.WebGL.ordinal()] = 5;
	}
}
