/*
 * Android IInterface proxy that hands a binder and its descriptor to its superclass constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_age_signals.zza;

public final class BinderProxy extends zza implements android.os.IInterface {
	public BinderProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
