/*
 * Delegates unparcelling to the support library's ResultReceiver.CREATOR and creates
 * ResultReceiver arrays of the requested size.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel source) {
		return ResultReceiver.CREATOR.createFromParcel(source);
	}
	
	@Override
	public final Object[] newArray(final int size) {
		return new ResultReceiver[size];
	}
}
