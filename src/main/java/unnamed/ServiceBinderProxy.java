/*
 * An IInterface that returns the binder held in its public field, which is null until something
 * sets it.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy implements android.os.IInterface {

   public IBinder binder;


   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
