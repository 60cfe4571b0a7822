/*
 * Encodes a batched log request by writing its logRequests list under the "logRequest" field; one
 * shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Marker3 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public final void accept(Object object1, Object object2) throws IOException {
        // object1 must be a BatchedLogRequest, otherwise the cast throws ClassCastException.
        BatchedLogRequest batchedLogRequest = (BatchedLogRequest) (LogRequestBatch) object1;
        ValueWriter2 valueWriter2 = (ValueWriter2) object2;
        ArrayList arrayList = batchedLogRequest.logRequests;
        valueWriter2.writeObject(logRequestDescriptor, arrayList);
    }
}
