/*
 * Binder stub for the result receiver interface. It answers the descriptor query and accepts call
 * code 1, reading its result code and bundle and reporting the call as handled. Other codes go to
 * the Binder default.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceStub extends Binder implements ResultReceiverAidl {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverAidl.DESCRIPTOR;

        // Interface enforcement applies only to the user call range 1 to 16777215, so system
        // transactions such as the descriptor query skip it.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }

        switch (code) {
            case 1 -> {
                int resultCode = data.readInt();
                Bundle resultData = data.readTypedObject(Bundle.CREATOR);
                return true;
            }
            default -> {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
