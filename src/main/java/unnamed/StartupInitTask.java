package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

/** Runs one of several startup steps for the given context. */
public final class StartupInitTask implements Runnable {
	/**
	 * kind picks the step: 0 and 1 call AppCompatDelegate, 2 and any other value call
	 * ProfileInstallerInitializer.
	 */
	public final byte kind;

	public final android.content.Context context;

	@Override
	public final void run() {
		switch(kind) {
			case 1:
				AppCompatDelegate.b(context);
				break;
			// default is placed before other cases here, but matching does not depend on order.
			default:
				ProfileInstallerInitializer.b(context);
				break;
			case 2:
				ProfileInstallerInitializer.c(context);
				break;
			case 0:
				AppCompatDelegate.a(context);
				break;
		}
	}

	public StartupInitTask(final android.content.Context context, final byte kind) {
		this.kind = kind;
		this.context = context;
	}
}
