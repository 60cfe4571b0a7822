/*
 * Provider that builds a GameDetailsTooltip for the given context, with no grid layout builder.
 */
package unnamed;

public final class ViewFactory3 extends TypeProvider {
   public ViewFactory3(byte type) {
       super(type);
   }

   @Override
   public final DelegatingWrapper create(Context4 key) {
      return new GameDetailsTooltip(key, (GridLayoutBuilder)null);
   }
}
