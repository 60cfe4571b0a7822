/*
 * Static helpers. The has methods each test a SliceItem for one androidx credential provider hint
 * string, and the two setters choose how a window's layout params treat a display cutout.
 */
package unnamed;

import android.app.slice.SliceItem;
import android.view.WindowManager;

public abstract class CredentialSliceHints {
	public static void doNothing() {
	}
	
	/**
	 * The authentication-action hints and the action hints use different prefixes, so this method
	 * and hasActionPendingIntentHint match different slices.
	 */
	public static boolean hasPendingIntentHint(SliceItem slice) {
		return slice.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
	}
	
	public static boolean hasTitleHint(SliceItem slice) {
		return slice.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
	}
	
	public static boolean hasActionTitleHint(SliceItem slice) {
		return slice.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
	}
	
	public static boolean hasActionSubtextHint(SliceItem slice) {
		return slice.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
	}
	
	public static boolean hasActionPendingIntentHint(SliceItem slice) {
		return slice.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
	}
	
	/**
	 * This only changes the params object, and a window picks the mode up when these params are
	 * applied to it. SHORT_EDGES extends into cutouts on the short edges, and ALWAYS, below,
	 * extends into cutouts on every edge.
	 */
	public static void setShortEdgesCutoutMode(WindowManager.LayoutParams lp) {
		lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
	}
	
	public static void setAlwaysCutoutMode(WindowManager.LayoutParams lp) {
		lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
	}
}
