package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server nodes of a connection's settings, each under its server id, region code and port.
 * A lookup of a server that holds no node gives null.
 */
public final class NodeDirectory {
    private final Map<List<Object>, GameNode> nodes = new HashMap<List<Object>, GameNode>();

    public final GameNode lookup(Object serverId, Object regionCode, int port) {
        return this.nodes.get(Arrays.<Object>asList(serverId, regionCode, port));
    }
}
