/*
 * A factory that passes 29 to its base and builds a new TargetPreviewView on the given resolver
 * for every request, whichever value cachedSize holds.
 */
package unnamed;

public final class ViewFactory5 extends TypeSelector {
   public final byte cachedSize;

   public ViewFactory5(byte cachedSize) {
      super((byte)29);
      this.cachedSize = cachedSize;
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      byte kind = this.cachedSize;
      switch(kind) {
         case 0:
            return new TargetPreviewView(resolver);
         default:
            return new TargetPreviewView(resolver);
      }
   }
}
