/*
 * An Identifiable whose id is the MapTexture key fixed at construction; it also exposes a
 * TypeCodec2 built with byte 24.
 */
package unnamed;

public final class IdentifiedHolder2 implements Identifiable {
   public static final TypeCodec2 CODEC = new TypeCodec2((byte)24);
   public SessionHolder cachedState;
   public final MapTexture key;

   public IdentifiedHolder2(MapTexture key) {
      this.key = key;
   }

   @Override
   public final ComparableValueBox id() {
      return this.key;
   }
}
