/*
 * Pairs an owner with a map texture key; state stays null until assigned.
 */
package unnamed;

public final class ResourceRef2 {
   public static final TypedCodec2 EMPTY_ENTRY = new TypedCodec2((byte)9);
   public final SmallInt owner;
   public final MapTexture locale;
   public PointPair state;

   public ResourceRef2(SmallInt owner, MapTexture locale) {
      super();
      this.owner = owner;
      this.locale = locale;
      this.state = null;
   }
}
