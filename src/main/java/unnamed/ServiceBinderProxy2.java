/*
 * An Android IInterface that returns the binder held in its public field.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy2 implements android.os.IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
