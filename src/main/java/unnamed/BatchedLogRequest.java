/*
 * Value wrapper around an ArrayList of log requests: equals, hashCode and toString all defer to
 * that list, so two batches holding equal lists compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            ArrayList arrayList = ((BatchedLogRequest) ((LogRequestBatch) obj)).logRequests;
            if (this.logRequests.equals(arrayList)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal list hashes, so XOR with a fixed constant keeps hashCode
        // consistent with equals.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
