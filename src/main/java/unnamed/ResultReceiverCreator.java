package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel source) {
		final ResultReceiver resultReceiver;
		resultReceiver=new ResultReceiver();
		final IBinder binder;
		binder=source.readStrongBinder();
		final int transactionCode;
		transactionCode=ResultReceiverStub.transactionCode;
		final ResultReceiverAidl receiver;
		if(binder==null) {
			receiver=null;
		} else {
			final IInterface local;
			local=binder.queryLocalInterface(ResultReceiverAidl.DESCRIPTOR);
			if(local!=null&&local instanceof ResultReceiverAidl) {
				receiver=(ResultReceiverAidl) local;
			} else {
				// Not in this process: talk to the remote binder through a proxy
				final ResultReceiverProxy proxy;
				proxy=new ResultReceiverProxy();
				proxy.remote=binder;
				receiver=proxy;
			}
		}
		resultReceiver.mReceiver=receiver;
		return resultReceiver;
	}
	
	@Override
	public final Object[] newArray(final int size) {
		// Returns a typed ResultReceiver array so that Parcel array reads produce the right
		// element type.
		return new ResultReceiver[size];
	}
}
