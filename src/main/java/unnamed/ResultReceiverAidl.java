/*
 * Declares the Binder descriptor for a result receiver, built by swapping '$' for '.'.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverAidl extends IInterface {
 String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

}
