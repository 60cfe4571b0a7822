/*
 * Reports the TypedLink owner as its id and carries mutable source series, item and block
 * references plus a dirty flag. serialId and BUFFER_FORMAT_PRIV are one shared TypeCodec instance.
 */
package unnamed;

public final class IdentifiedProvider implements Identifiable {

   @Override
   public final ComparableValueBox id() {
      return owner;
   }
   
   public final TypedLink owner;
   
   public MapTexture sourceSeries;
   public MemberRole2 sourceItem;
   public ComparableWrapper sourceBlock;
   public boolean dirty;
   
   public IdentifiedProvider(final TypedLink owner) {
      this.owner = owner;
   }
   
   public static final TypeCodec serialId = new TypeCodec((byte)23);
   public static final TypeCodec BUFFER_FORMAT_PRIV = serialId;
}
