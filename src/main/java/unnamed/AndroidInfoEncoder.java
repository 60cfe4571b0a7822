/*
 * Encodes a client-info value as two named fields through the output writer. The first field is a
 * fixed Android Firebase client type and the second is the object's androidClientInfo, written in
 * that order. INSTANCE is one shared encoder with no state.
 */
package unnamed;

import java.io.IOException;

public final class AndroidInfoEncoder implements ValueEncoder {
    public static final AndroidInfoEncoder INSTANCE = new AndroidInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_INFO = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void accept(Object value, Object output) throws IOException {
        // The value must be a ClientInfo, or the casts throw ClassCastException; a null value
        // fails with NullPointerException before any field is written.
        ClientInfoBase clientInfo = (ClientInfoBase)value;
        ValueWriter2 valueWriter2 = (ValueWriter2)output;
        ((ClientInfo)clientInfo).getClass();
        valueWriter2.writeObject(CLIENT_TYPE, LogOrigin.ANDROID_FIREBASE);
        valueWriter2.writeObject(ANDROID_INFO, ((ClientInfo)clientInfo).androidClientInfo);
    }
}
