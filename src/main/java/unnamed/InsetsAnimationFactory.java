/*
 * Static wrappers that build Android WindowInsetsAnimation objects and bounds, and read the SDK
 * extension version for Android R.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Pass-through to Android-only APIs.
 */
public abstract class InsetsAnimationFactory {

	public static void init() {
		// nothing to do
	}

	public static int getSdkExtensionVersion() {
		// Gives the extension level for the R platform; SdkExtensions itself needs API level 30 or
		// later.
		return SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R);
	}

	public static WindowInsetsAnimation.Bounds createBounds(Insets o, Insets other) {
		return new WindowInsetsAnimation.Bounds(o, other);
	}

	public static WindowInsetsAnimation createAnimation(int o, Interpolator other, long p) {
		return new WindowInsetsAnimation(o, other, p);
	}

}
