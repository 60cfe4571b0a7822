package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of a LinkedNode ring: it is never removed itself, and walks the nodes that follow it.
 */
public class ValueNode extends LinkedNode {

    @Override
    public boolean hasChanges() {
        return false;
    }

    public final boolean isEmpty() {
        return getNext() == this;
    }

    /** The live nodes of the list, in order. */
    public final List<LinkedNode> nodes() {
        List<LinkedNode> list = new ArrayList<>();
        for (LinkedNode node = getNextNode(); node != this; node = node.getNextNode()) {
            if (!node.hasChanges()) {
                list.add(node);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("List[");
        boolean first = true;
        for (LinkedNode node : nodes()) {
            if (!first) sb.append(", ");
            sb.append(node);
            first = false;
        }
        return sb.append(']').toString();
    }
}
