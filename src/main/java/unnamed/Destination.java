package unnamed;

import com.google.android.datatransport.cct.CCTDestination;

import java.util.HashSet;
import java.util.Set;

/**
 * Where the transport runtime sends a logger's events: the CCT backend's endpoint (name) and the
 * API key that goes with it (extras, null for none). The runtime keys the events' context by both.
 */
public final class Destination {
    /** The encodings a CCT destination accepts: protobuf and JSON. */
    public static final Set defaults = new HashSet();
    static {
        defaults.add(new EncodingName("proto"));
        defaults.add(new EncodingName("json"));
    }

    /** The default CCT destination, as the billing library logs to it. */
    public static final Destination INSTANCE = new Destination(CCTDestination.INSTANCE.getEndPoint(), CCTDestination.INSTANCE.getAPIKey());

    public final String name;
    public final String extras;

    public Destination(String name, String extras) {
        this.name = name;
        this.extras = extras;
    }
}
