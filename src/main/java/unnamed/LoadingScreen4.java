/*
 * Base wrapper whose static helper shows a translated "loading..." message. The message goes to a
 * LoadResultCallback tagged 1, which is scheduled on the scheduler owned by the app context's
 * clock.
 */
package unnamed;

public abstract class LoadingScreen4 extends DelegatingWrapper {
	public static boolean loading;
	public static void showLoadingDialog(NetworkComponentsProvider p, MapTexture q) {
		StringBuilder sb = new StringBuilder();
		TextLabel message = Formatter.createTranslatedLabel(LogSettings.logger, "loading[i18n]: loading", sb, "...", false);
		// The provider's appContext must be a NetworkInitializer, or this cast throws a
		// ClassCastException.
		NetworkInitializer ig = ((NetworkInitializer) p.appContext);
		CashModel th = ig.clock;
		LoadResultCallback ir = new LoadResultCallback(message, p, (byte) 1);
		th.callback.schedule(ir, Long.MAX_VALUE, q, false);
	}

	protected LoadingScreen4() {
		super(0);
	}
}
