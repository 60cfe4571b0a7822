package unnamed;

import java.util.BitSet;

/**
 * The flags set on a connection (RenderSessionBase.flags), by number: the comm panel counts only
 * the unread items of a peer connection with flag 10 set. Nothing sets a flag yet, so none is set.
 */
public final class ConnectionFlags {
    private final BitSet set = new BitSet();

    /** Whether the given flag is set on the connection. */
    public boolean has(int flag) {
        return this.set.get(flag);
    }
}
