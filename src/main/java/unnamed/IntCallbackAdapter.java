/*
 * Forwards each integer that zza receives to the wrapped zzp by calling its zzb method with the
 * same value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzp;

public final class IntCallbackAdapter extends zzaz {

    public final zzp delegate;

    public IntCallbackAdapter(zzp delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(int i) {
        delegate.zzb(i);
    }
}
