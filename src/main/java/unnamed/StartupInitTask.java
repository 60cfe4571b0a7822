package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs one of several startup steps for the given context. */
public final class StartupInitTask implements Runnable {
	/**
	 * kind picks the step: 0 and 1 call AppCompatDelegate, 2 and any other value call
	 * ProfileInstallerInitializer.
	 * The AppCompatDelegate steps are its own private locale lambdas, run by name: 0 syncs the
	 * requested and stored app locales, 1 syncs the locales to the framework.
	 */
	public final byte kind;

	public final android.content.Context context;

	@Override
	public final void run() {
		switch(kind) {
			case 1:
				CredentialLambdaSupplier.runLibraryLambda(AppCompatDelegate.class, "lambda$syncRequestedAndStoredLocales$1", context);
				break;
			// default is placed before other cases here, but matching does not depend on order.
			default:
				writeInBackground(context);
				break;
			case 2:
				ProfileInstaller.writeProfile(context);
				break;
			case 0:
				CredentialLambdaSupplier.runLibraryLambda(AppCompatDelegate.class, "lambda$asyncExecuteSyncRequestedAndStoredLocales$0", context);
				break;
		}
	}

	/**
	 * The profile installer's background write (ProfileInstallerInitializer's private
	 * writeInBackground): one worker thread that is let go once idle writes the profile.
	 */
	private static void writeInBackground(final Context context) {
		Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
		executor.execute(new StartupInitTask(context, (byte) 2));
	}

	public StartupInitTask(final android.content.Context context, final byte kind) {
		this.kind = kind;
		this.context = context;
	}
}
