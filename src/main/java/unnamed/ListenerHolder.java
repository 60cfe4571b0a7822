package unnamed;

/**
 * Buffer that starts with no first value and a renderer for the node.
 */
public final class ListenerHolder extends PictureProxy {
   public ListenerHolder(SessionState2 node) {
      super(null, new CellRenderer(node, (byte) 0));
   }
}
