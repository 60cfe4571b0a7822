package unnamed;

/**
 * Buffer that starts with no first value and a renderer for the node.
 */
public final class ListenerHolder extends PictureProxy {
   /**
    * The widget binder this holder answers to, as the accept-or-reject prompt reads it from the
    * colour panel's callback target (AcceptRejectPrompt.accept); nothing sets it yet.
    */
   public Object owner;

   public ListenerHolder(SessionState2 node) {
      super(null, new CellRenderer(node, (byte) 0));
   }
}
