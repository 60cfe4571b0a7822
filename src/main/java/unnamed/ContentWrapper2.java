/*
 * An action whose content is the SelectBox held in root; DEFAULT_PARAMS is a shared ChannelOp.
 */
package unnamed;

public final class ContentWrapper2 extends BaseAction {
   public static final ChannelOp DEFAULT_PARAMS = new ChannelOp((byte) 10);
   public SelectBox root;

   public ContentWrapper2(Object var1, byte var2) {
      super(var1, var2);
   }

   @Override
   public final Content getContent() {
      return this.root;
   }
}
