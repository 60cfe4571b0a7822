/*
 * Starts MainActivity under Robolectric twice and checks the age-signal lines it logs under the
 * GameApp tag. The first start runs with no Play Store package installed, the second after
 * installing one. startAndLog clears the log, builds the activity and drains the main looper. It
 * then keeps only the age-signal lines, taking an exception's message in place of the log text
 * wherever one was logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import android.content.pm.PackageInfo;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AgeSignalsTest {

	/** What one start of MainActivity logs of age signals, once its main thread has run what was posted. */
	static List<String> startAndLog() {
		ShadowLog.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Without idling, work posted to the main thread would not have run yet and its log lines
		// would be missing from the list.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("GameApp").stream().filter(l -> l.msg.startsWith("Age signals: ") || l.msg.startsWith("Failure checking age signal."))
				.map(l -> l.throwable == null ? l.msg : l.throwable.getMessage()).collect(Collectors.toList());
	}

	@Test
	public void startQueriesAgeSignalsWhereThePlayStoreIsAndReportsTheAnswerOnce() {
		assertEquals("[Age signals service not available., Age signals: null]", startAndLog().toString());
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
		assertEquals("[AgeSignalsService cannot be reached., Age signals: null]", startAndLog().toString());
	}
}
